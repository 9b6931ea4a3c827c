/*
 * Content record keyed by a file reference, holding a marked-up text, a plain text, a description
 * and a version; ContenuSearch extends it. The only logic is in getContenuText, which strips a
 * marker from the text on each read while the stored field keeps it.
 */
package com.alvelio.bk.model;

public class Contenu {

    private String refNomfichier, contenuText, contenuClair, description;
    private int version;

    /**
     * The no-argument and reference-only constructors leave the texts null and the version 0.
     */
    public Contenu(){}

    public Contenu(String refNomfichier){
        this.refNomfichier = refNomfichier;
    }

    public Contenu(String refNomfichier, String contenuText, String contenuClair, String description) {
        this.refNomfichier = refNomfichier;
        this.contenuText = contenuText;
        this.contenuClair = contenuClair;
        this.description = description;
        this.version = 0;
    }

    public Contenu(String refNomfichier, String contenuText, String contenuClair, String description, int version) {
        this.refNomfichier = refNomfichier;
        this.contenuText = contenuText;
        this.contenuClair = contenuClair;
        this.description = description;
        this.version = version;
    }

    /**
     * Removes every occurrence of ".divClass" from the returned string, so "a.divClass b" gives "a
     * b". contenuText must be set first, because calling replace on a null field throws
     * NullPointerException.
     */
    public String getContenuText() {
        return contenuText.replace(".divClass","");
    }

    public String getRefNomfichier() {
        return refNomfichier;
    }

    public void setContenuText(String contenuText) {
        this.contenuText = contenuText;
    }

    public void setRefNomfichier(String refNomfichier) {
        this.refNomfichier = refNomfichier;
    }

    public String getContenuClair() {
        return contenuClair;
    }

    public void setContenuClair(String contenuClair) {
        this.contenuClair = contenuClair;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
