/*
 * Static helpers for an Android learning app. They cache the connected user read from the
 * database, render asset pages or raw HTML in a WebView behind a shared progress dialog, and build
 * CSS-styled HTML from the preferences "taille_police", "bodybg" and "police". They also turn
 * local or asset documents into Contenu and ExoCorrige lists, and provide Base64 text coding, a
 * storage permission request, date and random-digit strings, and zip extraction. The fields
 * utilisateur, pDialog and pDialogContext are static, so every caller and both renderWebPage
 * overloads share them. Each render sets the WebView clients before loading, so the page-finished
 * callback can hide the dialog.
 */
package com.evvetor.rpp.savoirlib.util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evvetor.rpp.savoirlib.dao.ExoCorrige;
import com.evvetor.rpp.savoirlib.dao.UtilisateurDao;
import com.evvetor.rpp.savoirlib.model.Contenu;
import com.evvetor.rpp.savoirlib.model.Corrige;
import com.evvetor.rpp.savoirlib.model.Exercice;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.alvelio.bk.ClassUtil;
import com.alvelio.bk.Impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LibUtil {
	
	/**
	 * Connected user cache, filled lazily by getConnectedUser and overwritten by setConnectedUser;
	 * a null value makes the next getConnectedUser query the database again.
	 */
	private static Utilisateur utilisateur;
	public static String appNiveau;
	public static int ID_FONCTIONNALITE;
	public static String data;
	/**
	 * Shared by both renderWebPage overloads; each onPageFinished callback hides whatever dialog
	 * this field holds when the page finishes, not necessarily the one current when loading began.
	 */
	private static ProgressDialog pDialog;
	/**
	 * Records which context the static overload last built the dialog for; the instance overload
	 * never updates it.
	 */
	private static Context pDialogContext;

	public static SharedPreferences getUserPreference(Context c){
		return PreferenceManager.getDefaultSharedPreferences(c);
	}

	/**
	 * The database is queried only while the cache is empty and a helper is given; with a null
	 * helper and no cached user this returns null.
	 */
	public static Utilisateur getConnectedUser(DbHelper dbHelper){
		if(utilisateur == null && dbHelper != null){
			// The database must be opened first because the DAO reads the static
			// DbHelper.myDataBase field rather than the helper instance.
			dbHelper.openDb();
			UtilisateurDao dao = new UtilisateurDao();
			utilisateur = dao.findMe(DbHelper.myDataBase);
		}
		return utilisateur;
	}

	public static void setConnectedUser(Utilisateur user){
		utilisateur = user;
	}

	public static void keepScreenOn(Activity a){
		a.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	/**
	 * Returns the default Display, not a size; callers read the dimensions from it.
	 */
	public static Display getScreenSize(Context mContext){
		final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		final Display display = windowManager.getDefaultDisplay();
		return display;
	}

	/**
	 * Loads an asset html page into the web view; when verify is set, falls back
	 * to the "content not found" page if the asset does not exist.
	 */
	public static void renderWebPage(final Context mContext, final String content_name, WebView webView, boolean verify){		
		// The progress dialog is shared statically and recreated whenever a different context is
		// passed in, so it is always tied to the calling activity.
		if(pDialog == null || pDialogContext != mContext){
			pDialog = new ProgressDialog(mContext);
			pDialogContext = mContext;
			pDialog.setTitle("Chargement en cours..");
		}
		// Skips show when a previous load already left the dialog visible.
		if(!pDialog.isShowing()){
			pDialog.show();
		}
		webView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				
			};

			// hide rather than dismiss keeps the dialog reusable, so a later call with the same
			// context can show it again.
			public void onPageFinished(WebView view, String url) {
				if(pDialog.isShowing()){
					pDialog.hide();
				}
			}
		});

		webView.setWebChromeClient(new WebChromeClient()  {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {

			}
		});
		webView.getSettings().setJavaScriptEnabled(true); // enable javascript
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		// With verify set, content_name "chap1" is checked as "chap1.html" via contentExists
		// before loading; without it the URL is loaded directly even if the asset is absent.
		if(verify){
			if(contentExists(mContext.getAssets(), (content_name+".html"))){
				webView.loadUrl("file:///android_asset/"+content_name+".html"); 
			}else{
				webView.loadUrl("file:///android_asset/contenu_introuvable.html"); 
			}
		}else{
			webView.loadUrl("file:///android_asset/"+content_name+".html"); 
		}
	}

	/**
	 * Checks existence by listing the asset folder that holds the name and comparing entry names:
	 * "cours/a.html" lists "cours" and looks for "a.html", while a bare name lists the root "". An
	 * IOException or an empty listing gives false.
	 */
	public static boolean contentExists(AssetManager mgr, String name) {
	    try {
	         File f = new File(name);
	         // We can now load the directory that the file is in...
	         String dirname = f.getParent();
	         String fileName = f.getName();
	         if (dirname == null) {
	             dirname = "";
	         }
	         String[] paths = null; 
	         paths = mgr.list(dirname);
	         if (paths != null && paths.length > 0) {
	             for (String path : paths) {
	                  if (fileName.equals(path)) {
	                       return true;
	                   }
	              }
	          }
	    } catch (IOException e) {  }
	    return false;
	}

	/**
	 * Splits on underscores and returns the zero-based field; "epce_2_5_13" with type 3 gives
	 * "13". An index past the last field throws ArrayIndexOutOfBoundsException.
	 */
	public static String retrieveFromFileName(String fileName, int type){
		String[] vals = fileName.split("_");
		return vals[type];
	}
	
	public static List<String> smartPager(Context context, String content, String contentTitle){		
		// build the data image path
		String imagePath = context.getFilesDir().getPath() + File.separator + IConstant.getDEVICE_CONTENT_IMG_PATH();
		// Null, empty or blank text is replaced by the placeholder, so the pager always receives
		// something to page.
		if(content == null || content.isEmpty() || content.trim().equals("")){
			content = IConstant.EMPTY_CONTENT_TEXT;
		}
		// The "scolvertical" preference switches to vertical paging; it defaults to false.
		boolean isVerticalPager = LibUtil.getUserPreference(context).getBoolean("scolvertical", false);
		return ClassUtil.smartPager(LibUtil.getHeader(context), content, imagePath, contentTitle, isVerticalPager);
	}
	
	/**
	 * Each map entry becomes one Contenu with the key as name and the value as body; list order
	 * follows the map's iteration order.
	 */
	public static ArrayList<Contenu> readContenuCoursExoCorrigeLocalDataFromLib() throws Exception{
		ArrayList<Contenu> contenus = new ArrayList<Contenu>();
		
		Map<String, String> contentHtMap = ClassUtil.localRead(ClassUtil.TYPEDOC.COURS_EXO_CORRIGE);
		
		for(Map.Entry<String, String> row : contentHtMap.entrySet()){
			contenus.add(new Contenu(row.getKey(), row.getValue(), null, null));
		}
		return contenus;
	}

	/**
	 * Keys starting with "epce" become exercises and those starting with "epcc" become
	 * corrections; other keys are skipped. For "epcc_2_5_13.html", fields after the prefix give
	 * difficulty 2, rank 5 and chapter 13, producing ExoCorrige(null, corrige). A non-numeric
	 * field throws NumberFormatException and aborts the whole read.
	 */
	public static ArrayList<ExoCorrige> readContenuEpreuveCorrigeLocalDataFromLib() throws Exception{
		ArrayList<ExoCorrige> exoCorriges = new ArrayList<ExoCorrige>();;
		Exercice exercice = null;
		Corrige corrige = null;
		Map<String, String> contentCorrigeHtMap = ClassUtil.localRead(ClassUtil.TYPEDOC.EPREUVE);
		
		for(Map.Entry<String, String> row : contentCorrigeHtMap.entrySet()){
			// The ".html" suffix is stripped so that the last field, the chapter id, parses as an
			// integer.
			String docName = (row.getKey()).replace(".html", "");
			if((row.getKey()).startsWith("epce")){
				int chapitreId = Integer.parseInt(retrieveFromFileName(docName, 3));
				// As in the "epcc" branch, the label is looked up from the chapter id in field 3.
				String chapitreLib = ClassUtil.retrieveExerciceLib(Integer.parseInt(retrieveFromFileName(docName, 3)));
				int niveauDifficulte = Integer.parseInt(retrieveFromFileName(docName, 1));
				int exerciceRang = Integer.parseInt(retrieveFromFileName(docName, 2));
				String exerciceContenu = row.getValue();
				exercice = new Exercice(chapitreId, chapitreLib, niveauDifficulte,
						exerciceRang, exerciceContenu, null);
				
				exoCorriges.add(new ExoCorrige(exercice, null));
			}
			if((row.getKey()).startsWith("epcc")){
				int chapitreId = Integer.parseInt(retrieveFromFileName(docName, 3));
				String chapitreLib = ClassUtil.retrieveExerciceLib(Integer.parseInt(retrieveFromFileName(docName, 3)));
				int niveauDifficulte = Integer.parseInt(retrieveFromFileName(docName, 1));
				int exerciceRang = Integer.parseInt(retrieveFromFileName(docName, 2));
				String exerciceContenu = row.getValue();
				corrige = new Corrige(chapitreId, chapitreLib, niveauDifficulte,
						exerciceRang, exerciceContenu, null);
				exoCorriges.add(new ExoCorrige(null, corrige));
			}
		}
		return exoCorriges;
	}

	/**
	 * Only the asset root is listed, not subfolders. Names ending in "html" but starting with "ep"
	 * are left out, so exercise files never appear here. Each kept file goes through readFile,
	 * which injects the current CSS.
	 */
	public static ArrayList<Contenu> readHtmlFileFromAsset(Context mContext) throws Exception{
		ArrayList<Contenu> contenus = new ArrayList<Contenu>();
		
		String[] file_names = mContext.getResources().getAssets().list("");
		if(file_names != null && file_names.length > 0){
			for(String file : file_names){
				if(file.endsWith("html") && !file.startsWith("ep")){
					contenus.add(new Contenu(file, readFile(mContext, file), null, null));
				}
			}
		}
		return contenus;
	}

	/**
	 * Reads an asset file line by line, replacing any line containing "divCss"
	 * with the generated css content.
	 */
	public static String readFile(Context mContext, String file_name) {
		String s = "";
		String text = "";
		InputStreamReader isr;
		try {
			// Any failure is printed and the text gathered so far is returned, so a missing asset
			// yields an empty string.
			isr = new InputStreamReader(mContext.getResources().getAssets().open(file_name));
			LineNumberReader lineNumberReader = new LineNumberReader(isr);	
			while ((s = lineNumberReader.readLine()) != null) {
				// Re-encodes the line with the platform default charset, then decodes those bytes
				// as UTF-8.
				s = new String(s.getBytes(),"UTF-8");
				// The whole line containing the marker is replaced by the generated style, not
				// just the marker.
				if(s.contains("divCss")){
					 s = injectCssContent(mContext);
				}				
				// Every line, the last included, gets a trailing newline.
				text = text +s + "\n";
			}
		}catch (Exception e){
			System.err.println("Error : " + e.getMessage());			
		}
		return text;
	}

	/**
	 * Builds the header from the same CSS as injectCssContent, so paged content follows the
	 * current font and background preferences.
	 */
	public static String getHeader(Context mContext){
		String style_content = injectCssContent(mContext);
		return ClassUtil.getHeader(style_content);
	}

	public static String injectCssContent(Context mContext){
		String defaultValue = PreferenceManager.getDefaultSharedPreferences(mContext).getString("taille_police", "14");
		// The size is stored as text: "16" stays 16, but any value containing "px", such as
		// "16px", falls back to 14. A non-numeric value without "px" makes parseInt below throw.
		defaultValue = (defaultValue.contains("px")) ? "14" : defaultValue;
		// Background defaults to "ffffff" and font to "MyFont2" when those preferences are unset.
		return ClassUtil.injectCssContent(getUserPreference(mContext).getString("bodybg", "ffffff"), Integer.parseInt(defaultValue), getUserPreference(mContext).getString("police", "MyFont2"));
	}	

	public static String encodeTextWithEmoticon(final String content) {		
		try {
			// DEFAULT flags wrap the output with line breaks; on any failure the input is returned
			// unchanged.
			return Base64.encodeToString(content.getBytes("UTF-8"), Base64.DEFAULT);							
		}catch (Exception e) {
			e.printStackTrace();
		}catch(Throwable e){}
		return content;		
	}

	public static String decodeTextWithEmoticon(final String content) {
		// Decoding happens outside the try, so malformed Base64 throws IllegalArgumentException to
		// the caller instead of returning content.
		final byte[] data = Base64.decode(content, Base64.DEFAULT); 
		try {
			return new String(data, "UTF-8");
		}catch (Exception e) {
			e.printStackTrace();
		}catch(Throwable e){}
		return content;		
	}
	
	public static String getInternetBaseUrl(){
		// A new Impl is created on every call.
		Impl impl = new Impl();
		return impl.getInternetBaseUrlUrl();	
	}

	/**
	 * Loads raw html content into the web view.
	 */
	public void renderWebPage(final Context mContext, final String content_, WebView webView){
		// This overload creates a dialog only if none exists and reuses it whatever its context;
		// it never shows it, so onPageFinished hides it only if another call left it showing.
		if(pDialog == null){
			pDialog = new ProgressDialog(mContext);
		}
		boolean ne = pDialog.isShowing();
		String contenuAffiche = content_;
		webView.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

			};

			public void onPageFinished(WebView view, String url) {
				if(pDialog.isShowing()){
					pDialog.hide();
				}
				// Above SDK level 19, animateWebView runs once the page has finished loading.
				if(Build.VERSION.SDK_INT > 19){
					animateWebView(mContext, webView);
				}
			}
		});

		webView.setWebChromeClient(new WebChromeClient()  {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
			}
		});

		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setJavaScriptEnabled(true); // enable javascript

		// Above level 19, loadDataWithBaseURL with the asset base lets relative references such as
		// font URLs resolve against the assets folder; otherwise loadData is used with no base
		// URL.
		if(android.os.Build.VERSION.SDK_INT > 19){
			
			webView.loadDataWithBaseURL("file:///android_asset/", contenuAffiche, "text/html; charset=utf-8", "utf-8", null);
		}else{
			webView.loadData(contenuAffiche, "text/html; charset=utf-8", "utf-8");
		}
		
	}

	/**
	 * Returns a style block followed by a body holding content. The #font_ and #fontSize_
	 * placeholders are filled from preferences, and the size is one pixel above the stored value:
	 * "14" becomes "15px", and a "px" value falls back to "15px".
	 */
	public static String insertContentIntoCssContent(Context mContext, String content){
		String defaultValue = PreferenceManager.getDefaultSharedPreferences(mContext).getString("taille_police", "14");
		defaultValue = (defaultValue.contains("px")) ? "14" : defaultValue;
		String head_content = "<style> body{\n"+
				"  padding-top:5px;\n"+
				"  padding-left:5px;\n"+
				"  padding-right:5px;\n"+
				"  font-size:#fontSize_;\n"+
				"  background-color:white;\n"+
				"  text-align:justify;\n"+
				"  line-height:2.0; \n"+
				"  font-family: #font_;\n"+
				"  overflow-x: auto;\n"+
				"  width: auto;\n"+
				"}\n"+
				".gras{\n"+
				" font-weight:bold;\n"+
				"}\n"+
				".titre_1{\n"+
				"  font-size:16px;\n"+
				"  color:#F7230C;\n"+
				"  text-align:left;\n"+
				"  padding-top:5px;\n"+
				"  text-decoration:bold;\n"+
				"}"+
				"@font-face{\n"+
				"\tfont-family: 'MyFont';\n"+
				"\tsrc: url('file:///android_asset/fonts/my_webview_font.otf');\n"+
				"}\n\n"+
				"@font-face{\n"+
				"\tfont-family: 'waltdisney';\n"+
				"\tsrc: url('file:///android_asset/fonts/waltdisney.ttf');\n"+
				"}\n\n"+
				"@font-face{\n"+
				"\tfont-family: 'titre';\n"+
				"\tsrc: url('file:///android_asset/fonts/titre.ttf');\n"+
				"}\n\n"+
				"@font-face{\n"+
				"\tfont-family: 'MyFont2';\n"+
				"\tsrc: url('file:///android_asset/fonts/bbokantiqua_my_webview_font.ttf');\n"+
				"}\n"+
				"@font-face{\n"+
				"\tfont-family: 'MyFont3';\n"+
				"\tsrc: url('file:///android_asset/fonts/serif_pro_regular.otf');\n"+
				"}\n\n"+
				"@font-face{\n"+
				"  font-size:3.1em ;\n"+
				"  size: 6 ;\n"+
				"  font-family: \"system\";\n"+
				"}\n"+
				"</style> ";
		
		String content_html = "<body>";		
		// Null content, or the literal text "null" after trimming, becomes a French fallback
		// message; an empty string is kept as is.
		if(content == null || content.trim().equals("null")){
			content = "Aucune description n'est disponible pour l'instant";
		}
			
		content_html +=  content +"</body>";
		
		// The font defaults to "century_gothic" here, unlike injectCssContent, which uses
		// "MyFont2".
		head_content = head_content.replaceAll("#font_", getUserPreference(mContext).getString("police", "century_gothic")).replaceAll("#fontSize_", (Integer.parseInt(defaultValue) + 1) +"px");
		return head_content + content_html;
	}
	
	
	/**
	 * Reports whether the permission is granted at call time. When a request is launched, the
	 * answer arrives later through the activity's permission callback with request code 0, and
	 * this returns false.
	 */
	public static boolean requestWriteExterneStoragePermission(AppCompatActivity a) {
		boolean allGranted = false;
		// Above SDK level 22 the request is always made when the permission is missing; at lower
		// levels it is skipped when a rationale should be shown.
		if (Build.VERSION.SDK_INT>22) {			
			ContextWrapper cw = new ContextWrapper(a);
			allGranted = (cw.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
			if (allGranted==false) {
				a.requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
			} else {
				allGranted = true;			
			}
		}else{
			int permissionCheck = ContextCompat.checkSelfPermission(a, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			allGranted = (permissionCheck == PackageManager.PERMISSION_GRANTED);
			if (allGranted || ActivityCompat.shouldShowRequestPermissionRationale(a, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
				//ne pas montrer la boite dialoque0
			}else{
				ActivityCompat.requestPermissions(a, new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
			}
		}
		return allGranted;
	}
	
	public void animateWebView(Context c, WebView webView){
		
	}

	public static String datejour(){
		// Current local time with day first and a 24-hour clock, built with a new formatter on
		// each call.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		return format.format(new Date());
	}

	/**
	 * Appends length random decimal digits to prefix, keeping leading zeros: prefix "A" with
	 * length 3 may give "A047". A zero or negative length returns the prefix alone.
	 */
	public static String genererNombreAleatoire(String prefix, int length) throws Exception{
		Random random = new Random();
		String t = "";
		for (int i = 0; i < length; i++)
			t += random.nextInt(10);
		return prefix+""+t;
	}

	public static void readZipFile(String zipFile,String location){
		String OUTPUT_DIR = "C:/output";
	    	  
	    // The output directory and its parents are created before any entry is read.
	    File unzipDir = new File(OUTPUT_DIR);
	    if (!unzipDir.exists()) {
	         unzipDir.mkdirs();
	    }
	      
	    // Entries are copied in 1024-byte chunks until read returns a non-positive count.
	    byte[] buffer = new byte[1024];
	    ZipInputStream zipInputStream = null;
	    try {
	        zipInputStream = new ZipInputStream(new FileInputStream("C:/test/datas.zip"));
	        ZipEntry zipEntry = null;
	        while ((zipEntry = zipInputStream.getNextEntry()) != null) {
	            String fileName = zipEntry.getName();
	            // Entry names are joined to the output directory as stored, so a file entry opens
	            // only if its parent directory already exists; a failure ends the whole extraction
	            // through the outer catch.
	            String output = OUTPUT_DIR + File.separator + fileName;              
	            System.out.println("Unzip: " + output);
	              
	              if (zipEntry.isDirectory()) {
	                    // Assume directories are stored parents first then children.
	                    (new File(output)).mkdirs();
	                    continue;
	              }              
	            FileOutputStream output2 = new FileOutputStream(output);
	            int len = 0;             
	            while ((len = zipInputStream.read(buffer)) > 0) {
	                output2.write(buffer, 0, len);
	            }               
	              output2.close();     
	        }          
	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        try {
	             
	            // If the archive could not be opened, the stream is still null and close throws
	            // NullPointerException, which the inner catch absorbs.
	            zipInputStream.close();
	        } catch (Exception e) {
	            e.getStackTrace();
	        }
	    }
	}
}
