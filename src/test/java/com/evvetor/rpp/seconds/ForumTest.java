package com.evvetor.rpp.seconds;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.dao.ForumDao;
import com.evvetor.rpp.savoirlib.dao.UtilisateurDao;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Forum;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.model.Pays;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.activity.CompteActivity;
import com.evvetor.rpp.seconds.activity.ForumActivity;
import com.evvetor.rpp.seconds.activity.ForumPostMessageActivity;
import com.evvetor.rpp.seconds.activity.FullImageView;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.MatiereActivity;
import com.evvetor.rpp.seconds.activity.NiveauActivity;
import com.evvetor.rpp.seconds.activity.SplashScreenActivity;
import com.evvetor.rpp.seconds.activity.UtilisateurActivity;
import com.evvetor.rpp.seconds.service.ForumService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The workgroup job from the app's start, as a new user: the forum from the home card, an account
 * made on the way, a post with a gallery photo that comes back through the sync, a reply, a like,
 * a delete for everyone, and another user's post arriving through the sync.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForumTest {
    private AppHost host;

    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void nouvelUtilisateurPublieRepondAimeEtSupprime() throws Exception {
        Activity main = home();
        // MainActivity's ForumService brought the server's thread and the reply to it, with the image
        // and its author's avatar.
        File workgroup = new File(IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(main));
        host.run(1000);
        assertTrue(new File(workgroup, "forum_1.png").isFile());
        assertTrue(new File(IConstant.getMEDIA_STORAGE_PROFIL_IMG_PATH(main), "avatar_kofi.jpg").isFile());

        // Home card "WorkGroup" -> subjects -> "Toutes les matières": the server's thread.
        card(main.findViewById(R.id.recycler_view), "WorkGroup").performClick();
        Activity matieres = next();
        assertTrue(matieres instanceof MatiereActivity);
        tap(matieres.findViewById(R.id.recycler_view), 0);
        ForumActivity forum = (ForumActivity) next();
        View kofi = row(forum.findViewById(R.id.recycler_view_forum), "Bonjour, comment calcule-t-on la valeur absolue de -3 ?");
        assertTrue(AppHost.text(kofi).startsWith("Par kofi\n"));
        // Its photo opens full screen with the server's date, a post of 12:30 (24-hour clock).
        kofi.findViewById(R.id.forum_post_img).performClick();
        Activity photoKofi = next();
        assertTrue(screen(photoKofi).contains("Le 10-03-2024 12:30:00"));
        photoKofi.finish();

        // The new user answers it: no account yet, so the post button leads to the account screen
        // first, then to the answer.
        kofi.findViewById(R.id.img_number_reply).performClick();
        ForumActivity thread = (ForumActivity) next();
        thread.findViewById(R.id.fab).performClick();
        CompteActivity compte = (CompteActivity) next();
        ((EditText) compte.findViewById(R.id.param_nom)).setText("Dossou");
        ((EditText) compte.findViewById(R.id.param_prenom)).setText("Ama");
        ((EditText) compte.findViewById(R.id.param_pseudo)).setText("ama");
        ((RadioButton) compte.findViewById(R.id.radio_feminin)).setChecked(true);
        Spinner pays = compte.findViewById(R.id.param_pays);
        for (int i = 0; i < pays.getCount(); i++) {
            if (pays.getItemAtPosition(i).toString().contains("TOGO")) pays.setSelection(i);
        }
        compte.findViewById(R.id.param_btn_sauvegarder).performClick();
        host.run(1500);
        assertEquals("ama", host.server.received("s_user").get(0).get("pseudo"));
        compte.findViewById(R.id.btn_precedent).performClick();
        ForumPostMessageActivity post = (ForumPostMessageActivity) next();
        assertTrue(screen(post).contains("Mathématiques\nCalcul dans R\n"));
        ((EditText) post.findViewById(R.id.message)).setText("|-3| = 3");
        post.findViewById(R.id.forum_btn_publier).performClick();
        host.run(1500);
        assertEquals("1", host.server.received("s_forum").get(0).get("id_parent"));
        thread = (ForumActivity) next();
        assertTrue(screen(thread).contains("Message d'origine"));

        // Her own question, from the subject's chapter.
        thread.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        matieres = next();
        tap(matieres.findViewById(R.id.recycler_view), 1);
        Activity chapitres = next();
        card(chapitres.findViewById(R.id.recycler_view), "ALGEBRE: CHAPITRE 1").performClick();
        forum = (ForumActivity) next();
        forum.findViewById(R.id.fab).performClick();
        post = (ForumPostMessageActivity) next();

        // Subject, chapter, a message with an emoji, a photo from the gallery.
        post.findViewById(R.id.choix_matiere).performClick();
        host.run(300);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1);
        post.findViewById(R.id.choix_chapitre).performClick();
        host.run(300);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1);
        host.run(300);
        assertTrue(screen(post).contains("Matière: Mathématiques\nChapitre: Calcul dans R\n"));
        String texte = "Qui peut m'aider à factoriser x² - 9 ? 😀";
        ((EditText) post.findViewById(R.id.message)).setText(texte);
        post.findViewById(R.id.fab_gallery).performClick();
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(0xff33aa55))));
        host.run(1500);
        String photo = host.server.received("upload_forum_img").get(0).get("file_name");
        assertTrue(new File(host.server.uploadDir(), "second_s/images/" + photo).isFile());

        post.findViewById(R.id.forum_btn_publier).performClick();
        host.run(1500);
        Map<String, String> sent = host.server.received("s_forum").get(1);
        assertEquals("ama", sent.get("auteur"));
        assertEquals("0", sent.get("id_parent"));
        assertEquals("1", sent.get("id_matiere"));
        assertEquals("1", sent.get("id_chapitre"));
        assertEquals(photo, sent.get("img_name"));
        assertEquals(texte, new String(Base64.getMimeDecoder().decode(sent.get("message")), StandardCharsets.UTF_8));

        // Back on the list; the post comes back from the server at the next sync.
        forum = (ForumActivity) next();
        assertFalse(screen(forum).contains(texte));
        sync();
        RecyclerView list = forum.findViewById(R.id.recycler_view_forum);
        View mine = row(list, texte);
        assertTrue(AppHost.text(mine).startsWith("Par ama\n"));

        // Its photo opens full screen.
        mine.findViewById(R.id.forum_post_img).performClick();
        Activity full = next();
        assertTrue(full instanceof FullImageView);
        assertTrue(screen(full).contains("Posté par:  Vous"));
        full.finish();

        // Reply to it: the thread, its post button, a message, back to the thread.
        mine.findViewById(R.id.img_number_reply).performClick();
        thread = (ForumActivity) next();
        assertTrue(screen(thread).contains("Message d'origine"));
        thread.findViewById(R.id.fab).performClick();
        post = (ForumPostMessageActivity) next();
        String reponse = "Indice : a² - b² = (a - b)(a + b)";
        ((EditText) post.findViewById(R.id.message)).setText(reponse);
        // with a photo from the camera (the user allows it; the camera app writes where it is told)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(post.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturer = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturer.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(post.getPackageManager()).addIntentFilterForActivity(camera, capturer);
        Photos photos = Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        post.findViewById(R.id.fab_camera).performClick();
        Intent capture = started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertTrue(png(0xffcc3333).renameTo(photos.fichier));
        shadowOf(post).receiveResult(capture, Activity.RESULT_OK, null);
        host.run(1500);
        String photo2 = host.server.received("upload_forum_img").get(1).get("file_name");
        assertTrue(new File(host.server.uploadDir(), "second_s/images/" + photo2).isFile());
        // The server then loses it: the phone's own copy stays whole when the reply comes back.
        File copie = new File(workgroup, photo2);
        long taille = copie.length();
        assertTrue(taille > 0);
        assertTrue(new File(host.server.uploadDir(), "second_s/images/" + photo2).delete());
        post.findViewById(R.id.forum_btn_publier).performClick();
        host.run(1500);
        sent = host.server.received("s_forum").get(2);
        String idPost = sent.get("id_parent");
        assertEquals("4", idPost);
        assertEquals(photo2, sent.get("img_name"));
        thread = (ForumActivity) next();
        sync();
        thread.findViewById(R.id.img_collapse).performClick(); // folds the original message away
        assertTrue(AppHost.text(row(thread.findViewById(R.id.recycler_view_forum), reponse)).startsWith("Par ama\n"));
        assertEquals(taille, copie.length());

        // Back to the subjects, all subjects again: like the post, it is in the favourites.
        thread.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        matieres = next();
        tap(matieres.findViewById(R.id.recycler_view), 0);
        forum = (ForumActivity) next();
        list = forum.findViewById(R.id.recycler_view_forum);
        row(list, texte).findViewById(Integer.parseInt(idPost)).performClick(); // the heart carries the post's id
        forum.findViewById(R.id.fab_favoris).performClick();
        host.run(300);
        assertTrue(screen(forum).startsWith("1 messages\n"));
        assertTrue(screen(forum).contains(texte));

        // Delete for everyone (only the author is offered it).
        forum.findViewById(R.id.fab_forum).performClick();
        host.run(300);
        row(list, texte).findViewById(R.id.action_supprimer).performClick();
        host.run(300);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.text(menu.getWindow().getDecorView()).contains("Supprimer pour tous"));
        ListView items = ((android.app.AlertDialog) menu).getListView();
        items.performItemClick(items.getChildAt(1), 1, items.getItemIdAtPosition(1));
        host.run(1000);
        assertEquals(idPost, host.server.received("del_forum").get(0).get("id_forum"));
        assertFalse(screen(forum).contains(texte));

        // Another user's post reaches the list through the sync, with a notification.
        String autre = "Qui a fini l'exercice 3 ?";
        postAs("kofi", "TG", autre);
        sync();
        assertTrue(AppHost.text(row(list, autre)).startsWith("Par kofi\n"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notes = shadowOf(nm).getAllNotifications();
        assertEquals(" 1 nouveau message reçu", notes.get(notes.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * Friends: the users the forum sync brought are listed from the drawer ("Mes amis",
     * "Discussion instantanée"), never the device's own account; the search narrows the list.
     */
    @Test
    public void amis() throws Exception {
        Activity main = home();
        shadowOf(main).clickMenuItem(R.id.action_compte);
        CompteActivity compte = (CompteActivity) next();
        ((EditText) compte.findViewById(R.id.param_nom)).setText("Dossou");
        ((EditText) compte.findViewById(R.id.param_pseudo)).setText("ama");
        ((RadioButton) compte.findViewById(R.id.radio_feminin)).setChecked(true);
        compte.findViewById(R.id.param_btn_sauvegarder).performClick();
        host.run(1000);
        compte.findViewById(R.id.btn_precedent).performClick();
        main = next();

        ((MainActivity) main).onNavigationItemSelected(menuItem(main, R.id.menu_mes_amis));
        UtilisateurActivity amis = (UtilisateurActivity) next();
        String liste = screen(amis);
        assertTrue(liste, liste.startsWith("2 Amis\n"));
        assertTrue(liste, liste.contains("awa\nElève\nNoms : Ndong Awa\nPays    : GABON\nJ'aime Physique\n"));
        assertTrue(liste, liste.contains("kofi\nElève\nNoms : Mensah Kofi\nPays    : TOGO\nJ'aime Mathématiques\n"));
        assertFalse(liste.contains("Dossou"));

        ((SearchView) amis.findViewById(R.id.searchView)).setQuery("Ndo", false);
        host.run(300);
        assertTrue(screen(amis).contains("awa\n"));
        assertFalse(screen(amis).contains("kofi\n"));

        amis.onNavigationItemSelected(menuItem(amis, R.id.menu_discussion_instantanee));
        Activity discussion = next();
        assertTrue(discussion instanceof UtilisateurActivity);
        assertTrue(screen(discussion).startsWith("2 Amis\n"));
    }

    /** A message travels as Base64 of its UTF-8 text (emoji and accents kept, line breaks allowed). */
    @Test
    public void encodageDesMessages() {
        String texte = "Bonjour à tous 😀 ! Voici un énoncé assez long pour que l'encodage coupe sa ligne : x² − 9 = (x − 3)(x + 3)";
        String code = LibUtil.encodeTextWithEmoticon(texte);
        assertEquals(texte, new String(Base64.getMimeDecoder().decode(code), StandardCharsets.UTF_8));
        assertEquals(texte, LibUtil.decodeTextWithEmoticon(code));
        // as the server sends it back (stub data, one line)
        assertEquals("|-3| = 3 : on enlève le signe moins.", LibUtil.decodeTextWithEmoticon("fC0zfCA9IDMgOiBvbiBlbmzDqHZlIGxlIHNpZ25lIG1vaW5zLg=="));
    }

    /**
     * The lists ForumActivity shows: threads or one thread's replies, by subject and chapter
     * ("Toutes" = 0 = none), newest first and at most max, the user's own country unless
     * message_all_pays, and the tabs "Mes postes" (1) and "Favoris" (0).
     */
    @Test
    public void filtresDesFils() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LibUtil.appNiveau = "second_s";
        new AppConstant().getInstant(a);
        DbHelper db = new DbHelper(a);
        Utilisateur moi = new Utilisateur("ama");
        moi.setPays(new Pays("TG"));
        moi.setMe(true);
        new UtilisateurDao().saveSingleIntoDb(DbHelper.myDataBase, moi);
        ForumDao dao = db.getForumDao();
        //     id parent auteur  pays matiere chapitre
        poste(dao, 1, 0, "kofi", "TG", 1, 1);
        poste(dao, 2, 1, "ama", "TG", 1, 1);
        poste(dao, 3, 0, "ama", "TG", 3, 2);
        poste(dao, 4, 0, "awa", "GA", 1, 1);
        poste(dao, 5, 0, "ama", "TG", 1, 2);
        dao.liker(DbHelper.myDataBase, 1);

        assertEquals("5 4 3 1", ids(dao.loadFromDb(db, new Matiere(0), new Chapitre(0), 0, -1, 100, true)));
        assertEquals("5 4 3 1", ids(dao.loadFromDb(db, null, null, 0, -1, 100, true)));
        assertEquals("5 3 1", ids(dao.loadFromDb(db, null, null, 0, -1, 100, false)));
        assertEquals("2", ids(dao.loadFromDb(db, null, null, 1, -1, 100, true)));
        assertEquals("5 4 1", ids(dao.loadFromDb(db, new Matiere(1), null, 0, -1, 100, true)));
        assertEquals("4 1", ids(dao.loadFromDb(db, new Matiere(1), new Chapitre(1), 0, -1, 100, true)));
        assertEquals("5 3", ids(dao.loadFromDb(db, null, null, 0, 1, 100, true)));
        assertEquals("1", ids(dao.loadFromDb(db, null, null, 0, 0, 100, true)));
        assertEquals("5 4", ids(dao.loadFromDb(db, null, null, 0, -1, 2, true)));
        // a reply counts on its thread
        assertEquals(1, dao.findByPk(db, 1).getNbComment());
    }

    private static void poste(ForumDao dao, int id, int parent, String auteur, String pays, int matiere, int chapitre) {
        Forum f = new Forum(id);
        f.setIdParent(parent);
        f.setAuteur(new Utilisateur(auteur));
        f.setPays(pays);
        f.setMatiere(new Matiere(matiere));
        f.setChapitre(new Chapitre(chapitre));
        f.setMessage(LibUtil.encodeTextWithEmoticon("message " + id));
        f.setImageName("no_image");
        f.setDatePub(new java.sql.Timestamp(1700000000000L + id * 60000L));
        dao.saveSingleIntoDb(DbHelper.myDataBase, f);
    }

    private static String ids(List<Forum> l) {
        StringBuilder sb = new StringBuilder();
        for (Forum f : l) sb.append(sb.length() > 0 ? " " : "").append(f.getId());
        return sb.toString();
    }

    // ------------------------------------------------------------------ helpers

    private Activity home() throws Exception {
        Activity a = host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        for (int n = 0; n < 10 && !(a instanceof MainActivity); n++) {
            host.run(300);
            if (a instanceof NiveauActivity) {
                ListView l = a.findViewById(R.id.liste_niveaux);
                l.performItemClick(l.getChildAt(2), 2, 2);
            }
            host.run(3500);
            a = next();
        }
        assertTrue("home screen not reached: " + host.current, a instanceof MainActivity);
        next();
        return a;
    }

    /**
     * Runs the started services (ForumService through sync()), then opens the next started screen.
     */
    private Activity next() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent s;
        while ((s = app.getNextStartedService()) != null) {
            if (s.getComponent().getClassName().equals(ForumService.class.getName())) sync();
            else host.runService(s);
        }
        Intent i = started();
        if (i == null) return null;
        Activity a = host.launch(i);
        host.run(500);
        return a;
    }

    /** The next activity intent the app started, passing over permission requests. */
    private static Intent started() {
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        return i;
    }

    /**
     * One ForumService fetch: the service's timer runs its first fetch at once; once the server has
     * the request the service is stopped (Android keeps one service; here each start makes a new
     * one, whose timer would fetch again every 30 s), the reply is handled and the notification
     * service run.
     */
    private void sync() throws Exception {
        int before = host.server.received("forum").size();
        ServiceController<ForumService> svc = Robolectric.buildService(ForumService.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumService.class)).create();
        long end = System.currentTimeMillis() + 10000;
        while (host.server.received("forum").size() == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        svc.destroy();
        host.run(1500);
        Intent n;
        while ((n = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            host.runService(n); // NotificationService, or one started beside ForumService
        }
    }

    /** Another user's phone posting a new thread (message in Base64 of UTF-8, as the app sends it). */
    private void postAs(String pseudo, String pays, String message) throws Exception {
        String body = "prefixe_table_name=second_s&id_parent=0&id_chapitre=1&id_matiere=1&img_name=no_image"
                + "&pays=" + pays + "&auteur=" + pseudo + "&message="
                + URLEncoder.encode(Base64.getEncoder().encodeToString(message.getBytes(StandardCharsets.UTF_8)), "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + "index.php?s_forum").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static android.view.MenuItem menuItem(Activity a, int id) {
        return ((com.google.android.material.navigation.NavigationView) a.findViewById(R.id.nav_view)).getMenu().findItem(id);
    }

    private static String screen(Activity a) {
        return AppHost.text(a.getWindow().getDecorView());
    }

    /** The row of the list showing this text (scrolled into view), as a user would find it. */
    private View row(RecyclerView rv, String text) throws Exception {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            host.run(200);
            View v = rv.getLayoutManager().findViewByPosition(i);
            if (v != null && AppHost.text(v).contains(text)) return v;
        }
        throw new AssertionError("no row showing: " + text);
    }

    /** A tap on the row at position, as a finger would (these lists listen to touches). */
    private void tap(RecyclerView rv, int position) throws Exception {
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.run(300);
    }

    private static View card(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (AppHost.text(c).startsWith(title + "\n")) return c.findViewById(R.id.card_view);
        }
        throw new AssertionError("no card " + title);
    }

    /** The phone's picture store as the camera sees it: one new picture, kept in a file. */
    public static class Photos extends ContentProvider {
        final File fichier = new File(System.getProperty("java.io.tmpdir"), "camera-" + System.nanoTime() + ".png");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{fichier.getPath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A tiny one-colour PNG, as a picture in the phone's gallery. */
    private static File png(int colour) throws Exception {
        File f = File.createTempFile("photo", ".png");
        f.deleteOnExit();
        Bitmap bm = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bm.eraseColor(colour);
        try (FileOutputStream o = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }
}
