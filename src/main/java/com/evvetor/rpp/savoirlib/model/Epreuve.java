/*
 * Wraps the library Epreuve with its own Matiere reference and Parcelable support. The parcel
 * carries the id, a presence flag, the subject id only when the flag is 1, then the label, so
 * reader and writer must stay in that order.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Epreuve extends com.alvelio.bk.model.Epreuve implements Parcelable {
    /**
     * Set by the four-argument constructor, setMatiere and the Parcel constructor; the
     * four-argument constructor also hands the same subject to the superclass.
     */
    private Matiere matiere;

    public Matiere getMatiere() {
        return matiere;
    }

    public void setMatiere(Matiere matiere) {
        this.matiere = matiere;
    }


    public Epreuve(){

    }


    public Epreuve(int id,Matiere matiere, String libelle, int numSerie) {
        super(id, matiere,  libelle, numSerie);

        this.matiere = matiere;
    }

    public static final Creator<Epreuve> CREATOR = new Creator<Epreuve>() {
        @Override
        public Epreuve createFromParcel(Parcel in) {
            return new Epreuve(in);
        }

        @Override
        public Epreuve[] newArray(int size) {
            return new Epreuve[size];
        }
    };

    /**
     * numSerie is not written, so it does not survive a round trip. A null subject is written as absent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeInt(this.getMatiere() != null ? 1 : 0);
        if (this.getMatiere() != null) {
            dest.writeInt(this.getMatiere().getId());
        }
        dest.writeString(this.getLibelle());
    }

    public Epreuve(Parcel in) {
        this.setId(in.readInt());

        // A zero flag means no subject id follows, so reading one anyway would shift the label
        // read; skipping it leaves matiere null.
        if (in.readInt() != 0) {
            this.setMatiere(new Matiere(in.readInt()));
        }

        this.setLibelle(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
