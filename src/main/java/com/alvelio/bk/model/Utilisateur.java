/*
 * Holds a user profile: names, pseudo, free text, sex, avatar, location, status, establishment,
 * favourite subject, country, the me flag and two version counters. Most fields have a getter and
 * setter. matiereFavorite and pays have only getters, so the shown code leaves them null.
 */
package com.alvelio.bk.model;

/**
 * User of the forum, identified by its pseudo; me marks the user of this device.
 */
public class Utilisateur {

    private int id;
    /**
     * etablissement is a plain string, not an Etablissement object, so it carries no idEts.
     */
    private String nom, prenoms, pseudo, apropos, sexe, avatar, localisation, statut, etablissement;
    private Matiere matiereFavorite;
    private Pays pays;
    /**
     * me starts false and changes only through setMe.
     */
    private boolean me;
    /**
     * The two counters are separate ints, so the profile and the avatar can change version
     * independently; both start at 0.
     */
    private int versionUser, versionAvatar;

    public Utilisateur() {
    }

    /**
     * Sets only pseudo: id stays 0, me stays false and every other reference stays null.
     */
    public Utilisateur(String pseudo) {
        this.pseudo = pseudo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenoms() {
        return prenoms;
    }

    public void setPrenoms(String prenoms) {
        this.prenoms = prenoms;
    }

    public String getPseudo() {
        return pseudo;
    }

    public void setPseudo(String pseudo) {
        this.pseudo = pseudo;
    }

    public String getApropos() {
        return apropos;
    }

    public void setApropos(String apropos) {
        this.apropos = apropos;
    }

    public String getSexe() {
        return sexe;
    }

    public void setSexe(String sexe) {
        this.sexe = sexe;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLocalisation() {
        return localisation;
    }

    public void setLocalisation(String localisation) {
        this.localisation = localisation;
    }

    public String getStatut() {
        return statut;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public String getEtablissement() {
        return etablissement;
    }

    public void setEtablissement(String etablissement) {
        this.etablissement = etablissement;
    }

    public Matiere getMatiereFavorite() {
        return matiereFavorite;
    }

    public Pays getPays() {
        return pays;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    public int getVersionUser() {
        return versionUser;
    }

    public void setVersionUser(int versionUser) {
        this.versionUser = versionUser;
    }

    public int getVersionAvatar() {
        return versionAvatar;
    }

    public void setVersionAvatar(int versionAvatar) {
        this.versionAvatar = versionAvatar;
    }
}
