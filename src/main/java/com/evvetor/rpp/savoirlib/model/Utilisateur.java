/*
 * Parcelable user model that keeps its own favourite subject, country and level fields on top of
 * the base user. writeToParcel and the Parcel constructor share a fixed order in which the country
 * travels as a code and a dialling prefix. constituteUtilisateur rebuilds a user from a
 * ":::"-separated string. Forum.calculerDuree reads the connected user's country from this class
 * to shift times.
 */
package com.evvetor.rpp.savoirlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvetor.rpp.savoirlib.model.util.AppNiveau;

public class Utilisateur extends com.alvelio.bk.model.Utilisateur implements Parcelable {
    public Utilisateur() {
        super();
    }

    public Utilisateur(String pseudo) {
        super(pseudo);
    }

    private Matiere matiereFavorite;
    private Pays pays;
    private AppNiveau appNiveau;

    @Override
    public Matiere getMatiereFavorite() {
        return matiereFavorite;
    }

    public void setMatiereFavorite(Matiere matiereFavorite) {
        this.matiereFavorite = matiereFavorite;
    }

    @Override
    public Pays getPays() {
        return pays;
    }

    public void setPays(Pays pays) {
        this.pays = pays;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getNom());
        dest.writeString(getPrenoms());
        dest.writeString(getPseudo());
        dest.writeString(getApropos());
        dest.writeString(getSexe());
        dest.writeString(getAvatar());
        dest.writeString(getLocalisation());
        // The country code and its dialling prefix are written (null when no country is set); the
        // reader rebuilds the country from them.
        dest.writeString(getPays() != null ? getPays().getCode() : null);
        dest.writeString(getPays() != null ? getPays().getIndicatif() : null);
        dest.writeString(getEtablissement());
        dest.writeString(getStatut());
        dest.writeInt(getVersionUser());
        dest.writeInt(getVersionAvatar());
        // The avatar is written a second time at the end, and the reader consumes that last slot
        // as well, so both methods must keep it.
        dest.writeString(getAvatar());
    }

    public Utilisateur(Parcel p) {
        setId(p.readInt());
        setNom(p.readString());
        setPrenoms(p.readString());
        setPseudo(p.readString());
        setApropos(p.readString());
        setSexe(p.readString());
        setAvatar(p.readString());
        setLocalisation(p.readString());
        String codePays = p.readString();
        // the country is not set yet on a freshly built instance; without a code it is "TGO"
        if (getPays() == null) {
            setPays(new Pays(codePays != null ? codePays : "TGO"));
        }
        // The prefix read here is set on the rebuilt country whether or not a code was present.
        getPays().setIndicatif(p.readString());
        setEtablissement(p.readString());
        setStatut(p.readString());
        setVersionUser(p.readInt());
        setVersionAvatar(p.readInt());
        setAvatar(p.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Framework entry point that rebuilds users and user arrays from a Parcel.
     */
    public static final Parcelable.Creator<Utilisateur> CREATOR = new Parcelable.Creator<Utilisateur>() {
        @Override
        public Utilisateur createFromParcel(Parcel in) {
            return new Utilisateur(in);
        }

        @Override
        public Utilisateur[] newArray(int size) {
            return new Utilisateur[size];
        }
    };

    /**
     * Shows only the pseudo, so any list or string concatenation of a user displays that value.
     */
    @Override
    public String toString() {
        return getPseudo();
    }

    /**
     * Splits on ":::" and maps the parts in order to pseudo, name, first names, sex, status and
     * country code, as in "a:::b:::c:::M:::s:::TGO". Null input or a string without the separator
     * returns null. Fewer than six parts, including trailing empty parts dropped by split, makes
     * the indexing throw ArrayIndexOutOfBoundsException.
     */
    public static Utilisateur constituteUtilisateur(String userData){
        Utilisateur user = null;
        if(userData!=null && userData.contains(":::")){
            String[] userParts = userData.split(":::");
            user = new Utilisateur();
            user.setPseudo(userParts[0]);
            user.setNom(userParts[1]);
            user.setPrenoms(userParts[2]);
            user.setSexe(userParts[3]);
            user.setStatut(userParts[4]);
            user.setPays(new Pays(userParts[5]));
        }
        return user;
    }
}
