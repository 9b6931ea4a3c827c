/*
 * Holds the app's shared constants: level identifiers with their paired database names, preference
 * keys, a payment token, phone-number strings and image storage paths. Path getters combine the
 * app's internal files directory, the fixed "savoirplus" folder and, for per-level paths, the
 * level cached in LibUtil.appNiveau. Those per-level paths therefore follow any change to that
 * cache. The class extends AppCompatActivity and implements Constante, but its onCreate only
 * delegates to the superclass.
 */
package com.evvetor.rpp.savoirlib.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alvelio.bk.Constante;

import java.io.File;

public class IConstant extends AppCompatActivity implements Constante {

    /**
     * Not final, so it can be changed at run time; AppConstant.getDbVersion returns it.
     */
    public static int
    DB_VERSION =  50133;

    /**
     * Each level identifier pairs with the database name AppConstant chooses for it. AppConstant
     * matches identifiers by substring, so a stored level only needs to contain one.
     */
    public static final String
            APP_NIVIEAU_3EME = "troisieme",
            APP_NIVIEAU_CM2 = "cm2",
            APP_NIVIEAU_SECONDE_S = "second_s",
            APP_NIVIEAU_PREMIERE_D = "premiere_d",
            APP_NIVIEAU_TERMINALE_D = "terminale_d",
            APP_NIVIEAU_ORIENTATION = "orientation",
            APP_NIVIEAU_PREMIERE_A4 = "premiere_a",
            APP_NIVIEAU_TERMINALE_A4 = "terminale_a",

    APP_NIVIEAU_BD_ORIENTATION = "sporientation",
            APP_NIVIEAU_BD_3EME = "stroisieme",
            APP_NIVIEAU_BD_CM2 = "scm2",
            APP_NIVIEAU_BD_SECONDE_S = "spss",
            APP_NIVIEAU_BD_PREMIERE_D = "sppd",
            APP_NIVIEAU_BD_TERMINALE_D = "sptd",
            APP_NIVIEAU_BD_PREMIERE_A4 = "sppa",
            APP_NIVIEAU_BD_TERMINALE_A4 = "spta"
    ;

    public static String

            EMPTY_CONTENT_TEXT = "<br/><br/> <b> Ce contenu n'est pas disponible pendant la phase de TEST. <br/> <div style='text-align:center;font-size:18px;padding-top:20px;'><b>MERCI</b></div>",
    MEDIA_STORAGE_ETS_IMG_PATH = "etsimg",
    SERVER_ETS_IMAGE_PATH = "etsimg",
    SERVER_TEST_PSYCHO_IMAGE_PATH = "testpsychoimg",
    DEVICE_TEST_PSYCHO_IMG_PATH = "sptestpsychoimg"; // -> path de mon appareil

    public static String

    payGateToken    = "YOUR_PAYGATE_TOKEN" ;

    /**
     * PREFERENECE_APP_NIVIEAU is the key AppConstant reads the saved level from.
     */
    public static final String  PREFERENECE_TYPE_APPLI  = "typeappli",
            PREFERENECE_APP_NIVIEAU = "app_niveau",
            PREFERENECE_DATE_INSTALL = "date_insatall",
            PREFERENECE_APP_NIVIEAU_TEMP = "app_niveau_temp",
    PREFERENECE_COMPTE_UTILISATEUR = "PREFERENECE_COMPTE_UTILISATEUR",

    // reference d'un paiement par paygate
    REF_PAIEMENT = "ref_paiement",
            REF_PACK_ABONNEMENT = "ref_abonnement";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * The table prefix is simply the cached level text, such as "premiere_d", and it is null until
     * a level has been resolved.
     */
    public static String getPREFIXE_TABLE_NAME(){
        return LibUtil.appNiveau;
    }
    // -> s.stockage primaire du device
    public  static String getMEDIA_STORAGE_METIER_IMG_PATH(Context context) {
        // Unlike the other profile paths, this one has no level segment: it ends in
        // savoirplus/metiers under the files directory.
        return context.getFilesDir().getPath()+File.separator+File.separator+getDEVICE_IMAGE_PATH()+ File.separator+"metiers";
    }

    public  static String getMEDIA_STORAGE_WORKGROUP_IMG_PATH(Context context) {
        // With appNiveau "cm2", this gives the files directory followed by
        // savoirplus/cm2/workgroup.
        return context.getFilesDir().getPath()+File.separator+ getDEVICE_IMAGE_PATH()+File.separator+ LibUtil.appNiveau +File.separator+"workgroup";
    }

    // -> s.stockage primaire du device
    public  static String getMEDIA_STORAGE_PROFIL_IMG_PATH(Context context) {
        return context.getFilesDir().getPath()+File.separator+ getDEVICE_IMAGE_PATH()+File.separator+ LibUtil.appNiveau +File.separator+"profil";
    }

    public static File getMEDIA_STORAGE_DIR() {
        // This path is rooted at external storage rather than the app's internal files directory.
        return  new File(Environment.getExternalStorageDirectory(), getDEVICE_IMAGE_PATH());
    }

    // DIR_PATH Ressources
    public static String getDEVICE_CONTENT_IMG_PATH() {
        // With appNiveau "troisieme", this returns "spcontentimg_troisieme". A null level
        // concatenates as "spcontentimg_null".
        return "spcontentimg_"+LibUtil.appNiveau;
    }

    public static String getDEVICE_IMAGE_PATH() {
        return "savoirplus";
    }

    public static String

    numberTogoCel    = "90000000",
    numberMoov       = "79 00 00 00",
    numberAirtelMoneyGabon = "04000000";
}
