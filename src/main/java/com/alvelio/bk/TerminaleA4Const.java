/*
 * Declares the subject ids of the Terminale A4 level as private fields and returns them through
 * getters, most of them marked as overrides of BaseConstance. The getters read the fields declared
 * here. They do not read BaseConstance's own fields, such as the MATIERE_ECM_ID that
 * TerminaleConst uses. A change to the base ids therefore leaves this class's results as they are.
 */
package com.alvelio.bk;

/**
 * Subject ids for the Terminale A4 level: the same ids as PremiereA4Const (ALLEMAND 3) plus
 * philosophy, 12.
 */
public class TerminaleA4Const extends BaseConstance {

    private int MATIERE_TOUTES_ID = 0;
    private int MATIERE_FRANCAIS_ID = 1;
    private int MATIERE_ANGLAIS_ID = 2;
    private int MATIERE_ALLEMAND_ID = 3;

    private int MATIERE_GEOGRAPHIE_ID = 4;
    private int MATIERE_HISTOIRE_ID = 5;
    private int MATIERE_MATHEMATIQUE_ID = 6;
    private int MATIERE_SVT_ID = 7;
    private int MATIERE_PHYSIQUE_ID = 8;
    private int MATIERE_CHIMIE_ID = 9;
    private int MATIERE_ECM_ID = 10;
    /**
     * Informatics takes 11 here, right after ECM at 10. That moves philosophy to 12, one higher
     * than in TerminaleConst, where it takes 11.
     */
    private int MATIERE_INFORMATIQUE = 11;
    private int MATIERE_PHILO = 12;

    @Override
    public int getMATIERE_TOUTES_ID() {
        return MATIERE_TOUTES_ID;
    }

    @Override
    public int getMATIERE_SVT_ID() {
        return MATIERE_SVT_ID;
    }

    @Override
    public int getMATIERE_MATHEMATIQUE_ID() {
        return MATIERE_MATHEMATIQUE_ID;
    }

    @Override
    public int getMATIERE_PHYSIQUE_ID() {
        return MATIERE_PHYSIQUE_ID;
    }

    @Override
    public int getMATIERE_CHIMIE_ID() {
        return MATIERE_CHIMIE_ID;
    }

    @Override
    public int getMATIERE_FRANCAIS_ID() {
        return MATIERE_FRANCAIS_ID;
    }

    @Override
    public int getMATIERE_ANGLAIS_ID() {
        return MATIERE_ANGLAIS_ID;
    }

    @Override
    public int getMATIERE_GEOGRAPHIE_ID() {
        return MATIERE_GEOGRAPHIE_ID;
    }

    @Override
    public int getMATIERE_HISTOIRE_ID() {
        return MATIERE_HISTOIRE_ID;
    }

    @Override
    public int getMATIERE_INFORMATIQUE() {
        return MATIERE_INFORMATIQUE;
    }

    @Override
    public int getMATIERE_ECM_ID() {
        return MATIERE_ECM_ID;
    }

    public int getMATIERE_ALLEMAND_ID() {
        return MATIERE_ALLEMAND_ID;
    }

    public int getMATIERE_PHILO() {
        return MATIERE_PHILO;
    }

}
