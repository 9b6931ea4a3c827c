package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.CM2Const;

import java.util.ArrayList;

public class ChapitreConstant {

    /**
     * Shared by every call. On the CM2 path and when no prefix matches, the returned list is this
     * same instance, so a caller holding an earlier result sees it emptied and refilled by the
     * next call to getChapitres.
     */
    static ArrayList<Chapitre> chapitres = new ArrayList<>();

    /**
     * Each comparison builds a new AppConstant. The first prefix that matches decides which list
     * is returned.
     */
    public static ArrayList<Chapitre> getChapitres() {
        // Emptying the shared list first keeps repeated calls from stacking copies: without it, a
        // second CM2 call would return twelve chapters twice over.
        chapitres.clear();
        if(new AppConstant().getPrefixeTableName().equals("second_s"))
            return getChapitresSecondS();
        if(new AppConstant().getPrefixeTableName().equals("premiere_d"))
            return getChapitresPremiereD();
        if(new AppConstant().getPrefixeTableName().equals("terminale_d"))
            return getChapitresTerminaleD();

        if(new AppConstant().getPrefixeTableName().equals("premiere_a"))
            return getChapitresPremiereA4();
        if(new AppConstant().getPrefixeTableName().equals("terminale_a"))
            return getChapitresTerminaleA4();

        if(new AppConstant().getPrefixeTableName().equals("troisieme"))
            return getChapitresTroisieme();

        if(new AppConstant().getPrefixeTableName().equals("cm2"))
            return getChapitresCM2();

        // A prefix matching none of the checks above gets the list just cleared, so it is empty
        // rather than null.
        return chapitres;
    }

    /**
     * Builds a fresh list on each call, so the caller may add it to another list without touching
     * shared state. Each Matiere id comes from the given BaseConstance, which lets each level
     * supply its own ids.
     */
    private static ArrayList<Chapitre> injectECM(BaseConstance baseConstance){
        ArrayList<Chapitre> chapitresECM = new ArrayList<>();
        chapitresECM
                .add(new Chapitre(
                        0,
                        "CG",
                        "Culture Générale",
                        R.mipmap.matiere_toutes,
                        new Matiere(baseConstance.getMATIERE_TOUTES_ID())));
        chapitresECM
                .add(new Chapitre(
                        1,
                        "CHAPITRE 1",
                        "CIVILITE, CIVISME, CITOYENNETE ET DEMOCRATIE",
                        R.mipmap.matiere_ecm,
                        new Matiere(baseConstance.getMATIERE_ECM_ID())));
        chapitresECM
                .add(new Chapitre(
                        2,
                        "CHAPITRE 2",
                        "ETAT ET NATION",
                        R.mipmap.matiere_ecm,
                        new Matiere(baseConstance.getMATIERE_ECM_ID())));
        chapitresECM
                .add(new Chapitre(
                        3,
                        "CHAPITRE 3",
                        " DROITS HUMAINS",
                        R.mipmap.matiere_ecm,
                        new Matiere(baseConstance.getMATIERE_ECM_ID())));
        chapitresECM
                .add(new Chapitre(
                        4,
                        "CHAPITRE 4",
                        "DEMOCRATIE, GENRE ET DEVELOPPEMENT",
                        R.mipmap.matiere_ecm,
                        new Matiere(baseConstance.getMATIERE_ECM_ID())));
        chapitresECM
                .add(new Chapitre(
                        5,
                        "CHAPITRE 5",
                        "CULTURE DE LA PAIX ET GESTION DES CONFLITS",
                        R.mipmap.matiere_ecm,
                        new Matiere(baseConstance.getMATIERE_ECM_ID())));
        chapitresECM
                .add(new Chapitre(
                        6,
                        "CHAPITRE 6",
                        "DEVELOPPEMENT DURABLE, SANTE ET BIEN-ETRE",
                        R.mipmap.matiere_ecm,
                        new Matiere(baseConstance.getMATIERE_ECM_ID())));
        chapitresECM
                .add(new Chapitre(
                        7,
                        "CHAPITRE 7",
                        "CATASTROPHES NATURELLES : REDUCTION DES RISQUES DE CATASTROPHES NATURELLES",
                        R.mipmap.matiere_ecm,
                        new Matiere(baseConstance.getMATIERE_ECM_ID())));
        return chapitresECM;
    }

    private static ArrayList<Chapitre> getChapitresCM2() {
        // Supplies the Matiere ids for this level, both here and in the ECM block below.
        BaseConstance baseConstance = new CM2Const();

        chapitres
                .add(new Chapitre(
                        0,
                        "CHAPITRE 0",
                        "Culture Générale",
                        R.mipmap.matiere_toutes,
                        new Matiere(baseConstance.getMATIERE_TOUTES_ID())));

        chapitres
                .add(new Chapitre(
                        1,
                        "CHAPITRE 1",
                        "Méthodologie de la dissertation litteraire.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_CALCUL_MENTAL())));
        chapitres
                .add(new Chapitre(
                        2,
                        "CHAPITRE 2",
                        "Résumé de text.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_CALCUL_MENTAL())));
        chapitres
                .add(new Chapitre(
                        3,
                        "CHAPITRE 3",
                        "Analyse de text.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_CALCUL_MENTAL())));
        chapitres
                .add(new Chapitre(
                        4,
                        "CHAPITRE 4",
                        "Les figures de style.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_CALCUL_MENTAL())));
        chapitres
                .add(new Chapitre(
                        5,
                        "CHAPITRE 5",
                        "Méthodologie du commentaire composé.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_CALCUL_MENTAL())));

        // ECM chapters are appended after the subject chapters, and their numbers restart at 0.
        // The number alone therefore does not identify a chapter in the combined list: two entries
        // carry 0 and five share 1 to 5. Code that picks a chapter needs the number and its
        // Matiere together, or the list position.
        chapitres.addAll(injectECM(baseConstance));

        return chapitres;
    }

}
