/*
 * Holds one level's database version, database name, table-name prefix and time bonus. The
 * constructor sets all four, and the shown code only reads them back through the getters.
 */
package com.evvetor.rpp.savoirlib.model.util;

public class AppNiveau {

    private int dbVersion;
    private String dbName;
    /**
     * Every field default here is replaced by the constructor, which is the only way to build one.
     */
    private String prefixeTableName="second_s";
    private int timeBonus = 10;

    public AppNiveau(int dbVersion, String dbName, String prefixeTableName, int timeBonus) {
        this.dbVersion = dbVersion;
        this.dbName = dbName;
        this.prefixeTableName = prefixeTableName;
        this.timeBonus = timeBonus;
    }

    public int getDbVersion() {
        return dbVersion;
    }

    public String getDbName() {
        return dbName;
    }

    public String getPrefixeTableName() {
        return prefixeTableName;
    }

    public int getTimeBonus() {
        return timeBonus;
    }

}
