/*
 * Parcelable job model that keeps its own Secteur reference next to the base class. It is
 * flattened as code, name, summary, description, sector code, image resource and remote image, and
 * read back in that same order.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Metier extends com.alvelio.bk.model.Metier implements Parcelable {
    private Secteur secteur;

    @Override
    public Secteur getSecteur() {
        return secteur;
    }

    public void setSecteur(Secteur secteur) {
        this.secteur = secteur;
    }

    /**
     * The sector goes to the base constructor and is also stored in this class's field, which is
     * what getSecteur returns.
     */
    public Metier(String code, String nom, String desc, int img, Secteur secteur) {
        super(code, nom, desc, img, secteur);
        this.secteur = secteur;
    }

    public Metier(String code) {
        super(code);
    }

    public Metier(String code, String nom) {
        super(code, nom);
    }

    public Metier() {
        super();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCode());
        dest.writeString(getNom());
        dest.writeString(getResume());
        dest.writeString(getDesc());
        // Only the sector code is written (null when there is no sector); the reader rebuilds a
        // Secteur holding just that code.
        dest.writeString(getSecteur() == null ? null : getSecteur().getCode());
        dest.writeInt(getImg());
        dest.writeString(getImgRemote());
    }

    public Metier(Parcel p) {
        setCode(p.readString());
        setNom(p.readString());
        setResume(p.readString());
        setDesc(p.readString());
        // A sector is always created here, even when the written code was null, so after a round
        // trip getSecteur() is never null but holds only a code.
        setSecteur(new Secteur(p.readString()));
        setImg(p.readInt());
        setImgRemote(p.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Metier> CREATOR = new Creator<Metier>() {
        @Override
        public Metier createFromParcel(Parcel in) {
            return new Metier(in);
        }

        @Override
        public Metier[] newArray(int size) {
            return new Metier[size];
        }
    };

}
