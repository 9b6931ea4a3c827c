/*
 * Polls the forum server every 30 seconds while the device is online and copies new messages into
 * the local database. Each poll posts the highest local message id and the table prefix, stores
 * every returned message, and creates or updates its author from the profile fields sent with it.
 * Then it starts downloads of message images and changed avatars into the app's media folders and
 * starts NotificationService with the number of new messages. The failure counter, the set of
 * handled authors and the image and avatar lists live across polls. appCompatActivity must be set
 * before the first poll, since the database helper, connectivity check, paths and downloads all
 * use it.
 */
package com.evvetor.rpp.seconds.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.evvetor.rpp.savoirlib.model.Forum;
import com.evvetor.rpp.savoirlib.model.Pays;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.DownloadTask;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.activity.ForumActivity;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class ForumService extends Service {

    /**
     * Context shared by the database helper, connectivity check, storage paths and downloads; it
     * is assigned from outside this class.
     */
    public static AppCompatActivity appCompatActivity;

    private Timer timer = new Timer();
    /**
     * Consecutive failed requests: the error listener adds one and any response resets it to 0.
     */
    private int nbreEchec = 0;
    /**
     * Image names joined with '#', one appended for each stored message that has an image; it is
     * kept across polls.
     */
    private String listOfRemoteImage = "";
    /**
     * Avatar names queued while one response is processed, downloaded at the end of it and then
     * cleared.
     */
    private List<String> avatarToDownloadList = new ArrayList<>();

    /**
     * Pseudos of authors this instance has inserted locally; later messages by the same author
     * skip both the insert and the version comparison.
     */
    private List<String> userDejaTraite = new ArrayList<>();

    /**
     * Cached helper, rebuilt by getDbHelper when the current database name changes.
     */
    private static DbHelper dbHelper;

    /**
     * Creates a shared helper for the current level's database and reuses it while that database
     * stays the same (its openDb points DbHelper.myDataBase at it). It returns null until
     * appCompatActivity has been set.
     */
    public static DbHelper getDbHelper() {
        if (dbHelper == null || !dbHelper.getDatabaseName().equals(AppConstant.getDbName())) {
            if (appCompatActivity != null) {
                dbHelper = new DbHelper(appCompatActivity);
            }
        }
        return dbHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // First run has no delay, then one every 30000 ms; with a fixed rate, late runs are
        // followed by catch-up runs.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // The 11th consecutive failure stops the timer, but the current run continues and
                // may still send one more request below.
                if (nbreEchec > 10) {
                    // Plus de 10 échecs consécutifs : appel de onDestroy
                    onDestroy();
                }

                if (Utilitaire.isOnline(appCompatActivity)) {
                    loadForumMessageFromRemoteServer();
                }
            }
        }, 0, (30 * 1000));
    }

    @Override
    public void onDestroy() {
        // Stops the polling, as the timer task expects after more than 10 failures.
        timer.cancel();
        super.onDestroy();
        timer.cancel();
    }

    /*
    Charge les messages du forum depuis la base de donnees distante vers la base locale.
    */
    private void loadForumMessageFromRemoteServer() {

        // The max id is read before the request and captured by getParams as id_from, so the
        // server only returns newer messages; for example a local max of 57 sends "57".
        final DbHelper dbhelper = getDbHelper();
        dbhelper.openDb();
        int maxID = dbhelper.getForumDao().getMaxId(dbhelper.myDataBase);

        StringRequest myReq = new StringRequest(Request.Method.POST,
                LibUtil.getInternetBaseUrl() + "index.php?forum",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Any response, even an empty or error one, counts as reachable and clears
                        // the failure streak.
                        nbreEchec = 0;
                        JSONObject jObj = null;

                        int newMessageCount = 0;

                        if (response != null) {
                            try {
                                // Responses of 10 characters or fewer are treated as nothing new;
                                // the finally block still runs, with a count of 0, so no
                                // notification is sent.
                                if (response.length() <= 10) {
                                    return;
                                }
                                // The string is turned into bytes in the platform default charset
                                // and decoded again as UTF-8.
                                byte[] currentBytesInRemote = response.getBytes();
                                String utf8EncodedRemoteString = new String(currentBytesInRemote, "UTF-8");

                                if (utf8EncodedRemoteString.trim().equalsIgnoreCase("null")) {
                                    return;
                                }

                                // A response without an "erreur" key throws JSONException here,
                                // which the catch block below swallows.
                                jObj = new JSONObject(utf8EncodedRemoteString);
                                boolean error = jObj.getBoolean("erreur");
                                if (!error) {
                                    // The raw response is parsed a second time to read the "forum"
                                    // array.
                                    JSONObject retourJson = new JSONObject(response);
                                    JSONArray jsonArray = retourJson.optJSONArray("forum");
                                    ForumActivity.removeCurrentAddingForum();

                                    // A first element equal to the literal "null" means the server
                                    // has no new messages; a missing "forum" array ends in the
                                    // catch block.
                                    if ((jsonArray.toString() == null) || jsonArray.getString(0).toString().equals("null")) {
                                        return;
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject MyJson = jsonArray.getJSONObject(i);
                                        Forum forum = new Forum();

                                        forum.setId(MyJson.optInt("id"));
                                        forum.setIdParent(MyJson.optInt("id_parent"));
                                        //Recherche l'auteur en base locale
                                        Utilisateur o = dbHelper.getUtilisateurDao().findByPk(dbhelper.getWritableDatabase(),
                                                MyJson.optString("auteur"));
                                        if (o == null) {
                                            //Si pas trouve, cree un auteur avec ce pseudo
                                            o = new Utilisateur(MyJson.optString("auteur"));
                                        }
                                        forum.setAuteur(o);
                                        // The chapter is looked up by the pair of subject id and
                                        // chapter id.
                                        forum.setChapitre(dbhelper.getChapitreDao().findByMatiere(dbhelper.myDataBase,
                                                MyJson.optInt("id_matiere"), MyJson.optInt("id_chapitre")));
                                        forum.setMessage(MyJson.optString("message"));
                                        forum.setNbLike(MyJson.optInt("nb_like"));
                                        forum.setMatiere(dbhelper.getMatiereDao().findByPk(dbhelper.myDataBase,
                                                MyJson.optInt("id_matiere")));

                                        forum.setNbComment(MyJson.optInt("nb_comment"));
                                        forum.setImageName(MyJson.optString("img_name"));
                                        forum.setPays(MyJson.optString("pays"));
                                        // Incoming messages always start unread.
                                        forum.setDejaLu(false);
                                        ForumActivity.addData(forum);
                                        int version_user = MyJson.optInt("version_user");
                                        int version_avatar = MyJson.optInt("version_avatar");

                                        String dateToSet = MyJson.optString("date_post");
                                        try {
                                            // A date that does not match this pattern is only
                                            // logged; the message is still saved, with no
                                            // publication date.
                                            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            Date date = formatter.parse(dateToSet);
                                            Timestamp timeStampDate = new Timestamp(date.getTime());
                                            forum.setDatePub(timeStampDate);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Second author object built from the profile fields of
                                        // the same row; it is the one saved or used for updates.
                                        Utilisateur recuperer = new Utilisateur();
                                        recuperer.setNom(MyJson.optString("nom"));
                                        recuperer.setSexe(MyJson.optString("sexe"));
                                        recuperer.setApropos(MyJson.optString("apropos"));
                                        recuperer.setPays(Pays.findByPK(MyJson.optString("pays")));
                                        recuperer.setEtablissement(MyJson.optString("etablissement"));
                                        recuperer.setStatut(MyJson.optString("statut"));
                                        recuperer.setPrenoms(MyJson.optString("prenom"));
                                        recuperer.setAvatar(MyJson.optString("avatar"));
                                        recuperer.setPseudo(MyJson.optString("pseudo"));
                                        recuperer.setLocalisation(MyJson.optString("localisation"));

                                        recuperer.setVersionUser(MyJson.optInt("version_user"));
                                        recuperer.setVersionAvatar(MyJson.optInt("version_avatar"));

                                        recuperer.setMatiereFavorite(dbhelper.getMatiereDao().findByPk(dbhelper.myDataBase,
                                                MyJson.optInt("matiere_favorite")));

                                        // Three cases follow: an unknown pseudo is inserted, a
                                        // known user other than the device's own is updated when
                                        // its versions differ, and the device's own user is left
                                        // alone.
                                        Utilisateur userLocal = dbhelper.getUtilisateurDao().findByPk(dbhelper.myDataBase,
                                                recuperer.getPseudo());
                                        if (userLocal == null) {
                                            Log.i("Nouveau User ", recuperer.getPseudo());
                                            // Creer un user dans la base locale.
                                            if (!userDejaTraite.contains(recuperer.getPseudo())) {
                                                recuperer.setMe(false);
                                                dbhelper.getUtilisateurDao().saveSingleIntoDb(dbhelper.myDataBase, recuperer);
                                                userDejaTraite.add(recuperer.getPseudo());

                                                if (!avatarToDownloadList.contains(recuperer.getAvatar())) {
                                                    // Ajouter dans la liste des avatars a telecharger
                                                    Log.i("Nouveau User To Dwn", recuperer.getPseudo());
                                                    avatarToDownloadList.add(recuperer.getAvatar());
                                                }
                                            }
                                        } else {
                                            // Comparaison des infos si me= true on ne fait rien
                                            // si me= false
                                            if (!userLocal.isMe() && !userDejaTraite.contains(userLocal.getPseudo())) {
                                                // Comparer les versions des donnees
                                                if (userLocal.getVersionUser() != version_user) {
                                                    // mise a jour du user en local
                                                    recuperer.setMe(false);
                                                    dbhelper.getUtilisateurDao().update(dbhelper.myDataBase,
                                                            recuperer);
                                                }
                                                // When the avatar version differs, the avatar name
                                                // queued is the one currently stored locally, not
                                                // the one just received.
                                                if (userLocal.getVersionAvatar() != version_avatar) {
                                                    // changer avatar, ajouter le nom de l'avatar a la liste des avatars
                                                    // a telecharger.
                                                    if (!avatarToDownloadList.contains(userLocal.getAvatar())) {
                                                        avatarToDownloadList.add(userLocal.getAvatar());
                                                    }
                                                }
                                            }
                                        }
                                        // The message is saved only after its author has been
                                        // handled.
                                        dbhelper.getForumDao().saveSingleIntoDb(dbhelper.myDataBase, forum);
                                        // "no_image" is the server value for a message without an
                                        // image.
                                        if (forum.getImageName() != null && !forum.getImageName().equals("no_image")) {
                                            listOfRemoteImage += "#" + forum.getImageName();
                                        }
                                    }
                                    // The notification count is the number of array entries,
                                    // whether or not each one was newly stored.
                                    newMessageCount = jsonArray.length();

                                    // Telechargement des images des messages
                                    String[] imagesName = listOfRemoteImage.split("#");
                                    for (int k = 0; k < imagesName.length; k++) {
                                        File imgFolder = new File(IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(appCompatActivity));
                                        // Names that resolve outside the image folder, for example
                                        // "../x.png", are logged and skipped.
                                        if (!isInsideFolder(imgFolder, imagesName[k])) {
                                            Log.e("ForumService", "Nom d'image ignore : " + imagesName[k]);
                                            continue;
                                        }
                                        String baseUrl = LibUtil.getInternetBaseUrl();
                                        // getInstant is called before getPrefixeTableName is read;
                                        // the same call is made in getParams.
                                        new AppConstant().getInstant(appCompatActivity);
                                        // URL is the base URL, the table prefix, "images" and the
                                        // name, each joined with the file separator; the file is
                                        // written to the image folder under the same name.
                                        new DownloadTask(appCompatActivity,
                                                baseUrl + AppConstant.getPrefixeTableName() + File.separator
                                                        + "images" + File.separator + imagesName[k],
                                                imgFolder, imagesName[k]);
                                    }

                                    // Telechargement des avatars des auteurs nouveaux ou modifies
                                    File profilFolder = new File(IConstant.getMEDIA_STORAGE_PROFIL_IMG_PATH(appCompatActivity));
                                    for (String avatar : avatarToDownloadList) {
                                        // An avatar is downloaded only if it is non-null, contains
                                        // a dot and resolves inside the profile folder.
                                        if (avatar != null && avatar.contains(".") && isInsideFolder(profilFolder, avatar)) {
                                            new DownloadTask(appCompatActivity,
                                                    LibUtil.getInternetBaseUrl() + AppConstant.getPrefixeTableName() + File.separator
                                                            + IConstant.SERVER_PROFIL_IMAGE_PATH + File.separator + avatar,
                                                    profilFolder, avatar);
                                        }
                                    }
                                    // Cleared so the next response starts from an empty queue;
                                    // listOfRemoteImage is not cleared here.
                                    avatarToDownloadList.clear();
                                } else {
                                    // With "erreur" true, the server's error_msg is shown as a
                                    // toast and nothing is stored.
                                    Toasty.error(getApplicationContext(), "Erreur find " + jObj.getString("error_msg"), 1).show();
                                }
                            } catch (Exception e) {
                                // Messages already saved before an exception stay in the database,
                                // and the loop stops at the failing entry.
                                e.printStackTrace();
                            } finally {
                                // The finally block also runs after the early returns; a count of
                                // 1 gives the singular text, and 3 gives "3  nouveaux messages
                                // reçus".
                                if (appCompatActivity != null) {
                                    if (newMessageCount > 0) {
                                        String msgToSend = " 1 nouveau message reçu";

                                        if (newMessageCount > 1) {
                                            msgToSend = newMessageCount + "  nouveaux messages reçus";
                                        }

                                        Intent notificationIntent = new Intent(appCompatActivity, NotificationService.class);
                                        notificationIntent.putExtra("MESSAGE", msgToSend);
                                        startService(notificationIntent);
                                    }
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Log.e("onErrorResponse", "onErrorResponseServiceForum=" + error.getMessage() + " NbEchec=" + nbreEchec);
                // The counter is read by the timer task, which stops polling once it exceeds 10.
                nbreEchec++;
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting params to forum url
                Map<String, String> params = new HashMap<>();
                // Dernier id de message deja present en local
                params.put("id_from", String.valueOf(maxID));
                new AppConstant().getInstant(appCompatActivity);
                // The same table prefix is used in the download URLs.
                params.put("prefixe_table_name", AppConstant.getPrefixeTableName());

                return params;
            }
        };

        // Adding request to request queue
        if (AppController.getInstance() != null) {
            // The tag "req_fetch_forum" labels the request in the shared queue; without an
            // AppController instance nothing is sent and the counter does not change.
            AppController.getInstance().addToRequestQueue(myReq, "req_fetch_forum");
        }
    }

    /**
     * Canonical paths resolve "." and ".." and symbolic links, so only the folder itself or a path
     * beneath it passes; with folder /img, "a.png" passes and "../b.png" gives /b.png and fails.
     * The IOException goes to the caller's catch block.
     */
    private static boolean isInsideFolder(File folder, String name) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String targetPath = new File(folder, name).getCanonicalPath();
        return targetPath.equals(folderPath) || targetPath.startsWith(folderPath + File.separator);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind and the service can only be started.
        return null;
    }
}
