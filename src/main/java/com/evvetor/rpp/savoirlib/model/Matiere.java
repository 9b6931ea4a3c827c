/*
 * Parcelable subject model on top of the base subject, adding an image folder in each constructor
 * that takes one. It can also give a subject's index in the static subject list for the current
 * table prefix. writeToParcel and the Parcel constructor share one field order: id, label, icon,
 * short name, background, image folder.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvetor.rpp.savoirlib.dataStatic.MatiereConstant;
import com.evvetor.rpp.savoirlib.util.AppConstant;

import java.util.List;

public class Matiere extends com.alvelio.bk.model.Matiere implements Parcelable {

    public Matiere() {
        super();
    }

    public Matiere(int id) {
        super(id);
    }

    public Matiere(int id, int icone, String libelle, String nomCourt, int bg, String imageFolder) {
        super(id, icone, libelle, nomCourt, bg);
        setImageFolder(imageFolder);
    }

    public Matiere(int id, int icone, String libelle, String nomCourt, String imageFolder) {
        super(id, icone, libelle, nomCourt);
        setImageFolder(imageFolder);
    }

    public Matiere(int id, String imageFolder) {
        super(id);
        setImageFolder(imageFolder);
    }

    /**
     * Counts positions from zero until an item with the same id as m is met; a null subject gives
     * -1.
     */
    public static int findPosition(Matiere m) {
        if (m == null) {
            return -1;
        }
        List<Matiere> matieres = MatiereConstant.getMatieres(AppConstant.getPrefixeTableName());
        int position = -1;

        for (Matiere item : matieres) {
            position++;
            if (item.getId() == m.getId()) {
                break;
            }
        }
        return position;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getLibelle());
        dest.writeInt(getIcone());
        dest.writeString(getNomCourt());
        dest.writeInt(getBg());
        dest.writeString(getImageFolder());
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing only one side
     * misaligns every value that follows.
     */
    public Matiere(Parcel p) {
        setId(p.readInt());
        setLibelle(p.readString());
        setIcone(p.readInt());
        setNomCourt(p.readString());
        setBg(p.readInt());
        setImageFolder(p.readString());
    }

    /**
     * 0 states that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Android framework to rebuild Matiere instances and arrays from a Parcel.
     */
    public static final Creator<Matiere> CREATOR = new Creator<Matiere>() {
        @Override
        public Matiere createFromParcel(Parcel in) {
            return new Matiere(in);
        }

        @Override
        public Matiere[] newArray(int size) {
            return new Matiere[size];
        }
    };

}
