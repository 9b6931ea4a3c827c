/*
 * Makes the library Formation parcelable through five slots: code, nom, photo, the int etoiles and
 * description. The protected Parcel constructor, reached through CREATOR, reads them in the same
 * order the writer emits them.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Formation extends com.alvelio.bk.model.Formation implements Parcelable{

    public Formation() {
    }

    public Formation(String code) {
        super(code);
    }

    public Formation(String code, String nom) {
        // The name goes to the superclass one-string constructor, and the code is set afterwards
        // through setCode.
        super(nom);

        this.setCode(code);
    }


    /**
     * Protected, so code outside the package and its subclasses builds instances from a parcel
     * through CREATOR.
     */
    protected Formation(Parcel in) {
        this.setCode(in.readString());
        this.setNom(in.readString());

        this.setPhoto(in.readString());
        this.setEtoiles(in.readInt());
        this.setDescription(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getCode());
        dest.writeString(this.getNom());

        dest.writeString(this.getPhoto());
        dest.writeInt(this.getEtoiles());
        dest.writeString(this.getDescription());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Formation> CREATOR = new Creator<Formation>() {
        @Override
        public Formation createFromParcel(Parcel in) {
            return new Formation(in);
        }

        @Override
        public Formation[] newArray(int size) {
            return new Formation[size];
        }
    };
}
