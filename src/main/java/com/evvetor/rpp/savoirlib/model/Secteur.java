/*
 * Parcelable sector model over the base sector class, flattened as code, name, description and
 * image resource and read back in that order.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Secteur extends com.alvelio.bk.model.Secteur implements Parcelable {
    public Secteur() {
    }

    public Secteur(String code) {
        super(code);
    }

    public Secteur(String code, String nom, int img) {
        super(code, nom, img);
    }

    public Secteur(String code, String nom, String description, int img) {
        super(code, nom, description, img);
    }

    /**
     * Joins code and name with "::"; code "A" and name "B" give "A::B".
     */
    @Override
    public String toString() {
        return this.getCode()+"::"+this.getNom();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getCode());
        dest.writeString(this.getNom());
        dest.writeString(this.getDescription());
        dest.writeInt(this.getImg());
    }

    /**
     * The field order must match writeToParcel. Metier parcels rebuild their sector through the
     * single-code constructor instead, so those sectors carry only a code.
     */
    public Secteur(Parcel p) {
        this.setCode(p.readString());
        this.setNom(p.readString());
        this.setDescription(p.readString());
        this.setImg(p.readInt());
    }

    /**
     * 0 states that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Secteur> CREATOR = new Creator<Secteur>() {
        @Override
        public Secteur createFromParcel(Parcel in) {
            return new Secteur(in);
        }

        @Override
        public Secteur[] newArray(int size) {
            return new Secteur[size];
        }
    };
}
