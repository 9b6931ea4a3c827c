/*
 * Thin subclass of the library CentreInteret whose two constructors only forward to the
 * superclass, adding no state.
 */
package com.evvetor.rpp.savoirlib.model;

public class CentreInteret extends com.alvelio.bk.model.CentreInteret {


    public CentreInteret() {
    }

    public CentreInteret(String code, String libelle, String description) {
        super(code, libelle, description);
    }

}
