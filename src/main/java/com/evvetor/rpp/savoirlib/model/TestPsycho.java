/*
 * Model that only forwards its constructors to the base class, one taking an id, a label and
 * minimum and maximum values.
 */
package com.evvetor.rpp.savoirlib.model;

public class TestPsycho extends com.alvelio.bk.model.TestPsycho {
    public TestPsycho() {
    }

    public TestPsycho(int id, String libelle, int valeurMin, int valeurMax) {
        super(id, libelle, valeurMin, valeurMax);
    }
}
