/*
 * Static helpers that turn text into HTML pages and collect the data those pages need. A page is
 * opened by getHeader and closed by getFooter. It is styled by injectCssContent, which uses the
 * rppstyle.css class resource that readFile loads once and keeps in cssContent. smartPager can cut
 * a page into several, and searchAndReplace marks search terms in it. Remote helpers read a URL
 * body or probe a URL with a HEAD request, getImageToDownload returns fixed relative image paths
 * picked by substrings of a class name, and byte encoding and decoding go through Crypter with a
 * key from Impl. Shared state is the cached stylesheet, two public font fields, and the JVM-wide
 * redirect flag that the existence check switches off.
 */
package com.alvelio.bk;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, so all callers in one JVM share the cssContent cache, the two font
 * fields, and the effect of the redirect setting made by existsFileFromRemoteServer.
 */
public class ClassUtil {
	/**
	 * Public, static and not final, so any code can change it and every later reader sees the
	 * change. The single quotes are part of the value itself. No method in this class reads it;
	 * injectCssContent takes its font as a parameter instead.
	 */
	public static String userFont = "'MyFont2'";
	/**
	 * Holds a size as text with no unit, unlike injectCssContent, which takes an int and appends
	 * "px" itself. A value read from here needs parsing to an int before it can be passed as
	 * defaultSize. Like userFont, it is public and can be changed by any caller.
	 */
	public static String userFontSize = "14";

	/**
	 * Wraps each search term found in content in a yellow-highlight span. Runs of two spaces in
	 * criteria become one before it is split on separetor, which is also a regex. Each trimmed
	 * term is matched literally, ignoring case. The replacement inserts the term as typed, not
	 * the matched text, plus a leading space. Example: content "un Atome", criteria "atome" gives
	 * "un  <span style=\"background-color:yellow;\">atome</span>". Regex metacharacters, '$' and
	 * '\' in a term are taken as plain characters, in the match and the replacement. A term that
	 * trims to empty matches at every position, which puts a span between every character. Terms
	 * are applied in order, so a later term can match inside spans inserted by an earlier one.
	 */
	public static String searchAndReplace(String content, String criteria, String separetor) {
		// The space collapse is one left-to-right pass, not a loop: three spaces become two (the
		// first pair shrinks, the odd space stays) and four become two, so longer runs still leave
		// doubled spaces. split drops trailing empty strings, so "a;b;" with separator ";" gives
		// two terms. A leading separator keeps an empty first term.
		String[] subCriteria = criteria.replaceAll("  "," ").split(separetor);
		// Each pass rewrites the whole content string, and the output of one term is the input of
		// the next. The term is trimmed twice, once for the pattern and once for the inserted
		// text, and both uses see the same trimmed value.
		for (int i = 0; i < subCriteria.length; i++) {
			// (?i) without the UNICODE_CASE flag folds case for US-ASCII letters only. So "ATOME"
			// in the content matches the term "atome", but "ÉTÉ" does not match a term typed
			// "été". The case of the matched text is lost, because the inserted span holds the
			// term as typed.
			content = content.replaceAll("(?i)" + Pattern.quote(subCriteria[i].trim()),
					Matcher.quoteReplacement(" <span style=\"" + "background-color:yellow;" + "\">" + subCriteria[i].trim() + "</span>"));
		}
		// When criteria contains no match of separetor, split returns the whole criteria as one
		// term, so a phrase such as "un atome" is highlighted as a unit and not word by word. A
		// null content or criteria throws NullPointerException, and nothing here catches it.
		return content;
	}

	/**
	 * Returns the body read from the URL, with each line ending in "\n" (also the last). Bytes are
	 * decoded with the platform default charset. Any exception returns "", even after part of
	 * the body was read, so callers skip a partial read as a failed one.
	 */
	public static String readFileFromRemoteServer(String strURL) {
		String strLine = "";
		String body = "";

		try {
			// A malformed string makes the URL constructor throw, which lands in the catch below
			// and yields "". The same happens for an unknown host or a refused connection when the
			// stream is opened.
			URL url = new URL(strURL);
			// For an http URL, openStream goes through HttpURLConnection, which throws on a 4xx or
			// 5xx status (FileNotFoundException for 404), so an error page body is never returned.
			// Whether a redirect is followed depends on the JVM-wide flag that
			// existsFileFromRemoteServer turns off; after that call, a redirect answer is no
			// longer followed here either.
			InputStream iStream = url.openStream();
			BufferedReader bReader = new BufferedReader(new InputStreamReader(iStream));
			// readLine strips "\n", "\r\n" or "\r" terminators, and the loop adds "\n" back. So
			// "a\r\nb" comes back as "a\nb\n", and a body without a final newline gains one. For
			// an empty body, readLine returns null at once and the method returns "".
			strLine = bReader.readLine();
			while (strLine != null) {
				// Writes one progress line to standard output per line read. A 500-line body
				// prints it 500 times, and this also happens for a read that fails later.
				System.out.println("Reading....");
				body += strLine + "\n";
				strLine = bReader.readLine();
			}

		} catch (Exception e) {
			body = "";
		}
		// "" is returned both for an empty body and after any failure, so an empty result alone
		// does not tell the two apart.
		return body;
	}

	/**
	 * Probes the URL with a HEAD request and answers true only for status 200. Any other status,
	 * such as 204, 301 or 404, and any exception answer false. Exceptions include a malformed URL,
	 * a non-HTTP scheme that makes the cast fail, a timeout and an unknown host. So false does not
	 * distinguish a missing file from an unreachable server.
	 */
	public static boolean existsFileFromRemoteServer(String urlString) {
		HttpURLConnection httpUrlConn = null;
		try {
			// setFollowRedirects is a static HttpURLConnection setting. It changes the default for
			// every connection created afterwards anywhere in the JVM, including the one
			// readFileFromRemoteServer opens, and this method never switches it back. With it off,
			// a URL that answers 301 or 302 reports false here instead of the status of the
			// redirect target.
			HttpURLConnection.setFollowRedirects(false);
			httpUrlConn = (HttpURLConnection) new URL(urlString).openConnection();
			// HEAD asks only for the status line and headers, so no body is transferred. A server
			// that rejects HEAD, for example with 405, makes the file look absent even if a GET
			// would succeed.
			httpUrlConn.setRequestMethod("HEAD");
			// getResponseCode is what actually sends the request. It returns -1 when no status can
			// be read from the reply, and -1 also compares unequal to HTTP_OK (200).
			return (httpUrlConn.getResponseCode() == HttpURLConnection.HTTP_OK);
		} catch (Exception e) {
			// The stack trace goes to standard error and the method still returns false, so
			// callers never see the exception.
			e.printStackTrace();
			return false;
		} finally {
			// finally runs after either return above has computed its value, so disconnect happens
			// on success and on failure. httpUrlConn stays null only when the URL constructor,
			// openConnection or the cast threw, and then there is nothing to disconnect.
			if (httpUrlConn != null) {
				httpUrlConn.disconnect();
			}
		}
	}

	/**
	 * Builds an inline style block from rppstyle.css by replacing placeholders. #font_ becomes
	 * font, the six font-size names become defaultSize plus a fixed offset in px, #body_bg_
	 * becomes a background colour, and #body_color_ becomes white only when pageBG is "000".
	 * Placeholders the stylesheet contains but this method does not fill stay in the output as
	 * literal text. Any exception returns "" instead of a partial block.
	 */
	public static String injectCssContent(String pageBG, int defaultSize, String font) {
		try {
			// After the first call, readFile returns the cached text, with line breaks already
			// removed and double spaces collapsed, so the whole stylesheet sits on one line
			// between the two newlines added here. Because of the cache, later changes to the
			// resource are not seen while the class stays loaded.
			String content = "\n<style type=\"text/css\"> \n" + readFile("rppstyle.css") + "\n</style>\n";
			// replaceAll treats the placeholder as a regex and font as replacement syntax, so a
			// '$' or '\' inside font is read as a group reference or escape, not as text. No
			// placeholder name contains another, so the order of these seven calls matters only if
			// a substituted value itself contains placeholder text.
			content=content.replaceAll("#font_",font);
			// Worked sizes for defaultSize 14: title 3 and body text 14px, exercise and title 2
			// 15px, chapter and title 1 16px. There is no range check: 0 gives "0px" for body
			// text, and defaultSize -3 gives "-1px" for title 1.
			content= content.replaceAll("#fontSizeTitre3_",(defaultSize + 0) + "px" );
			content= content.replaceAll("#fontSize_",(defaultSize + 0) + "px");
			content= content.replaceAll("#fontSizeChapitre_",(defaultSize + 2) + "px");
			content= content.replaceAll("#fontSizeExercice_", (defaultSize + 1) + "px");
			content= content.replaceAll("#fontSizeTitre1_",(defaultSize + 2) + "px");
			content= content.replaceAll("#fontSizeTitre2_",(defaultSize + 1) + "px");

			// A non-null pageBG is placed after '#', so it is expected as a bare colour value:
			// "f5f5dc" gives "#f5f5dc", while "#f5f5dc" would give "##f5f5dc". A null pageBG falls
			// back to a white background, and in that branch #body_color_ is never replaced.
			if (pageBG != null) {
				content = content.replaceAll("#body_bg_", "#" + pageBG);
				// Only the exact string "000" sets the text colour to white. "000000" or " 000"
				// with a space do not match, and they leave #body_color_ unreplaced.
				if (pageBG.equals("000")) {
					content = content.replaceAll("#body_color_", "#ffffff");
				}
			} else {
				content = content.replaceAll("#body_bg_", "#ffffff");
			}
			return content;

		} catch (Exception exception) {
			// Reached when readFile throws, for example on an I/O error while reading. A missing
			// resource does not throw there; it yields a style block with nothing between the
			// tags.
			return "";
		}
	}

	/**
	 * Opens an HTML document whose head links rppstyle.css as an external file, starts the body,
	 * and appends content after a newline. Nothing is closed here, so the markup is complete only
	 * once getFooter's text is added. A null content is appended as the text "null" by string
	 * concatenation.
	 */
	public static String getHeader(String content) {
		String tmp = "<html >\n<head>\n" +
		"<link rel=\"stylesheet\" type=\"text/css\" href=\"rppstyle.css\" />\n" +
		"</head>\n<body>";
		// The content is appended unchanged, with no escaping, directly after the opening body tag
		// and one newline.
		tmp += "\n" + content;
		return tmp;
	}

	/**
	 * Splits source into one or more HTML pages. With isSinglePage, or when the split leaves at
	 * most one piece, the list holds one element: header + source + footer. Otherwise each piece
	 * after the first becomes an element prefixed by header, and the text before the first
	 * separator joins the first element. Only the final element ends with getFooter().
	 * separateurOfPage is a regex, and it is written back only when it equals one of the two div
	 * markers tested below.
	 */
	public static List<String> smartPager(String header, String source, String filePath,String separateurOfPage,boolean isSinglePage) {
		List<String> sheet = new ArrayList<String>();
		source = source.replaceAll("src=\"", "src=\"" + "file://" + filePath + "/");

		// This returns before split is reached, so in this mode separateurOfPage is never used and
		// may even be null.
		if (isSinglePage) {
			sheet.add(header + source + getFooter());
			return (sheet);
		}

		// split drops trailing empty strings, so a source ending with the separator yields no
		// empty last piece, while a source starting with it gives an empty page[0]. Example with
		// the exercice marker: "Intro", marker, "A", marker, "B" splits into ["Intro", "A", "B"].
		String[] page = source.split(separateurOfPage);

		int numberOfPage = page.length;
		String pageccourante = "";

		// Zero pieces occur when source consists only of separators, and one piece when the
		// separator never matches. Both cases give a single page holding the whole rewritten
		// source.
		if (numberOfPage <= 1) {
			sheet.add(header + source + getFooter());
		} else {
			// The text before the first separator is merged into the first page
			for (int i = 0; i < numberOfPage; i++) {
				// Index 0 produces no element of its own, because its text is used at i == 1. The
				// list therefore ends with numberOfPage - 1 elements; for the three pieces above,
				// elements come from i = 1 and i = 2.
				if (i > 0) {
					pageccourante = page[i];
					if (i == 1) {
						pageccourante = page[0] + header + page[1];
						// For the titre_1 and exercice div markers, the separator that split
						// removed is written back between page[0] and page[1]. Once header is
						// prepended, the first element reads header + page[0] + marker + page[1].
						// In the running example that is header + "Intro" + marker + "A".
						if (separateurOfPage.equals("<div class=\"titre_1\">")) {
							pageccourante = page[0] + "<div class=\"titre_1\">" + page[1];
						}

						if (separateurOfPage.equals("<div class=\"exercice\">")) {
							pageccourante = page[0] + "<div class=\"exercice\">" + page[1];
						}
					}

					// Pieces after the second lost their leading marker to split, so it is put
					// back in front and each page starts with its own titre_1 or exercice div. In
					// the running example, the second element is header + marker + "B" + footer.
					// With any other separator the piece is used as it stands.
					if (i > 1) {
						if (separateurOfPage.equals("<div class=\"titre_1\">")) {
							pageccourante = "<div class=\"titre_1\">" + pageccourante;
						}
						if (separateurOfPage.equals("<div class=\"exercice\">")) {
							pageccourante = "<div class=\"exercice\">" + pageccourante;
						}
					}
					// Only the final element is closed with getFooter(); every earlier element
					// carries the header but no closing tags.
					if ((int) (i + 1) == numberOfPage)
						sheet.add(header + pageccourante + getFooter());
					else {
						sheet.add(header + pageccourante);
					}
				}
			}
		}
		// Never null and never empty: every branch adds at least one element.
		return (sheet);
	}

