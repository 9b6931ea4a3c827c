/*
 * Makes the library Etablissement parcelable by flattening it into eleven slots: the int id
 * followed by ten strings for sigle, nom, description, ville, pays, type, logo and three photos.
 * The Parcel constructor reads them back with the matching setters in the same order, since a
 * parcel carries no field names and any reordering would put values into the wrong fields.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Etablissement extends com.alvelio.bk.model.Etablissement implements Parcelable {


    public Etablissement() {
    }

    public Etablissement(String sigle) {
        super(sigle);
    }

    public Etablissement(int idEts, String sigle, String nom, String description) {
        super(idEts,sigle,nom,description);
    }


    public static final Creator<Etablissement> CREATOR = new Creator<Etablissement>() {
        @Override
        public Etablissement createFromParcel(Parcel in) {
            return new Etablissement(in);
        }

        @Override
        public Etablissement[] newArray(int size) {
            return new Etablissement[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // New fields must be appended here and read at the same position in the Parcel constructor
        // below.
        dest.writeInt(this.getIdEts());
        dest.writeString(this.getSigle());
        dest.writeString(this.getNom());
        dest.writeString(this.getDescription());
        dest.writeString(this.getVille());

        dest.writeString(this.getPays());
        dest.writeString(this.getType());

        dest.writeString(this.getLogo());
        dest.writeString(this.getPhoto1());
        dest.writeString(this.getPhoto2());
        dest.writeString(this.getPhoto3());



    }

    /**
     * The superclass no-argument constructor runs first; each field is then replaced by the parcel
     * value.
     */
    public Etablissement(Parcel in) {
        this.setIdEts(in.readInt());
        this.setSigle(in.readString());
        this.setNom(in.readString());
        this.setDescription(in.readString());
        this.setVille(in.readString());

        this.setPays(in.readString());
        this.setType(in.readString());

        this.setLogo(in.readString());
        this.setPhoto1(in.readString());
        this.setPhoto2(in.readString());

        this.setPhoto3(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
