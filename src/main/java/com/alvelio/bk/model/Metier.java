/*
 * Holds a job with its code, name, resume, description, two image references and its Secteur. Four
 * constructors fill growing subsets. Only the five-argument one can set the sector, since it has
 * no setter. None of them sets idMetier, resume or imgRemote.
 */
package com.alvelio.bk.model;

/**
 * Job of a sector; img is a local drawable id, imgRemote the name of the image on the server.
 */
public class Metier {

    private int idMetier;
    private String code, nom, resume, desc;
    private int img;
    private String imgRemote;
    private Secteur secteur;

    public Metier() {
    }

    /**
     * Sets only the code: nom, desc and secteur stay null and img stays 0.
     */
    public Metier(String code) {
        this.code = code;
    }

    public Metier(String code, String nom) {
        this.code = code;
        this.nom = nom;
    }

    /**
     * Keeps a reference to the given Secteur, not a copy. A later change made through that
     * Secteur's setters shows here too.
     */
    public Metier(String code, String nom, String desc, int img, Secteur secteur) {
        this.code = code;
        this.nom = nom;
        this.desc = desc;
        this.img = img;
        this.secteur = secteur;
    }

    public int getIdMetier() {
        return idMetier;
    }

    public void setIdMetier(int idMetier) {
        this.idMetier = idMetier;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getImgRemote() {
        return imgRemote;
    }

    public void setImgRemote(String imgRemote) {
        this.imgRemote = imgRemote;
    }

    public Secteur getSecteur() {
        return secteur;
    }
}
