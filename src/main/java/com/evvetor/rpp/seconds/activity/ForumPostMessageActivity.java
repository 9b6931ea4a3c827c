/*
 * Screen for composing a forum post: the user picks a subject and a chapter from the local
 * database, or takes both from the intent when replying under a parent post, types text with an
 * emoji keyboard and may attach one photo from the camera or the gallery. An attached photo is
 * recompressed to JPEG quality 12 into the workgroup image directory under the name held in the
 * static imgToPublish. When online, it is uploaded at once as multipart, with downLoadFinish
 * tracking the transfer. The publish button checks the inputs and that flag, then POSTs form
 * fields read from the activity's fields; on success it clears imgToPublish and returns to
 * ForumActivity with the same extras. onCreate must run before any capture, because the static
 * getOutputMediaFile reads the static context set there.
 */
package com.evvetor.rpp.seconds.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.SimpleMultiPartRequest;
import com.android.volley.request.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Forum;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.ImageViewRond;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.ChapitreAdapter;
import com.evvetor.rpp.seconds.adapter.MatiereAdapter;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.RecyclerItemClickListener;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends PermissionActivity for requestCameraPermission, acts as the drawer's item listener and
 * implements KeyListener with fixed answers.
 */
public class ForumPostMessageActivity extends PermissionActivity implements NavigationView.OnNavigationItemSelectedListener, KeyListener {

