/*
 * Country model that adds four pack prices to the base country. It looks countries up in the
 * static list from PaysConstant, either by code to get an index or by primary key to get the
 * instance.
 */
package com.evvetor.rpp.savoirlib.model;

import com.evvetor.rpp.savoirlib.dataStatic.PaysConstant;

public class Pays extends com.alvelio.bk.model.Pays {
    public Pays(String code) {
        super(code);
    }

    public Pays(String code, int diff) {
        super(code, diff);
    }

    public Pays(String code, String nom, String indicatif, int differenceHeure/* indique la difference en heure avec UTC, ce qui permet de calculer heure locale*/, int indexFlag) {
        super(code, nom, indicatif, differenceHeure, indexFlag);
    }

    public Pays(String code, String nom, String indicatif, int differenceHeure/* indique la difference en heure avec UTC, ce qui permet de calculer heure locale*/, int indexFlag, int prixPackI, int prixPackII, int prixPackIII, int prixPackIV) {
        super(code, nom, indicatif, differenceHeure, indexFlag);
        this.prixPackI = prixPackI;
        this.prixPackII = prixPackII;
        this.prixPackIII = prixPackIII;
        this.prixPackIV = prixPackIV;
    }

    /**
     * The pack prices are set only by the nine-argument constructor; the other constructors leave
     * them at 0.
     */
    private int prixPackI;
    private int prixPackII;
    private int prixPackIII;
    private int prixPackIV;

    /**
     * Compares codes with equals and returns the zero-based index of the first match; a null
     * country or null code gives -1.
     */
    public static int findPosition(Pays p){
        if(p==null || p.getCode()==null) return -1;
        int position = -1;
        for (Pays pay : PaysConstant.getPaysList()) {
            position++;
            if(pay.getCode().equals(p.getCode())){
                break;
            }
        }
        return position;
    }

    /**
     * Returns the instance held in the static list for the first matching code, or null when no
     * code matches.
     */
    public static Pays findByPK(String code){
        for (Pays pay : PaysConstant.getPaysList()) {
            if(pay.getCode().equals(code)){
                return pay;
            }
        }
        return null;
    }
}
