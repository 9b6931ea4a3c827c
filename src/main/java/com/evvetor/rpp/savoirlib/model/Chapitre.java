/*
 * Wraps the library Chapitre with its own Matiere reference and Parcelable support. writeToParcel
 * and the Parcel constructor must keep the same field order: id, libelle, nomNumChapitre, icone,
 * then the subject id. Only the subject id crosses the parcel, so the rebuilt chapter holds a
 * Matiere made from that id alone.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Chapitre extends com.alvelio.bk.model.Chapitre implements Parcelable {


    /**
     * Separate from whatever the superclass keeps; only the five-argument constructor, setMatiere
     * and the Parcel constructor set it.
     */
    private Matiere matiere;

    public Chapitre(int id, String prenom, String nom, int specialite, Matiere matiere) {

        super(id, prenom, nom, specialite, matiere);
        this.matiere = matiere;
    }

    public Chapitre(int id) {
        super(id);
    }

    public Chapitre() {

    }

    public Matiere getMatiere() {
        return matiere;
    }

    public void setMatiere(Matiere matiere) {
        this.matiere = matiere;
    }


    public static final Creator<Chapitre> CREATOR = new Creator<Chapitre>() {

        @Override
        public Chapitre createFromParcel(Parcel in) {
            return new Chapitre(in);
        }

        @Override
        public Chapitre[] newArray(int size) {
            return new Chapitre[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getId());
        dest.writeString(this.getLibelle());
        dest.writeString(this.getNomNumChapitre());
        dest.writeInt(this.getIcone());
        if (this.getMatiere() != null) {
            dest.writeInt(this.getMatiere().getId());
        } else {
            // A null subject is written as 0, and the reader then builds new Matiere(0), so null
            // does not come back as null.
            dest.writeInt(0);
        }

    }



    public Chapitre(Parcel in) {
        setId(in.readInt());
        setLibelle(in.readString());
        setNomNumChapitre(in.readString());
        setIcone(in.readInt());

        int idMatiere = in.readInt();
        this.matiere = new Matiere(idMatiere);

        this.setMatiere(this.matiere);

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
