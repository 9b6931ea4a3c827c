/*
 * Static helpers shared by the app's activities: subscription pricing, drawer and toolbar
 * navigation, content filtering by feature and level, network and version checks, WebView
 * rendering, themed dialogs, and image file copying and downloading. Navigation and filtering are
 * linked through two mutable static fields. actionSurMenuDrawer first records the selected feature
 * through setIdFonctionnalite, so that filtrerChapitre and filtrerMatieres, called afterwards,
 * filter for that feature by reading ID_FONCTIONNALITE. The level string (prefix table name, such
 * as "second_s") decides drawer visibility, the home title built by getSubTitle, and which
 * constants class filtrerMatieres uses. Most navigation branches also restore LibUtil.appNiveau
 * from the "app_niveau_temp" preference before starting the next screen.
 */
package com.evvetor.rpp.seconds.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.CustomTypefaceSpan;
import com.evvetor.rpp.savoirlib.util.DownloadTask;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.AbonnementActivity;
import com.evvetor.rpp.seconds.activity.AideActivity;
import com.evvetor.rpp.seconds.activity.CompteActivity;
import com.evvetor.rpp.seconds.activity.EtablissementActivity;
import com.evvetor.rpp.seconds.activity.FormationActivity;
import com.evvetor.rpp.seconds.activity.MainActivity;
import com.evvetor.rpp.seconds.activity.MatiereActivity;
import com.evvetor.rpp.seconds.activity.MenuJeuActivity;
import com.evvetor.rpp.seconds.activity.MenuOrientationActivity;
import com.evvetor.rpp.seconds.activity.NiveauActivity;
import com.evvetor.rpp.seconds.activity.RechercherActivity;
import com.evvetor.rpp.seconds.activity.SecteurActivity;
import com.evvetor.rpp.seconds.activity.SynchroniseurImageActivity;
import com.evvetor.rpp.seconds.activity.UserPreferencesActivity;
import com.evvetor.rpp.seconds.activity.UtilisateurActivity;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.CM2Const;
import com.alvelio.bk.ClassUtil;
import com.alvelio.bk.PremiereA4Const;
import com.alvelio.bk.PremiereConst;
import com.alvelio.bk.SecondConst;
import com.alvelio.bk.TerminaleA4Const;
import com.alvelio.bk.TerminaleConst;
import com.alvelio.bk.TroisiemeConst;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends LibUtil, so inherited members such as getUserPreference, appNiveau, getInternetBaseUrl
 * and requestWriteExterneStoragePermission are used unqualified here.
 */
public class Utilitaire extends LibUtil {
    /**
     * Short label of the current feature, kept in step with ID_FONCTIONNALITE by
     * setIdFonctionnalite; the initial pair (1, "Cours exo corrigé") matches the
     * menu_cours_exo_corrige case.
     */
    public static String FONCTIONNALITE_LIB_COURT = "Cours exo corrigé";
    /**
     * Current feature code, read by filtrerChapitre and filtrerMatieres: 5 and 7 turn filtering
     * off, 2, 3 and 10 apply the exam rules, and -1 marks a menu id with no mapping.
     */
    public static int ID_FONCTIONNALITE = 1;

    public static int notificationId = 1500;

    public static String userFontSize = "14";