	/**
	 * Cache for the stylesheet text, null until readFile first loads rppstyle.css. Once it is set,
	 * even to "" when the resource was not found, readFile returns it and never reads the resource
	 * again while the class is loaded.
	 */
	private static String cssContent;

	/**
	 * Reads a class resource as text with the platform default charset and joins its lines with no
	 * separator. For example, lines "a {", " color: red;" and "}" become "a { color: red;}". An
	 * I/O error while reading propagates as the declared Exception, but a missing resource just
	 * returns "".
	 */
	public static String readFile(String fullName) throws Exception {

		// The stylesheet is cached after its first read
		if(fullName.equals("rppstyle.css") && cssContent!=null) {
			// Only the exact name "rppstyle.css" is cached. Any other name is read again on every
			// call, including "/com/alvelio/bk/rppstyle.css", which resolves to the same resource.
			return(cssContent);
		}
		
		// A name without a leading '/' is resolved relative to this class's package,
		// com/alvelio/bk; a name with one is resolved from the classpath root. getResourceAsStream
		// returns null when nothing is found instead of throwing.
		InputStream in = ClassUtil.class.getResourceAsStream(fullName);
		String contentFile = "";
		String line;
		// A null stream skips the loop and leaves contentFile as "". For the stylesheet, that
		// empty string is then cached below, so a missing stylesheet is not looked up again.
		if (in != null) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			line = reader.readLine();
			while (line != null) {
				// Line terminators are dropped and nothing replaces them, so text at the end of
				// one line runs into the start of the next: lines "foo" and "bar" give "foobar".
				// The double-space collapse is a single pass per line, so four spaces become two.
				contentFile += line.replaceAll("  "," ");
				line = reader.readLine();
			}
		}
		
		if(fullName.equals("rppstyle.css")) {
			cssContent=contentFile;
		}
		
