/*
 * Gives BaseConstance its MATIERE_* ids 0 to 10 through getters, with only TOUTES fixed as a final
 * 0 and the rest assigned in the constructor. The numbers match PremiereConst except that
 * MATHEMATIQUE is 1 and SVT is 2.
 */
package com.alvelio.bk;

public class SecondConst extends BaseConstance {

    final int MATIERE_TOUTES_ID = 0;
    /**
     * Package-private and non-final: any class in com.alvelio.bk can reassign these after
     * construction, and the getters return whatever value is current.
     */
    int MATIERE_MATHEMATIQUE_ID;
    int MATIERE_SVT_ID;
    int MATIERE_PHYSIQUE_ID;
    int MATIERE_CHIMIE_ID;

    int MATIERE_FRANCAIS_ID;
    int MATIERE_ANGLAIS_ID;
    int MATIERE_GEOGRAPHIE_ID;
    int MATIERE_HISTOIRE_ID;
    int MATIERE_INFORMATIQUE;
    int MATIERE_ECM_ID;

    /**
     * The ids are assigned only after super() returns, so while the superclass constructor runs,
     * every field here except the final TOUTES one still reads 0.
     */
    public SecondConst(){
        super();
        MATIERE_MATHEMATIQUE_ID = 1;

        MATIERE_SVT_ID = 2;
        MATIERE_PHYSIQUE_ID = 3;
        MATIERE_CHIMIE_ID = 4;

        MATIERE_FRANCAIS_ID = 5;
        MATIERE_ANGLAIS_ID = 6;
        MATIERE_GEOGRAPHIE_ID = 7;
        MATIERE_HISTOIRE_ID = 8;
        MATIERE_INFORMATIQUE = 9;
        MATIERE_ECM_ID = 10;
    }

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

}
