/*
 * Defines subject identifiers as per-instance int fields with getters, in two independent numbered
 * sequences: one runs from 0 (all subjects) to 10, the other runs from 1 to 9 and reuses the same
 * numbers. In each sequence, every field after the first is computed from the one before it while
 * the object is constructed, in declaration order. Only the second sequence has setters, and a
 * setter changes just its own field. The class is abstract, so these values are reached through a
 * subclass instance.
 */
package com.alvelio.bk;

public abstract class BaseConstance {

    protected int MATIERE_TOUTES_ID = 0;
    protected int MATIERE_SVT_ID = 1;
    /**
     * Each id is the previous one plus 1, so inserting a line in this chain shifts every later id;
     * MATIERE_ECM_ID comes out as 10 only because of the nine steps above it.
     */
    protected int MATIERE_MATHEMATIQUE_ID = MATIERE_SVT_ID + 1;//2
    protected int MATIERE_PHYSIQUE_ID = MATIERE_MATHEMATIQUE_ID + 1;//3
    protected int MATIERE_CHIMIE_ID = MATIERE_PHYSIQUE_ID + 1;//4
    protected int MATIERE_FRANCAIS_ID = MATIERE_CHIMIE_ID + 1; //5
    protected int MATIERE_ANGLAIS_ID = MATIERE_FRANCAIS_ID + 1; //6
    protected int MATIERE_GEOGRAPHIE_ID = MATIERE_ANGLAIS_ID + 1;//7
    protected int MATIERE_HISTOIRE_ID = MATIERE_GEOGRAPHIE_ID + 1; //8
    protected int MATIERE_INFORMATIQUE = MATIERE_HISTOIRE_ID + 1; // 9
    protected int MATIERE_ECM_ID = MATIERE_INFORMATIQUE + 1; // 10
    /**
     * Restarts at 1, so this sequence overlaps the first: MATIERE_CALCUL_MENTAL and MATIERE_SVT_ID
     * both default to 1 and cannot be told apart by value alone.
     */
    protected int MATIERE_CALCUL_MENTAL = 1;
    protected int MATIERE_EDUSIVIP = MATIERE_CALCUL_MENTAL + 1; //2
    protected int MATIERE_ETUDE_DE_TEXTE = MATIERE_EDUSIVIP + 1;//3
    protected int MATIERE_DICTEE_QUESTION = MATIERE_ETUDE_DE_TEXTE + 1;//4
    protected int MATIERE_PROBLEME = MATIERE_DICTEE_QUESTION + 1;//5
    protected int MATIERE_HISTO_GEO = MATIERE_PROBLEME + 1;// 6
    protected int MATIERE_EXO_ECRIT_DE_CALCUL = MATIERE_HISTO_GEO + 1;//7
    protected int MATIERE_REDACTION = MATIERE_EXO_ECRIT_DE_CALCUL + 1;//8
    protected int MATIERE_DESSIN = MATIERE_REDACTION + 1;//9

    /**
     * The first sequence has no setters, so these getters return the initializer values unless a
     * subclass assigns the protected fields directly.
     */
    public int getMATIERE_TOUTES_ID() {
        return MATIERE_TOUTES_ID;
    }

    public int getMATIERE_SVT_ID() {
        return MATIERE_SVT_ID;
    }

    public int getMATIERE_MATHEMATIQUE_ID() {
        return MATIERE_MATHEMATIQUE_ID;
    }

    public int getMATIERE_PHYSIQUE_ID() {
        return MATIERE_PHYSIQUE_ID;
    }

    public int getMATIERE_CHIMIE_ID() {
        return MATIERE_CHIMIE_ID;
    }

    public int getMATIERE_FRANCAIS_ID() {
        return MATIERE_FRANCAIS_ID;
    }

    public int getMATIERE_ANGLAIS_ID() {
        return MATIERE_ANGLAIS_ID;
    }

    public int getMATIERE_GEOGRAPHIE_ID() {
        return MATIERE_GEOGRAPHIE_ID;
    }

    public int getMATIERE_HISTOIRE_ID() {
        return MATIERE_HISTOIRE_ID;
    }

    public int getMATIERE_INFORMATIQUE() {
        return MATIERE_INFORMATIQUE;
    }

    public int getMATIERE_ECM_ID() {
        return MATIERE_ECM_ID;
    }

    public int getMATIERE_CALCUL_MENTAL() {
        return this.MATIERE_CALCUL_MENTAL;
    }

    /**
     * Changes only this field. MATIERE_EDUSIVIP was computed from the old value during
     * construction, so setting this to 5 leaves MATIERE_EDUSIVIP at 2.
     */
    public void setMATIERE_CALCUL_MENTAL(int MATIERE_CALCUL_MENTAL) {
        this.MATIERE_CALCUL_MENTAL = MATIERE_CALCUL_MENTAL;
    }

    public int getMATIERE_EDUSIVIP() {
        return this.MATIERE_EDUSIVIP;
    }

    public void setMATIERE_EDUSIVIP(int MATIERE_EDUSIVIP) {
        this.MATIERE_EDUSIVIP = MATIERE_EDUSIVIP;
    }

    public int getMATIERE_ETUDE_DE_TEXTE() {
        return this.MATIERE_ETUDE_DE_TEXTE;
    }

    public void setMATIERE_ETUDE_DE_TEXTE(int MATIERE_ETUDE_DE_TEXTE) {
        this.MATIERE_ETUDE_DE_TEXTE = MATIERE_ETUDE_DE_TEXTE;
    }

    public int getMATIERE_DICTEE_QUESTION() {
        return this.MATIERE_DICTEE_QUESTION;
    }

    public void setMATIERE_DICTEE_QUESTION(int MATIERE_DICTEE_QUESTION) {
        this.MATIERE_DICTEE_QUESTION = MATIERE_DICTEE_QUESTION;
    }

    public int getMATIERE_PROBLEME() {
        return this.MATIERE_PROBLEME;
    }

    public void setMATIERE_PROBLEME(int MATIERE_PROBLEME) {
        this.MATIERE_PROBLEME = MATIERE_PROBLEME;
    }

    public int getMATIERE_HISTO_GEO() {
        return this.MATIERE_HISTO_GEO;
    }

    public void setMATIERE_HISTO_GEO(int MATIERE_HISTO_GEO) {
        this.MATIERE_HISTO_GEO = MATIERE_HISTO_GEO;
    }

    public int getMATIERE_EXO_ECRIT_DE_CALCUL() {
        return this.MATIERE_EXO_ECRIT_DE_CALCUL;
    }

    public void setMATIERE_EXO_ECRIT_DE_CALCUL(int MATIERE_EXO_ECRIT_DE_CALCUL) {
        this.MATIERE_EXO_ECRIT_DE_CALCUL = MATIERE_EXO_ECRIT_DE_CALCUL;
    }

    public int getMATIERE_REDACTION() {
        return this.MATIERE_REDACTION;
    }

    public void setMATIERE_REDACTION(int MATIERE_REDACTION) {
        this.MATIERE_REDACTION = MATIERE_REDACTION;
    }

    public int getMATIERE_DESSIN() {
        return this.MATIERE_DESSIN;
    }

    public void setMATIERE_DESSIN(int MATIERE_DESSIN) {
        this.MATIERE_DESSIN = MATIERE_DESSIN;
    }
    
}
