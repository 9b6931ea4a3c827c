/*
 * Subject record with an id, an icon int, a background int, a label, a short name and an image
 * folder. Every field can be changed, and toString returns the label.
 */
package com.alvelio.bk.model;

public class Matiere {

    private String libelle, imageFolder;
    private String nomCourt;
    private int id, icone,bg;

    public Matiere() {
    }

    /**
     * Id-only form; libelle stays null, so toString returns null.
     */
    public Matiere(int id) {
        this.id = id;
    }

    /**
     * The five-argument form also sets bg and the four-argument form leaves it 0. Neither sets
     * imageFolder, which stays null until setImageFolder is called.
     */
    public Matiere(int id, int icone, String libelle, String nomCourt, int bg) {
        this.icone = icone;
        this.libelle = libelle;
        this.id = id;
        this.nomCourt = nomCourt;
        this.bg = bg;
    }

    public Matiere(int id, int icone, String libelle, String nomCourt) {
        this.icone = icone;
        this.libelle = libelle;
        this.id = id;
        this.nomCourt = nomCourt;
    }

    public int getIcone() {
        return icone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getNomCourt() {
        return nomCourt;
    }

    public void setIcone(int icone) {
        this.icone = icone;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setNomCourt(String nomCourt) {
        this.nomCourt = nomCourt;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public String getImageFolder() {
        return imageFolder;
    }

    public void setImageFolder(String imageFolder) {
        this.imageFolder = imageFolder;
    }

    @Override
    public String toString() {
        return libelle;
    }
}