    /**
     * Request code for the camera; it differs from the gallery code, which stays 0, so
     * onActivityResult can tell the two results apart.
     */
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    /**
     * Passed to getOutputMediaFile to choose between an image file, which also sets imgToPublish,
     * and a video file, which clears it.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    private ProgressDialog pDialog;
    private Uri fileUri; // file url to store image/video
    /**
     * Absolute path of the camera's full-size picture, resolved from fileUri; the camera upload
     * deletes this file once the server answers.
     */
    private String filePath;
    /**
     * Id of the post being replied to, or 0 for a new thread; a nonzero value locks subject and
     * chapter to the intent's values and is sent as id_parent.
     */
    private int selectedParent;
    /**
     * Loaded from the database on the first opening of the subject dialog and reused afterwards.
     */
    private ArrayList<Matiere> matieres = new ArrayList<>();
    /**
     * Replaced on every opening of the chapter dialog with the chapters of the subject passed in.
     */
    private ArrayList<Chapitre> chapitres = new ArrayList<>();
    private ImageView btnCamera, btnGallery, btnPublier, btnPrecedent, emoticonImageView;
    private ProgressBar progressBar;
    private ImageViewRond imageView;
    private TextView choixMatiere, choixChapitre, pourcentage;
    /**
     * Static, so it outlives this activity instance: it holds the file name of the compressed
     * image in the workgroup directory, is sent as img_name (or no_image when null) and is reset
     * after a successful post.
     */
    private static String imgToPublish;
    private EmojiconEditText message;
    private Matiere selectedMatiere;
    private Chapitre selectedChapitre;
    private RecyclerView recyclerViewMatiere, recyclerViewChapitre;
    private MatiereAdapter matiereAdapter;
    private ChapitreAdapter chapitreAdapter;
    private DbHelper dbHelper;
    /**
     * Set in onCreate and read by the static getOutputMediaFile, which has no other way to reach a
     * Context.
     */
    private static Context context;
    /**
     * Never assigned, so it keeps the default 0, both for startActivityForResult in pickImage and
     * for the check in onActivityResult.
     */
    private int PICK_IMAGE_FROM_GALLERY;
    private EmojIconActions emojIcon;
    private LinearLayout layoutDetails;
    /**
     * Gate for publishing. While false, the publish button refuses to send the post. Only the
     * image uploads change it.
     */
    private boolean downLoadFinish=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_post_message);
        dbHelper = new DbHelper(this);

        View rootView = findViewById(R.id.rootview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context = this;
        // 0 when the extra is absent, meaning a new thread.
        selectedParent = getIntent().getIntExtra("parent", 0);
        // Either Parcelable may be null; when present they form the selection that publishing
        // uses, and for replies they cannot be changed afterwards.
        selectedChapitre = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre");
        selectedMatiere = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere");


        btnPrecedent = findViewById(R.id.btn_precedent);

        TextView txtTitle = (TextView) findViewById(R.id.app_name);
        txtTitle.setText(R.string.forum_post_title);

        // Progress dialog
        pDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while the publish request runs; hideDialog
        // closes it from the response callbacks.
        pDialog.setCancelable(false);

        // initComponent must come first: setEvent attaches listeners to the views it finds, and
        // showEmoticonKeyBord needs message and emoticonImageView.
        initComponent();
        setEvent();
        showEmoticonKeyBord(rootView);
        // Asks for camera permission up front; the result is ignored here and checked again on
        // each camera click.
        requestCameraPermission();

    }


    /*Le composant necessaire à cette activité*/
    private void initComponent() {
        // Intialisation des variables
        choixMatiere = findViewById(R.id.choix_matiere);

        // Labels are prefilled only for replies; for a new thread they keep their layout text
        // until a dialog choice replaces it.
        if (selectedMatiere != null && selectedParent != 0) {
            choixMatiere.setText(selectedMatiere.getLibelle());
        }

        choixChapitre = findViewById(R.id.choix_chapitre);
        if (selectedChapitre != null && selectedParent != 0) {
            choixChapitre.setText(selectedChapitre.getLibelle());
        }

        btnGallery = findViewById(R.id.fab_gallery);
        message = findViewById(R.id.message);

        btnPublier = findViewById(R.id.forum_btn_publier);
        btnCamera = findViewById(R.id.fab_camera);

        imageView = findViewById(R.id.photo_forum);
        progressBar = findViewById(R.id.progressbar);
        pourcentage = findViewById(R.id.pourcentage);
        layoutDetails = findViewById(R.id.layout_forum_details_btn);
        emoticonImageView = findViewById(R.id.fab_emoticon);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /*le gestionnaire d'evenement de l'activité*/
    private void setEvent() {
        // For replies showMatiereDlg returns without a dialog, so the inherited subject cannot be
        // changed.
        choixMatiere.setOnClickListener(v -> showMatiereDlg());

        // Chapters are listed per subject, so the dialog needs selectedMatiere first.
        choixChapitre.setOnClickListener(v -> {
            if (selectedMatiere != null) {
                showChapitreDlg(selectedMatiere);
            } else {
                Toasty.warning(ForumPostMessageActivity.this,"Vous devez d'abord choisir la matière !!").show();
            }
        });

        //Lorsqu'on clique sur la camera
        btnCamera.setOnClickListener(v -> {
            // Capture starts only when requestCameraPermission reports true; otherwise nothing is
            // captured on this click.
            if (requestCameraPermission()) {
                captureImageV23();
            }
        });

        //Lorsqu'on clique sur la galerie
        btnGallery.setOnClickListener(v -> pickImage());

        imageView.setOnClickListener(v -> {

            // Opens the full-size view of the file named by imgToPublish in the workgroup
            // directory, the same path the uploads read.
            String fullFilePath = IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(this) + File.separator + imgToPublish;
            Intent intent = new Intent(this, FullImageView.class);
            intent.putExtra("img_name", fullFilePath);
            startActivity(intent);
        });

        // Returns to ForumActivity forwarding every extra of this intent (parent, chapter,
        // subject), so the list reopens on the same thread.
        btnPrecedent.setOnClickListener(v -> {
            Intent intent = new Intent(this, ForumActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        });

        // Lorsqu'on clique sur le bouton publier
        btnPublier.setOnClickListener(v -> {

            // Checks run in this order and stop at the first failure: subject label, message text,
            // subject object, chapter object, then the upload flag.
            if (choixMatiere.getText() == null || choixMatiere.getText().toString().contains("Choisir")) {
                Toasty.warning(ForumPostMessageActivity.this, "Vous devez renseigner la matière" ).show();
            } else if (message.getText() == null || message.getText().toString().length() <= 3) {
                Toasty.warning(ForumPostMessageActivity.this, "Vous devez saisir le message." ).show();
            } else if (selectedMatiere == null) {
                Toasty.warning(ForumPostMessageActivity.this,"Vous devez renseigner la matière" ).show();
            } else if (selectedChapitre == null) {
                Toasty.warning(ForumPostMessageActivity.this, "Vous devez renseigner le chapitre." ).show();
            } else if (!downLoadFinish){

                Toasty.warning(ForumPostMessageActivity.this, "L'Image n'est pas encore totalement téléchargée."  ).show();

            } else {
                // The Forum built here is passed on, but getParams rebuilds the request body from
                // the activity's own fields, so those fields are what the server receives.
                Forum forum = new Forum();
                forum.setChapitre(selectedChapitre);
                forum.setIdParent(selectedParent);
                forum.setMatiere(selectedMatiere);

                String userName="inconnu";
                String pays="inconnu";

                // Without a connected user, author and country fall back to inconnu; getParams
                // repeats the same lookup.
                if (LibUtil.getConnectedUser(dbHelper) != null) {
                    userName = LibUtil.getConnectedUser(dbHelper).getPseudo();
                    pays = LibUtil.getConnectedUser(dbHelper).getPays().getCode();
                }

                forum.setPays(pays);
                forum.setAuteur(new Utilisateur(userName));
                // The message is round-tripped through the emoticon encoder and decoder for the
                // Forum object, while getParams sends the encoded form.
                forum.setMessage(LibUtil.decodeTextWithEmoticon(LibUtil.encodeTextWithEmoticon(message.getText().toString())));

                // no_image stands in when nothing is attached; getParams applies the same rule.
                if (imgToPublish != null) {
                    forum.setImageName(imgToPublish);
                } else {
                    forum.setImageName("no_image");
                }
                // Offline, publishing shows a toast and sends nothing; saveForumItemOnRemoteServer
                // also checks connectivity itself.
                if (Utilitaire.isOnline(this)) {
                    saveForumItemOnRemoteServer(forum); }else {
                    Toasty.warning(ForumPostMessageActivity.this,"Impossible de télécharger l'image. Vérifiez votre connexion INTERNET et ressayez",1).show();
                }
            }
        });
    }


    /*
     ** Affiche ou cache le clavier d'emoticon
     */
    private void showEmoticonKeyBord(View rootView) {
         // Binds the emoji popup to the message field, toggled by emoticonImageView; the three
         // strings are colours passed through as written.
         emojIcon = new EmojIconActions(this, rootView, message, emoticonImageView, "#0148a2", "#ffffff", "#0148a2");
        emojIcon.ShowEmojIcon();
    }

    /**
     * Recevoir le résultat venant de la caméra.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void onActivityResultMine(int requestCode, int resultCode, Intent data) {

        // Any exception, including one from getFilePath, is only printed, and then neither the
        // preview nor the upload starts.
        try {

            // if the result is capturing Image
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
                // The path is resolved by getFilePath. Above API 22 it is previewed through
                // previewMediaV7, older versions use previewMedia.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    filePath = getFilePath(this, fileUri);
                    // launching upload activity
                    previewMediaV7();

                } else {
                    filePath = getFilePath(this, fileUri);
                    // launching upload activity
                    previewMedia();
                }
            } else {
                // Reached for a cancelled camera result and also for a cancelled gallery pick,
                // since onActivityResult sends every result except a successful gallery pick here.
                Toast.makeText(this, "Annuler", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the picked image into the workgroup directory as a new JPEG and starts its upload;
     * each failure ends in a toast rather than an exception.
     */
    private void onActivityResultPickFromGallery(int requestCode, int resultCode, Intent data) {

        // Without a result Intent there is no content Uri to read.
        if (data == null) {
            Toasty.error(this," Impossible d'obtenir l'image selectionnée .").show();
            return;
        }

        try {


            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            // Reads through the ContentResolver, so any content Uri the picker returns works
            // without resolving a file path.
            InputStream inputStream = getContentResolver().openInputStream(data.getData());

            if (inputStream != null) {
                File destDir = new File(IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(this));
                // If the directory cannot be created, the FileOutputStream below throws and the
                // generic error toast is shown.
                destDir.mkdirs();
                // A null bitmap means the stream could not be decoded as an image.
                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                if (bmp != null) {
                    imageView.setImageBitmap(bmp);
                    Date d = new Date();
                    SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                    // Names are unique only to the second, so two picks within the same second
                    // share a name and the second file overwrites the first.
                    imgToPublish =  "sp_img" + s.format(d) + ".jpg";

                    FileOutputStream out = new FileOutputStream(new File(destDir + File.separator + imgToPublish));
                    // Quality 12 of 100 shrinks the file sharply; the JPEG is written before the
                    // upload starts because the upload reads it back from disk by imgToPublish.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 12, out);
                    // Offline, the file stays on disk and imgToPublish keeps its name, which a
                    // later publish still sends.
                    if (Utilitaire.isOnline(this)) {
                        uploadBitmapChoixFromGallery();
                    }else {
                        Toasty.warning(ForumPostMessageActivity.this,"Impossible de télécharger l'image. Vérifiez votre connexion INTERNET et ressayez",1).show();
                    }
                }
                else Toasty.error(this," Impossible de convertir l'inputStream en bitmap .").show();
            }
            else
                Toasty.error(this," Impossible de convertir l'image sélectionnée.").show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            Toasty.error(this," Une erreur inatendue s'est produite.").show();
        }
    }
    /*
     * Get the file path from the Uri object
     * */
    @SuppressLint("NewApi")
    public static String getFilePath(Context context, Uri uri) throws URISyntaxException {
        // Turns a Uri into a filesystem path. Document URIs from the three system providers become
        // a direct path, a downloads Uri or a MediaStore query; then content URIs are queried for
        // their DATA column and file URIs return their path. Anything else, and any query failure,
        // yields null.
        String selection = null;
        String[] selectionArgs = null;
        // Uri is different in versions after KITKAT (Android 4.4)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            // External storage document ids have the form volume:relative path; only the part
            // after the colon is appended to the primary external storage directory, and an id
            // without a colon throws ArrayIndexOutOfBoundsException.
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                // The id must be numeric for Long.valueOf; otherwise NumberFormatException reaches
                // the caller.
                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // The prefix before the colon picks the MediaStore collection, and the part after
                // it becomes the _id filter of the query below; an unknown prefix leaves the
                // document Uri in place with the filter still set.
                final String type = split[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // The camera's fileUri is a plain MediaStore item Uri rather than a document Uri, so it
        // comes straight to this branch.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                // A null cursor or a missing column throws into the empty catch, and the method
                // then returns null.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read; an empty result gives null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /*
     * Determine if the Uri authority is ExternalStorageProvider
     * */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /*
     * Determine if the Uri authority is DownloadsProvider
     * */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /*
     * Determine if the Uri authority is MediaProvider
     * */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Receiving activity result method will be called after closing the camera or the gallery
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful gallery pick goes to the gallery handler; everything else goes to
        // onActivityResultMine, which checks for the camera code itself.
        if (requestCode == PICK_IMAGE_FROM_GALLERY && resultCode == RESULT_OK){
            onActivityResultPickFromGallery(requestCode, resultCode, data);
        } else {
            onActivityResultMine(requestCode, resultCode, data);
        }

    }

    /**
     * Methode permettant d'afficher l'image capturée par kamera
     */
    private void previewMediaV7() {
        // Camera preview for newer platforms: decodes filePath through Utilitaire, writes a
        // quality-12 JPEG under a fresh sp_img_ name from getOutputMediaFile, then uploads that
        // copy; a null or empty path only shows a toast.
        try {
            if (filePath != null && !filePath.equals("")) {
                layoutDetails.setVisibility(View.VISIBLE);

                // Afficher la photo
                Bitmap bmp = Utilitaire.convertImagePathToBitmap(filePath, false);

                if (bmp != null) {
                    imageView.setImageBitmap(bmp);
                    //sauvegarde de la photo dans le smartphone
                    File mediaFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
                    // getOutputMediaFile has just set imgToPublish to this file's name, which
                    // uploadBitmap sends; a null file, returned when the directory cannot be
                    // created, makes this constructor throw into the catch.
                    FileOutputStream out = new FileOutputStream(mediaFile);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 12, out);
                    if (Utilitaire.isOnline(this)) {
                        uploadBitmap();
                    }else {
                        Toasty.warning(ForumPostMessageActivity.this,"Impossible de télécharger l'image. Vérifiez votre connexion INTERNET et ressayez",1).show();
                    }
                } else {
                    layoutDetails.setVisibility(View.GONE);
                    Toast.makeText(this, " Erreur Preview previewMediaV7  " + filePath, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "Erreur ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Methode permettant d'afficher l'image capturée par kamera
     */
    private void previewMedia() {
        // Older-platform preview: decodes filePath at one eighth of each dimension (inSampleSize 8
        // turns a 4000x3000 picture into 500x375), then saves and uploads it like previewMediaV7.
        try {
            if (fileUri != null) {
                layoutDetails.setVisibility(View.VISIBLE);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                if (filePath != null) {
                    Date d = new Date();
                    SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                    // getOutputMediaFile below assigns imgToPublish again, so the uploaded and
                    // published name is its sp_img_ name, not this IMG_ one.
                    imgToPublish = "IMG_" + s.format(d) + ".jpg";

                    // Afficher la photo
                    Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
                    if (bmp != null) {
                        imageView.setImageBitmap(bmp);
                        //sauvegarde de la photo dans le smartphone
                        File mediaFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
                        FileOutputStream out = new FileOutputStream(mediaFile);
                        bmp.compress(Bitmap.CompressFormat.JPEG, 12, out);
                        if (Utilitaire.isOnline(this)) {
                            uploadBitmap();
                        }else {
                            Toasty.warning(ForumPostMessageActivity.this,"Impossible de télécharger l'image. Vérifiez votre connexion INTERNET et ressayez",1).show();
                        }

                    }
                    else {
                        layoutDetails.setVisibility(View.GONE);
                        Toast.makeText(this, " Erreur Preview previewMedia  ", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Utilitaire.makeToast(this, "impossible de lire car l'URL est Null");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Methode permettant d'aller parcourir la gallerie....
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_FROM_GALLERY);

    }


    /**
     * Creating file containing the captured image
     */
    private static File getOutputMediaFile(int type) {

        // Needs the static context from onCreate. A directory that cannot be created gives null;
        // an exception while checking is only printed, and the method carries on.
        File mediaStorageDir = new File(IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(context));




        try {
            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        File mediaFile;

        // Besides building the path, each branch rewrites the static imgToPublish, so calling this
        // changes which image the next post names.
        if (type == MEDIA_TYPE_IMAGE) {
            imgToPublish = "sp_img_"+ timeStamp + ".jpg";
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + imgToPublish);

        } else if (type == MEDIA_TYPE_VIDEO) {
            // The video and unknown branches clear imgToPublish, so a post after them sends
            // no_image.
            imgToPublish = null;
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");

        } else {
            imgToPublish = null;
            return null;
        }

        return mediaFile;
    }


    /*
     * Here we store the file url
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // fileUri is the only state kept across recreation, so the camera result can still be
        // resolved if the activity is rebuilt while the camera is open.
        super.onSaveInstanceState(outState);

        // save file url in bundle
        outState.putParcelable("file_uri", fileUri);
    }

    /*
     * Here we restore the fileUri again
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back the Uri saved under file_uri; it is null if none was stored.
        super.onRestoreInstanceState(savedInstanceState);

        // get the file url
        fileUri = savedInstanceState.getParcelable("file_uri");
    }

    /*
     ** Contient les regles permettant de mettre à jour le chapitre juste après la mise à jour de la matière
     */
    private void showMatiereDlg() {

        // Replies keep the subject from the intent, so nothing happens when selectedParent is
        // nonzero.
        if (selectedParent != 0) {
        } else {

            final Dialog dialog = new Dialog(this);

            dialog.setContentView(R.layout.dlg_matiere);

            recyclerViewMatiere = dialog.findViewById(R.id.recycler_view);
            // Cached after the first load; the database is opened first because the DAO reads
            // DbHelper.myDataBase.
            if (matieres == null || matieres.isEmpty()) {
                dbHelper.openDb();
                matieres = dbHelper.getMatiereDao().loadFromDb(DbHelper.myDataBase);
            }

            matiereAdapter = new MatiereAdapter(this, matieres);

            GridLayoutManager lLayout = new GridLayoutManager(ForumPostMessageActivity.this, 1);
            recyclerViewMatiere.setLayoutManager(lLayout);
            // Each dialog gets a new RecyclerView, so the decoration and touch listener are added
            // once per opening; 3 dp of spacing is 6 px at density 2.
            recyclerViewMatiere.addItemDecoration(new RecycleViewUtilities(1, dpToPx(3), true));
            recyclerViewMatiere.setItemAnimator(new DefaultItemAnimator());
            recyclerViewMatiere.setAdapter(matiereAdapter);

            // Redimensionnement
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes first means only width and height change, so the
            // dialog fills the screen.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);

            recyclerViewMatiere.addOnItemTouchListener(
                    new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // position indexes the same list the adapter shows, so the tapped item
                            // is the one selected.
                            selectedMatiere = matieres.get(position);
                            choixMatiere.setText("Matière: " + selectedMatiere.getLibelle());

                            //Remettre le nom du chapitre par defaut lorsqu'on change de matiere
                            choixChapitre.setText("Chapitre: Choisir le chapitre");
                            // A new subject invalidates the chapter, so it is cleared and
                            // publishing refuses until a chapter of the new subject is chosen.
                            selectedChapitre = null;

                            dialog.hide();
                        }
                    }));
        }
    }

    /*
     ** Contient les regles permettant de charger le chapitre
     */
    private void showChapitreDlg(Matiere matiere) {

        // Same reply rule as showMatiereDlg.
        if (selectedParent != 0) {
        } else {
            // Faire apparaitre la boite de dialogue chapitre

            final Dialog dialog = new Dialog(this);

            dialog.setContentView(R.layout.dlg_chapitre);

            dbHelper.openDb();
            // Reloaded on each opening so the list matches the subject passed in.
            chapitres = dbHelper.getChapitreDao().loadFromDb(DbHelper.myDataBase, matiere);

            recyclerViewChapitre = dialog.findViewById(R.id.recycler_view);

            chapitreAdapter = new ChapitreAdapter(this, false, chapitres);
            // If the layout has no such recycler view, the dialog is never shown.
            if (recyclerViewChapitre != null) {

                GridLayoutManager lLayout = new GridLayoutManager(ForumPostMessageActivity.this, 1);
                recyclerViewChapitre.setLayoutManager(lLayout);
                recyclerViewChapitre.addItemDecoration(new RecycleViewUtilities(1, dpToPx(3), true));
                recyclerViewChapitre.setItemAnimator(new DefaultItemAnimator());
                recyclerViewChapitre.setAdapter(chapitreAdapter);

                // Redimensionnement
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.show();
                dialog.getWindow().setAttributes(lp);

                recyclerViewChapitre.addOnItemTouchListener(
                        new RecyclerItemClickListener(ForumPostMessageActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // chapitres was replaced for this opening, so position matches the
                                // list of the current subject.
                                selectedChapitre = chapitres.get(position);
                                choixChapitre.setText("Chapitre: " + selectedChapitre.getLibelle());

                                dialog.hide();
                            }
                        }));
            }
        }
    }


    /**
     * Guarded so calling it when the dialog is already closed does nothing.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Guarded so a second call while the dialog is showing does nothing.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }


    /*
     * Enregistrer les informations dans la base de donnees a distance
     */
    private void saveForumItemOnRemoteServer(final Forum item) {
        // Tag used to cancel the request
        String tag_string_req = "req_login";

        //Vérifier si l'utilisateur est en mesure de se connecter à internet
        if (!Utilitaire.isOnline(this)) {

            // Offline, an error dialog replaces the request and the progress dialog is never
            // shown.
            Utilitaire.showErrorDlg(this, "Internet", "Vous n'êtes pas connecté à Internet. Ressayez plustard");
            return;
        } else {
            pDialog.setMessage("Publication en cours ...");
            showDialog();
            // POSTs to the base URL plus index.php?s_forum and expects a JSON object whose boolean
            // erreur is false on success.
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    LibUtil.getInternetBaseUrl() + "index.php?s_forum", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {


                    try {

                        // Hidden before parsing, so a JSON failure still closes the dialog.
                        hideDialog();

                        JSONObject jObj = new JSONObject(response);
                        // A missing or non-boolean erreur throws JSONException, which ends in the
                        // Erreur Json toast.
                        boolean erreur = jObj.getBoolean("erreur");

                        //Enregistrement reussit
                        if (!erreur) {

                            Toasty.success(ForumPostMessageActivity.this,"Publication effectuée avec succès",1,true).show();
                            //Retour au fil d'où l'on vient (parent, chapitre, matière)

                            //imgToPublish doit etre null sinon le prochain message sauvegarde
                            //l'image dans la base de donnees
                            imgToPublish = null;

                            // Back to ForumActivity with this screen's extras, which is why the
                            // parent, chapter and subject extras are carried along.
                            Intent i = new Intent(ForumPostMessageActivity.this, ForumActivity.class);
                            i.putExtras(getIntent());
                            startActivity(i);
                            finish();
                        } else {
                            Toasty.error(ForumPostMessageActivity.this,"Erreur lors de l'enregistrement ",Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toasty.error( getApplicationContext(), "Erreur Json  ", Toast.LENGTH_LONG ).show();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    hideDialog();
                    error.printStackTrace();
                    Toasty.error( getApplicationContext(), "Erreur lors de la publication ", Toast.LENGTH_SHORT ).show();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Posting parameters to forum url
                    Map<String, String> params = new HashMap<>();

                    // Volley calls getParams when it builds the body, so the values below are read
                    // then, not when the request was created; getInstant runs before the static
                    // table prefix is read.
                    new AppConstant().getInstant(ForumPostMessageActivity.this);
                    params.put("prefixe_table_name",AppConstant.getPrefixeTableName());
                    params.put("id_parent", "" + selectedParent);
                    // Both selections were checked non-null by the publish button before this
                    // request was built.
                    params.put("id_chapitre", "" + selectedChapitre.getId());
                    params.put("id_matiere", "" + selectedMatiere.getId());

                    String userName="inconnu";
                    String pays="inconnu";
                    if (LibUtil.getConnectedUser(dbHelper) != null) {
                         userName = LibUtil.getConnectedUser(dbHelper).getPseudo();
                        pays = LibUtil.getConnectedUser(dbHelper).getPays().getCode();
                    }
                    params.put("pays", pays);

                    params.put("auteur", userName);

                    // Sends the emoticon-encoded message text.
                    params.put("message", LibUtil.encodeTextWithEmoticon(message.getText().toString()));

                    if (imgToPublish != null) {

                        params.put("img_name", imgToPublish);
                    } else {
                        params.put("img_name", "no_image");
                    }

                    return params;
                }
            };

            // Adding request to request queue
            AppController appController = AppController.getInstance();
            // Without an AppController instance the request is never queued, and the progress
            // dialog stays showing.
            if (appController != null)
                appController.addToRequestQueue(strReq, tag_string_req);
        }
    }

    /*
    ** Methode qui s'associe à la methode uploadBitmap pour sauvegarder les images
    * téléchagées depuis la galerie
     */

    private void uploadBitmapChoixFromGallery() {
        // Publishing stays blocked from the start of this upload until it succeeds or fails.
        downLoadFinish=false;

        // Shows the area holding the progress bar and the percentage text.
        layoutDetails.setVisibility(View.VISIBLE);

        //To access drawable
        Drawable progressDrawable = progressBar.getProgressDrawable().mutate();
        // mutate() gives this bar its own drawable state, so the green tint does not spread to
        // other views sharing that drawable.
        progressDrawable.setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(progressDrawable);

        // Success and failure both reopen publishing; this path keeps imgToPublish after a
        // failure, so a later post still names the image.
        SimpleMultiPartRequest simpleMultiPartRequest = new SimpleMultiPartRequest(Request.Method.POST, LibUtil.getInternetBaseUrl() + "index.php?upload_forum_img", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                downLoadFinish = true;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                downLoadFinish = true;
                volleyError.printStackTrace();
                Toasty.error( getApplicationContext(), "Cette erreur s'est produite", Toast.LENGTH_LONG ).show();
            }
        });

        simpleMultiPartRequest.setOnProgressListener(new Response.ProgressListener() {
            @Override
            public void onProgress( long transferredBytes, long totalSize ) {

                // Percentage of bytes sent: 512 of 2048 gives 25. A totalSize of 0 makes the float
                // division Infinity, which casts to Integer.MAX_VALUE and lands in the else
                // branch; 0 of 0 gives NaN, which casts to 0.
                int progress = (int) ((transferredBytes / (float) totalSize) * 100);
                if (progress <= 100 && progress >= 0) {

                    if (progress >= 0) {
                        progressBar.setProgress(progress);
                        setText(pourcentage, progress);

                    } else {
                        downLoadFinish=true;
                    }
                }
                else{
                    // An out-of-range value also lifts the publish block, before any server
                    // response.
                    downLoadFinish=true;
                }
            }
        });

        // Image nom à envoyer au serveur
        simpleMultiPartRequest.addFile("file_name", IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(this)+File.separator+imgToPublish );
        // The prefix is read right after getInstant, as in getParams.
        new AppConstant().getInstant(this);
        simpleMultiPartRequest.addStringParam("prefixe_table_name", AppConstant.getPrefixeTableName());

        simpleMultiPartRequest.setFixedStreamingMode(true);

        // Each upload gets its own new queue rather than going through AppController.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(simpleMultiPartRequest);
        requestQueue.start();
    }

    /*
    ** Methode qui s'associe à la methode uploadBitmapChoixFromGallery pour sauvegarder les images
    * capturées par la caméra
     */
    private void uploadBitmap() {

        //To access drawable
        Drawable progressDrawable = progressBar.getProgressDrawable().mutate();
        // Same request as the gallery upload, except that downLoadFinish is set false only from
        // the progress callback, success deletes the camera original at filePath, and failure
        // clears imgToPublish so a later post sends no_image.
        progressDrawable.setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(progressDrawable);

        SimpleMultiPartRequest simpleMultiPartRequest = new SimpleMultiPartRequest(Request.Method.POST, LibUtil.getInternetBaseUrl() + "index.php?upload_forum_img", new Response.Listener<String>() {

            @Override
            public void onResponse(String s) {
                downLoadFinish = true;
                // Only the full-size camera file is removed; the compressed copy in the workgroup
                // directory stays, and FullImageView shows that copy.
                new File(filePath).delete();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                imgToPublish = null;
                downLoadFinish = true;
                volleyError.printStackTrace();
                Toasty.error( getApplicationContext(), "Erreur lors du téléchargemeent", Toast.LENGTH_LONG ).show();
            }
        });

        simpleMultiPartRequest.setOnProgressListener(new Response.ProgressListener() {
            @Override
            public void onProgress( long transferredBytes, long totalSize ) {

                int progress = (int) ((transferredBytes / (float) totalSize) * 100);


                if (progress <= 100 && progress >= 0) {

                    if (progress >= 0) {
                        progressBar.setProgress(progress);
                        setText(pourcentage, progress);
                        // Every in-range report, 100 included, blocks publishing again, and
                        // onResponse reopens it; until the first report arrives, publishing is not
                        // blocked.
                        downLoadFinish = false;

                    } else {
                        downLoadFinish=true;
                    }
                }
                else{
                    downLoadFinish=true;
                }
            }
        });

        // Image nom à envoyer au serveur
        simpleMultiPartRequest.addFile("file_name", IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(this)+File.separator+imgToPublish );
        new AppConstant().getInstant(this);
        simpleMultiPartRequest.addStringParam("prefixe_table_name", AppConstant.getPrefixeTableName());

        simpleMultiPartRequest.setFixedStreamingMode(true);

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(simpleMultiPartRequest);
        requestQueue.start();
    }

    /*
    ** Cette méthode capture l'image
     */
    private void captureImageV23() {

        // Needs a camera app; the picture is written to fileUri, a new empty MediaStore image row,
        // instead of coming back in the result Intent.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            // fileUri is kept, and saved in onSaveInstanceState, because onActivityResultMine
            // ignores the result Intent and resolves this Uri to a path.
            fileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(cameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        } else {
            Toasty.error(this, "Erreur lors de la capture de l'Image", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public int getInputType() {
        // 0 is InputType.TYPE_NULL.
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        return true;
    }

    @Override
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void clearMetaKeyState(View view, Editable editable, int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reopens the forum list with the same extras and then still reaches the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, ForumActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        // If the drawer is open, the back key only closes it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.animate();
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Utilitaire.actionSurTopMenu(ForumPostMessageActivity.this, item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Utilitaire.actionSurMenuDrawer(ForumPostMessageActivity.this, item);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Cette classe permer de calculer l'espace entre les items de la liste
     */
    public class RecycleViewUtilities extends RecyclerView.ItemDecoration {

        /**
         * Number of columns the offsets are spread over; it must be nonzero because positions are
         * taken modulo it.
         */
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public RecycleViewUtilities(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spacing 6 and 2 columns, column 0 gets left 6 and right 3, and column 1
                // gets left 3 and right 6, so the gap between columns and both outer edges are all
                // 6 px; with spanCount 1, as used here, each item gets 6 on both sides.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; the bottom spacing on every item keeps rows
                // one spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spacing 6 and 2 columns give column 0 left 0 and right 3, and
                // column 1 left 3 and right 0; rows after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)

                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx( int dp ) {
        Resources r = getResources();
        // Multiplies by the display density and rounds: 3 dp at density 1.5 is 4.5, rounded to 5
        // px.
        return Math.round( TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics() ) );
    }

    /**
     * Called from the upload progress callbacks; the text update is posted to the UI thread, so 25
     * shows as 25%, and negative values leave the text unchanged.
     */
    private void setText(final TextView tv, final int prog) {


        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (prog >= 0) {
                    tv.setText(""+prog+"%");
                }
            }
        });

    }
}
