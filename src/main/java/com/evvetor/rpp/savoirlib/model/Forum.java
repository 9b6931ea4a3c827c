/*
 * Extends the base forum model with its own subject and chapter fields and turns the publication
 * timestamp into a short elapsed-time label. calculerDuree shifts the current time by the
 * connected user's country hour difference before subtracting the publication time.
 */
package com.evvetor.rpp.savoirlib.model;

import com.evvetor.rpp.savoirlib.util.LibUtil;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class Forum extends com.alvelio.bk.model.Forum {
    private Matiere matiere;
    private Chapitre chapitre;

    @Override
    public Matiere getMatiere() {
        return matiere;
    }

    public void setMatiere(Matiere matiere) {
        this.matiere = matiere;
    }

    @Override
    public Chapitre getChapitre() {
        return chapitre;
    }

    public void setChapitre(Chapitre chapitre) {
        this.chapitre = chapitre;
    }

    public Forum() {
    }

    public Forum(int id) {
        super(id);
    }

    /**
     * Picks the largest unit whose count is at least one, trying days, then hours, minutes and
     * seconds. For example 90 000 000 ms gives "1 Jrs", and 45 days gives "1 mois 15 Jours"
     * because months are counted as 30 days.
     */
    public String calculerDuree(){

        Calendar calendarPub = Calendar.getInstance();
        // A missing publication date is replaced on the object itself by a date one second in the
        // past.
        if(getDatePub()==null) {
            setDatePub(new Timestamp(new Date().getTime()-1000));
        }
        calendarPub.setTimeInMillis(getDatePub().getTime());

        Utilisateur connectedUser = LibUtil.getConnectedUser(null);
        // With no connected user, a new user is built whose country has code TGO and 2 as its
        // second constructor argument.
        if(connectedUser==null){
            connectedUser = new Utilisateur();
            connectedUser.setPays(new Pays("TGO", 2));
        }

        // Converts the hour difference to milliseconds; a difference of 2 gives 7 200 000 ms,
        // added to the current time.
        long decalageMilliSecondes = connectedUser.getPays().getDifferenceHeure() * 60 * 60 * 1000;

        long duree = (new Date().getTime()+decalageMilliSecondes-getDatePub().getTime());

        long duree1 = (duree / (24 * 3600 * 1000));
        long duree2 = (duree / (3600 * 1000));
        long duree3 = (duree / (60 * 1000));
        long duree4 = (duree / 1000);
        String type = "Jrs";
        if(duree1 < 1){
            type = "Hrs";
            duree1 = duree2;
        }

        if(duree1 < 1){
            type = "Min";
            duree1 = duree3;
        }

        if(duree1 < 1){
            type = "Sec";
            duree1 = duree4;
        }

        if(duree1 >= 30 && "Jrs".equals(type)){
            long jours = duree1 % 30;
            long mois = (duree1 / 30);
            return mois + " mois "+(jours>0 ? jours+" Jours":"");
        }



        // A negative duration, which happens when the publication time is later than the shifted
        // current time, falls through every unit and yields "A l'instant"; exactly zero gives "0
        // Sec".
        return (duree1 < 0 ? "A l'instant" : duree1+" "+type);
    }
}
