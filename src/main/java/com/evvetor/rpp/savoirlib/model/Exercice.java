/*
 * Adds Parcelable support to the library Exercice, whose subject and test are plain int ids. Six
 * slots travel in the order id, libelle, matiere, epreuve, contenu, contenuClair, and the Parcel
 * constructor reads them back in that order.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Exercice extends com.alvelio.bk.model.Exercice implements Parcelable {


    public Exercice() {
    }

    public Exercice(String libelle, String contenu) {
        super(libelle, contenu);
    }

    /**
     * The third argument is the subject id and the fourth the test id, the reverse of Corrige,
     * which takes the test before the subject.
     */
    public Exercice(int id, String libelle, int matiere, int epreuve, String contenu, String contenuClair) {
        super(id, libelle,matiere,epreuve, contenu, contenuClair);
    }

    public static final Creator<Exercice> CREATOR = new Creator<Exercice>() {
        @Override
        public Exercice createFromParcel(Parcel in) {
            return new Exercice(in);
        }

        @Override
        public Exercice[] newArray(int size) {
            return new Exercice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeString(this.getLibelle());

        dest.writeInt(this.getMatiere());
        dest.writeInt(this.getEpreuve());

        dest.writeString(this.getContenu());
        dest.writeString(this.getContenuClair());
    }

    public Exercice(Parcel in) {
        this.setId(in.readInt());
        this.setLibelle(in.readString());

        this.setMatiere(in.readInt());
        this.setEpreuve(in.readInt());

        this.setContenu(in.readString());
        this.setContenuClair(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
