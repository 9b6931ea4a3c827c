/*
 * Adds Parcelable support and a short string form to the library Corrige. Six fields travel in the
 * fixed order idExo, libelle, idEpreuve, idMatiere, contenu, contenuClair, and the Parcel
 * constructor reads them back in exactly that order.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Corrige extends com.alvelio.bk.model.Corrige implements Parcelable {


    public Corrige() {
    }

    public Corrige(String libelle, String contenu) {
        super(libelle, contenu);
    }


    public Corrige(int idExo, String libelle, int idEpreuve, int idMatiere, String contenu, String contenuClair) {
        super(idExo, libelle, idEpreuve, idMatiere, contenu, contenuClair);
    }


    public static final Creator<Corrige> CREATOR = new Creator<Corrige>() {
        @Override
        public Corrige createFromParcel(Parcel in) {
            return new Corrige(in);
        }

        @Override
        public Corrige[] newArray(int size) {
            return new Corrige[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getIdExo());
        dest.writeString(this.getLibelle());
        dest.writeInt(this.getIdEpreuve());
        dest.writeInt(this.getIdMatiere());
        dest.writeString(this.getContenu());
        dest.writeString(this.getContenuClair());

    }

    /**
     * With no explicit super call, the superclass no-argument constructor runs first and the
     * setters then overwrite its fields from the parcel.
     */
    public Corrige(Parcel in) {
        this.setIdExo(in.readInt());
        this.setLibelle(in.readString());
        this.setIdEpreuve(in.readInt());
        this.setIdMatiere(in.readInt());
        this.setContenu(in.readString());
        this.setContenuClair(in.readString());
    }

    @Override
    public String toString() {
        // Joins the exercise id and the content with one space; for example id 3 and content "x+1"
        // give "3 x+1".
        return this.getIdExo() + " " + this.getContenu();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
