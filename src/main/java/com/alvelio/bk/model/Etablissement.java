/*
 * Holds one establishment as plain fields with getters and setters: identity (id, sigle, name,
 * description, type, logo), position, town, country, up to three photos and the sector. Three
 * constructors fill growing subsets. Every field they skip keeps its Java default, null for
 * strings and 0 for numbers.
 */
package com.alvelio.bk.model;

/**
 * School or training establishment; pays and secteur are held as codes.
 */
public class Etablissement {

    private int idEts;
    private String sigle, nom, description, type, logo;
    /**
     * A float keeps about seven significant digits: 12.3456789 is stored as about 12.34568. A new
     * instance has 0.0 for both coordinates until they are set.
     */
    private float latitude, longitude;
    private String ville, pays;
    /**
     * The three photos are separate fields, so any of them may be null while the others are set.
     */
    private String photo1, photo2, photo3;
    private String secteur;

    public Etablissement() {
    }

    /**
     * Sets only sigle: idEts stays 0, the coordinates stay 0.0 and every other string stays null.
     */
    public Etablissement(String sigle) {
        this.sigle = sigle;
    }

    /**
     * Leaves type, logo, ville, pays, the photos and secteur null.
     */
    public Etablissement(int idEts, String sigle, String nom, String description) {
        this.idEts = idEts;
        this.sigle = sigle;
        this.nom = nom;
        this.description = description;
    }

    public int getIdEts() {
        return idEts;
    }

    public void setIdEts(int idEts) {
        this.idEts = idEts;
    }

    public String getSigle() {
        return sigle;
    }

    public void setSigle(String sigle) {
        this.sigle = sigle;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public String getPays() {
        return pays;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getSecteur() {
        return secteur;
    }

    public void setSecteur(String secteur) {
        this.secteur = secteur;
    }
}
