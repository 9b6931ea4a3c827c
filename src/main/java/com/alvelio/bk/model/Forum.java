/*
 * Holds one forum post with its counters, author, subject, chapter and reader flags. A comment and
 * its subject share this one type and are told apart only by idParent. Author, counters and flags
 * have setters. matiere and chapitre have none, so they stay null in any instance the shown
 * constructors build.
 */
package com.alvelio.bk.model;

import java.sql.Timestamp;

/**
 * Forum post: a subject when idParent is 0, otherwise a comment of the subject idParent.
 */
public class Forum {

    private int id, idParent;
    private Timestamp datePub;
    /**
     * The counts are stored as set; nothing in this class updates them when a like or comment is
     * added.
     */
    private int nbLike, nbComment;
    private String message;
    private Utilisateur auteur;
    private Matiere matiere;
    private Chapitre chapitre;
    /**
     * isFavoris is an int, not a boolean, and starts at 0.
     */
    private int isFavoris;
    private String imageName;
    private String pays;
    private boolean dejaLu;

    public Forum() {
    }

    /**
     * Sets only id. idParent stays 0, so new Forum(7) counts as a subject, with no author or
     * message, until setIdParent is called.
     */
    public Forum(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdParent() {
        return idParent;
    }

    public void setIdParent(int idParent) {
        this.idParent = idParent;
    }

    public Timestamp getDatePub() {
        return datePub;
    }

    public void setDatePub(Timestamp datePub) {
        this.datePub = datePub;
    }

    public int getNbLike() {
        return nbLike;
    }

    public void setNbLike(int nbLike) {
        this.nbLike = nbLike;
    }

    public int getNbComment() {
        return nbComment;
    }

    public void setNbComment(int nbComment) {
        this.nbComment = nbComment;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Utilisateur getAuteur() {
        return auteur;
    }

    public void setAuteur(Utilisateur auteur) {
        this.auteur = auteur;
    }

    public Matiere getMatiere() {
        return matiere;
    }

    public Chapitre getChapitre() {
        return chapitre;
    }

    public int getIsFavoris() {
        return isFavoris;
    }

    public void setIsFavoris(int isFavoris) {
        this.isFavoris = isFavoris;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getPays() {
        return pays;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }

    public boolean isDejaLu() {
        return dejaLu;
    }

    public void setDejaLu(boolean dejaLu) {
        this.dejaLu = dejaLu;
    }
}