		// The result holds no line breaks at all, and a resource made only of empty lines returns
		// "" just like a missing one.
		return (contentFile);
	}

	/**
	 * Collects image paths for every level named in classe. The test is String.contains and is
	 * case-sensitive: "seconde" matches "second", but "Premiere" or "première" does not match
	 * "premiere". A classe naming two levels gets both lists. A null classe throws
	 * NullPointerException, and a classe that matches nothing returns an empty list.
	 */
	public static List<String> getImageToDownload(String classe) {
		List<String> listFichier = new ArrayList<String>();
		
		// The lists are appended in a fixed order (seconde, premiere, terminale), whatever order
		// the names have in classe. So "terminale premiere" still yields the premiere paths first.
		if(classe.contains("second") ) {
			listFichier.addAll(getImageToDownloadSeconde());
		}

		if(classe.contains("premiere")) {
			listFichier.addAll(getImageToDownloadPremiere());
		}

		if(classe.contains("terminale")) {
			listFichier.addAll(getImageToDownloadTerminale());
		}
		
		
		// The result is not de-duplicated. "maths_img/rayure.jpg" is in both the premiere and
		// terminale lists and appears twice when both match, and the three bac2014 images appear
		// twice for seconde plus premiere. Each call returns a new ArrayList that the caller may
		// modify.
		return (listFichier);
	}

	/**
	 * Builds the path list for a classe containing "second". Each entry is a relative path, folder
	 * then file name, written exactly as given here, including the case of the extension. A new
	 * list is built on every call, so no caller can change what the next caller receives.
	 */
	private static List<String> getImageToDownloadSeconde() {
		List<String> listFichier = new ArrayList<String>();
		// The list is returned in the order written here. Within a folder the names run in plain
		// string order, so img10 comes before img2; no numeric sorting is applied.
		listFichier.add("ang_img/ang_22_img1.jpg");
		listFichier.add("ang_img/ang_23_img1.jpg");
		listFichier.add("ang_img/ang_24_img1.jpg");
		listFichier.add("chimie_img/atome.png");
		listFichier.add("chimie_img/cl.png");
		listFichier.add("chimie_img/cll.png");
		listFichier.add("chimie_img/couche.png");
		listFichier.add("chimie_img/c_e_c_chap1.png");
		listFichier.add("chimie_img/c_e_c_chap_1.png");
		listFichier.add("chimie_img/echelle.png");
		listFichier.add("chimie_img/electrolyse.png");
		listFichier.add("chimie_img/form.png");
		listFichier.add("chimie_img/H.png");
		listFichier.add("chimie_img/lewis.png");
		listFichier.add("chimie_img/na.png");
		listFichier.add("chimie_img/O.png");
		listFichier.add("chimie_img/phmetre.png");
		listFichier.add("ecologie_img/epc_image1.png");
		listFichier.add("ecologie_img/epc_image10.png");
		listFichier.add("ecologie_img/epc_image11.png");
		listFichier.add("ecologie_img/epc_image12.png");
		listFichier.add("ecologie_img/epc_image13.png");
		listFichier.add("ecologie_img/epc_image2.png");
		listFichier.add("ecologie_img/epc_image3.png");
		listFichier.add("ecologie_img/epc_image4.png");
		listFichier.add("ecologie_img/epc_image5.png");
		listFichier.add("ecologie_img/epc_image6.png");
		listFichier.add("ecologie_img/epc_image7.png");
		listFichier.add("ecologie_img/epc_image8.png");
		listFichier.add("ecologie_img/epc_image9.png");
		listFichier.add("ecologie_img/image1.jpg");
		listFichier.add("ecologie_img/image2.jpg");
		listFichier.add("ecologie_img/image3.jpg");
		listFichier.add("ecologie_img/image4.jpg");
		listFichier.add("ecologie_img/image6.jpg");
		listFichier.add("ecologie_img/image7.jpg");
		listFichier.add("ecologie_img/image8.jpg");
		listFichier.add("ecologie_img/img01.jpg");
		// geo_img has one entry in this list, and the premiere list adds five more in the same
		// folder, so the set of folders a call returns depends on which lists are combined.
		listFichier.add("geo_img/image01.png");
		// maths_img is the largest group here and mixes several naming schemes (02_xx, geo_xx,
		// epreuveNN, image01_xx). Each string is a fixed path; none is built from a pattern at run
		// time.
		listFichier.add("maths_img/02_01.png");
		listFichier.add("maths_img/02_02.png");
		listFichier.add("maths_img/02_03.png");
		listFichier.add("maths_img/02_04.png");
		listFichier.add("maths_img/02_05.png");
		listFichier.add("maths_img/02_06.png");
		listFichier.add("maths_img/02_07.png");
		listFichier.add("maths_img/02_08.png");
		listFichier.add("maths_img/02_09.png");
		listFichier.add("maths_img/02_10.png");
		listFichier.add("maths_img/02_11.png");
		listFichier.add("maths_img/02_12.png");
		listFichier.add("maths_img/02_13.png");
		listFichier.add("maths_img/02_14.png");
		listFichier.add("maths_img/02_15.png");
		listFichier.add("maths_img/02_16.png");
		listFichier.add("maths_img/02_17.png");
		listFichier.add("maths_img/02_18.png");
		listFichier.add("maths_img/02_19.png");
		listFichier.add("maths_img/02_20.png");
		listFichier.add("maths_img/02_21.png");
		listFichier.add("maths_img/02_22.png");
		listFichier.add("maths_img/02_23.png");
		listFichier.add("maths_img/02_24.png");
		listFichier.add("maths_img/04_01.png");
		listFichier.add("maths_img/04_02.png");
		listFichier.add("maths_img/04_03.png");
		listFichier.add("maths_img/04_04.png");
		listFichier.add("maths_img/04_05.png");
		listFichier.add("maths_img/04_06.png");
		listFichier.add("maths_img/04_07.png");
		listFichier.add("maths_img/04_08.png");
		// These three .JPG paths also appear verbatim in getImageToDownloadPremiere, so a classe
		// matching both lists gets each of them twice.
		listFichier.add("maths_img/bac2014courbepconstruction.JPG");
		listFichier.add("maths_img/bac2014tableauvariationf.JPG");
		listFichier.add("maths_img/bac2014tableauvariationg.JPG");
		listFichier.add("maths_img/corr_mah_ch1_img01.png");
		listFichier.add("maths_img/corr_mah_ch1_img02.png");
		listFichier.add("maths_img/corr_mah_ch1_img03.png");
		listFichier.add("maths_img/corr_mah_ch1_img04.png");
		listFichier.add("maths_img/epcc_2_cercle.png");
		listFichier.add("maths_img/epcc_2_fonction.png");
		listFichier.add("maths_img/epcc_2_matrix.png");
		listFichier.add("maths_img/epcc_2_matrix2.png");
		listFichier.add("maths_img/epcc_2_matrix3.png");
		listFichier.add("maths_img/epcc_2_matrix4.png");
		listFichier.add("maths_img/epcc_2_matrix5.png");
		listFichier.add("maths_img/epcc_2_matrix6.png");
		listFichier.add("maths_img/epcc_2_matrix7.png");
		listFichier.add("maths_img/epcc_2_matrix8.png");
		listFichier.add("maths_img/epcc_2_repere.png");
		listFichier.add("maths_img/epcc_2_ts.png");
		listFichier.add("maths_img/epcc_2_tv.png");
		listFichier.add("maths_img/epreuve11exercice3.jpg");
		listFichier.add("maths_img/epreuve11exercice4.jpg");
		listFichier.add("maths_img/epreuve12exo1.jpg");
		listFichier.add("maths_img/epreuve12exo32b.jpg");
		listFichier.add("maths_img/epreuve12exo3b.jpg");
		listFichier.add("maths_img/epreuve12exo4.jpg");
		listFichier.add("maths_img/epreuve13exo1a.jpg");
		listFichier.add("maths_img/Epreuve13exo1a1.jpg");
		listFichier.add("maths_img/epreuve13exo1a2.jpg");
		listFichier.add("maths_img/epreuve13exo1a3.jpg");
		listFichier.add("maths_img/epreuve13exo1b.jpg");
		listFichier.add("maths_img/epreuve13exo1bb.jpg");
		listFichier.add("maths_img/epreuve13exo1c.jpg");
		listFichier.add("maths_img/epreuve13exo1d.jpg");
		listFichier.add("maths_img/epreuve13exo1h.jpg");
		listFichier.add("maths_img/epreuve13exo4.jpg");
		listFichier.add("maths_img/epreuve14.jpg");
		listFichier.add("maths_img/epreuve14exo1.jpg");
		listFichier.add("maths_img/epreuve14exo2.jpg");
		listFichier.add("maths_img/epreuve14exo21.jpg");
		listFichier.add("maths_img/epreuve14exo4.jpg");
		listFichier.add("maths_img/epreuve16exo1.jpg");
		listFichier.add("maths_img/epreuve16exo2.JPG");
		listFichier.add("maths_img/epreuve16exo21.jpg");
		listFichier.add("maths_img/epreuve16exo3.jpg");
		listFichier.add("maths_img/epreuve16exo4.jpg");
		listFichier.add("maths_img/epreuve17exo1.jpg");
		listFichier.add("maths_img/epreuve17exo2.jpg");
		listFichier.add("maths_img/epreuve17exo3.jpg");
		listFichier.add("maths_img/epreuve18exo2.jpg");
		listFichier.add("maths_img/epreuve18exo3.jpg");
		listFichier.add("maths_img/epreuve19ex2b.jpg");
		listFichier.add("maths_img/epreuve19exo2.jpg");
		listFichier.add("maths_img/epreuve19exo4.jpg");
		listFichier.add("maths_img/epreuve6_exo4.png");
		listFichier.add("maths_img/epreuve7_exo110.jpg");
		listFichier.add("maths_img/epreuve9exo2.jpg");
		listFichier.add("maths_img/epreuve9exo3.jpg");
		listFichier.add("maths_img/epreuve9exo4.jpg");
		listFichier.add("maths_img/epreuve_10_exercice85.png");
		listFichier.add("maths_img/geo_01_01.png");
		listFichier.add("maths_img/geo_01_02.png");
		listFichier.add("maths_img/geo_01_03.png");
		listFichier.add("maths_img/geo_01_04.png");
		listFichier.add("maths_img/geo_02_01.png");
		listFichier.add("maths_img/geo_02_02.png");
		listFichier.add("maths_img/geo_02_03.png");
		listFichier.add("maths_img/geo_02_04.png");
		listFichier.add("maths_img/geo_02_05.png");
		listFichier.add("maths_img/geo_05_01.png");
		listFichier.add("maths_img/geo_05_010.png");
		listFichier.add("maths_img/geo_05_011.png");
		listFichier.add("maths_img/geo_05_02.png");
		listFichier.add("maths_img/geo_05_03.png");
		listFichier.add("maths_img/geo_05_04.png");
		listFichier.add("maths_img/geo_05_05.png");
		listFichier.add("maths_img/geo_05_06.png");
		listFichier.add("maths_img/geo_05_07.png");
		listFichier.add("maths_img/geo_05_08.png");
		listFichier.add("maths_img/geo_05_09.png");
		listFichier.add("maths_img/geo_chap2_exo1-quet3.jpg");
		listFichier.add("maths_img/geo_chap2_exo1-quetion2.jpg");
		listFichier.add("maths_img/geo_chap2_exo1.jpg");
		listFichier.add("maths_img/geo_chap2_exo4.jpg");
		listFichier.add("maths_img/geo_chap2_exo5.jpg");
		listFichier.add("maths_img/geo_chap2_exo7.jpg");
		listFichier.add("maths_img/geo_chap2_exo8.jpg");
		listFichier.add("maths_img/image01_01.png");
		listFichier.add("maths_img/image01_02.png");
		listFichier.add("maths_img/image01_03.png");
		listFichier.add("maths_img/image01_04.png");
		listFichier.add("maths_img/image01_05.png");
		listFichier.add("maths_img/image01_06.png");
		listFichier.add("maths_img/image01_07.png");
		listFichier.add("maths_img/image01_08.png");
		listFichier.add("maths_img/image01_09.png");
		listFichier.add("maths_img/image01_10.png");
		listFichier.add("maths_img/image01_11.png");
		listFichier.add("maths_img/image01_13.png");
		listFichier.add("maths_img/image01_14.png");
		listFichier.add("maths_img/image01_15.png");
		listFichier.add("maths_img/image01_16.png");
		listFichier.add("maths_img/image01_17.png");
		listFichier.add("maths_img/image01_18.png");
		listFichier.add("maths_img/image01_19.png");
		listFichier.add("maths_img/image01_20.png");
		listFichier.add("maths_img/img03_01.png");
		listFichier.add("maths_img/img03_02.png");
		listFichier.add("maths_img/img03_03.png");
		listFichier.add("maths_img/img03_04.png");
		listFichier.add("maths_img/img03_05.png");
		listFichier.add("maths_img/img03_06.png");
		listFichier.add("maths_img/img03_07.png");
		listFichier.add("maths_img/img03_08.png");
		listFichier.add("maths_img/img03_09.png");
		listFichier.add("maths_img/img03_10.png");
		listFichier.add("maths_img/img03_11.png");
		listFichier.add("maths_img/img03_12.png");
		listFichier.add("maths_img/img03_13.png");
		listFichier.add("maths_img/math_epreuve1_image.png");
		listFichier.add("maths_img/math_epreuve6_exercice2_image.png");
		listFichier.add("maths_img/math_epreuve_4_image_1.png");
		// physiq_img paths start here and run to the end of this list. The blank lines inside the
		// block only group the source and do not change the list.
		listFichier.add("physiq_img/e_phy_ch101.png");
		listFichier.add("physiq_img/e_phy_ch102.png");
		listFichier.add("physiq_img/image1.jpg");
		listFichier.add("physiq_img/image10.png");
		listFichier.add("physiq_img/image11.png");
		listFichier.add("physiq_img/image12.png");
		listFichier.add("physiq_img/image13.png");
		listFichier.add("physiq_img/image14.png");
		listFichier.add("physiq_img/image15.png");
		listFichier.add("physiq_img/image16.png");
		listFichier.add("physiq_img/image17.jpg");
		listFichier.add("physiq_img/image18.png");
		listFichier.add("physiq_img/image19.png");
		listFichier.add("physiq_img/image2.jpg");
		listFichier.add("physiq_img/image20.png");
		listFichier.add("physiq_img/image3.jpg");
		listFichier.add("physiq_img/image4.jpg");
		listFichier.add("physiq_img/image5.jpg");
		listFichier.add("physiq_img/image6.jpg");
		listFichier.add("physiq_img/image7.jpg");
		listFichier.add("physiq_img/image9.jpg");
		listFichier.add("physiq_img/phys_chap3_img1.png");
		listFichier.add("physiq_img/phys_chap3_img10.png");
		listFichier.add("physiq_img/phys_chap3_img11.png");
		listFichier.add("physiq_img/phys_chap3_img11B.png");
		listFichier.add("physiq_img/phys_chap3_img12.png");
		listFichier.add("physiq_img/phys_chap3_img13.png");
		listFichier.add("physiq_img/phys_chap3_img14.png");
		listFichier.add("physiq_img/phys_chap3_img15.png");
		listFichier.add("physiq_img/phys_chap3_img16.png");
		listFichier.add("physiq_img/phys_chap3_img17.png");
		listFichier.add("physiq_img/phys_chap3_img18.png");
		listFichier.add("physiq_img/phys_chap3_img19.png");
		listFichier.add("physiq_img/phys_chap3_img2.png");
		listFichier.add("physiq_img/phys_chap3_img20.png");
		listFichier.add("physiq_img/phys_chap3_img3.png");
		listFichier.add("physiq_img/phys_chap3_img4.png");
		listFichier.add("physiq_img/phys_chap3_img5.png");
		listFichier.add("physiq_img/phys_chap3_img6.png");
		listFichier.add("physiq_img/phys_chap3_img7.png");
		listFichier.add("physiq_img/phys_chap3_img8.png");
		listFichier.add("physiq_img/phys_chap3_img9.png");
		listFichier.add("physiq_img/phys_chap4_img1.png");
		listFichier.add("physiq_img/phys_chap4_img10.png");
		listFichier.add("physiq_img/phys_chap4_img11.png");
		listFichier.add("physiq_img/phys_chap4_img12.png");
		listFichier.add("physiq_img/phys_chap4_img13.png");
		listFichier.add("physiq_img/phys_chap4_img2.png");
		listFichier.add("physiq_img/phys_chap4_img3.png");
		listFichier.add("physiq_img/phys_chap4_img4.png");
		listFichier.add("physiq_img/phys_chap4_img5.png");
		listFichier.add("physiq_img/phys_chap4_img6.png");
		listFichier.add("physiq_img/phys_chap4_img7.png");
		listFichier.add("physiq_img/phys_chap4_img8.png");
		listFichier.add("physiq_img/phys_chap4_img9.png");
		listFichier.add("physiq_img/phys_chap5_img1.png");
		listFichier.add("physiq_img/phys_chap5_img10.png");
		listFichier.add("physiq_img/phys_chap5_img11.png");
		listFichier.add("physiq_img/phys_chap5_img2.png");
		listFichier.add("physiq_img/phys_chap5_img3.png");
		listFichier.add("physiq_img/phys_chap5_img4.png");
		listFichier.add("physiq_img/phys_chap5_img5.png");
		listFichier.add("physiq_img/phys_chap5_img6.png");
		listFichier.add("physiq_img/phys_chap5_img7.png");
		listFichier.add("physiq_img/phys_chap5_img8.png");
		listFichier.add("physiq_img/phys_chap5_img9.png");
		listFichier.add("physiq_img/phys_chap6_img1.png");
		listFichier.add("physiq_img/phys_chap6_img10.png");
		listFichier.add("physiq_img/phys_chap6_img11.png");
		listFichier.add("physiq_img/phys_chap6_img2.png");
		listFichier.add("physiq_img/phys_chap6_img3.png");
		listFichier.add("physiq_img/phys_chap6_img4.png");
		listFichier.add("physiq_img/phys_chap6_img5.png");
		listFichier.add("physiq_img/phys_chap6_img6.png");
		listFichier.add("physiq_img/phys_chap6_img7.png");
		listFichier.add("physiq_img/phys_chap6_img8.png");
		listFichier.add("physiq_img/phys_chap6_img9.png");

		listFichier.add("physiq_img/phys_chap7_img1.png");
		listFichier.add("physiq_img/phys_chap7_img2.png");
		listFichier.add("physiq_img/phys_chap7_img3.png");
		listFichier.add("physiq_img/phys_chap7_img4.png");
		listFichier.add("physiq_img/phys_chap7_img5.png");
		listFichier.add("physiq_img/phys_chap7_img6.png");
		listFichier.add("physiq_img/phys_chap7_img7.png");

		listFichier.add("physiq_img/phys_chap8_img1.png");

		listFichier.add("physiq_img/phys_Exercice_chap10_img3.png");
		listFichier.add("physiq_img/phys_Exercice_chap10_img4.png");
		listFichier.add("physiq_img/phys_Exercice_chap11_img10.png");
		listFichier.add("physiq_img/phys_Exercice_chap11_img12.png");
		listFichier.add("physiq_img/phys_Exercice_chap11_img9.png");
		listFichier.add("physiq_img/phys_Exercice_chap12_img11.png");
		listFichier.add("physiq_img/phys_Exercice_chap12_img5.png");
		listFichier.add("physiq_img/phys_Exercice_chap13_img10.png");
		listFichier.add("physiq_img/phys_Exercice_chap13_img2.png");
		listFichier.add("physiq_img/phys_Exercice_chap13_img3.png");
		listFichier.add("physiq_img/phys_Exercice_chap13_img4.png");
		listFichier.add("physiq_img/phys_Exercice_chap13_img6.png");
		listFichier.add("physiq_img/phys_Exercice_chap13_img7.png");
		listFichier.add("physiq_img/phys_Exercice_chap13_img8.png");
		listFichier.add("physiq_img/phys_Exercice_chap13_img9.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img1.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img10.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img11.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img12.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img13.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img2.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img3.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img4.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img5.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img6.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img8.png");
		listFichier.add("physiq_img/phys_Exercice_chap14_img9.png");
		listFichier.add("physiq_img/phys_Exercice_chap5_img1.png");
		listFichier.add("physiq_img/phys_Exercice_chap5_img10.png");
		listFichier.add("physiq_img/phys_Exercice_chap5_img11.png");
		listFichier.add("physiq_img/phys_Exercice_chap5_img2.png");
		listFichier.add("physiq_img/phys_Exercice_chap5_img3.png");
		listFichier.add("physiq_img/phys_Exercice_chap5_img4.png");
		listFichier.add("physiq_img/phys_Exercice_chap5_img5.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img1.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img10.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img11.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img11B.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img13B.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img14.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img16.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img16C.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img18.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img19.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img2.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img20.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img21.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img22.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img23.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img24.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img25.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img3.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img4.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img5.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img6.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img7.png");
		listFichier.add("physiq_img/phys_Exercice_chap6_img8.png");

		listFichier.add("physiq_img/phys_Exercice_chap7_img1.png");
		listFichier.add("physiq_img/phys_Exercice_chap7_img10.png");
		listFichier.add("physiq_img/phys_Exercice_chap7_img2.png");
		listFichier.add("physiq_img/phys_Exercice_chap7_img3.png");
		listFichier.add("physiq_img/phys_Exercice_chap7_img4.png");
		listFichier.add("physiq_img/phys_Exercice_chap7_img5.png");
		listFichier.add("physiq_img/phys_Exercice_chap7_img6.png");
		listFichier.add("physiq_img/phys_Exercice_chap7_img7.png");
		listFichier.add("physiq_img/phys_Exercice_chap7_img8.png");
		listFichier.add("physiq_img/phys_Exercice_chap7_img9.png");

		listFichier.add("physiq_img/phys_Exercice_chap8_img1.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img10.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img11.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img12.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img13.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img14.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img2.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img3.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img4.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img5.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img6.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img7.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img8.png");
		listFichier.add("physiq_img/phys_Exercice_chap8_img9.png");

		listFichier.add("physiq_img/phys_Exercice_chap9_img2.png");
		listFichier.add("physiq_img/phys_Exercice_chap9_img4.png");
		listFichier.add("physiq_img/phys_Exercice_chap9_img7.png");

		listFichier.add("physiq_img/phys_serieExercice_corriges_img3.png");
		listFichier.add("physiq_img/phys_serieExercice_Exo8_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet1_phys1_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet2_phys1_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet2_phys2_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet2_phys2_img2.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet3_chimi2_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet3_phys1_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet3_phys1_img2.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet3_phys2_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet4_phys2_img1.png");

		listFichier.add("physiq_img/phy_second_s_examen_sujet4_phys2_img2.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet6_phys3_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet6_phys3_img2.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujet6_phys4_img1.png");

		listFichier.add("physiq_img/phy_second_s_examen_sujets1_phys1_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujets1_phys1_img2.png");

		listFichier.add("physiq_img/phy_second_s_examen_sujets2_phys1_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujets2_phys2_img1.png");

		listFichier.add("physiq_img/phy_second_s_examen_sujets3_phys2_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujets4_phys1_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujets4_phys2_img1.png");

		listFichier.add("physiq_img/phy_second_s_examen_sujets5_phys1_img1.png");

		listFichier.add("physiq_img/phy_second_s_examen_sujets5_phys2_img1.png");

		listFichier.add("physiq_img/phy_second_s_examen_sujets6_phys1_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujets6_phys1_img1A.png");

		listFichier.add("physiq_img/phy_second_s_examen_sujets6_phys3_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujets6_phys3_img2.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujets6_phys3_img3.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujets6_phys4_img1.png");
		listFichier.add("physiq_img/phy_second_s_examen_sujets6_phys4_img1A.png");
		listFichier.add("physiq_img/sche01.png");

		// Returns the list it built; nothing else keeps a reference to it.
		return (listFichier);
	}

	/**
	 * Builds the path list for a classe containing "premiere", in the same relative folder/file
	 * form as the other lists and again as a fresh list on each call.
	 */
	private static List<String> getImageToDownloadPremiere() {
		List<String> listFichier = new ArrayList<String>();
		listFichier.add("geo_img/bac1_2003.jpg");
		listFichier.add("geo_img/bac1_2004.jpg");
		listFichier.add("geo_img/bac1_2010.jpg");
		listFichier.add("geo_img/bac1_2017_n3.jpg");
		listFichier.add("geo_img/bac1_2017_n4.jpg");
		listFichier.add("maths_img/bac120017_img1_problem.png");
		listFichier.add("maths_img/bac12008_tablvariation3b.png");
		listFichier.add("maths_img/bac12008_tablvariation3b1.png");
		listFichier.add("maths_img/bac1_2005_image1.PNG");
		listFichier.add("maths_img/bac1_2005_image2.png");
		listFichier.add("maths_img/bac1_2005_image3.png");
		listFichier.add("maths_img/bac1_2005_image4.png");
		listFichier.add("maths_img/bac1_2005_image5.png");
		listFichier.add("maths_img/bac1_2006_image1.png");
		listFichier.add("maths_img/bac1_2006_image2.png");
		listFichier.add("maths_img/bac1_2006_image3.png");
		listFichier.add("maths_img/bac1_2006_image4.png");
		listFichier.add("maths_img/bac1_2007courb2007.png");
		listFichier.add("maths_img/bac1_2008exo1img.png");
		listFichier.add("maths_img/bac1_2008tablvariation3c.png");
		// This name contains a space and is returned as written. getImageToDownload applies no
		// encoding, so any use of it inside a URL has to escape the space there.
		listFichier.add("maths_img/bac1_2008_courbe 2008.png");
		listFichier.add("maths_img/bac1_2008_tablvariation2.png");
		listFichier.add("maths_img/bac1_2013_image1.png");
		listFichier.add("maths_img/Bac1_2015_exo1_division_euclidienne.PNG");
		listFichier.add("maths_img/bac1_2016probleme_tb.png");
		listFichier.add("maths_img/bac1_2016_probleme_courbe.png");
		listFichier.add("maths_img/bac1_2018_exo1img.png");
		listFichier.add("maths_img/bac2014courbepconstruction.JPG");
		listFichier.add("maths_img/bac2014tableauvariationf.JPG");
		listFichier.add("maths_img/bac2014tableauvariationg.JPG");
		listFichier.add("maths_img/Cercle_BAC1_D-2015_exercice2.PNG");
		listFichier.add("maths_img/cercle_trigo_exo_1.jpg");
		listFichier.add("maths_img/chap11_img1.png");
		listFichier.add("maths_img/chap11_img2.png");
		listFichier.add("maths_img/chap2_image1.png");
		listFichier.add("maths_img/chap2_image2.png");
		listFichier.add("maths_img/chap4_img1.png");
		listFichier.add("maths_img/chap4_img2.png");
		listFichier.add("maths_img/chap4_img3.png");
		listFichier.add("maths_img/chap4_img4.png");
		listFichier.add("maths_img/chap4_img5.png");
		listFichier.add("maths_img/chap4_img6.png");
		// Several names here contain the accented letter 'é'. They are held as Java characters,
		// and how they become bytes depends on the code that later turns the path into a URL or
		// file name.
		listFichier.add("maths_img/chapitre_3_axe_de_symétrie.PNG");
		listFichier.add("maths_img/chapitre_3_centre_de_symétrie.PNG");
		listFichier.add("maths_img/chapitre_3_courbe0.png");
		listFichier.add("maths_img/chapitre_3_courbe1.png");
		listFichier.add("maths_img/chapitre_3_courbe_fonction_impaire.PNG");
		listFichier.add("maths_img/chapitre_3_courbe_fonction_paire.PNG");
		listFichier.add("maths_img/chapitre_3_courbe_fonction_périodique.PNG");
		listFichier.add("maths_img/Courbe_BAC1-D _2015_probleme.PNG");
		listFichier.add("maths_img/droite_orthogonale.png");
		listFichier.add("maths_img/exo2_bac1_2009_fig1.png");
		listFichier.add("maths_img/exo2_bac1_2010_fig1.png");
		listFichier.add("maths_img/la_coubre_du_probleme.jpg");
		listFichier.add("maths_img/maths_img_exam2003_1.png");
		listFichier.add("maths_img/maths_img_exam2003_2.png");
		listFichier.add("maths_img/maths_img_exam2003_3.png");
		listFichier.add("maths_img/maths_img_exam2003_4.png");
		listFichier.add("maths_img/maths_img_exam2004_1.png");
		listFichier.add("maths_img/maths_img_exam2004_2.png");
		listFichier.add("maths_img/maths_img_exam2004_3.png");
		listFichier.add("maths_img/maths_img_exam2004_4.png");
		listFichier.add("maths_img/maths_img_exam2004_5.png");
		listFichier.add("maths_img/maths_img_exam2004_6.png");
		listFichier.add("maths_img/maths_img_exam2004_7.png");
		listFichier.add("maths_img/maths_img_exam2004_8.png");
		listFichier.add("maths_img/orthogonalite_sur_un_plan.png");
		listFichier.add("maths_img/prblme_bac1_2009_fig1.png");
		listFichier.add("maths_img/prblme_bac1_2010_fig1.png");
		listFichier.add("maths_img/projection_orthogonale.png");
		listFichier.add("maths_img/prop_ortho_1.png");
		listFichier.add("maths_img/prop_ortho_2.png");
		listFichier.add("maths_img/prop_ortho_3.png");
		listFichier.add("maths_img/prop_ortho_4.png");
		listFichier.add("maths_img/prop_ortho_5.png");
		listFichier.add("maths_img/prop_ortho_6.png");
		listFichier.add("maths_img/prop_ortho_7.png");
		listFichier.add("maths_img/prop_plan_ortho1.png");
		listFichier.add("maths_img/prop_plan_ortho2.png");
		listFichier.add("maths_img/prop_plan_ortho3.png");
		listFichier.add("maths_img/rayure.jpg");
		listFichier.add("maths_img/shemExercice1D-New.png");
		listFichier.add("maths_img/shemProblemeD-New.png");
		listFichier.add("maths_img/tableau_BAC1_D-2015_problem.PNG");
		listFichier.add("maths_img/tableau_variation_du_probleme.jpg");
		listFichier.add("maths_img/TabVariationD1.png");
		listFichier.add("maths_img/tab_signe_exo1_bac1_2009.png");
		listFichier.add("maths_img/tab_signe_pblme_bac1_2009.png");
		listFichier.add("maths_img/tab_var_pblme_bac1_2009.png");
		listFichier.add("maths_img/tab_var_pblme_bac1_2010.png");

		// None of the physiq_img paths from here down occurs in the terminale list, whose chapter
		// images use a different prefix.
		listFichier.add("physiq_img/bac1_cor2_2007.png");
		listFichier.add("physiq_img/bac1_cor3_2006.png");
		listFichier.add("physiq_img/bac1_cor3_2007.png");
		listFichier.add("physiq_img/bac1_cor3_2_2007.png");
		listFichier.add("physiq_img/bac1_cor4_1_2007.png");
		listFichier.add("physiq_img/bac1_cor4_2006.png");
		// This name has a space just before ".png", and the space is part of the path as written.
		listFichier.add("physiq_img/bac1_cor4_2_2007 .png");
		listFichier.add("physiq_img/bac1_cor_2007.png");
		listFichier.add("physiq_img/bac1_exo3_2006.png");
		listFichier.add("physiq_img/bac1_exo3_2007.png");
		listFichier.add("physiq_img/bac1_exo4_2006.png");
		listFichier.add("physiq_img/bac1_exo4_2007.png");
		listFichier.add("physiq_img/Chap_4_img8.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img10.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img11.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img12.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img13.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img14.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img15.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img16.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img17.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img18.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img19.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img2.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img20.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img21.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img22.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img23.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img24.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img3.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img4.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img5.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img6.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img7.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img8.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap10_img9.png");
		
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img10.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img11.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img12.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img13.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img14.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img15.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img16.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img2.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img3.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img4.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img5.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img6.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img7.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img8.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap11_img9.png");
		
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img10.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img11.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img12.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img2.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img3.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img4.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img5.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img6.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img7.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img8.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap1_img9.png");
		
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img10.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img11.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img12.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img13.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img14.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img15.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img16.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img17.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img2.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img3.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img4.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img5.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img6.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img7.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img8.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap2_img9.png");

		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img10.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img2.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img3.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img4.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img5.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img6.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img7.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img8.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap3_img9.png");
		
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img10.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img11.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img12.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img13.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img14.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img15.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img16.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img17.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img18.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img2.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img3.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img4.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img5.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img6.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img7.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img8.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap4_img9.png");
		
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img10.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img11.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img2.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img3.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img4.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img5.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img6.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img7.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img8.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap5_img9.png");
		
		listFichier.add("physiq_img/cours_premiere_d_phys_chap6_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap6_img2.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap6_img3.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap6_img4.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap6_img5.png");
		
		listFichier.add("physiq_img/cours_premiere_d_phys_chap7_img1.png");
		
		listFichier.add("physiq_img/cours_premiere_d_phys_chap8_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap8_img2.png");
		
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img1.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img10.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img2.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img3.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img4.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img5.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img6.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img7.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img8.png");
		listFichier.add("physiq_img/cours_premiere_d_phys_chap9_img9.png");
		
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img1.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img10.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img2.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img3.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img4.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img5.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img6.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img7.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img8.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap10_img9.png");
		
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img1.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img10.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img2.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img3.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img4.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img5.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img6.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img7.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img8.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap11_img9.png");
		
		// The '&' in these names is reserved in URLs and in HTML attributes. It stays literal here
		// and needs escaping wherever the path is embedded in either.
		listFichier.add("physiq_img/Exo_premiere_d_phys_chap2&3_img1.png");
		listFichier.add("physiq_img/Exo_premiere_d_phys_chap2&3_img2.png");
		listFichier.add("physiq_img/Exo_premiere_d_phys_chap2&3_img3.png");
		listFichier.add("physiq_img/Exo_premiere_d_phys_chap2&3_img4.png");
		listFichier.add("physiq_img/Exo_premiere_d_phys_chap2&3_img5.png");
		listFichier.add("physiq_img/Exo_premiere_d_phys_chap2&3_img6.png");
		
		listFichier.add("physiq_img/exo_premiere_d_phys_chap9_img1.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap9_img2.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap9_img3.png");
		listFichier.add("physiq_img/exo_premiere_d_phys_chap9_img4.png");

		// svt_img entries appear only in the premiere and terminale lists, so a classe that
		// contains only "second" never receives them.
		listFichier.add("svt_img/bac12017_fig1.png");
		listFichier.add("svt_img/geo2015.png");
		listFichier.add("svt_img/image10_chap1_physio.png");
		listFichier.add("svt_img/image10_chap3_physio.png");
		listFichier.add("svt_img/image10_chap5physio.png");
		listFichier.add("svt_img/image11_chap1_physio.png");
		listFichier.add("svt_img/image11_chap3_physio.png");
		listFichier.add("svt_img/image11_chap5_physio.png");
		listFichier.add("svt_img/image12_chap1_physio.png");
		listFichier.add("svt_img/image12_chap3_physio.png");
		listFichier.add("svt_img/image12_chap5_physio.png");
		listFichier.add("svt_img/image13_chap1_physio.png");
		listFichier.add("svt_img/image13_chap3_physio.png");
		listFichier.add("svt_img/image13_chap5_physio.png");
		listFichier.add("svt_img/image14_chap1_physio.png");
		listFichier.add("svt_img/image14_chap3_physio.png");
		listFichier.add("svt_img/image15_chap1_physio.png");
		listFichier.add("svt_img/image15_chap3_physio.png");
		listFichier.add("svt_img/image16_chap1_physio.png");
		listFichier.add("svt_img/image16_chap3_physio.png");
		listFichier.add("svt_img/image17_chap1_physio.png");
		listFichier.add("svt_img/image17_chap3_physio.png");
		listFichier.add("svt_img/image18_chap1_physio.png");
		listFichier.add("svt_img/image18_chap3_physio.png");
		listFichier.add("svt_img/image19_chap1_physio.png");
		listFichier.add("svt_img/image1_chap1_physio.png");
		listFichier.add("svt_img/image1_chap2_geo.png");
		listFichier.add("svt_img/image1_chap2_physio.png");
		listFichier.add("svt_img/image1_chap3_physio.png");
		listFichier.add("svt_img/image1_chap4_physio.png");
		listFichier.add("svt_img/image1_chap5_geo.png");
		listFichier.add("svt_img/image1_chap5_physio.png");
		listFichier.add("svt_img/image1_chap6_physio.png");
		listFichier.add("svt_img/image1_chap7_physio.png");
		listFichier.add("svt_img/image1_chap8_physio.png");
		listFichier.add("svt_img/image20_chap1_physio.png");
		listFichier.add("svt_img/image21_chap1_physio.png");
		listFichier.add("svt_img/image22_chap1_physio.png");
		listFichier.add("svt_img/image23_chap1_physio.png");
		listFichier.add("svt_img/image24_chap1_physio.png");
		listFichier.add("svt_img/image25_chap1_physio.png");
		listFichier.add("svt_img/image26_chap1_physio.png");
		listFichier.add("svt_img/image27_chap1_physio.png");
		listFichier.add("svt_img/image28_chap1_physio.png");
		listFichier.add("svt_img/image2_chap1_physio.png");
		listFichier.add("svt_img/image2_chap2_physio.png");
		listFichier.add("svt_img/image2_chap3_physio.png");
		listFichier.add("svt_img/image2_chap5_geo.png");
		listFichier.add("svt_img/image2_chap5_physio.png");
		listFichier.add("svt_img/image2_chap6_physio.png");
		listFichier.add("svt_img/image2_chap7_physio.png");
		listFichier.add("svt_img/image2_chap8_physio.png");
		listFichier.add("svt_img/image3_chap1_physio.png");
		listFichier.add("svt_img/image3_chap2_physio.png");
		listFichier.add("svt_img/image3_chap5_geo.png");
		listFichier.add("svt_img/image3_chap5_physio.png");
		listFichier.add("svt_img/image3_chap6_physio.png");
		listFichier.add("svt_img/image4_chap1_physio.png");
		listFichier.add("svt_img/image4_chap2_physio.png");
		listFichier.add("svt_img/image4_chap3_physio.png");
		listFichier.add("svt_img/image4_chap5_geo.png");
		listFichier.add("svt_img/image4_chap5_physio.png");
		listFichier.add("svt_img/image5_chap1_physio.png");
		listFichier.add("svt_img/image5_chap2_physio.png");
		listFichier.add("svt_img/image5_chap3_physio.png");
		listFichier.add("svt_img/image5_chap5_physio.png");
		listFichier.add("svt_img/image6_chap1_physio.png");
		listFichier.add("svt_img/image6_chap2_physio.png");
		listFichier.add("svt_img/image6_chap3_physio.png");
		listFichier.add("svt_img/image6_chap5_physio.png");
		listFichier.add("svt_img/image6_chap6_physio.png");
		listFichier.add("svt_img/image7_chap1_physio.png");
		listFichier.add("svt_img/image7_chap2_physio.png");
		listFichier.add("svt_img/image7_chap3_physio.png");
		listFichier.add("svt_img/image7_chap5_physio.png");
		listFichier.add("svt_img/image7_chap6_physio.png");
		listFichier.add("svt_img/image8_chap1_physio.png");
		listFichier.add("svt_img/image8_chap2_physio.png");
		listFichier.add("svt_img/image8_chap3_physio.png");
		listFichier.add("svt_img/image8_chap5_physio.png");
		listFichier.add("svt_img/image9_chap1_physio.png");
		listFichier.add("svt_img/image9_chap2_physio.png");
		listFichier.add("svt_img/image9_chap3_physio.png");
		listFichier.add("svt_img/image9_chap5_physio.png");
		listFichier.add("svt_img/svt_img_exam_2011_1.png");
		listFichier.add("svt_img/svt_img_exam_2011_2.png");
		listFichier.add("svt_img/svt_img_exam_2011_3.png");
		listFichier.add("svt_img/svt_img_exam_2012_1.png");
		listFichier.add("svt_img/svt_img_exam_2012_2.png");
		listFichier.add("svt_img/voisanguin.png");

		return (listFichier);
	}

	/**
	 * Builds the path list for a classe containing "terminale". Like the others, it is rebuilt on
	 * each call and keeps the order written below.
	 */
	private static List<String> getImageToDownloadTerminale() {
		List<String> listFichier = new ArrayList<String>();
		// Upper-case .PNG extensions are kept as written. On a case-sensitive store,
		// "chp2_img1.PNG" and "chp2_img1.png" are different paths.
		listFichier.add("chimie_img/chp2_img1.PNG");
		listFichier.add("chimie_img/chp2_img2.PNG");
		listFichier.add("chimie_img/chp2_img3.PNG");
		listFichier.add("chimie_img/chp2_img4.PNG");
		listFichier.add("chimie_img/chp2_img5.PNG");
		listFichier.add("chimie_img/chp2_img6.PNG");
		listFichier.add("chimie_img/chp2_img7.PNG");
		listFichier.add("chimie_img/chp2_img8.PNG");
		listFichier.add("chimie_img/chp2_img9.PNG");
		listFichier.add("chimie_img/chp9_img1.PNG");
		listFichier.add("chimie_img/chp9_img10.PNG");
		listFichier.add("chimie_img/chp9_img11.PNG");
		listFichier.add("chimie_img/chp9_img12.PNG");
		listFichier.add("chimie_img/chp9_img2.PNG");
		listFichier.add("chimie_img/chp9_img3.PNG");
		listFichier.add("chimie_img/chp9_img4.PNG");
		listFichier.add("chimie_img/chp9_img5.PNG");
		listFichier.add("chimie_img/chp9_img6.PNG");
		listFichier.add("chimie_img/chp9_img7.PNG");
		listFichier.add("chimie_img/chp9_img8.PNG");
		listFichier.add("chimie_img/chp9_img9.PNG");
		listFichier.add("chimie_img/corriger_1_chapitre_9_figure_1.jpg");
		listFichier.add("chimie_img/corriger_1_chapitre_9_figure_2.jpg");
		listFichier.add("chimie_img/corrige_exercice_3_acide_fort_base_forte_chap_8.jpg");
		listFichier.add("chimie_img/cor_chp1.PNG");
		listFichier.add("chimie_img/exercice_7_acide_faible_base_forte_et_acide_fort_base_faible_chap_8.jpg");
		listFichier.add("chimie_img/exo_phys_chimie_alpha_amone_img1.png");
		listFichier.add("chimie_img/exo_phys_chimie_alpha_amone_img2.png");
		listFichier.add("chimie_img/exo_phys_chimie_alpha_amone_img3.png");
		listFichier.add("chimie_img/exo_phys_chimie_chap5.png");
		listFichier.add("chimie_img/exo_phys_chimie_chap5_fig1.png");
		listFichier.add("chimie_img/fig10_chimie_chap5.png");
		listFichier.add("chimie_img/fig10_chimie_chap7.png");
		listFichier.add("chimie_img/fig10_formule_chimique.png");
		listFichier.add("chimie_img/fig11_chimie_chap7.png");
		listFichier.add("chimie_img/fig11_exemple_aldehyde.png");
		listFichier.add("chimie_img/fig12_chimie_chap7.png");
		listFichier.add("chimie_img/fig12_formule_chimique.png");
		listFichier.add("chimie_img/fig13_chimie_chap7.png");
		listFichier.add("chimie_img/fig13_exemple_cetone.png");

		listFichier.add("chimie_img/fig14_chimie_chap7.png");
		listFichier.add("chimie_img/fig14_formule_chimique.png");
		listFichier.add("chimie_img/fig15_chimie_chap7.png");
		listFichier.add("chimie_img/fig15_equation_chimique.png");
		listFichier.add("chimie_img/fig16_chimie_chap7.png");
		listFichier.add("chimie_img/fig16_equation_chimique.png");
		listFichier.add("chimie_img/fig17_chimie_chap7.png");
		listFichier.add("chimie_img/fig17_equation_chimique.png");
		listFichier.add("chimie_img/fig18_chimie_chap7.png");
		listFichier.add("chimie_img/fig18_equation_chimique.png");
		listFichier.add("chimie_img/fig19_chimie_chap7.png");
		listFichier.add("chimie_img/fig19_tableau_chimique.png");
		listFichier.add("chimie_img/fig1_chimie_chap5.png");
		listFichier.add("chimie_img/fig1_chimie_chap6.png");
		listFichier.add("chimie_img/fig1_chimie_chap7.png");
		listFichier.add("chimie_img/fig1_exple_formule_chimique.png");
		listFichier.add("chimie_img/fig20_chimie_chap7.png");
		listFichier.add("chimie_img/fig20_equation_chimique.png");
		listFichier.add("chimie_img/fig21_chimie_chap7.png");
		listFichier.add("chimie_img/fig21_equation_chimique.png");
		listFichier.add("chimie_img/fig22_chimie_chap7.png");

		listFichier.add("chimie_img/fig22_equation_chimique.png");
		listFichier.add("chimie_img/fig23_chimie_chap7.png");
		listFichier.add("chimie_img/fig23_experience_chimique.png");
		listFichier.add("chimie_img/fig24_chimie_chap7.png");
		listFichier.add("chimie_img/fig24_equations_chimique.png");
		listFichier.add("chimie_img/fig25_equation_chimique.png");
		listFichier.add("chimie_img/fig26_equation_chimique.png");
		listFichier.add("chimie_img/fig27_experienc_chimique.png");
		listFichier.add("chimie_img/fig28_equation_chimique.png");
		listFichier.add("chimie_img/fig29_experience_chimique.png");
		listFichier.add("chimie_img/fig2_chimie_chap5.png");
		listFichier.add("chimie_img/fig2_chimie_chap6.png");
		listFichier.add("chimie_img/fig2_chimie_chap7.png");
		listFichier.add("chimie_img/fig2_formule_phenol.png");
		listFichier.add("chimie_img/fig30_equation_chimique.png");
		listFichier.add("chimie_img/fig31_equation_chimique.png");
		listFichier.add("chimie_img/fig32_equation_chimique.png");
		listFichier.add("chimie_img/fig3_chimie_chap5.png");
		listFichier.add("chimie_img/fig3_chimie_chap6.png");
		listFichier.add("chimie_img/fig3_chimie_chap7.png");
		listFichier.add("chimie_img/fig3_nomenclature_formule_chimique.png");
		listFichier.add("chimie_img/fig4_chimie_chap5.png");
		listFichier.add("chimie_img/fig4_chimie_chap6.png");
		listFichier.add("chimie_img/fig4_chimie_chap7.png");
		listFichier.add("chimie_img/fig4_formule_alcool.png");
		listFichier.add("chimie_img/fig5_chimie_chap5.png");

		listFichier.add("chimie_img/fig5_chimie_chap7.png");
		listFichier.add("chimie_img/fig5_formule_alcool.png");
		listFichier.add("chimie_img/fig6_chimie_chap5.png");
		listFichier.add("chimie_img/fig6_chimie_chap7.png");
		listFichier.add("chimie_img/fig6_tableau_formule_alcool.png");
		listFichier.add("chimie_img/fig7_chimie_chap5.png");
		listFichier.add("chimie_img/fig7_chimie_chap7.png");
		listFichier.add("chimie_img/fig7_equation_chimique.png");
		listFichier.add("chimie_img/fig8_chimie_chap5.png");
		listFichier.add("chimie_img/fig8_chimie_chap7.png");
		listFichier.add("chimie_img/fig8_equation_chimique.png");
		listFichier.add("chimie_img/fig9_chimie_chap5.png");
		listFichier.add("chimie_img/fig9_chimie_chap7.png");
		listFichier.add("chimie_img/fig9_equation_chimique.png");
		listFichier.add("maths_img/arbre_correction_bac_2014_exercice_2.jpg");
		listFichier.add("maths_img/arbre_pondere_bac2_2006.PNG");
		listFichier.add("maths_img/bac2005_tab_ariation_d1.png");
		listFichier.add("maths_img/bac2tgo_corrige1_aprobleme_partie_c_tableau_de_variation.jpg");
		listFichier.add("maths_img/bac2tgo_corrigecourbe.jpg");
		listFichier.add("maths_img/baccalauriat_2009_img01.PNG");
		listFichier.add("maths_img/baccalauriat_2009_img02.PNG");
		listFichier.add("maths_img/baccalauriat_2009_img03.PNG");
		listFichier.add("maths_img/baccalauriat_2009_img04.PNG");
		listFichier.add("maths_img/baccalauriat_2009_img05.PNG");
		listFichier.add("maths_img/baccalauriat_2009_img06.PNG");
		// These names contain the accented letter 'é' and are returned unchanged, with no
		// normalisation or encoding.
		listFichier.add("maths_img/baccalauriat_mathématique_2015_01.PNG");
		listFichier.add("maths_img/baccalauriat_mathématique_2015_02.PNG");
		listFichier.add("maths_img/baccalauriat_mathématique_2015_03.PNG");
		listFichier.add("maths_img/baccalauriat_mathématique_2015_04.PNG");
		listFichier.add("maths_img/baccalauriat_mathématique_2015_05.PNG");
		listFichier.add("maths_img/baccalauriat_mathématique_2015_06.PNG");
		listFichier.add("maths_img/baccalauriat_mathématique_2015_07.PNG");
		listFichier.add("maths_img/baccalauriat_mathématique_2015_08.PNG");
		listFichier.add("maths_img/baccalauriat_mathématique_2015_09.PNG");
		listFichier.add("maths_img/baccalauriat_mathématique_2015_10.PNG");
		listFichier.add("maths_img/bac_annee2008_exo1_img01.PNG");
		listFichier.add("maths_img/bac_annee2008_exo2_img01.PNG");
		listFichier.add("maths_img/bac_annee2008_exo2_img03.PNG");
		listFichier.add("maths_img/bac_annee2008_exo2_img04.PNG");
		listFichier.add("maths_img/bac_annee2009_exo1_img01.PNG");

		listFichier.add("maths_img/bac_annee2009_exo2_img01.PNG");
		listFichier.add("maths_img/bac_annee2009_exo2_img04.PNG");
		listFichier.add("maths_img/bac_annee2009_exo2_img05.PNG");
		listFichier.add("maths_img/bac_annee2009_exo3_img01.PNG");
		listFichier.add("maths_img/bac_annee2009_exo3_img04.PNG");
		listFichier.add("maths_img/bac_annee2010_exo2_img01.PNG");
		listFichier.add("maths_img/bac_annee2010_exo3_img01.PNG");
		listFichier.add("maths_img/bac_annee2010_exo3_img02.PNG");
		listFichier.add("maths_img/bac_annee2010_exo3_img03.PNG");
		listFichier.add("maths_img/bac_annee2010_exo3_img04.PNG");
		listFichier.add("maths_img/correction_2006_courbe.jpg");
		listFichier.add("maths_img/correction_2006_tab_valeur.jpg");
		listFichier.add("maths_img/correction_2006_tab_variation.jpg");
		listFichier.add("maths_img/correction_exo_1_ln.PNG");
		listFichier.add("maths_img/correction_exo_exp.PNG");
		listFichier.add("maths_img/correction_exo_ln.PNG");
		listFichier.add("maths_img/courbe1.PNG");
		listFichier.add("maths_img/courbe2.png");
		listFichier.add("maths_img/courbeCf_ex4_bac2014_math.png");
		listFichier.add("maths_img/courbeC_prob_bac2008_math.png");
		listFichier.add("maths_img/courbes_bac2_2007.PNG");
		listFichier.add("maths_img/courbe_correction_bac_2014_probleme.jpg");
		listFichier.add("maths_img/courbe_probleme_bac2013_math.png");
		listFichier.add("maths_img/cours_tld_stat_img01.png");
		listFichier.add("maths_img/cours_tld_stat_img02.png");
		listFichier.add("maths_img/cours_tld_stat_img03.png");
		listFichier.add("maths_img/cours_tld_stat_img04.png");
		listFichier.add("maths_img/cours_tld_stat_img05.png");
		listFichier.add("maths_img/demo.png");
		listFichier.add("maths_img/demo2.png");
		listFichier.add("maths_img/demo3.png");
		listFichier.add("maths_img/demo4.png");
		listFichier.add("maths_img/demo5.png");
		listFichier.add("maths_img/demo6.png");
		listFichier.add("maths_img/demo7.png");
		listFichier.add("maths_img/ens_nbr_complexe_graph1.png");
		listFichier.add("maths_img/figure1_graphique_bac2_2006.PNG");
		listFichier.add("maths_img/figure1_graphique_bac2_2007.PNG");
		listFichier.add("maths_img/figure2_graphique_bac2_2007.PNG");
		listFichier.add("maths_img/figure3_graphique_bac2_2007.PNG");
		listFichier.add("maths_img/graphe.png");
		listFichier.add("maths_img/image148.jpg");
		listFichier.add("maths_img/image154.jpg");
		listFichier.add("maths_img/img1_ex1_bac2013_math.png");
		listFichier.add("maths_img/img2_ex2_bac2013_math.png");
		listFichier.add("maths_img/img_arbreChoix_ex2_bac2d_togo_16.png");
		listFichier.add("maths_img/img_fonctionDerive_ex1_bac2d_togo_16.png");
		listFichier.add("maths_img/img_positionCourbe2_probleme_bac2d_togo_16.png");
		listFichier.add("maths_img/img_positionCourbe_probleme_bac2d_togo_16.png");
		listFichier.add("maths_img/img_traceCourbe_probleme_bac2d_togo_16.png");
		listFichier.add("maths_img/img_variation2_probleme_bac2d_togo_16.png");
		listFichier.add("maths_img/img_variation3_probleme_bac2d_togo_16.png");
		listFichier.add("maths_img/img_variation_f1_probleme_bac2d_togo_16.png");
		listFichier.add("maths_img/img_variation_f2_probleme_bac2d_togo_16.png");
		listFichier.add("maths_img/img_variation_h_probleme_bac2d_togo_16.png");
		listFichier.add("maths_img/img_variation_probleme_bac2d_togo_16.png");
		listFichier.add("maths_img/lim1.png");
		listFichier.add("maths_img/lim2.png");
		listFichier.add("maths_img/limite.PNG");
		listFichier.add("maths_img/limite1.PNG");
		listFichier.add("maths_img/limite2.PNG");
		listFichier.add("maths_img/math_2007_img1.JPG");
		listFichier.add("maths_img/math_2007_img2.JPG");
		listFichier.add("maths_img/math_2007_img3.JPG");
		listFichier.add("maths_img/math_2007_img4.JPG");
		listFichier.add("maths_img/math_2007_img5.JPG");
		listFichier.add("maths_img/math_2011_img.jpg");
		listFichier.add("maths_img/math_2011_img1.jpg");
		listFichier.add("maths_img/math_2011_img2.jpg");
		listFichier.add("maths_img/math_2011_img3.jpg");
		listFichier.add("maths_img/math_2011_img4.jpg");
		listFichier.add("maths_img/math_2018_img1.jpg");
		listFichier.add("maths_img/math_2018_img2.png");
		listFichier.add("maths_img/math_2018_img3.jpg");
		listFichier.add("maths_img/math_2018_img4.jpg");
		listFichier.add("maths_img/math_2018_img5.jpg");
		listFichier.add("maths_img/math_2018_img6.jpg");
		listFichier.add("maths_img/math_2018_img7.jpg");
		listFichier.add("maths_img/math_img_exercice_1_numero_5.PNG");
		listFichier.add("maths_img/math_img_probleme_courbe_f1.PNG");
		listFichier.add("maths_img/math_img_probleme_tableau_variation.PNG");
		listFichier.add("maths_img/math_img_probleme_tableau_variation_C.PNG");
		listFichier.add("maths_img/math_img_probleme_tableau_variation_m_negatif.PNG");
		listFichier.add("maths_img/math_img_probleme_tableau_variation_m_positif.PNG");
		listFichier.add("maths_img/nuage_ex3_bac2014_math.png");
		listFichier.add("maths_img/probabilité_cours_figure_1.PNG");
		// The same path is in getImageToDownloadPremiere, so a classe containing both "premiere"
		// and "terminale" produces it twice.
		listFichier.add("maths_img/rayure.jpg");
		listFichier.add("maths_img/representation_graphique_bac2_2005.PNG");
		listFichier.add("maths_img/representation_graphique_courbe_bac2_2005.PNG");
		listFichier.add("maths_img/resume1.png");
		listFichier.add("maths_img/resume2.png");
		listFichier.add("maths_img/resume_math1_chap2.png");
		listFichier.add("maths_img/resume_math2_chap2.png");
		listFichier.add("maths_img/resume_math3_chap2.png");
		listFichier.add("maths_img/resume_math4_chap2.png");
		listFichier.add("maths_img/resume_math4_chap2_courbe.png");
		listFichier.add("maths_img/resume_math4_chap2_courbe1.png");
		listFichier.add("maths_img/resume_math4_chap2_courbe2.png");
		listFichier.add("maths_img/resume_math4_chap2_courbe3.png");
		listFichier.add("maths_img/resume_math4_chap2_courbe4.png");
		listFichier.add("maths_img/resume_math4_chap2_tv.png");
		listFichier.add("maths_img/resume_math4_chap2_tv1.png");
		listFichier.add("maths_img/resume_math4_chap3.png");
		listFichier.add("maths_img/resume_math_chap2.png");

		listFichier.add("maths_img/shema1_d.png");
		listFichier.add("maths_img/shema2_d.png");
		listFichier.add("maths_img/shema3_d.png");
		listFichier.add("maths_img/shema4_d.png");
		listFichier.add("maths_img/shema5_d.png");
		listFichier.add("maths_img/shema6_d.png");

		listFichier.add("maths_img/shem_bac2002_shema1_d.png");
		listFichier.add("maths_img/shem_bac2002_shema2_d.png");
		listFichier.add("maths_img/shem_bac2002_shema3_d.png");
		listFichier.add("maths_img/shem_bac2002_shema4_d.png");
		listFichier.add("maths_img/shem_bac2003_shema1_d.png");
		listFichier.add("maths_img/shem_bac2003_shema2_d.png");
		listFichier.add("maths_img/shem_bac2003_shema3_d.png");
		listFichier.add("maths_img/shem_bac2003_shema4_d.png");

		listFichier.add("maths_img/shem_bac2003_shema5_d.png");
		listFichier.add("maths_img/shem_bac2004_shema1_d.png");
		listFichier.add("maths_img/shem_bac2004_shema2_d.png");
		listFichier.add("maths_img/shem_bac2004_shema3_d.png");
		listFichier.add("maths_img/shem_bac2004_shema4_d.png");
		listFichier.add("maths_img/shem_bac2005_exo1_d.png");
		listFichier.add("maths_img/shem_bac2005_shema1_d.png");
		listFichier.add("maths_img/shem_bac2010_shema1_d.jpg");
		listFichier.add("maths_img/shem_bac2010_shema2_d.jpg");
		listFichier.add("maths_img/shem_bac2010_shema3_d.jpg");
		listFichier.add("maths_img/sol1.png");
		listFichier.add("maths_img/sta1.png");
		listFichier.add("maths_img/tab1.PNG");
		listFichier.add("maths_img/tab1bacgabon2012.png");
		listFichier.add("maths_img/tab2.png");
		listFichier.add("maths_img/tab2bacgabon2012.png");
		listFichier.add("maths_img/tab3.png");
		listFichier.add("maths_img/tab4.png");
		listFichier.add("maths_img/tableau.PNG");
		listFichier.add("maths_img/tableau2_de_variation_bac2_2007.PNG");
		listFichier.add("maths_img/tableau3_bac2_2007.PNG");
		listFichier.add("maths_img/tableau3_de_variation_bac2_2007.PNG");
		listFichier.add("maths_img/tableauDeSigne_ex4_bac2014_math.png");
		listFichier.add("maths_img/tableauDeVariation_ex4_bac2014_math.png");
		listFichier.add("maths_img/tableauDeVariation_prob_bac2008_math.png");
		listFichier.add("maths_img/tableau_de_signe2_correction_bac_2014_probleme.jpg");
		listFichier.add("maths_img/tableau_de_signe__correction_bac_2014_probleme.jpg");
		listFichier.add("maths_img/tableau_de_variation2_problemme_bac2_2006.PNG");
		listFichier.add("maths_img/tableau_de_variation_bac2_2005.PNG");
		listFichier.add("maths_img/tableau_de_variation_bac2_2007.PNG");
		listFichier.add("maths_img/tableau_de_variation_correction_bac_2014_probleme.jpg");
		listFichier.add("maths_img/tableau_de_variation_probabilite_bac2_2006.PNG");
		listFichier.add("maths_img/tableau_de_variation_problemme_bac2_2006.PNG");
		listFichier.add("maths_img/tableau_loi_probabilite2017.PNG");
		listFichier.add("maths_img/tabVariation_probleme_bac2013_math.png");
		listFichier.add("maths_img/variation.png");

		listFichier.add("physiq_img/b.PNG");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img1.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img10.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img11.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img12.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img13.png");

		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img14.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img15.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img16.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img17.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img18.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img2.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img3.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img4.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img5.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img6.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img7.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img8.png");
		listFichier.add("physiq_img/bac2002ou2013_ga_fig_img9.png");
		listFichier.add("physiq_img/bac2008_ga_fig_img19.png");
		listFichier.add("physiq_img/bac2008_ga_fig_img20.png");
		listFichier.add("physiq_img/bac2008_ga_fig_img21.png");
		listFichier.add("physiq_img/bac2008_ga_fig_img22.png");
		listFichier.add("physiq_img/bac2_togo_annee2010_exo3_img1.png");
		listFichier.add("physiq_img/bac2_togo_annee2010_exo3_img2.png");
		listFichier.add("physiq_img/bac2_togo_annee2010_exo4_img3.png");

		listFichier.add("physiq_img/bac2_togo_annee2015_exo3_img1.png");
		listFichier.add("physiq_img/bac2_togo_annee2015_exo3_img2.png");
		listFichier.add("physiq_img/bac2_togo_annee2015_exo4_img1.png");

		listFichier.add("physiq_img/bac2_togo_annee2015_exo4_img2.png");
		listFichier.add("physiq_img/bac2_togo_annee2015_exo4_img3.png");
		listFichier.add("physiq_img/bac2_togo_annee2015_exo4_img4.png");
		listFichier.add("physiq_img/bac2_togo_annee2015_exo4_img5.png");
		listFichier.add("physiq_img/bac2_togo_annee2015_exo4_img6.png");
		listFichier.add("physiq_img/bac2_togo_annee2015_exo4_img7.png");

		listFichier.add("physiq_img/bacsujet2013_togo_img_1.png");
		listFichier.add("physiq_img/bacsujet2013_togo_img_2.png");
		listFichier.add("physiq_img/bac_2014_img01.PNG");
		listFichier.add("physiq_img/bac_2014_img02.PNG");
		listFichier.add("physiq_img/bac_2014_img03.PNG");
		listFichier.add("physiq_img/bac_2014_img04.PNG");
		listFichier.add("physiq_img/bac_2014_img05.PNG");
		listFichier.add("physiq_img/bac_2018_img01.PNG");
		listFichier.add("physiq_img/bac_2018_img02.PNG");
		listFichier.add("physiq_img/bac_2018_img03.PNG");
		listFichier.add("physiq_img/bac_2018_img04.PNG");

		listFichier.add("physiq_img/bac_2018_img05.PNG");
		listFichier.add("physiq_img/bac_2018_img06.PNG");
		listFichier.add("physiq_img/bac_2018_img07.PNG");
		listFichier.add("physiq_img/bac_2018_img08.PNG");
		listFichier.add("physiq_img/bac_2018_img09.PNG");
		listFichier.add("physiq_img/bac_2018_img10.PNG");
		listFichier.add("physiq_img/chapitre9_img01.PNG");
		listFichier.add("physiq_img/chapitre9_img02.PNG");
		listFichier.add("physiq_img/chapitre9_img03.PNG");
		listFichier.add("physiq_img/chapitre9_img04.PNG");
		listFichier.add("physiq_img/chapitre9_img05.PNG");
		listFichier.add("physiq_img/chapitre9_img06.png");
		listFichier.add("physiq_img/chapitre9_img07.PNG");
		listFichier.add("physiq_img/chimie1phcourbe.jpg");
		listFichier.add("physiq_img/couleur_bleu_bac2_phisique_2009.PNG");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap11_img1.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap11_img2.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap11_img3.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap11_img4.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap11_img5.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap11_img6.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap11_img7.png");
		
		listFichier.add("physiq_img/cours_terminale_d_phys_chap12_img1.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap12_img2.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap12_img3.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap12_img4.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap12_img5.png");
		
		listFichier.add("physiq_img/cours_terminale_d_phys_chap1_img1.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap1_img2.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap1_img3.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap1_img4.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap1_img5.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap1_img6.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap1_img7.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap1_img8.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap1_img9.png");
		
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img1.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img10.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img11.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img12.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img13.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img14.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img15.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img16.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img2.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img3.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img4.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img5.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img6.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img7.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img8.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap2_img9.png");
		
		listFichier.add("physiq_img/cours_terminale_d_phys_chap3_img1.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap3_img2.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap3_img3.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap3_img4.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap3_img5.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap3_img6.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap3_img7.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap3_img8.png");
		
		listFichier.add("physiq_img/cours_terminale_d_phys_chap4_img1.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap4_img2.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap4_img3.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap4_img4.png");
		
		listFichier.add("physiq_img/cours_terminale_d_phys_chap5_img1.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap5_img2.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap5_img3.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap5_img4.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap5_img5.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap5_img6.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap5_img7.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap5_img8.png");
		
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img1.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img10.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img11.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img12.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img13.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img14.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img15.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img16.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img17.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img18.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img19.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img2.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img20.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img3.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img4.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img5.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img6.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img7.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img8.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap6_img9.png");
		
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img1.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img10.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img2.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img3.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img4.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img5.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img6.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img7.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img8.png");
		listFichier.add("physiq_img/cours_terminale_d_phys_chap7_img9.png");
		listFichier.add("physiq_img/exo_cor_chap2_physique_img1.PNG");
		listFichier.add("physiq_img/exo_cor_chap2_physique_img2.PNG");
		listFichier.add("physiq_img/exo_cor_chap2_physique_img3.PNG");
		listFichier.add("physiq_img/exo_cor_chap2_physique_img5.PNG");
		listFichier.add("physiq_img/exo_cor_chap2_physique_img6.PNG");
		listFichier.add("physiq_img/exo_cor_chap2_physique_img7.PNG");
		listFichier.add("physiq_img/exo_physiq_chap7.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig1.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig10.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig11.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig2.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig3.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig4.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig5.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig6.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig7.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig8.png");
		listFichier.add("physiq_img/exo_physiq_chap7_fig9.png");
		listFichier.add("physiq_img/figure1_bac2011_correction.jpg");
		listFichier.add("physiq_img/figure1_bac2011_sujet.jpg");
		listFichier.add("physiq_img/figure1_bac2_phisique_2009.PNG");
		listFichier.add("physiq_img/figure1_bac2_phisique_2014.PNG");
		listFichier.add("physiq_img/figure1_bac2_phisique_2015.PNG");
		listFichier.add("physiq_img/figure1_bac2_phisique_correction_2014.PNG");
		listFichier.add("physiq_img/figure2_bac2011_correction.jpg");
		listFichier.add("physiq_img/figure2_bac2011_sujet.jpg");
		listFichier.add("physiq_img/figure2_bac2_phisique_2009.PNG");
		listFichier.add("physiq_img/figure2_bac2_phisique_2014.PNG");
		listFichier.add("physiq_img/figure2_bac2_phisique_2015.PNG");
		listFichier.add("physiq_img/figure3_bac2011_correction.jpg");
		listFichier.add("physiq_img/figure3_bac2_phisique_2014.PNG");
		listFichier.add("physiq_img/figure3_bac2_phisique_correction_2014.PNG");
		listFichier.add("physiq_img/figure_fesnel_bac2_phisique_correction_2015.PNG");
		listFichier.add("physiq_img/formule_semi_dev1_bac2_phisique_2009.PNG");
		listFichier.add("physiq_img/formule_semi_dev2_bac2_phisique_2009.PNG");
		listFichier.add("physiq_img/formule_semi_dev_bac2_phisique_2009.PNG");
		listFichier.add("physiq_img/image2_correction_exercice_6_chapitre_4.PNG");
		listFichier.add("physiq_img/image_1_correction_exercice_1_chapitre_2.PNG");
		listFichier.add("physiq_img/image_1_correction_exercice_2_chapitre_2.PNG");
		listFichier.add("physiq_img/image_1_correction_exercice_3_chapitre_2.PNG");
		listFichier.add("physiq_img/image_1_correction_exercice_4_chapitre_2.PNG");
		listFichier.add("physiq_img/image_1_correction_exercice_5_chapitre_2.PNG");
		listFichier.add("physiq_img/image_1_exercice_1_chapitre_2.PNG");
		listFichier.add("physiq_img/image_1_exercice_2_chapitre_2.PNG");
		listFichier.add("physiq_img/image_1_exercice_3_chapitre_2.PNG");
		listFichier.add("physiq_img/image_1_exercice_4_chapitre_2.PNG");
		listFichier.add("physiq_img/image_2_correction_exercice_5_chapitre_2.PNG");
		listFichier.add("physiq_img/image_correction_exercice_1.PNG");
		listFichier.add("physiq_img/image_correction_exercice_1_chapitre_4.PNG");
		listFichier.add("physiq_img/image_correction_exercice_2_chapitre_4.PNG");
		listFichier.add("physiq_img/image_correction_exercice_3_chapitre_4.PNG");
		listFichier.add("physiq_img/image_correction_exercice_4.PNG");
		listFichier.add("physiq_img/image_correction_exercice_4_chapitre_4.PNG");
		listFichier.add("physiq_img/image_correction_exercice_5_chapitre_4.PNG");
		listFichier.add("physiq_img/image_correction_exercice_6.PNG");
		listFichier.add("physiq_img/image_correction_exercice_6_chapitre_4.PNG");
		listFichier.add("physiq_img/image_exercice_2_chapitre_4.PNG");
		listFichier.add("physiq_img/image_exercice_3_chapitre_4.PNG");
		listFichier.add("physiq_img/image_exercice_4_chapitre_4.PNG");
		listFichier.add("physiq_img/image_exercice_5_chapitre_4.PNG");
		listFichier.add("physiq_img/image_exercice_6_chapitre_4.PNG");
		listFichier.add("physiq_img/img_Bac_2006_exercice_1_numero_1_c_Corriger.PNG");
		listFichier.add("physiq_img/img_Bac_2006_exercice_1_numero_1_e_Corriger.PNG");
		listFichier.add("physiq_img/img_Bac_2006_exercice_1_sujet.PNG");
		listFichier.add("physiq_img/img_Bac_2006_exercice_3_numero_1_a_Corriger.PNG");
		listFichier.add("physiq_img/img_Bac_2006_exercice_3_numero_1_c_Corriger.PNG");
		listFichier.add("physiq_img/img_Bac_2006_exercice_3_numero_2_sujet.PNG");
		listFichier.add("physiq_img/img_Bac_2006_exercice_4_sujet.PNG");
		listFichier.add("physiq_img/physique1graphe1.jpg");
		listFichier.add("physiq_img/physique1graphe2.jpg");
		listFichier.add("physiq_img/physique_chp8_exo_img1.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img10.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img11.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img2.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img3.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img4.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img5.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img6.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img7.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img8.PNG");
		listFichier.add("physiq_img/physique_chp8_exo_img9.PNG");
		listFichier.add("physiq_img/physique_exo_chp7_img1.PNG");

		listFichier.add("physiq_img/physique_exo_chp7_img10.PNG");
		listFichier.add("physiq_img/physique_exo_chp7_img2.PNG");
		listFichier.add("physiq_img/physique_exo_chp7_img3.PNG");
		listFichier.add("physiq_img/physique_exo_chp7_img4.PNG");
		listFichier.add("physiq_img/physique_exo_chp7_img5.PNG");
		listFichier.add("physiq_img/physique_exo_chp7_img6.PNG");
		listFichier.add("physiq_img/physique_exo_chp7_img7.PNG");
		listFichier.add("physiq_img/physique_exo_chp7_img8.PNG");
		listFichier.add("physiq_img/physique_exo_chp7_img9.PNG");
		listFichier.add("physiq_img/physiq_2003_img1.JPG");
		listFichier.add("physiq_img/physiq_2003_img2.JPG");
		listFichier.add("physiq_img/physiq_2003_img3.JPG");
		listFichier.add("physiq_img/physiq_2003_img4.JPG");
		listFichier.add("physiq_img/physiq_2003_img5.JPG");
		listFichier.add("physiq_img/physiq_2003_img6.JPG");
		listFichier.add("physiq_img/physiq_2008_img1.JPG");
		listFichier.add("physiq_img/physiq_2008_img2.JPG");
		listFichier.add("physiq_img/physiq_2008_img3.jpg");
		listFichier.add("physiq_img/physiq_2008_img4.jpg");
		listFichier.add("physiq_img/physiq_2008_img5.JPG");
		listFichier.add("physiq_img/physiq_2008_img6.JPG");
		listFichier.add("physiq_img/physiq_2017_img1.JPG");
		listFichier.add("physiq_img/physiq_2017_img2.JPG");
		listFichier.add("physiq_img/physiq_2017_img3.JPG");
		listFichier.add("physiq_img/physiq_2017_img4.JPG");
		listFichier.add("physiq_img/physiq_img_chapitre_13_corriger_1.png");
		listFichier.add("physiq_img/physiq_img_chapitre_13_corriger_4.png");
		listFichier.add("physiq_img/physiq_img_chapitre_13_corriger_6_numero1_balmer.png");
		listFichier.add("physiq_img/physiq_img_chapitre_13_corriger_6_numero1_lyman.png");
		listFichier.add("physiq_img/physiq_img_chapitre_13_corriger_6_numero1_paschen.png");
		listFichier.add("physiq_img/physiq_img_chapitre_13_sujet_2.png");
		listFichier.add("physiq_img/plaque_bac2_phisique_2009.PNG");
		listFichier.add("physiq_img/quadrillage_bac2_phisique_2009.PNG");
		listFichier.add("physiq_img/quadrillage_correction_bac2_phisique_2009.PNG");
		listFichier.add("physiq_img/sc_physiqu_2012_img_1.JPG");
		listFichier.add("physiq_img/sc_physiqu_2012_img_2.JPG");
		listFichier.add("physiq_img/sc_physiqu_2012_img_3.JPG");
		listFichier.add("physiq_img/semi_delop_bac2_phisique_correction_2014.PNG");
		listFichier.add("physiq_img/shem_bac2010_shema1_d.png");
		listFichier.add("physiq_img/shem_bac2010_shema2_d.png");
		listFichier.add("physiq_img/shem_bac2010_shema3_d.png");
		listFichier.add("physiq_img/shem_bac2010_shema4_d.png");
		listFichier.add("physiq_img/shem_bac2010_shema5_d.png");
		listFichier.add("physiq_img/shem_bac2010_shema6_d.png");
		listFichier.add("physiq_img/shem_bac2010_shema7_d.png");
		listFichier.add("physiq_img/shem_bac2011_shema1_d.png");
		listFichier.add("physiq_img/shem_bac2011_shema2_d.png");
		listFichier.add("physiq_img/shem_bac2011_shema3_d.png");
		listFichier.add("physiq_img/shem_bac2011_shema4_d.png");
		listFichier.add("physiq_img/shem_bac2011_shema5_d.png");
		listFichier.add("physiq_img/shem_tdPhys_shema1_d.png");
		listFichier.add("physiq_img/shem_tdPhys_shema2_d.png");
		listFichier.add("physiq_img/shem_tdPhys_shema3_d.png");
		listFichier.add("physiq_img/shem_tdPhys_shema4_d.png");
		listFichier.add("physiq_img/shem_tdPhys_shema5_d.png");
		listFichier.add("physiq_img/shem_tdPhys_shema6_d.png");
		listFichier.add("physiq_img/shem_tdPhys_shema7_d.png");
		listFichier.add("physiq_img/shem_tdPhys_shema8_d.png");
		// svt_img entries run from here to the end of the list. Some names start with digits, such
		// as "4.PNG" and "2017corrig4.jpg", and are ordinary relative paths like the rest.
		listFichier.add("svt_img/2017corrig4.jpg");
		listFichier.add("svt_img/4.PNG");
		listFichier.add("svt_img/bac2012_benin_case.PNG");
		listFichier.add("svt_img/bac2012_benin_courbe.PNG");
		listFichier.add("svt_img/bac2012_benin_crossing_over.PNG");
		listFichier.add("svt_img/bac2018_tgo_corrig_img002.png");
		listFichier.add("svt_img/bac2018_tgo_corr_img01.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img1.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img2.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img3.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img4.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img5.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img6.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img7.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img8.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img9.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img_feminin.png");
		listFichier.add("svt_img/bac2_2018_benin_serie_D_img_masculin.png");
		listFichier.add("svt_img/bac2_tg2018img02.jpg");
		listFichier.add("svt_img/bac2_tg2018img06.jpg");
		listFichier.add("svt_img/bac2_tg2018img07.jpg");
		listFichier.add("svt_img/bac2_tgo2018image01.jpg");
		listFichier.add("svt_img/bac2_tgo_2016corrig5.jpg");
		listFichier.add("svt_img/bac2_togo_corr2016image007.png");
		listFichier.add("svt_img/bac2_togo_corr2016image008.png");
		listFichier.add("svt_img/bac2_togo_corr2016image009.png");
		listFichier.add("svt_img/bac2_togo_corr2016image010.png");
		listFichier.add("svt_img/baccalaureat_2005_img01.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img02.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img03.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img04.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img05.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img06.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img07.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img08.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img09.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img10.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img11.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img12.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img13.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img14.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img15.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img16.PNG");
		listFichier.add("svt_img/baccalaureat_2005_img17.PNG");
		listFichier.add("svt_img/bactg2008img2.jpg");
		listFichier.add("svt_img/bactg2008img3.jpg");
		listFichier.add("svt_img/bactg2008img4.jpg");
		listFichier.add("svt_img/bactg2008img5.jpg");
		listFichier.add("svt_img/bactg2017image004.jpg");
		listFichier.add("svt_img/bactg2017img007.jpg");
		listFichier.add("svt_img/bactg2017img02.jpg");
		listFichier.add("svt_img/bactg2017img03.jpg");
		listFichier.add("svt_img/bactg2017img05.jpg");
		listFichier.add("svt_img/bactg2017img06.jpg");
		listFichier.add("svt_img/bac_tgo_2016corrig4.jpg");
		listFichier.add("svt_img/bac_tg_2016sujeta.jpg");
		listFichier.add("svt_img/bac_tg_2016sujetb.jpg");
		listFichier.add("svt_img/bac_togo_2016corrig13.jpg");
		listFichier.add("svt_img/corrige_chap_10_arc_reflexe.jpg");
		listFichier.add("svt_img/corrige_chap_10_message_nerveux.jpg");
		listFichier.add("svt_img/corr_bac2008_tgo_mage1.jpg");
		listFichier.add("svt_img/corr_bac2008_tgo_mage2.jpg");
		listFichier.add("svt_img/exo_chap_10_moelle_epiniere.jpg");
		listFichier.add("svt_img/exo_chap_11_cardiogramme_doc_a.jpg");
		listFichier.add("svt_img/exo_chap_11_cardiogramme_doc_b.jpg");
		listFichier.add("svt_img/image10_chap1_tego.png");
		listFichier.add("svt_img/image10_chap3_tego.png");
		listFichier.add("svt_img/image10_chap5_tego.png");
		listFichier.add("svt_img/image10_chap6_tego.png");
		listFichier.add("svt_img/image11_chap1_tego.png");
		listFichier.add("svt_img/image11_chap3_tego.png");
		listFichier.add("svt_img/image11_chap5_tego.png");
		listFichier.add("svt_img/image11_chap6_tego.png");
		listFichier.add("svt_img/image12_chap1_tego.png");
		listFichier.add("svt_img/image12_chap3_tego.png");
		listFichier.add("svt_img/image12_chap5_tego.png");
		listFichier.add("svt_img/image12_chap6_tego.png");
		listFichier.add("svt_img/image13_chap1_tego.png");
		listFichier.add("svt_img/image13_chap3_tego.png");
		listFichier.add("svt_img/image13_chap5_tego.png");
		listFichier.add("svt_img/image13_chap6_tego.png");
		listFichier.add("svt_img/image14_chap1_tego.png");
		listFichier.add("svt_img/image14_chap3_tego.png");
		listFichier.add("svt_img/image14_chap5_tego.png");
		listFichier.add("svt_img/image14_chap6_tego.png");
		listFichier.add("svt_img/image15_chap1_tego.png");
		listFichier.add("svt_img/image15_chap3_tego.png");
		listFichier.add("svt_img/image15_chap5_tego.png");
		listFichier.add("svt_img/image15_chap6_tego.png");
		listFichier.add("svt_img/image16_chap1_tego.png");
		listFichier.add("svt_img/image16_chap3_tego.png");
		listFichier.add("svt_img/image16_chap5_tego.png");
		listFichier.add("svt_img/image16_chap6_tego.png");
		listFichier.add("svt_img/image17_chap1_tego.png");
		listFichier.add("svt_img/image18_chap1_tego.png");
		listFichier.add("svt_img/image19_chap1_tego.png");
		listFichier.add("svt_img/image1_chap1_tego.png");
		listFichier.add("svt_img/image1_chap2_tego.png");
		listFichier.add("svt_img/image1_chap3_tego.png");
		listFichier.add("svt_img/image1_chap4_tego.png");
		listFichier.add("svt_img/image1_chap5_tego.png");
		listFichier.add("svt_img/image1_chap6_Tego.png");
		listFichier.add("svt_img/image20_chap1_tego.png");
		listFichier.add("svt_img/image21_chap1_tego.png");
		listFichier.add("svt_img/image22_chap1_tego.png");
		listFichier.add("svt_img/image23_chap1_tego.png");
		listFichier.add("svt_img/image24_chap1_tego.png");
		listFichier.add("svt_img/image25_chap1_tego.png");
		listFichier.add("svt_img/image26_chap1_tego.PNG");
		listFichier.add("svt_img/image27_chap1_tego.png");
		listFichier.add("svt_img/image28_chap1_tego.png");
		listFichier.add("svt_img/image29_chap1_tego.png");
		listFichier.add("svt_img/image2_chap1_tego.png");
		listFichier.add("svt_img/image2_chap2_tego.png");
		listFichier.add("svt_img/image2_chap3_tego.png");
		listFichier.add("svt_img/image2_chap4_tego.png");
		listFichier.add("svt_img/image2_chap5_tego.png");
		listFichier.add("svt_img/image2_chap6_tego.png");
		listFichier.add("svt_img/image30_chap1_tego.png");
		listFichier.add("svt_img/image31_chap1_tego.png");
		listFichier.add("svt_img/image32_chap1_tego.png");
		listFichier.add("svt_img/image33_chap1_tego.png");
		listFichier.add("svt_img/image34_chap1_tego.png");
		listFichier.add("svt_img/image3_chap1_tego.png");
		listFichier.add("svt_img/image3_chap2_tego.png");
		listFichier.add("svt_img/image3_chap3_tego.png");
		listFichier.add("svt_img/image3_chap4_tego.png");
		listFichier.add("svt_img/image3_chap5_tego.png");
		listFichier.add("svt_img/image3_chap6_tego.png");
		listFichier.add("svt_img/image4_chap1_tego.png");
		listFichier.add("svt_img/image4_chap2_tego.png");
		listFichier.add("svt_img/image4_chap3_tego.png");
		listFichier.add("svt_img/image4_chap4_tego.png");
		listFichier.add("svt_img/image4_chap5_tego.png");
		listFichier.add("svt_img/image4_chap6_tego.png");
		listFichier.add("svt_img/image5_chap1_tego.png");
		listFichier.add("svt_img/image5_chap2_tego.png");
		listFichier.add("svt_img/image5_chap3_tego.png");
		listFichier.add("svt_img/image5_chap4_tego.png");
		listFichier.add("svt_img/image5_chap5_tego.png");
		listFichier.add("svt_img/image5_chap6_tego.png");
		listFichier.add("svt_img/image6_chap1_tego.png");
		listFichier.add("svt_img/image6_chap2_tego.png");
		listFichier.add("svt_img/image6_chap3_tego.png");
		listFichier.add("svt_img/image6_chap5_tego.png");
		listFichier.add("svt_img/image6_chap6_tego.png");
		listFichier.add("svt_img/image7_chap1_tego.png");
		listFichier.add("svt_img/image7_chap2_tego.png");
		listFichier.add("svt_img/image7_chap3_tego.png");
		listFichier.add("svt_img/image7_chap5_tego.png");
		listFichier.add("svt_img/image7_chap6_tego.png");
		listFichier.add("svt_img/image8_chap1_tego.png");
		listFichier.add("svt_img/image8_chap2_tego.png");
		listFichier.add("svt_img/image8_chap3_tego.png");
		listFichier.add("svt_img/image8_chap5_tego.png");
		listFichier.add("svt_img/image8_chap6_tego.png");
		listFichier.add("svt_img/image9_chap1_tego.png");
		listFichier.add("svt_img/image9_chap2_tego.png");
		listFichier.add("svt_img/image9_chap3_tego.png");
		listFichier.add("svt_img/image9_chap5_tego.png");
		listFichier.add("svt_img/image9_chap6_tego.png");
		listFichier.add("svt_img/img_chapitre_1_svt_tle.png");
		listFichier.add("svt_img/img_chapitre_1_svt_tle2.png");
		listFichier.add("svt_img/shem_bac2013_shema10_d.png");
		listFichier.add("svt_img/shem_bac2013_shema11_d.png");
		listFichier.add("svt_img/shem_bac2013_shema1_d.png");
		listFichier.add("svt_img/shem_bac2013_shema2_d.png");
		listFichier.add("svt_img/shem_bac2013_shema3_d.png");
		listFichier.add("svt_img/shem_bac2013_shema4_d.png");
		listFichier.add("svt_img/shem_bac2013_shema5_d.png");
		listFichier.add("svt_img/shem_bac2013_shema6_d.png");
		listFichier.add("svt_img/shem_bac2013_shema7_d.png");
		listFichier.add("svt_img/shem_bac2013_shema8_d.png");
		listFichier.add("svt_img/shem_bac2013_shema9_d.png");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img01.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img02.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img03.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img05.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img06.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img07.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img08.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img09.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img10.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap7_img11.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap8_img01.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap8_img02.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap8_img03.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap8_img04.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap8_img05.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap8_img06.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap8_img07.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap8_img08.PNG");
		listFichier.add("svt_img/svt_correction_exo_app_chap8_img09.PNG");
		listFichier.add("svt_img/svt_exo_corrige_chp14_img1.png");
		// Each of the three private builders returns its own new list, and getImageToDownload
		// copies it with addAll, so the combined list never aliases them.
		return (listFichier);
	}

	/**
	 * Returns a map from file name to file text for each name in listFileName that ends with
	 * ".html" and fits type. Each name is read through readFile, so it resolves relative to this
	 * class's package, loses its line breaks and has double spaces collapsed. A missing resource
	 * is not an error and maps to "".
	 */
	public static Map<String, String> localRead(TYPEDOC type) throws FileNotFoundException {
		List<String> listFileName = new ArrayList<String>(); 

		Map<String, String> localMapHTML = new HashMap<String, String>();
		String documentContent;

		// HashMap keeps no order, so iterating the result does not follow the order of
		// listFileName.
		for (String meta : listFileName) {

			try {
				// Filter per type, traced on sample names. COURS_EXO_CORRIGE accepts "chap1.html"
				// but rejects "epc_1.html" and "ep_1.html" (they start with "ep") and
				// "maths_bac2010.html" (it contains "_bac"). EPREUVE accepts only names starting
				// with "epc". EXAMENS_ANTERIEUR accepts any name containing "_bac". "epc_bac.html"
				// fits both EPREUVE and EXAMENS_ANTERIEUR, "ep_1.html" fits no type, and every
				// test is case-sensitive.
				if (meta.endsWith(".html")
						&& ((type.equals(TYPEDOC.COURS_EXO_CORRIGE) && !meta.startsWith("ep")&&!meta.contains("_bac"))||((type.equals(TYPEDOC.EPREUVE) && meta.startsWith("epc"))||(type.equals(
								TYPEDOC.EXAMENS_ANTERIEUR) && meta.contains("_bac"))))) {
					// A repeated name overwrites its earlier entry. Any exception from readFile is
					// swallowed by the empty catch, and so is the NullPointerException a null type
					// raises in the test above; in both cases the name is simply left out of the
					// map.
					documentContent = readFile(meta);
					localMapHTML.put(meta, documentContent);
				}
			} catch (Exception e) {
			}

		}
		// The map is a new HashMap owned by the caller. When no name passes the filter it is
		// empty, never null.
		return (localMapHTML);
	}

	private static Map<Character, Character> getCrypteMap() {
		Map<Character, Character> pattern = new HashMap<Character, Character>();
		return pattern;
	}

	private static Map<Character, Character> getReverseMap() {

		Map<Character, Character> pattern = getCrypteMap();
		Map<Character, Character> reversePattern = new HashMap<Character, Character>();
		Iterator<Map.Entry<Character, Character>> iter = pattern.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<Character, Character> meta = iter.next();
			reversePattern.put(meta.getValue(), meta.getKey());

		}

		return reversePattern;
	}

	/**
	 * Encodes documentContent as UTF-8 bytes and hands them to a Crypter built with the key from
	 * Impl's getDbKey(), returning the bytes Crypter gives back. A new Impl and Crypter are
	 * created on every call, so nothing is kept between calls. Exceptions from either constructor
	 * or from the key lookup propagate to the caller, and a null documentContent throws
	 * NullPointerException at getBytes.
	 */
	public static byte[] crypter(String documentContent, boolean isLocal) throws Exception {
		// Charset.forName("UTF-8") resolves the same charset as StandardCharsets.UTF_8.
		// getBytes(Charset) never throws for text it cannot encode; an unpaired surrogate is
		// written as the replacement byte '?'.
		Charset utf8 = Charset.forName("UTF-8");
		Interface oInterface = new Impl();
		Crypter crypter = new Crypter(oInterface.getDbKey());
		byte[] authorcrypted = crypter.crypter(documentContent.getBytes(utf8));
		return authorcrypted;
	}

	/**
	 * Builds a Crypter from the same getDbKey() source as crypter and returns the String its
	 * decrypter produces. The conversion from bytes to text happens inside Crypter, not here, and
	 * any exception from Impl or Crypter propagates.
	 */
	public static String decrypter(byte[] authorcrypted, boolean isLocal) throws Exception {
		Interface oInterface = new Impl();

		Crypter crypter = new Crypter(oInterface.getDbKey());
		return crypter.decrypter(authorcrypted);
	}

	/**
	 * Closes the document getHeader opens: an empty footer div, then the closing body and html
	 * tags. smartPager adds it only to its last page, and its single-page paths add it once.
	 */
	public static String getFooter() {
		return "<div class=\"footer_rpp\">\n</div>\n</body>\n</html>";
	}

	/**
	 * Document kinds that localRead uses to choose which .html names to load; the name test for
	 * each kind is in that method's filter.
	 */
	public enum TYPEDOC {
		COURS_EXO_CORRIGE, EPREUVE, EXAMENS_ANTERIEUR
	}

	/**
	 * Maps 1 to 5 to the labels "Exercice 1" to "Exercice 5". Every other number, including 0,
	 * negatives and 6 or more, gives "INCONNU", so the result is non-null for any int.
	 */
	public static String retrieveExerciceLib(int  exerciceNumber) {
	
		switch(exerciceNumber){
		case 1:return("Exercice 1");
		case 2:return("Exercice 2");
		case 3:return("Exercice 3");
		case 4:return("Exercice 4");
		case 5:return("Exercice 5");
		default:return("INCONNU");
		}
	}
}
