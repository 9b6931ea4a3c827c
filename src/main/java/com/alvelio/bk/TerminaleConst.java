package com.alvelio.bk;

/**
 * Subject ids for the Terminale D level: the BaseConstance ids (0 to 10) plus philosophy, 11.
 */
public class TerminaleConst extends BaseConstance {

    /**
     * Derived from the ECM id, so it stays one past ECM if that id changes in BaseConstance.
     */
    private int MATIERE_PHILO_ID = MATIERE_ECM_ID + 1; // 11

    public int getMATIERE_PHILO_ID() {
        return MATIERE_PHILO_ID;
    }

}
