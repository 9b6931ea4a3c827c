/*
 * Passes a code straight to the library CategorieMetier constructor, adding nothing else.
 */
package com.evvetor.rpp.savoirlib.model;

public class CategorieMetier extends com.alvelio.bk.model.CategorieMetier {

    public CategorieMetier(String code) {
        super(code);
    }
}
