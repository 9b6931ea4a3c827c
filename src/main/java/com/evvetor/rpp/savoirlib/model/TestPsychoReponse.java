/*
 * Model that forwards its constructors to the base class, one taking an id, a label, a code and an
 * exclusion flag.
 */
package com.evvetor.rpp.savoirlib.model;

public class TestPsychoReponse extends com.alvelio.bk.model.TestPsychoReponse {
    public TestPsychoReponse() {
    }

    public TestPsychoReponse(int id, String libelle, String code, boolean exclusion) {
        super(id, libelle, code, exclusion);
    }
}