    /**
     * Returns the price for a country code and class code through nested string switches. An
     * unmatched country gives 5000, and an unmatched class also gives 5000, except under "TG"
     * where it gives 1000; PII and PIII always share one price. Examples: ("TG", "PII") gives 900,
     * ("GA", "PIV") gives 2100, ("XX", "PI") gives 5000. A null string reaching a switch throws
     * NullPointerException.
     */
    public static int calculerPrixAbonnement(String codePays, String classe) {
        // Every case and default below reassigns prix, so this starting value is never returned on
        // its own.
        int prix = 5000;

        switch (codePays) {
            case "GA":
                switch (classe) {
                    case "PI":
                        prix = 1200;
                        break;
                    case "PII":
                    case "PIII":
                        prix = 1900;
                        break;
                    case "PIV":
                        prix = 2100;
                        break;

                    default:
                        prix = 5000;
                        break;
                }
                break;


            // Unlike the other countries, an unknown class here falls back to 1000 rather than
            // 5000.
            case "TG":
                switch (classe) {
                    case "PI":
                        prix = 700;
                        break;
                    case "PII":
                    case "PIII":
                        prix = 900;
                        break;
                    case "PIV":
                        prix = 1000;
                        break;
                    default:
                        prix = 1000;
                        break;
                }
                break;


            case "CMR":
                switch (classe) {
                    case "PI":
                        prix = 1100;
                        break;
                    case "PII":
                    case "PIII":
                        prix = 1500;
                        break;
                    case "PIV":
                        prix = 2100;
                        break;
                    default:
                        prix = 5000;
                        break;
                }
                break;


            case "CNG":
                switch (classe) {
                    case "PI":
                        prix = 1200;
                        break;
                    case "PII":
                    case "PIII":
                        prix = 1500;
                        break;
                    case "PIV":
                        prix = 2100;
                        break;
                    default:
                        prix = 5000;
                        break;
                }
                break;


            case "MAL":
                switch (classe) {
                    case "PI":
                        prix = 1100;
                        break;
                    case "PII":
                    case "PIII":
                        prix = 1500;
                        break;

                    case "PIV":
                        prix = 1800;
                        break;
                    default:
                        prix = 5000;
                        break;
                }
                break;


            default:
                prix = 5000;
                break;
        }

        return prix;
    }

    // Recherche la réference de l'abonnement dans les préférences de l'utilisateur
    public static String getRefAbonnement(AppCompatActivity ctx) {

        // Falls back to "P0" when nothing is stored under "ref_abonnement".
        return Utilitaire.getUserPreference(ctx).getString("ref_abonnement", "P0");
    }

    /**
     * Switches the drawer between orientation mode, where only the three orientation sub-entries
     * show, and normal mode, where the learning entries and the orientation entry show. It then
     * applies the level rule for the exam entries and retitles the home entry. A null view is
     * ignored, but every item looked up here must exist in the menu, because the items are
     * dereferenced without null checks.
     */
    public static void hideDrawerMenuItems(NavigationView navigationView, boolean isOrientationScolaire) {

        if (navigationView == null) {
            return;
        }
        final Menu navMenu = navigationView.getMenu();

        MenuItem item_menu_cours_exo_corrige = navMenu.findItem(R.id.menu_cours_exo_corrige);
        MenuItem item_menu_examen_anterieur_corrige = navMenu.findItem(R.id.menu_examen_anterieur);
        MenuItem item_menu_epreuve_corrige = navMenu.findItem(R.id.menu_epreuve_corrige);
        MenuItem item_menu_epreuve_non_corrige = navMenu.findItem(R.id.menu_epreuve_non_corrige);
        MenuItem item_menu_workgroup = navMenu.findItem(R.id.menu_workgroup);
        MenuItem item_menu_jeux_educatif = navMenu.findItem(R.id.menu_jeux_educatif);
        MenuItem item_moteur_recherche = navMenu.findItem(R.id.menu_moteur_recherche);
        MenuItem item_mes_amis = navMenu.findItem(R.id.menu_mes_amis);

        MenuItem item_menu_orientation = navMenu.findItem(R.id.menu_orientation_scolaire);
        MenuItem item_menu_orientation_metier = navMenu.findItem(R.id.menu_orientation_scolaire_metier);
        MenuItem item_menu_orientation_formation = navMenu.findItem(R.id.menu_orientation_scolaire_formation);
        MenuItem item_menu_orientation_etabissement = navMenu.findItem(R.id.menu_orientation_scolaire_centre_formation);


        // The two branches mirror each other: each list is shown in one mode and hidden in the
        // other.
        if (isOrientationScolaire) {

            visible(false,
                    item_menu_cours_exo_corrige,
                    item_menu_examen_anterieur_corrige,
                    item_menu_epreuve_corrige,
                    item_menu_epreuve_non_corrige,
                    item_menu_workgroup,
                    item_menu_jeux_educatif,
                    item_moteur_recherche,
                    item_mes_amis,
                    item_menu_orientation
            );

            visible(true,
                    item_menu_orientation_metier,
                    item_menu_orientation_formation,
                    item_menu_orientation_etabissement
            );

        } else {

            visible(true,
                    item_menu_cours_exo_corrige,
                    item_menu_examen_anterieur_corrige,
                    item_menu_epreuve_corrige,
                    item_menu_epreuve_non_corrige,
                    item_menu_workgroup,
                    item_menu_jeux_educatif,
                    item_moteur_recherche,
                    item_mes_amis,
                    item_menu_orientation
            );

            visible(false,
                    item_menu_orientation_metier,
                    item_menu_orientation_formation,
                    item_menu_orientation_etabissement
            );

        }

        // N'afficher que les épreuves adaptées au niveau
        String prefixeTableName = new AppConstant().getPrefixeTableName();
        // This runs after the mode switch and overrides it for these three items. Even in
        // orientation mode, a "second" level makes the two epreuve entries visible again, and any
        // other level shows only the past-exam entry. The test is a case-insensitive substring
        // match.
        if (prefixeTableName != null && prefixeTableName.toLowerCase().contains("second")) {
            item_menu_examen_anterieur_corrige.setVisible(false);
            item_menu_epreuve_corrige.setVisible(true);
            item_menu_epreuve_non_corrige.setVisible(true);
        } else {
            item_menu_examen_anterieur_corrige.setVisible(true);
            item_menu_epreuve_corrige.setVisible(false);
            item_menu_epreuve_non_corrige.setVisible(false);
        }

        MenuItem item_acceuil = navMenu.findItem(R.id.menu_acceuil);
        // The title is rebuilt from the level on every call; for example, "second_s" gives
        // "Accueil -SECONDE S".
        item_acceuil.setTitle("Accueil -" + getSubTitle(new AppConstant().getPrefixeTableName()));
    }

