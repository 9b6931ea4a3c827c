/*
 * Shows forum messages for a chosen subject, chapter and optional parent message, read from the
 * local database, with three tabs (all, my posts, favorites) that reload the same list using a
 * different type filter. The list, its adapter, the title view and the tab index are static, so
 * the static addData and removeCurrentAddingForum can add or drop a pending message at the top of
 * the visible list without an instance. onCreate builds the list and adapter, finds the header
 * views and loads the rows; onStart then fills the parent header from the database and attaches
 * the tab listeners. The floating button opens the post screen, or first the account screen when
 * no user is known. The context menu deletes a message locally, or also on the server through a
 * Volley POST.
 */
package com.evvetor.rpp.seconds.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.evvetor.rpp.savoirlib.dao.ForumDao;
import com.evvetor.rpp.savoirlib.dao.UtilisateurDao;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Forum;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.ContextMenuRecyclerView;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.ForumAdapter;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The KeyListener methods at the end of the class return fixed values and keep no key state.
 */
public class ForumActivity extends PermissionActivity implements NavigationView.OnNavigationItemSelectedListener, KeyListener {
    /**
     * Static, so the static helpers can reach it. It is built in onCreate around forumItemList,
     * and it sees changes because the list is edited in place and never swapped afterwards.
     */
    private static ForumAdapter adapter;
    /**
     * Rows on screen, newest additions at index 0. operationLoadData clears and refills this same
     * object so the adapter's reference stays valid.
     */
    private static List<Forum> forumItemList;
    public ImageView auteurParentAvatar;

    /**
     * Chapitre, Matiere and parent id come from the launching intent and are passed on unchanged
     * to the post and account screens. A parent of 0 means a top-level list with no header.
     */
    private static Chapitre selectedChapitre;
    private static Matiere selectedMatiere;
    private static int selectedParent;
    /**
     * Selected tab: 0 = forum (load type -1), 1 = my posts (type 1), 2 = favorites (type 0). It
     * is reset to 0 in onCreate, matching the list that each new instance loads.
     */
    private static int currentindex;
    public TextView parentCountLike;
    private Button btnForum;
    private Button btnMesPostes;
    private Button btnFavoris;
    private ImageView btnCollapse;
    /**
     * False while the parent header is visible; flipped by the collapse arrow.
     */
    private boolean collapsed = false;
    private View separateurForum;
    private View separateurPostes;
    private View separateurFavoris;
    private static TextView titre;
    public TextView matiereParent;
    public TextView chapitreParent;
    public TextView messageParent;
    public TextView countCommentParent;
    public TextView dureeParent;
    public TextView auteurParent;
    public ImageView forumImgPostParent;
    public ImageView parentImgLike;
    public ImageView imgNumberMessageParent;
    private RelativeLayout forumParent;
    /**
     * Set by setForumParentData: true when the parent has an image name containing a dot.
     */
    private boolean parentPossedeImg;
    private DbHelper dbHelper;
    /**
     * Parent row loaded in setForumParentData and read again later by the image click listener.
     */
    private Forum parent;

    private LinearLayout layoutCollapseBtn;

