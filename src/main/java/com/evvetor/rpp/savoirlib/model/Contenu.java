/*
 * Subclass of the library Contenu whose four constructors forward their arguments unchanged to the
 * matching superclass constructors, from none up to a file reference, text, description, keywords
 * and an occurrence count.
 */
package com.evvetor.rpp.savoirlib.model;

public class Contenu extends com.alvelio.bk.model.Contenu {



    public Contenu() {
    }

    public Contenu(String refNomfichier) {
        super(refNomfichier);
    }

    public Contenu(String refNomfichier, String contenuText, String description,
                   String keyWords) {
        super(refNomfichier, contenuText, description, keyWords);


    }

    public Contenu(String refNomfichier, String contenuText,
                   String description, String keyWords, int nbOccurence) {
        super(refNomfichier, contenuText, description, keyWords, nbOccurence);
    }


}
