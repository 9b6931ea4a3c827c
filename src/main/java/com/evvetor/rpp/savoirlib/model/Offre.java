/*
 * Offer model that only forwards its constructors to the base offer class and adds no fields or
 * behaviour of its own.
 */
package com.evvetor.rpp.savoirlib.model;

public class Offre extends com.alvelio.bk.model.Offre {
    public Offre(Etablissement etablissement, com.alvelio.bk.model.Formation formation, int id, int nombreInscrit, String description,
                 String lien, String datePub) {
        super(etablissement, formation, id, nombreInscrit, description, lien, datePub);
    }

    public Offre() {
    }
}