    /* ************ context menu *****************/
    private ContextMenuRecyclerView recyclerViewForum;
    /**
     * Resolved when the object is constructed, before onCreate runs. It is used only to decide
     * whether the author-only delete item is offered.
     */
    private Utilisateur me = new UtilisateurDao().findMe(DbHelper.myDataBase);
    /**
     * When non-null, loadDataFromLocalDataBase puts it at the top of the freshly loaded rows.
     */
    private Forum addingForum = null;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);

        dbHelper = new DbHelper(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle links the toolbar's drawer icon to the drawer; syncState makes the icon match
        // the drawer's current open state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        btnCollapse = findViewById(R.id.img_collapse);
        Utilitaire.requestWriteExterneStoragePermission(this);
        // Drawer entries are hidden according to the "typeappli" preference, read as false when it
        // is absent.
        Utilitaire.hideDrawerMenuItems(navigationView, Utilitaire.getUserPreference(this).getBoolean("typeappli", false));

        btnForum = findViewById(R.id.fab_forum);
        btnMesPostes = findViewById(R.id.fab_mespostes);
        btnFavoris = findViewById(R.id.fab_favoris);

        separateurForum = findViewById(R.id.sep_forum);
        separateurPostes = findViewById(R.id.sep_mespostes);
        separateurFavoris = findViewById(R.id.sep_favoris);
        titre = findViewById(R.id.app_name);
        requestWriteExterneStoragePermission();
        // A missing "parent" extra gives 0, which selects the top-level list.
        selectedParent = getIntent().getIntExtra("parent", 0);
        selectedChapitre = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre");
        selectedMatiere = getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere");
        FloatingActionButton fab = findViewById(R.id.fab);

        Utilitaire.setIdFonctionnalite(R.id.menu_workgroup);
        // listener on fab
        fab.setOnClickListener(v -> {
            // With no connected user in the database, the account saved as a preference string is
            // rebuilt, marked as the current user and stored locally, then the post screen opens.
            // With no saved account, the account screen opens with redirect 1 instead.
            if (LibUtil.getConnectedUser(dbHelper) == null){
                String compteString = LibUtil.getUserPreference(ForumActivity.this).getString("PREFERENECE_COMPTE_UTILISATEUR", null);
                if (compteString != null){
                    Utilisateur utilisateur = Utilisateur.constituteUtilisateur(compteString);
                    LibUtil.setConnectedUser(utilisateur);
                    utilisateur.setMe(true);
                    dbHelper.getUtilisateurDao().saveSingleIntoDb(DbHelper.myDataBase, utilisateur);
                    Intent forumPostMessageActivity = new Intent(this, ForumPostMessageActivity.class);
                    forumPostMessageActivity.putExtra("parent", selectedParent);
                    forumPostMessageActivity.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre", selectedChapitre);
                    forumPostMessageActivity.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
                    startActivity(forumPostMessageActivity);
                    // Each branch finishes this activity, so it is removed from the back stack
                    // once the next screen starts.
                    finish();
                } else {
                    Intent compteActivity = new Intent(this, CompteActivity.class);
                    compteActivity.putExtra("redirect", 1);
                    // Kept for the post screen that the account screen opens next.
                    compteActivity.putExtra("parent", selectedParent);
                    compteActivity.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre", selectedChapitre);
                    compteActivity.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
                    startActivity(compteActivity);
                    finish();
                }
            } else {
                Intent forumPostMessageActivity = new Intent(ForumActivity.this, ForumPostMessageActivity.class);
                forumPostMessageActivity.putExtra("parent", selectedParent);
                forumPostMessageActivity.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre", selectedChapitre);
                forumPostMessageActivity.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
                startActivity(forumPostMessageActivity);
                finish();
            }
        });

        // The arrow points up while the header is shown and down while it is hidden; the flag is
        // flipped after the views change.
        btnCollapse.setOnClickListener(v -> {
            if (collapsed) {
                btnCollapse.setImageResource(R.drawable.ic_arrow_drop_up_24dp);
                forumParent.setVisibility(View.VISIBLE);
            } else {
                forumParent.setVisibility(View.GONE);
                btnCollapse.setImageResource(R.drawable.ic_arrow_drop_down_24dp);
            }
            collapsed = !collapsed;
        });
        recyclerViewForum = findViewById(R.id.recycler_view_forum);
        forumParent = findViewById(R.id.forum_parent);
        layoutCollapseBtn = findViewById(R.id.layout_collapse_btn);
        // The header and its collapse button appear only when a non-zero parent was passed.
        // layoutCollapseBtn is looked up just before, so it is available here.
        if (forumParent != null) {
            if (selectedParent != 0) {
                forumParent.setVisibility(View.VISIBLE);
                layoutCollapseBtn.setVisibility(View.VISIBLE);
            } else {
                forumParent.setVisibility(View.GONE);
                layoutCollapseBtn.setVisibility(View.GONE);
            }
        }
        // The static list and tab index outlive an instance, so both are reset here to match the
        // type -1 list this instance loads.
        forumItemList = new ArrayList<>();
        currentindex = 0;
        // A one-span grid lays out as a single vertical column. The decoration adds 5 dp around
        // every item, including the outer edges.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerViewForum.setLayoutManager(layoutManager);
        recyclerViewForum.addItemDecoration(new RecycleViewUtilities(1, dpToPx(5), true));
        recyclerViewForum.setItemAnimator(new DefaultItemAnimator());
        adapter = new ForumAdapter(ForumActivity.this, forumItemList);
        recyclerViewForum.setAdapter(adapter);
        // initForumParent must run before onStart, because setForumParentData writes into the
        // views it finds. The title is set after loading so it shows the loaded count.
        setTabSize();
        initForumParent();
        loadDataFromLocalDataBase();
        registerForContextMenu(recyclerViewForum);
        setToolBarTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ForumActivity.this.finish();
    }

    /**
     * Gives every tab button and its underline a third of the display width. For example, 1080 px
     * gives 360 each; with 1081 px, integer division still gives 360 and the spare pixel is
     * dropped.
     */
    private void setTabSize() {
        WindowManager wm = getWindowManager();
        Display size = wm.getDefaultDisplay();
        Point point = new Point();
        size.getSize(point);
        int width = point.x;
        (btnForum.getLayoutParams()).width = width / 3;
        (separateurForum.getLayoutParams()).width = width / 3;
        (btnMesPostes.getLayoutParams()).width = width / 3;
        (separateurPostes.getLayoutParams()).width = width / 3;
        (btnFavoris.getLayoutParams()).width = width / 3;
        (separateurFavoris.getLayoutParams()).width = width / 3;
    }

    /**
     * Each listener acts only when a different tab is chosen. It marks that tab's underline with
     * the accent colour and the other two with the primary colour, stores the index, reloads with
     * the tab's type code, then updates the title. Because this runs from onStart, the listeners
     * are set again on every start, which replaces the earlier ones.
     */
    private void setEventOnTabBtn() {
        btnForum.setOnClickListener(v -> {
            if (currentindex != 0) {
                separateurForum.setBackgroundResource(R.color.colorAccent);
                separateurPostes.setBackgroundResource(R.color.colorPrimary);
                separateurFavoris.setBackgroundResource(R.color.colorPrimary);
                currentindex = 0;
                operationLoadData(-1);
                setToolBarTitle();
            }
        });
        btnMesPostes.setOnClickListener(v -> {
            if (currentindex != 1) {
                separateurPostes.setBackgroundResource(R.color.colorAccent);
                separateurForum.setBackgroundResource(R.color.colorPrimary);
                separateurFavoris.setBackgroundResource(R.color.colorPrimary);
                currentindex = 1;
                operationLoadData(1);
                setToolBarTitle();
            }
        });
        btnFavoris.setOnClickListener(v -> {
            if (currentindex != 2) {
                separateurFavoris.setBackgroundResource(R.color.colorAccent);
                separateurPostes.setBackgroundResource(R.color.colorPrimary);
                separateurForum.setBackgroundResource(R.color.colorPrimary);
                currentindex = 2;
                operationLoadData(0);
                setToolBarTitle();
            }
        });
    }

    /**
     * Drops the first row only when it is an unsaved message with id 0. On the favorites tab it
     * must also be flagged favorite; on the my-posts tab nothing is removed. The adapter is not
     * notified here.
     */
    public static void removeCurrentAddingForum() {
        if (ForumActivity.adapter != null && forumItemList != null && !forumItemList.isEmpty()) {
            Forum suspendForum = forumItemList.get(0);
            if (currentindex == 0) {
                if (suspendForum != null && suspendForum.getId() == 0) {
                    forumItemList.remove(0);
                }
            } else if (currentindex == 2) {
                if (suspendForum != null && suspendForum.getId() == 0 && suspendForum.getIsFavoris() == 1) {
                    forumItemList.remove(0);
                }
            }
        }

    }

    /**
     * The forum is put first on the forum tab, and on the favorites tab only if getIsFavoris
     * returns 1. On the my-posts tab the list is left unchanged. Either way, the adapter is
     * refreshed and the count title is rewritten. On the favorites tab the forum must be non-null.
     */
    public static void addData(Forum forum) {
        if (adapter != null && forumItemList != null) {
            if (currentindex == 0) {
                forumItemList.add(0, forum);
            } else if (currentindex == 2) {
                if (forum.getIsFavoris() == 1) {
                    forumItemList.add(0, forum);
                }
            }
            adapter.notifyDataSetChanged();
            setToolBarTitle();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item id 1 is always offered. Item id 2 is added only when the selected message's author
        // pseudo equals the current user's pseudo, so the author's pseudo must be non-null once
        // both objects exist.
        menu.setHeaderTitle("Actions possibles");
        menu.add(0, 1, 0, "Supprimer pour moi");
        if (adapter.getSelectedForum() != null && me != null && adapter.getSelectedForum().getAuteur() != null) {
            if (adapter.getSelectedForum().getAuteur().getPseudo().equals(me.getPseudo())) {
                // only the author may delete for everyone
                menu.add(0, 2, 0, "Supprimer pour tous ");
            }
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Returns true when nothing is selected, and also for handled ids. False is returned only
        // for an unknown id while a message is selected.
        if (adapter.getSelectedForum() != null) {
            if (item.getItemId() == 1) {
                supprimerPourMoi();
            } else if (item.getItemId() == 2) {
                if (Utilitaire.isOnline(this)) {
                    supprimerPourTous();
                } else {
                    Toasty.warning(this, " Vous devez vous connecter avant de supprimer.").show();
                }
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * Deletes the selected row from the local database by id. It then finds the row's position
     * with indexOf, removes it and notifies only that position so the removal animates. This
     * relies on the selected forum being present in forumItemList.
     */
    public void supprimerPourMoi() {
        //supprimer pour moi
        ForumDao dao = dbHelper.getForumDao();
        dao.supprimer(DbHelper.myDataBase, adapter.getSelectedForum().getId());
        int index = forumItemList.indexOf(adapter.getSelectedForum());
        forumItemList.remove(index);
        adapter.notifyItemRemoved(index);
        setToolBarTitle();
        Toasty.success(this, "Suppression effectuée avec succès ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Queues the server deletion, then deletes locally without waiting for the reply. If the
     * request later fails, only an error toast appears; the local row and the list entry are
     * already gone.
     */
    public void supprimerPourTous() {
        //supprimer pour tous
        if (Utilitaire.isOnline(this)) {
            deleteForumItemFromRemoteServer(adapter.getSelectedForum().getId());
            ForumDao dao = dbHelper.getForumDao();
            dao.supprimer(DbHelper.myDataBase, adapter.getSelectedForum().getId());
            int index = forumItemList.indexOf(adapter.getSelectedForum());
            forumItemList.remove(index);
            adapter.notifyItemRemoved(index);
            setToolBarTitle();
            Toasty.success(this, "Suppression effectuée avec succès n'ayant pas encore lu votre message.", Toast.LENGTH_LONG).show();
        } else {
            Toasty.error(this, "Impossible de supprimer pour tous. Veuillez vous connecter à Internet et ressayez.").show();
        }
    }

    /**
     * Writes the row count to the static title, e.g. 12 rows give "12 messages". It needs titre
     * and forumItemList set by onCreate.
     */
    private static void setToolBarTitle() {
        // Setting toolbar title
        String s = String.valueOf(forumItemList.size()).concat(" messages");
        titre.setText(s);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The header is reloaded from the database on every start, so its counts reflect changes
        // made while another screen was open.
        if (selectedParent != 0) {
            setForumParentData(new Forum(selectedParent));
        }
        setEventOnTabBtn();
    }

    /**
     * Looks up all header views once so that setForumParentData can fill them. layoutCollapseBtn
     * is found again here with the same id used in onCreate.
     */
    private void initForumParent() {
        matiereParent = findViewById(R.id.parent_matiere);
        chapitreParent = findViewById(R.id.parent_chapitre);
        messageParent = findViewById(R.id.parent_message);
        countCommentParent = findViewById(R.id.parent_number_reply);
        dureeParent = findViewById(R.id.parent_duree_pub);
        auteurParent = findViewById(R.id.parent_forum_auteur_name);
        forumImgPostParent = findViewById(R.id.parent_forum_post_img);
        parentImgLike = findViewById(R.id.parent_img_number_like);
        imgNumberMessageParent = findViewById(R.id.parent_img_number_reply);
        parentCountLike = findViewById(R.id.parent_number_like);
        layoutCollapseBtn = findViewById(R.id.layout_collapse_btn);
        auteurParentAvatar = findViewById(R.id.parent_forum_auteur_img);
    }

    /**
     * Loads the row with the given forum's id (the "parent" extra) and fills the header. Nothing
     * is shown if no row is found or its id is 0.
     */
    private void setForumParentData(Forum forum) {
        // A fresh DbHelper is made locally, shadowing the field; findByPk receives this helper.
        DbHelper dbHelper = new DbHelper(this);
        parent = dbHelper.getForumDao().findByPk(dbHelper, forum.getId());
        // Nothing is written unless a row exists and its id is non-zero, so the header keeps its
        // layout defaults otherwise.
        if (parent != null && parent.getId() != 0) {
            // set du chapitre
            if (parent.getChapitre() != null && parent.getChapitre().getLibelle() != null) {
                chapitreParent.setText(parent.getChapitre().getLibelle());
            }
            if (parent.getMessage() != null) {
                messageParent.setText(LibUtil.decodeTextWithEmoticon(parent.getMessage()));
            }
            if (parent.getMatiere() != null && parent.getMatiere().getLibelle() != null) {
                matiereParent.setText(parent.getMatiere().getLibelle());
            }
            // The counts are turned into strings, because TextView.setText(int) would treat a
            // number as a string resource id.
            countCommentParent.setText(parent.getNbComment() + "");
            parentCountLike.setText(parent.getNbLike() + "");
            dureeParent.setText(parent.calculerDuree());
            if (parent.getAuteur() != null) {
                auteurParent.setText(parent.getAuteur().getPseudo());
            }

            // The author avatar is loaded only when the profile image directory is known, the
            // avatar name contains a dot and the file exists. Otherwise the view keeps whatever it
            // already shows.
            if (IConstant.getMEDIA_STORAGE_PROFIL_IMG_PATH(this) != null && parent.getAuteur() != null) {
                String filePath = IConstant.getMEDIA_STORAGE_PROFIL_IMG_PATH(this) + File.separator + parent.getAuteur().getAvatar();
                File profileImgDir = new File(filePath);
                if (parent.getAuteur() != null && parent.getAuteur().getAvatar() != null && parent.getAuteur().getAvatar().contains(".")) {
                    if (profileImgDir.exists()) {
                        Glide.with(this).asBitmap()
                            .load(filePath)
                                .placeholder(R.drawable.default_user)
                                .into(auteurParentAvatar);
                    }
                }
            }

            // A post image name with a dot makes the view visible. An existing file is drawn at
            // 400x200, while a missing file shows the not-found drawable at 400x100. Without a
            // storage directory or a usable name, the view is hidden.
            if (IConstant.getMEDIA_STORAGE_DIR() != null) {
                String filePath = IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(this) + File.separator + parent.getImageName();
                File file = new File(filePath);
                if (parent.getImageName() != null && parent.getImageName().contains(".")) {
                    forumImgPostParent.setVisibility(View.VISIBLE);
                    parentPossedeImg = true;
                    if (file.exists()) {
                        Glide.with(this)
                            .load(IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(this) + File.separator + parent.getImageName())
                                .placeholder(R.drawable.img_not_found)
                                .override(400, 200)
                                .into(forumImgPostParent);
                    } else {
                        Glide.with(this)
                            .load(R.drawable.img_not_found)
                                .placeholder(R.drawable.img_not_found)
                                .override(400, 100)
                                .into(forumImgPostParent);
                    }
                } else {
                    forumImgPostParent.setVisibility(View.GONE);
                    parentPossedeImg = false;
                }
            } else {
                forumImgPostParent.setVisibility(View.GONE);
                parentPossedeImg = false;
            }
            // Opens the full image screen with the file path, the author's pseudo (replaced by "
            // Vous" when the current user wrote it) and the publish time formatted as dd-MM-yyyy
            // HH:mm:ss. This needs the parent's author and publish date to be non-null.
            forumImgPostParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parent != null && IConstant.getMEDIA_STORAGE_DIR() != null) {
                        String filePath = IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(ForumActivity.this) + File.separator + parent.getImageName();
                        Intent fullImageView = new Intent(ForumActivity.this, FullImageView.class);
                        fullImageView.putExtra("img_name", filePath);
                        UtilisateurDao utilisateurDao = new UtilisateurDao();
                        Utilisateur utilisateurThis = utilisateurDao.findMe(DbHelper.myDataBase);
                        String auteurS = parent.getAuteur().getPseudo();
                        if (utilisateurThis != null) {
                            if (utilisateurThis.getPseudo().equals(auteurS)) {
                                auteurS = " Vous";
                            }
                        }
                        fullImageView.putExtra("auteur", auteurS);
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        fullImageView.putExtra("poste_date", formatter.format(new Date(parent.getDatePub().getTime())));
                        startActivity(fullImageView);
                    }
                }
            });
        }
    }

    /**
     * Appends type -1 rows (all messages) to the list created in onCreate, without clearing it
     * first. The row limit comes from the "nbre_message" preference, "100" by default. It is
     * parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException.
     * "message_all_pays" defaults to false.
     */
    private void loadDataFromLocalDataBase() {
        requestWriteExterneStoragePermission();
        dbHelper.openDb();
        forumItemList.addAll(dbHelper.getForumDao().loadFromDb(dbHelper, selectedMatiere, selectedChapitre, selectedParent, -1,
                Integer.parseInt(LibUtil.getUserPreference(this).getString("nbre_message", "100")),
                LibUtil.getUserPreference(this).getBoolean("message_all_pays", false)));
        if (addingForum != null) {
            forumItemList.add(0, addingForum);
        }
        adapter.notifyDataSetChanged();
        setToolBarTitle();
        Log.e("forumItemList", "forumItemList=" + forumItemList.size());
    }

    /**
     * @param type -1= tous, 1= mes postes, 0= mes favoris
     */
    private void operationLoadData(int type) {
        // Uses the same filters and limit as the initial load, but with the tab's type code; clear
        // then addAll keeps the adapter's list object.
        dbHelper.openDb();
        forumItemList.clear();
        forumItemList.addAll(dbHelper.getForumDao().loadFromDb(dbHelper, selectedMatiere, selectedChapitre, selectedParent, type,
                Integer.parseInt(LibUtil.getUserPreference(this).getString("nbre_message", "100")),
                LibUtil.getUserPreference(this).getBoolean("message_all_pays", false)));
        adapter.notifyDataSetChanged();
        setToolBarTitle();
    }

    private void deleteForumItemFromRemoteServer(final int idForum) {
        // Sends a form POST to the base URL plus "index.php?del_forum" with id_forum and
        // prefixe_table_name. A successful reply is only logged; a failure logs and shows an error
        // toast.
        StringRequest strReq = new StringRequest(Request.Method.POST, LibUtil.getInternetBaseUrl() + "index.php?del_forum", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.e("Suppresion", "Suppresion=" + idForum);
                } catch (Exception e) {
                    Log.e("ErreurException", "ErreurException=" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
                Toasty.error(ForumActivity.this, "Une erreur s'est produite, ressayer plustard  !!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting params to delete url
                Map<String, String> params = new HashMap<>();
                params.put("id_forum", String.valueOf(idForum));
                new AppConstant().getInstant(ForumActivity.this);
                params.put("prefixe_table_name", AppConstant.getPrefixeTableName());
                return params;
            }
        };

        // The request is queued only when the AppController instance exists; otherwise nothing is
        // sent. The local deletion in supprimerPourTous still happens in that case.
        if (AppController.getInstance() != null) {
            AppController.getInstance().addToRequestQueue(strReq, "req_login");
        }
    }

    /**
     * Converts dp to pixels.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies by the display density, then the result is rounded. For
        // example, 5 dp at density 2.0 gives 10 px, and at 1.5 gives 7.5, rounded to 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Item spacing for a grid: each column's left and right offsets are spread so every cell loses
     * the same total width. With spanCount 3, spacing 12 and includeEdge true, column 0 gets 12/4,
     * column 1 gets 8/8 and column 2 gets 4/12. Each column therefore totals 16 px, so the cells
     * stay equal.
     */
    public class RecycleViewUtilities extends RecyclerView.ItemDecoration {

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
                // For spanCount 1 as used here, both sides get the full spacing: left = 10 − 0 =
                // 10 and right = 1·10/1 = 10.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets top spacing, and every row gets bottom spacing, so the
                // gap between rows is not doubled.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get no spacing, and top spacing goes only to rows
                // after the first.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.animate();
        // Back first closes an open drawer; only a closed drawer lets the activity handle back.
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
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        Utilitaire.actionSurTopMenu(this, item);

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Utilitaire.actionSurMenuDrawer(this, item);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        return true;
    }

    // retour button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key starts the subject list screen and finishes this one before the event goes
        // on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                Intent matiere = new Intent(this, MatiereActivity.class);
                startActivity(matiere);
                finish();
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getInputType() {
        // 0 is InputType.TYPE_NULL, the value for a view with no text input type.
        return 0;
    }

    @Override
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        // Reports every key press as consumed for the editable it is attached to.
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

}