    /**
     * Applies one visibility flag to each item in order; a null item throws.
     */
    private static void visible(boolean visible, MenuItem... items) {
        for (MenuItem item : items) {
            item.setVisible(visible);
        }
    }

    /**
     * Handles a drawer selection by first recording the feature for the later filters and then
     * opening the matching activity. Most branches reload LibUtil.appNiveau from "app_niveau_temp"
     * (default "second_s") and finish the current activity with a fade transition. The aide branch
     * keeps the current activity on the back stack, and the four orientation branches leave
     * appNiveau unchanged.
     */
    public static void actionSurMenuDrawer(final AppCompatActivity contextSource, MenuItem item) {
        // Must run before startActivity, so that ID_FONCTIONNALITE and FONCTIONNALITE_LIB_COURT
        // already hold the new feature when the next screen filters its content.
        setIdFonctionnalite(item.getItemId());

        switch (item.getItemId()) {

            case R.id.menu_abonnement:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, AbonnementActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_acceuil:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, MainActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_aide:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, AideActivity.class));
                break;

            case R.id.menu_changer_niveau:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, NiveauActivity.class));
                contextSource.finish();
                break;

            case R.id.menu_discussion_instantanee:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, UtilisateurActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_examen_anterieur:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                // The prefix is read right after getInstant(contextSource). An exact "second_s"
                // match blocks past exams with a toast and leaves the user on the current screen.
                new AppConstant().getInstant(contextSource);
                if (AppConstant.getPrefixeTableName().equals("second_s")) {
                    Toasty.info(contextSource, "Cette fonctionnalité n'est pas disponible pour la Second !! ", Toast.LENGTH_LONG).show();
                } else {

                    contextSource.startActivity(new Intent(contextSource, MatiereActivity.class));
                    contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    contextSource.finish();
                }
                break;

            case R.id.menu_jeux_educatif:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, MenuJeuActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_mes_amis:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, UtilisateurActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_moteur_recherche:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, RechercherActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_orientation_scolaire:
                contextSource.startActivity(new Intent(contextSource, MenuOrientationActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_orientation_scolaire_centre_formation:
                contextSource.startActivity(new Intent(contextSource, EtablissementActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_orientation_scolaire_formation:
                contextSource.startActivity(new Intent(contextSource, FormationActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_orientation_scolaire_metier:
                contextSource.startActivity(new Intent(contextSource, SecteurActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            case R.id.menu_synchroniseur_img:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, SynchroniseurImageActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;

            // Any other id, including the course and epreuve entries, opens MatiereActivity with
            // the feature code set above.
            default:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, MatiereActivity.class));
                contextSource.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                contextSource.finish();
                break;
        }


    }

    /**
     * Handles toolbar selections; ids without a case do nothing. Unlike the drawer handler, it
     * never calls setIdFonctionnalite, so the current feature code is kept.
     */
    public static void actionSurTopMenu(final AppCompatActivity contextSource, MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_aide:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, AideActivity.class));
                contextSource.finish();
                break;

            case R.id.action_assistance:
                // The dialog is built inside a Runnable posted to the main looper, so it is
                // created on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The OK button has an empty listener; an AlertDialog button still
                        // dismisses the dialog by default when tapped.
                        new AlertDialog.Builder(contextSource).setNegativeButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setMessage(" +000 00 00 00 01 \n +000 00 00 00 02 \ndirection@company.example\ncontact@app.example").setTitle("Aide et Assistance").show();
                    }
                });


                break;

            case R.id.action_changer_niveau:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                contextSource.startActivity(new Intent(contextSource, NiveauActivity.class));
                contextSource.finish();
                break;

            case R.id.action_compte:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                // The "redirect" extra carries 0 to CompteActivity, and the current activity is
                // finished before the new one is started.
                Intent intent = new Intent(contextSource, CompteActivity.class);
                intent.putExtra("redirect", 0);
                contextSource.finish();
                contextSource.startActivity(intent);
                break;

            case R.id.action_parametre:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");
                // Settings open without finishing the current activity, so Back returns here.
                contextSource.startActivity(new Intent(contextSource, UserPreferencesActivity.class));
                break;

            case R.id.action_suggerer:
                LibUtil.appNiveau = getUserPreference(contextSource).getString("app_niveau_temp", "second_s");

                // A plain-text share intent is wrapped in a chooser so the user picks the target
                // app.
                final Intent intent1 = new Intent(Intent.ACTION_SEND);
                intent1.setType("text/plain");
                intent1.putExtra(Intent.EXTRA_SUBJECT, "Partager ");
                intent1.putExtra(Intent.EXTRA_TEXT, "Télécharger sur PlaySore SavoirPlus ou Visitez le site https://www.app.example");
                contextSource.startActivity(Intent.createChooser(intent1, "Partager à travers"));
                break;


        }
    }

    /**
     * Maps a menu id to a feature code and label stored in the two static fields; the four
     * orientation ids share code 9. Ids without a case, such as menu_abonnement or menu_aide, set
     * -1 and "INCONNU". The filters treat that code like any other code that is not 5 or 7.
     */
    public static void setIdFonctionnalite(int itemId) {
        switch (itemId) {
            case R.id.menu_acceuil:
                ID_FONCTIONNALITE = 0;
                FONCTIONNALITE_LIB_COURT = "";
                break;

            case R.id.menu_auto_evaluation:
                ID_FONCTIONNALITE = 4;
                FONCTIONNALITE_LIB_COURT = "AE";
                break;

            case R.id.menu_competion:
                ID_FONCTIONNALITE = 6;
                FONCTIONNALITE_LIB_COURT = "CL";
                break;

            case R.id.menu_cours_exo_corrige:
                ID_FONCTIONNALITE = 1;
                FONCTIONNALITE_LIB_COURT = "Cours exo corrigé";
                break;

            case R.id.menu_examen_anterieur:
                ID_FONCTIONNALITE = 10;
                FONCTIONNALITE_LIB_COURT = "Examen Antérieur";
                break;

            case R.id.menu_epreuve_corrige:
                ID_FONCTIONNALITE = 2;
                FONCTIONNALITE_LIB_COURT = "Epreuve C";
                break;

            case R.id.menu_epreuve_non_corrige:
                ID_FONCTIONNALITE = 3;
                FONCTIONNALITE_LIB_COURT = "Epreuve NC";
                break;


            case R.id.menu_jeux_educatif:
                ID_FONCTIONNALITE = 5;
                FONCTIONNALITE_LIB_COURT = "Jeux Educatifs";
                break;

            case R.id.menu_orientation_scolaire:
            case R.id.menu_orientation_scolaire_centre_formation:
            case R.id.menu_orientation_scolaire_formation:
            case R.id.menu_orientation_scolaire_metier:
                ID_FONCTIONNALITE = 9;
                FONCTIONNALITE_LIB_COURT = "Infos Métiers";
                break;

            case R.id.menu_workgroup:
                ID_FONCTIONNALITE = 7;
                FONCTIONNALITE_LIB_COURT = "WorkGroup";
                break;

            case R.id.menu_discussion_instantanee:
                ID_FONCTIONNALITE = 8;
                FONCTIONNALITE_LIB_COURT = "DI";
                break;


            default:
                ID_FONCTIONNALITE = -1;
                FONCTIONNALITE_LIB_COURT = "INCONNU";
                break;
        }

    }

    /**
     * For codes 5 and 7, the input list itself is returned rather than a copy, so later changes to
     * either list affect both. For any other code, a new list keeps every chapter except those
     * with id 0; for example, ids [0, 3, 7] give [3, 7]. A null list throws for those other codes.
     */
    public static ArrayList<Chapitre> filtrerChapitre(ArrayList<Chapitre> all) {
        ArrayList<Chapitre> result = new ArrayList<>();
        switch (ID_FONCTIONNALITE) {
            case 5:
            case 7:
                result = all;
                break;

            default:
                for (Chapitre c : all) {
                    if (c.getId() != 0) { // On exclut le chapitre d'identifiant 0
                        result.add(c);
                    }
                }

        }
        return result;
    }

    /**
     * Each ternary overrides the previous one only on an exact match, so the last matching code
     * wins and an unknown code keeps "Infos Métiers". The result is upper-cased with the default
     * locale; for example, "cm2" gives "CEPD" and "xyz" gives "INFOS MÉTIERS". A null prefix
     * throws.
     */
    public static String getSubTitle(String prefixeTableName) {
        String st;
        st = (prefixeTableName.equals("second_s")) ? "Seconde S" : "Infos Métiers";
        st = (prefixeTableName.equals("premiere_d")) ? "Première S" : st;
        st = (prefixeTableName.equals("terminale_d")) ? "Terminale S" : st;
        st = (prefixeTableName.equals("premiere_a")) ? "Première A4" : st;
        st = (prefixeTableName.equals("terminale_a")) ? "Terminale A4" : st;
        st = (prefixeTableName.equals("troisieme")) ? "BEPC" : st;
        st = (prefixeTableName.equals("cm2")) ? "CEPD" : st;


        return st.toUpperCase();
    }

    /**
     * Chooses the constants class for the level, then filters subjects by feature. Codes 5 and 7
     * return the input list itself. Every other code drops the "all subjects" id, and codes 2, 3
     * and 10 also apply the exam rules. The exam rules rename matching Matiere objects in place,
     * so the caller's objects change too.
     */
    public static ArrayList<Matiere> filtrerMatieres(String prefixeTableName, ArrayList<Matiere> all) {
        ArrayList<Matiere> result = new ArrayList<>();
        // TerminaleConst is the default when no check below matches. The checks are substring
        // tests run in sequence, so a later match replaces an earlier one.
        BaseConstance cst = new TerminaleConst();

        if (prefixeTableName.contains("second_s")) {
            cst = new SecondConst();
        }
        if (prefixeTableName.contains("premiere_d")) {
            cst = new PremiereConst();
        }
        if (prefixeTableName.contains("terminale_d")) {
            cst = new TerminaleConst();
        }

        if (prefixeTableName.contains("premiere_a")) {
            cst = new PremiereA4Const();
        }

        if (prefixeTableName.contains("terminale_a")) {
            cst = new TerminaleA4Const();
        }

        if (prefixeTableName.contains("troisieme")) {
            cst = new TroisiemeConst();
        }

        if (prefixeTableName.contains("cm2")) {
            cst = new CM2Const();
        }


        switch (ID_FONCTIONNALITE) {
            case 5:
            case 7:
                result = all;
                break;

            default:

                for (Matiere m : all) {
                    if (m.getId() != cst.getMATIERE_TOUTES_ID()) {

                        // Example for code 10 with TerminaleConst. Geography, history, physics,
                        // chemistry and ECM come out as geography relabelled "Histoire &
                        // Géographie" and physics relabelled "Sciences Physiques"; history,
                        // chemistry and ECM are dropped.
                        if (ID_FONCTIONNALITE == 2 || ID_FONCTIONNALITE == 3 || ID_FONCTIONNALITE == 10) {
                            if (ID_FONCTIONNALITE == 10) { // On exclut ECM et Informatique des examens antérieurs
                                if (m.getId() == cst.getMATIERE_ECM_ID() || m.getId() == cst.getMATIERE_INFORMATIQUE()) {
                                    continue;
                                }
                            }
                            if (m.getId() == cst.getMATIERE_GEOGRAPHIE_ID()) {
                                m.setLibelle("Histoire & Géographie");
                            }
                            // The physics rename is skipped for the troisieme level, whose physics
                            // subject keeps its own label.
                            if (m.getId() == cst.getMATIERE_PHYSIQUE_ID() && !(cst instanceof TroisiemeConst)) {
                                m.setLibelle("Sciences Physiques");
                            }

                            // Chemistry and history entries are left out of exam lists, so only
                            // the renamed physics and geography entries remain for those areas.
                            if (m.getId() != cst.getMATIERE_CHIMIE_ID() && m.getId() != cst.getMATIERE_HISTOIRE_ID()) {
                                result.add(m);
                            }

                        } else {
                            result.add(m);
                        }
                    }
                }
                break;

        }
        return result;
    }

    /**
     * Returns false for a null context or a missing service. Otherwise it returns true only when
     * the active network is reported both available and connected; no request is made to test real
     * reachability.
     */
    public static boolean isOnline(Context ctx) {
        if (ctx == null) return false;
        ConnectivityManager connectivityService = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityService == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivityService.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    public static void makeToast(Context ctx, String s) {
        Toasty.info(ctx, s, Toast.LENGTH_LONG).show();
    }

    /**
     * Falls back to "1.00" when the package lookup fails, and logs the failure under the caller
     * class's simple name.
     */
    public static String getAppVersionString(Context ctx) {
        String appVersion = "1.00";
        try {
            PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(ctx.getClass().getSimpleName(), "Name not found", e);
        }
        return appVersion;
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Loads an HTML string into the given view. Setting a WebViewClient keeps link navigation
     * inside the view instead of handing it to another app; the empty callbacks add nothing beyond
     * that. Built-in zoom stays active for pinch gestures, while the on-screen zoom buttons are
     * hidden.
     */
    public static void renderSimpleWebPage(Context context, String pageContent, WebView webView) {
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        };
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        };
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // The asset base URL lets relative paths in pageContent, such as images or stylesheets,
        // resolve to files in the app's assets; no history URL is recorded.
        webView.loadDataWithBaseURL("file:///android_asset/", pageContent, "text/html; charset=utf-8", "utf-8", null);
    }

    private int getScale(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getHeight();
        Double val = new Double(width);
        val = val * 100d;
        return val.intValue();
    }

    /**
     * Instance override of the LibUtil hook; it plays the anim_pdf animation on the given view.
     */
    @Override
    public void animateWebView(Context cxt, WebView v) {
        Animation a = AnimationUtils.loadAnimation(cxt, R.anim.anim_pdf);
        v.startAnimation(a);
    }

    /**
     * Builds a one-off dialog from dlg_error, and the OK button, when present, dismisses it. If
     * the title or message view is missing, a toast is shown and the dialog never appears.
     */
    public static void showErrorDlg(AppCompatActivity ctx, String fitre, String message) {

        final Dialog dlg = new Dialog(ctx);
        dlg.setContentView(R.layout.dlg_error);

        TextView title = dlg.findViewById(R.id.dlg_error_title);
        TextView msg = dlg.findViewById(R.id.dlg_error_message);
        Button btnOk = (Button) dlg.findViewById(R.id.dlg_error_btn_ok);

        if (btnOk != null) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
        }

        if (title == null || msg == null) {
            makeToast(ctx, "leschoses sont nuls");
            return;
        }
        title.setText(fitre);
        msg.setText(message);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dlg.getWindow().getAttributes());
        int dialogWindowWidth = 700;
        int dialogWindowHeight = 600;

        lp.width = dialogWindowWidth;
        lp.height = dialogWindowHeight;
        dlg.show();
    }

    /**
     * Same flow as showErrorDlg with the dlg_warning layout, except that missing views make it
     * return silently with no toast.
     */
    public static void showWarningDlg(AppCompatActivity ctx, String fitre, String message) {

        final Dialog dlg = new Dialog(ctx);
        dlg.setContentView(R.layout.dlg_warning);

        TextView title = dlg.findViewById(R.id.dlg_warning_title);
        TextView msg = dlg.findViewById(R.id.dlg_warning_message);
        Button btnOk = (Button) dlg.findViewById(R.id.dlg_warning_btn_ok);

        if (btnOk != null) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
        }

        if (title == null || msg == null) {
            return;
        }
        title.setText(fitre);
        msg.setText(message);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dlg.getWindow().getAttributes());
        int dialogWindowWidth = 700;
        int dialogWindowHeight = 600;

        lp.width = dialogWindowWidth;
        lp.height = dialogWindowHeight;
        dlg.show();
    }

    /**
     * Same flow as showErrorDlg with the dlg_succes layout and the dlg_success_* view ids; missing
     * views produce a toast instead of the dialog.
     */
    public static void showSuccesDlg(AppCompatActivity ctx, String fitre, String message) {
        final Dialog dlg = new Dialog(ctx);
        dlg.setContentView(R.layout.dlg_succes);

        TextView title = dlg.findViewById(R.id.dlg_success_title);
        TextView msg = dlg.findViewById(R.id.dlg_success_message);
        Button btnOk = (Button) dlg.findViewById(R.id.dlg_success_btn_ok);

        if (btnOk != null) {
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
        }

        if (title == null || msg == null) {
            makeToast(ctx, "Les choses sont nuls");
            return;
        }

        title.setText(fitre);
        msg.setText(message);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dlg.getWindow().getAttributes());

        int dialogWindowWidth = 700;
        int dialogWindowHeight = 600;


        lp.width = dialogWindowWidth;
        lp.height = dialogWindowHeight;
        dlg.show();
    }

    /**
     * Decodes the file at full size and returns null when it cannot be decoded. With doReDim, the
     * result is forced to 500 by 500 with filtering, ignoring aspect ratio; a 1000x500 image is
     * squeezed to half its width while its height stays the same.
     */
    public static android.graphics.Bitmap convertImagePathToBitmap(String imgPath, boolean doReDim) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, new BitmapFactory.Options());
        if (bitmap != null && doReDim) return Bitmap.createScaledBitmap(bitmap, 500, 500, true);


        return bitmap;
    }

    /**
     * Copies the stream into the file named f inside the directory file, creating the directory if
     * needed and replacing any existing content. It copies in 1024-byte chunks until read returns
     * -1. Both streams are closed only after a successful copy; any exception shows a long toast
     * with the message and file name and prints the stack trace.
     */
    public static void copyImg(AppCompatActivity ctx, InputStream is, File file, String f) {

        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            File destination = new File(file, f);

            if (!destination.exists()) {
                destination.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(destination);
            int nRead;
            byte[] data = new byte[1024];
            while ((nRead = is.read(data)) != -1) {
                fos.write(data, 0, nRead);
            }

            fos.close();
            is.close();
        } catch (Exception e) {
            Toast.makeText(ctx, " Une erreur " + e.getMessage() + " -- " + f, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Wraps the whole title in a span that uses the bundled font; the Typeface is loaded from
     * assets again on each call.
     */
    private static void applyFontToMenuItem(AppCompatActivity ctx, MenuItem mi) {
        Typeface font = Typeface.createFromAsset(ctx.getAssets(), "fonts/bbokantiqua_my_webview_font.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Applies the asset font to every top-level drawer item and, one level deep, to the items of
     * each non-empty submenu.
     */
    @Deprecated
    private static void applyFontToNavigationDrawer(AppCompatActivity ctx, NavigationView navigationView) {
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(ctx, subMenuItem);

                }
            }

            applyFontToMenuItem(ctx, mi);
        }
    }

    /**
     * For each image name listed for the current appNiveau, builds a DownloadTask if no file with
     * that name exists yet under the internal content-image directory. The task points at base URL
     * + level + "/contentimg/" + name, with that directory and name as its target. Files already
     * present are skipped, so repeated calls only cover missing names.
     */
    public static void downLoadContentImg(AppCompatActivity ctx) {

        List<String> imgContentList = ClassUtil.getImageToDownload(appNiveau);
        requestWriteExterneStoragePermission(ctx);

        // The destination sits inside getFilesDir(), the app's internal storage, with no per-level
        // subfolder, unlike the one telechargerLesImages uses.
        File destination = new File(ctx.getFilesDir().getPath() + File.separator + IConstant.getDEVICE_CONTENT_IMG_PATH());

        for (String fitre : imgContentList) {

            File file = new File(destination.getPath() + File.separator + fitre);
            if (!file.exists()) {
                // File.separator is "/" on Android, which is why it can also join the URL segments
                // here.
                DownloadTask downloadTask = new DownloadTask(ctx, getInternetBaseUrl() + appNiveau + File.separator + "contentimg" + File.separator + fitre, destination, fitre, true);

            }
        }
    }

    /**
     * Blocking HTTP GET that writes the response body to the content-image directory, under a
     * subfolder named by niveau. Android forbids network I/O on the main thread, so this must run
     * from a background thread. A non-200 status is logged and the method returns before touching
     * storage; any exception is logged and swallowed.
     */
    public static void telechargerLesImages(final AppCompatActivity ctx, final String urlString, final String niveau, final String imgFileName) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection con;
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.connect();

            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {

                Log.e("IIIII", "Server returned HTTP " + con.getResponseCode()
                        + " " + con.getResponseMessage());
                return;
            }

            File destination = new File(ctx.getFilesDir().getPath() + File.separator + IConstant.getDEVICE_CONTENT_IMG_PATH() + File.separator + niveau);

            if (!destination.exists()) {
                destination.mkdirs();
            }

            // A null or empty file name stops here, after the connection is made and the folder is
            // created, so nothing is written.
            if (imgFileName == null || imgFileName.length() <= 0) {
                return;
            }

            // An existing file is truncated and overwritten by the new download.
            File file = new File(destination, imgFileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);

            InputStream is = con.getInputStream();

            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len1);
            }

            Log.e("FIN TELECHARGEMENT", "FIN TELECHARGEMENT " + file.getPath());
            fos.close();
            is.close();

        } catch (Exception e) {

            Log.e("ERR=", e.getMessage());
            e.printStackTrace();
        }


    }

    public static String messageForAbonnement(AppCompatActivity ctx, int next) {
        return null;
    }

    /**
     * The pattern groups digits by three and shows no decimals for an int, with separators from
     * the default locale. For example, 1234567 gives "1,234,567" under an English locale, and 0
     * gives "0".
     */
    public static String formatterNombre(int n) {
        DecimalFormat decimalFormat = new DecimalFormat("##,###.##");
        return decimalFormat.format(n);
    }
}
