/*
 * Resolves the app's current school level on each getInstant call and derives from it the database
 * name, table-name prefix and time bonus. These are kept in static fields shared by every caller.
 * Until getInstant sets them, getDbName falls back to APP_NIVIEAU_BD_3EME and getPrefixeTableName
 * falls back to LibUtil.appNiveau. The setters write through the lazily created singleton.
 * setPrefixeTableName also updates LibUtil.appNiveau, so the cache and the prefix hold the same
 * text.
 */
package com.evvetor.rpp.savoirlib.util;

import androidx.appcompat.app.AppCompatActivity;

public class AppConstant  {

    private static AppConstant instance;
    private static String dbName,prefixeTableName;
    private static int timeBonus;

    public AppConstant getInstant(AppCompatActivity activity) {
        String appNiveau = "";

        // Level source order: first the value cached in LibUtil.appNiveau, then the saved
        // preference when an activity is given, and otherwise APP_NIVIEAU_3EME.
        if (LibUtil.appNiveau != null)
            appNiveau = LibUtil.appNiveau;
        else
            if(activity!=null) {
                // A missing preference yields the text "null". That matches none of the level
                // checks below, so the database name and bonus keep their previous static values.
                LibUtil.appNiveau = LibUtil.getUserPreference(activity).getString(IConstant.PREFERENECE_APP_NIVIEAU, "null");
                appNiveau = LibUtil.appNiveau;
            }
        else
            appNiveau = IConstant.APP_NIVIEAU_3EME;

        if (instance == null)
            instance = new AppConstant();


        setPrefixeTableName(appNiveau);

        // These checks are not exclusive: each constant contained in the level text applies its
        // values, and the last match wins. For example, "premiere_d" sets database "sppd" and
        // bonus 5.
        if(appNiveau.contains(IConstant.APP_NIVIEAU_SECONDE_S)) {
            setDbName(IConstant.APP_NIVIEAU_BD_SECONDE_S);
            setTimeBonus(10);
        }

        if(appNiveau.contains(IConstant.APP_NIVIEAU_PREMIERE_D)) {
            setDbName(IConstant.APP_NIVIEAU_BD_PREMIERE_D);
            setTimeBonus(5);
        }

        if(appNiveau.contains(IConstant.APP_NIVIEAU_TERMINALE_D)) {
            setDbName(IConstant.APP_NIVIEAU_BD_TERMINALE_D);
            setTimeBonus(0);
        }

        if(appNiveau.contains(IConstant.APP_NIVIEAU_ORIENTATION)){
            setDbName(IConstant.APP_NIVIEAU_BD_ORIENTATION);
            setTimeBonus(0);
        }

        if(appNiveau.contains(IConstant.APP_NIVIEAU_3EME)){
            setDbName(IConstant.APP_NIVIEAU_BD_3EME);
            setTimeBonus(0);
        }

        if(appNiveau.contains(IConstant.APP_NIVIEAU_CM2)){
            setDbName(IConstant.APP_NIVIEAU_BD_CM2);
            setTimeBonus(0);
        }

        if(appNiveau.contains(IConstant.APP_NIVIEAU_PREMIERE_A4)) {
            setDbName(IConstant.APP_NIVIEAU_BD_PREMIERE_A4);
            setTimeBonus(5);
        }

        if(appNiveau.contains(IConstant.APP_NIVIEAU_TERMINALE_A4)){
            setDbName(IConstant.APP_NIVIEAU_BD_TERMINALE_A4);
            setTimeBonus(0);
        }
        return instance;
    }

    public int getDbVersion() {
        return IConstant.DB_VERSION;
    }

    public static String getDbName() {

        if (instance==null)
            instance = new AppConstant();
        // Reads the shared static field, so the value is whatever the last getInstant or setDbName
        // stored.
        return instance.dbName ==null? IConstant.APP_NIVIEAU_BD_3EME: dbName;
    }

    public static String getPrefixeTableName() {

        if (instance==null)
            instance = new AppConstant();
        return instance.prefixeTableName ==null? IConstant.getPREFIXE_TABLE_NAME(): prefixeTableName;
    }

    public static int getTimeBonus() {
        return instance.timeBonus;
    }

    public static void setTimeBonus(int timeBonus) {
        if (instance==null)
            instance = new AppConstant();
        instance.timeBonus = timeBonus;
    }

    public static void setDbName(String dbName) {
        instance.dbName = dbName;
    }

    public static void setPrefixeTableName(String prefixeTableName){
        instance.prefixeTableName =  prefixeTableName;
        LibUtil.appNiveau= prefixeTableName;
    }

}
