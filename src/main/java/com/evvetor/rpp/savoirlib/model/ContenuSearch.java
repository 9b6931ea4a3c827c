/*
 * Makes the library ContenuSearch parcelable. writeToParcel and the Parcel constructor walk the
 * same seven slots in the same order, so a change to one must be mirrored in the other.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContenuSearch extends com.alvelio.bk.model.ContenuSearch implements Parcelable {

    public ContenuSearch(String refNomfichier, String contenuText, String description,
                         int dejaVisite, String keyWords, int nbOccurence) {

        super(refNomfichier, contenuText, description, dejaVisite, keyWords, nbOccurence);
    }


    public static final Creator<ContenuSearch> CREATOR = new Creator<ContenuSearch>() {
        @Override
        public ContenuSearch createFromParcel(Parcel in) {
            return new ContenuSearch(in);
        }

        @Override
        public ContenuSearch[] newArray(int size) {
            return new ContenuSearch[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.getRefNomfichier());
        // dejaVisite is written here and again after the description; the reader consumes both
        // slots, and its second read overwrites the first with the same value.
        dest.writeInt(this.getDejaVisite());
        dest.writeString(this.getContenuText());
        dest.writeString(this.getDescription());
        dest.writeInt(this.getDejaVisite());
        dest.writeString(this.getKeyWords());
        dest.writeInt(this.getNbOccurence());
    }

    public ContenuSearch(Parcel in) {
        // The superclass constructor takes six arguments, so placeholders are passed here and
        // every field is then set from the parcel.
        super(null,null,null,0,null,0);
        this.setRefNomfichier(in.readString());
        this.setDejaVisite(in.readInt());
        this.setContenuText(in.readString());
        this.setDescription(in.readString());
        this.setDejaVisite(in.readInt());
        this.setKeyWords(in.readString());
        this.setNbOccurence(in.readInt());

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
