/*
 * Plain mutable record for a chapter: an int id, a display label, an icon int, a numbering name, a
 * parent Matiere and a version counter. Every field has a getter and a setter, and no value is
 * checked.
 */
package com.alvelio.bk.model;

public class Chapitre {

    /**
     * No constructor sets this, so it stays 0 until setVersion is called.
     */
    private int version;
    private int id;
    private String libelle;
    private int icone;
    private Matiere matiere;
    private String nomNumChapitre;

    public Chapitre(){

    }

    /**
     * Id-only constructor; label, icon, Matiere and numbering name keep their defaults (null or
     * 0).
     */
    public Chapitre(int id) {

        this.id = id;
    }

    public Chapitre(int id, String nomNumChapitre, String libelle, int icone, Matiere matiere) {
        this.libelle = libelle;
        this.icone = icone;
        this.id = id;
        this.matiere = matiere;
        this.nomNumChapitre = nomNumChapitre;
    }

    public String getLibelle() {
        return libelle;
    }

    public int getId() {
        return id;
    }

    public int getIcone() {
        return icone;
    }

    public void setIcone(int icone) {
        this.icone = icone;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMatiere(Matiere matiere) {
        this.matiere = matiere;
    }

    public Matiere getMatiere() {
        return matiere;
    }

    public String getNomNumChapitre() {
        return nomNumChapitre;
    }

    public void setNomNumChapitre(String nomNumChapitre) {
        this.nomNumChapitre = nomNumChapitre;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the label, so a Chapitre built without one prints as null.
     */
    @Override
    public String toString() {
        return libelle;
    }
}
