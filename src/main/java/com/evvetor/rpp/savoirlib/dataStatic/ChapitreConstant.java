/*
 * Supplies the chapter catalogue for one school level, chosen by matching AppConstant's table-name
 * prefix against seven fixed strings. getChapitres empties the shared static list and hands it to
 * at most one private builder, which appends Chapitre rows subject by subject and returns that
 * same list. Each row ties a number, label, title and mipmap icon to a Matiere built from an id on
 * a level-specific BaseConstance subclass. Six builders append the eight civics rows that
 * injectECM builds separately. Every caller receives the one static list, so a later getChapitres
 * call empties and refills what an earlier caller holds.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.CM2Const;
import com.alvelio.bk.TroisiemeConst;
import com.alvelio.bk.SecondConst;
import com.alvelio.bk.PremiereA4Const;
import com.alvelio.bk.PremiereConst;
import com.alvelio.bk.TerminaleA4Const;
import com.alvelio.bk.TerminaleConst;

import java.util.ArrayList;

/**
 * Every member is static, so the catalogue lives in the single list below and is shared across the
 * whole process rather than kept per object.
 */
public class ChapitreConstant {

    /**
     * Buffer that every builder writes into and returns. getChapitres calls clear() on it before
     * dispatching, so one call yields one copy of a level's rows, and the builders that append
     * without checking depend on that. Default (package) access lets other classes in
     * com.evvetor.rpp.savoirlib.dataStatic add or remove rows directly, and any such change is
     * seen by whoever holds the list.
     */
    static ArrayList<Chapitre> chapitres = new ArrayList<>();

    /**
     * Returns the catalogue for the level named by AppConstant's table prefix. The match uses
     * String.equals, so it is exact and case-sensitive: a prefix of "premiere_a4" or "Troisieme"
     * matches no branch, and the caller gets the emptied list. If getPrefixeTableName returns
     * null, the first equals call throws NullPointerException, after the clear below but before
     * any builder runs.
     */
    public static ArrayList<Chapitre> getChapitres() {
        // Emptying first keeps results from piling up. Five builders append with no emptiness test
        // and would otherwise add a second copy of their rows, and the two guarded ones (Second S,
        // Première D) would skip their fill and return whatever a previous level left behind.
        // Because the same list object is kept, a caller still holding the previous result sees it
        // emptied here.
        chapitres.clear();
        // A new AppConstant is built and asked for the prefix before each comparison, so the
        // prefix is read up to seven times per call. The seven strings are distinct, so with a
        // stable prefix at most one branch fires and the order of these tests does not change
        // which builder runs. Example: "second_s" matches on this first test and returns at once,
        // so the prefix is never read again.
        if(new AppConstant().getPrefixeTableName().equals("second_s"))
            return getChapitresSecondS();
        // Première D goes to the second builder that tests isEmpty; with the list cleared just
        // above, that test passes and the 118-row fill runs.
        if(new AppConstant().getPrefixeTableName().equals("premiere_d"))
            return getChapitresPremiereD();
        // Terminale D reads its ids through a TerminaleConst variable and appends 121 rows, ending
        // with the civics set from injectECM.
        if(new AppConstant().getPrefixeTableName().equals("terminale_d"))
            return getChapitresTerminaleD();

        // The prefix is "premiere_a" while the builder and the constants class carry A4 in their
        // names; matching is on this exact string, so a prefix reading "premiere_a4" falls through
        // every test to the empty list.
        if(new AppConstant().getPrefixeTableName().equals("premiere_a"))
            return getChapitresPremiereA4();
        // Same pattern for Terminale: "terminale_a" selects the A4 builder, which appends 108
        // rows.
        if(new AppConstant().getPrefixeTableName().equals("terminale_a"))
            return getChapitresTerminaleA4();

        // Troisième is the one level whose builder writes its own civics block inline instead of
        // calling injectECM; one call appends 156 rows.
        if(new AppConstant().getPrefixeTableName().equals("troisieme"))
            return getChapitresTroisieme();

        // CM2 gives the smallest list: six rows of its own plus the eight from injectECM, 14 in
        // all.
        if(new AppConstant().getPrefixeTableName().equals("cm2"))
            return getChapitresCM2();

        // Reached only when no prefix matched. The list was cleared on entry, so the caller gets
        // an empty list rather than null or the previous level's rows.
        return chapitres;
    }

    /**
     * Builds the civics block as a brand-new list of eight rows and leaves the static field
     * untouched, so each caller decides where the rows land by where it places its addAll. The ids
     * come from the BaseConstance passed in, letting one set of titles serve any level with that
     * level's own ids. A null argument throws NullPointerException at the first getter call,
     * before any row is built.
     */
    private static ArrayList<Chapitre> injectECM(BaseConstance baseConstance){
        // A local list rather than the shared field: returning it separately is what lets callers
        // splice it into the middle of their own sequence, as Première A4, Première D and
        // Terminale A4 do, instead of only at the end.
        ArrayList<Chapitre> chapitresECM = new ArrayList<>();
        // Index 0 is a general-culture row labelled "CG" on the all-subjects id, not on the ECM
        // id. A builder that also opens with an all-subjects row therefore holds more than one row
        // on that id; in Second S they sit at index 0 and index 93.
        chapitresECM
                .add(new Chapitre(
                        0,
                        "CG",
                        "Culture Générale",
                        R.mipmap.matiere_toutes,
                        new Matiere(baseConstance.getMATIERE_TOUTES_ID())));
        // Indices 1 to 7 carry chapter numbers 1 to 7, all on the ECM id and the matiere_ecm icon,
        // so inside this block number and index agree and a number picks exactly one row.
        chapitresECM
                .add(new Chapitre(
                        1,
                        "CHAPITRE 1",
                        "CIVILITE, CIVISME, CITOYENNETE ET DEMOCRATIE",
                        R.mipmap.matiere_ecm,
                        new Matiere(baseConstance.getMATIERE_ECM_ID())));
        // Each add builds a fresh Matiere from the same getter, so the seven ECM rows hold
        // separate Matiere objects carrying one id; code that groups these rows by subject should
        // compare that id, not the objects.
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
        // Row 7 closes the block, so the returned list has size 8 whatever constants object was
        // passed in.
        chapitresECM
                .add(new Chapitre(
                        7,
                        "CHAPITRE 7",
                        "CATASTROPHES NATURELLES : REDUCTION DES RISQUES DE CATASTROPHES NATURELLES",
                        R.mipmap.matiere_ecm,
                        new Matiere(baseConstance.getMATIERE_ECM_ID())));
        // Each call builds new Chapitre and Matiere objects, so two builders that append this
        // block never share row instances, and changing a row in one level's list leaves the next
        // call's rows unaffected.
        return chapitresECM;
    }

    /**
     * Appends the CM2 catalogue with no isEmpty check and relies on the clear() in getChapitres.
     * Resulting order: index 0 general culture, indices 1 to 5 the text-study chapters, indices 6
     * to 13 the civics rows from injectECM.
     */
    private static ArrayList<Chapitre> getChapitresCM2() {
        // CM2Const supplies every id here, including the one object passed on to injectECM, so the
        // civics rows carry CM2's ids rather than another level's.
        BaseConstance baseConstance = new CM2Const();

        // Labelled "CHAPITRE 0" and placed on the all-subjects id with the matiere_toutes icon; it
        // opens the list ahead of the text-study block, which has no general-culture row on its
        // own id.
        chapitres
                .add(new Chapitre(
                        0,
                        "CHAPITRE 0",
                        "Culture Générale",
                        R.mipmap.matiere_toutes,
                        new Matiere(baseConstance.getMATIERE_TOUTES_ID())));

        // The five text-study rows read their id from getMATIERE_ETUDE_DE_TEXTE, a getter no other
        // builder here calls, while showing the matiere_francais icon; icon and id are chosen
        // separately on each row.
        chapitres
                .add(new Chapitre(
                        1,
                        "CHAPITRE 1",
                        "Méthodologie de la dissertation litteraire.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_ETUDE_DE_TEXTE())));
        // Numbers 1 to 5 run in step with the label digits, so within this subject the number
        // alone picks one row.
        chapitres
                .add(new Chapitre(
                        2,
                        "CHAPITRE 2",
                        "Résumé de text.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_ETUDE_DE_TEXTE())));
        chapitres
                .add(new Chapitre(
                        3,
                        "CHAPITRE 3",
                        "Analyse de text.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_ETUDE_DE_TEXTE())));
        chapitres
                .add(new Chapitre(
                        4,
                        "CHAPITRE 4",
                        "Les figures de style.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_ETUDE_DE_TEXTE())));
        // Chapter 5 closes the text-study block at index 5; the civics rows follow directly.
        chapitres
                .add(new Chapitre(
                        5,
                        "CHAPITRE 5",
                        "Méthodologie du commentaire composé.",
                        R.mipmap.matiere_francais,
                        new Matiere(baseConstance.getMATIERE_ETUDE_DE_TEXTE())));

        // The civics rows go after the text-study block, so the list holds a second all-subjects
        // row at index 6, the "CG" row built inside injectECM, next to the "CHAPITRE 0" row at
        // index 0.
        chapitres.addAll(injectECM(baseConstance));

        // Returns the shared field itself; the next getChapitres call clears these 14 rows in
        // place, including for a caller that still holds this reference.
        return chapitres;
    }

    /**
     * Holds the Troisieme chapter catalogue as one flat list grouped by subject, in the order the
     * entries are appended. Each subject block opens with its own "Culture Générale" entry, so a
     * caller that needs one subject has to filter on the Matiere rather than slice by position.
     *
     * Shared by every caller and never cleared here. Each call to getChapitresTroisieme appends
     * the whole catalogue again, so calling it twice gives every chapter twice.
     *
     * Appends every Troisieme chapter to the shared list and returns that same list, not a copy.
     * Changes a caller makes to the result also change the static field.
     */
    private static ArrayList<Chapitre> getChapitresTroisieme() {
        // TroisiemeConst supplies every id below. The method appends without checking for existing
        // rows, so its result is a single copy only because getChapitres empties the list first.
        // Every general-culture row here uses the all-subjects id, so those eight rows share one
        // Matiere id and only their position in front of a block ties each of them to a subject.
        BaseConstance constance = new TroisiemeConst();

        // Index 0. The physics block that follows has no general-culture row on the physics id of
        // its own; this all-subjects row stands in front of it.
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        //CHAPITRE EN PHYSIQUE TROISIEME
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Poids d'un corps-Notion de force",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        // Physics spans numbers 1 to 14 at indices 1 to 14, each on the physics id with the
        // matiere_physique icon.
        chapitres.add(new Chapitre(2,"CHAPITRE 2","La poussée d'archimède, corps flottant, Densité",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Equilibre d'un solide soumis à des forces concurantes",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Notion générale d'énergies fournies, Conservation et Conversion",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Travail et puissance mécanique",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Machine simple",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","La reflexion de la lumière",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","Les lentilles convergentes",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","L'appareil photographique",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","Les conducteurs ohmiques et leurs associations",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","Le Transistor et son branchement",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","Les moteurs électriques",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","Puissance Et Énergie Électrique",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        // Last physics row, at index 14; the all-subjects row after it, at index 15, opens the
        // chemistry block.
        chapitres.add(new Chapitre(14,"CHAPITRE 14","Énergie Thermique Et Compteur Électrique",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));



        //CHAPITRE EN CHIMIE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Chemistry chapters 1 to 6 sit at indices 16 to 21 on the chemistry id and the
        // matiere_chimie icon.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","ELECTROLYSE ET SYNTHESE DE L’EAU",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","LES ALCANES",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","COMBUSTION DU CARBONE, DU SOUFRE, DU FER, LA ROUILLE",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","L’OXYDO- REDUCTION",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","CARACTERISATION DES IONS",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        // End of chemistry; index 22 is the next all-subjects row, which opens mathematics.
        chapitres.add(new Chapitre(6,"CHAPITRE 6","ACIDITE ET BASICITE",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));


        //CHAPITRE EN MATHS
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Mathematics holds twelve rows at indices 23 to 34. The number argument keeps rising
        // through the block while the labels restart for geometry, so the label text, not the
        // number, tells algebra rows from geometry rows.
        chapitres.add(new Chapitre(1,"ALGEBRE CHAPITRE 1","Calcul littéral",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(2,"ALGEBRE CHAPITRE 2","Racines carrées",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(6,"ALGEBRE CHAPITRE 3","Applications affines",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(7,"ALGEBRE CHAPITRE 4","Statistiques",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));

        // Geometry begins here with label GEOMETRIE CHAPITRE 1 and number 8; its eight rows carry
        // numbers 8 to 15 at indices 27 to 34.
        chapitres.add(new Chapitre(8,"GEOMETRIE CHAPITRE 1","Propriété de Thalès",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(9,"GEOMETRIE CHAPITRE 2","Triangle Rectangle-Trigonométrie",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(10,"GEOMETRIE CHAPITRE 3","Vecteurs du plan",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(11,"GEOMETRIE CHAPITRE 4","Coordonnées d'un vecteur dans un repère",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(12,"GEOMETRIE CHAPITRE 5","Equation de droite",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(13,"GEOMETRIE CHAPITRE 6","Angles Inscrits",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(14,"GEOMETRIE CHAPITRE 7","Symétries-Translations-Homothéties",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        // Last maths row, index 34; SVT opens at index 35 with another all-subjects row.
        chapitres.add(new Chapitre(15,"GEOMETRIE CHAPITRE 8","Pyramides et Cônes",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));


        //CHAPITRE EN SVT
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // SVT chapters 1 to 21 fill indices 36 to 56, each on the SVT id with the matiere_svt
        // icon.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Les notions de fonctions biologiques",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Etude de deux mouvements simples : flexion et extension de l’avant -bras sur le bras",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Les os et les articulations",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","L’organe de la vue : l’œil",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","L’organe du toucher : la peau",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Les reflexes",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Les aliments",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","La digestion",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","Les rations alimentaires",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","Hygiène des aliments et de la digestion",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","Nature et composition du sang ",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","La circulation sanguine",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13"," La respiration",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","L’excrétion",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(15,"CHAPITRE 15"," Vue d’ensemble sur les fonct ions de nutrition",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(16,"CHAPITRE 16","Transmission de la vie chez l’Homme",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(17,"CHAPITRE 17","Notion de microbes",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(18,"CHAPITRE 18","Microbes pathogènes et mécanisme du pouvoir pathogène",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(19,"CHAPITRE 19"," L’immunité",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(20,"CHAPITRE 20","Le paludisme",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        // Closes SVT at index 56; geography's all-subjects row follows at index 57.
        chapitres.add(new Chapitre(21,"CHAPITRE 21","La Gonococcie et le Sida ",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));




        //CHAPITRE EN GEOGRAPHIE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Geography is the largest block in this builder: 35 chapters at indices 58 to 92, all on
        // the geography id and the matiere_geographie icon.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Le continent Africain : présentation générale",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Étude physique de l’Afrique : les grandes familles de relief",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Étude physique de l’Afrique : la géologie",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Les types de climats africains",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Éléments et facteurs du climat",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Sols, végétations et faunes",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Hydrographie",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","Population : répartition et structure",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","Afrique-population : évolution et facteurs d’évolution",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","Les peuples, les langues et les religions",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","Les transformations de l’agriculture en Afrique",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","Industrialisation en Afrique",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","Voie de communication et Télécommunication en Afrique",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","L’urbanisation en Afrique",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(15,"CHAPITRE 15","Urbanisation en Afrique : exode rural",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(16,"CHAPITRE 16","Afrique occidentale : présentation - cartographie",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(17,"CHAPITRE 17","Afrique occidentale humide et côtières : agriculture, industrie, transport et commerce",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(18,"CHAPITRE 18","AOSS : agriculture – industrie –transport",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(19,"CHAPITRE 19","Le Togo : présentation cartographie-carte politique",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(20,"CHAPITRE 20","Le Togo : relief",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(21,"CHAPITRE 21","Le Togo : aperçu géologique",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(22,"CHAPITRE 22","Les climats du Togo",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(23,"CHAPITRE 23","Togo : hydrographie",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(24,"CHAPITRE 24","Le Togo : sol-végétation-faune",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(25,"CHAPITRE 25","Togo : étude humaine et économique population : croissance et évolution composition et répartition structure et problème",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(26,"CHAPITRE 26","L’agriculture au Togo : conditions, production",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(27,"CHAPITRE 27","Togo : la production animale",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(28,"CHAPITRE 28","Les efforts de modernisation de l’agriculture togolaise",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(29,"CHAPITRE 29","Le Togo : l’artisanat",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(30,"CHAPITRE 30","Le Togo : l’industrie",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(31,"CHAPITRE 31","Le Togo : le tourisme",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(32,"CHAPITRE 32","Le Togo : transports et comunications",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(33,"CHAPITRE 33","le Togo : le commerce",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(34,"CHAPITRE 34","Union Africaine",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        // Last geography row, index 92. The block after it is civics, written inline rather than
        // taken from injectECM.
        chapitres.add(new Chapitre(35,"CHAPITRE 35","Afrique Caraïbe Pacifique (ACP) – Union Européenne (UE)",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));


        //CHAPITRE EN ECM
        chapitres.add(new Chapitre(0,"THEME 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Civics here is built inline: labels read "THEME n", the titles differ from the shared
        // civics set, and the ids come from TroisiemeConst. Its general-culture row, labelled
        // "THEME 0", uses the all-subjects id like every other such row in this builder. Themes 1
        // to 7 sit at indices 94 to 100.
        chapitres.add(new Chapitre(1,"THEME 1","Civisme,Citoyenneté et Démocratie ",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(2,"THEME 2","Etat et Nation",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(3,"THEME 3","Droits Humains",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(4,"THEME 4","Démocratie et Paix",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(5,"THEME 5","Culture de la Paix et gestion de conflits",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(6,"THEME 6","Santé, environnement et développement",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        // Theme 7 ends civics at index 100; history opens at index 101 with an all-subjects row.
        chapitres.add(new Chapitre(7,"THEME 7","Catastrophes Naturelles: Réduction des risques des catastrophes naturelles",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));


        //CHAPITRE EN HISTOIRE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // History chapters 1 to 28 at indices 102 to 129, on the history id with the
        // matiere_histoire icon.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","La Révolution Industrielle",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","La nouvelle agriculture au XIXe siècle",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","La production Industrielle massive",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Le capitalisme",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","L'explosion démographique au XIXe siècle ",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Le syndicalisme ",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","L'impérialisme ",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","L'Afrique a la veille de la conquête coloniale",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","Les explorateurs",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","La conférence de Berlin",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","La résistance des peuples et souverains africains",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","Les circonstances des résistances",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","Les différences possessions des puissances coloniales",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","Les systèmes d'Administration",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(15,"CHAPITRE 15","L'économie de traite",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(16,"CHAPITRE 16","Le TOGO Allemand",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(17,"CHAPITRE 17","La première guère mondiale",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(18,"CHAPITRE 18","Les étapes de la première guère mondiale au Togo",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(19,"CHAPITRE 19","La SDN",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(20,"CHAPITRE 20","La Crise économique de 1929",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(21,"CHAPITRE 21","New Deal",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(22,"CHAPITRE 22","La Crise économique de 1929 au Togo",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(23,"CHAPITRE 23","Les causes de la première guerre mondiale",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(24,"CHAPITRE 24","L'ONU",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(25,"CHAPITRE 25","La Décolonisation",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(26,"CHAPITRE 26","La marche vers l'Indépendance",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(27,"CHAPITRE 27","Les grandes phases de la marche vers l'Indépendance",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        // End of history; the English block opens at index 130.
        chapitres.add(new Chapitre(28,"CHAPITRE 28","Les partis politiques",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));


        //CHAPITRE EN ANGLAIS
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // English chapters 1 to 25 at indices 131 to 155. The same 25 titles, give or take
        // trailing periods, appear in the English block of every builder except CM2, each time on
        // that level's English id.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","GRAMMAR: Verbs  and Tenses",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","GRAMMAR: The use of SINCE, FOR, AGO",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","GRAMMAR: Comparative and Superlative",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","VOCABULARY: (Stomach,Husks,Forgiveness,To clothe,Merry,Prodigal,To inherit,Riotous living,Swine) ",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","GRAMMAR: Passive OR Active voice ",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","GRAMMAR: Plural Nouns",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","GRAMMAR: The use of “USED TO / TO BE USED TO”.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","GRAMMAR: Though / Despite",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","GRAMMAR: IF and UNLESS Clauses",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","GRAMMAR: Questions tag",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","VOCABULARY: Word and meaning",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","GRAMMAR: Relative Pronouns",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","GRAMMAR: Reported Speech.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","GRAMMAR: The use of ‘’No matter what, how, who, whose, whom, which",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(15,"CHAPITRE 15","GRAMMAR: Inversion Of Subject",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(16,"CHAPITRE 16","The Use of “I WISH / IT IS HIGH TIME”",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(17,"CHAPITRE 17","Exclamative Sentences",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(18,"CHAPITRE 18","THE USE OF GERUND",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(19,"CHAPITRE 19","Asking questions with ‘’How ‘’ and ‘’what’’",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(20,"CHAPITRE 20","Writing: DESCRIPTIVE ESSAY.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(21,"CHAPITRE 21","INCONNU.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(22,"CHAPITRE 22","Writing: INFORMAL LETTER.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(23,"CHAPITRE 23","Writing: SEMI-FORMAL LETER.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(24,"CHAPITRE 24","Writing: FORMAL LETTER.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        // Index 155 is the last row; the list ends here with 156 rows after a getChapitres call.
        chapitres.add(new Chapitre(25,"CHAPITRE 25","Writing : ARGUMENTATIVE ESSAY.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));



        // Returns the shared list; a caller that wants these rows to survive a later getChapitres
        // call has to copy them, because that call clears this very object.
        return chapitres;
    }

    /**
     * Builds the list of chapters for the Second S class on first use. Each entry links a running
     * number, a label, a title and an icon to a subject id.
     *
     * Shared static list that holds every chapter. The same instance is returned to every caller,
     * so changes a caller makes to it are seen by all later callers.
     */
    ////////////////////////////////////////// SECOND S ////////////////////////////////////////////
    private static ArrayList<Chapitre> getChapitresSecondS() {
        // This test is true whenever the method is reached from getChapitres in one thread,
        // because clear() ran just before dispatch. The fill is skipped only if the list already
        // holds rows on entry, in which case those rows are returned unchanged.
        if (chapitres.isEmpty()){
            // SecondConst provides the ids for every row, and the same object is later handed to
            // injectECM for the civics rows.
            BaseConstance constance = new SecondConst();
            // Index 0 is a "CG" row on the all-subjects id. injectECM adds another "CG" row on
            // that id at the end, so this list holds two such rows, at index 0 and index 93.
            chapitres.add(
                    new Chapitre(0, "CG", "Culture Générale", R.mipmap.matiere_toutes,
                            new Matiere(constance.getMATIERE_TOUTES_ID())
                    )
            );
            // Chapitre pour la matière: Mathématiques
            chapitres.add(
                    new Chapitre(0, "CHAPITRE 0", "Culture Générale", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            // Mathematics occupies indices 1 to 10: a general-culture row on the maths id at index
            // 1, then chapters 1 to 9 at indices 2 to 10. That row above uses the matiere_maths
            // icon rather than matiere_toutes, so the icon alone does not mark general-culture
            // rows in this list.
            chapitres.add(
                    new Chapitre(1, "ALGEBRE: CHAPITRE 1", "Calcul dans R", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(2, "ALGEBRE: CHAPITRE 2", "Les Fonctions", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(3, "ALGEBRE: CHAPITRE 3", "Polynômes et Fonctions Rationnelles", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(4, "ALGEBRE: CHAPITRE 4", "Equations et Inéquations dand R", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            // Geometry starts at number 5 while its label restarts at GEOMETRIE: CHAPITRE 1;
            // numbers keep running 5 to 9, so from here the number and the label digit differ by
            // four.
            chapitres.add(
                    new Chapitre(5, "GEOMETRIE: CHAPITRE 1", "Vecteurs et points du plan", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(6, "GEOMETRIE: CHAPITRE 2", "Géométrie métrique plane", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(7, "GEOMETRIE: CHAPITRE 3", "Transformations planes", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(8, "GEOMETRIE: CHAPITRE 4", "Géométrie de l’espace", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            // Number 9 closes mathematics at index 10.
            chapitres.add(
                    new Chapitre(9, "GEOMETRIE: CHAPITRE 5", "Trigonométrie", R.mipmap.matiere_maths,
                            new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())
                    )
            );
            //Chapitre pour la matière: Sciences de la Vie et de la Terre SVT
            chapitres.add(
                    new Chapitre(0, "CHAPITRE 0", "Culture Générale", R.mipmap.matiere_toutes,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            // SVT occupies indices 11 to 21: general culture on the SVT id, then chapters 1 to 10.
            // These rows show the matiere_ecologie icon while carrying the SVT id, since icon and
            // id are set separately on each row.
            chapitres.add(
                    new Chapitre(1, "CHAPITRE 1", "Introduction à l'Ecologie", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(2, "CHAPITRE 2", "Etude du milieu Terrestre ", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(3, "CHAPITRE 3", "Le peuplement des milieux aquatiques: La mare ", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(4, "CHAPITRE 4", "Rappel des grands traits de la classification des êtres vivants", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(5, "CHAPITRE 5", "Etude des êtres vivants dans leurs milieux", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(6, "CHAPITRE 6", "Comportement des animaux dans leurs milieux", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(7, "CHAPITRE 7", "Action des facteurs climatiques agissant sur les êtres vivants", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(8, "CHAPITRE 8", "Action des facteurs édaphiques(liés au sol) agissant sur les êtres vivants", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(9, "CHAPITRE 9", "Les facteurs biotiques", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );
            // Chapter 10 ends SVT at index 21; physics opens at index 22.
            chapitres.add(
                    new Chapitre(10, "CHAPITRE 10", "Les équilibres naturels", R.mipmap.matiere_ecologie,
                            new Matiere(constance.getMATIERE_SVT_ID())
                    )
            );

            //Chapitre pour la matière:Physique
            chapitres.add(
                    new Chapitre(0, "CHAPITRE 0", "Culture Générale", R.mipmap.matiere_toutes,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            // Physics spans indices 22 to 36: its general-culture row on the physics id, then
            // chapters 1 to 14 with the matiere_physique icon.
            chapitres.add(
                    new Chapitre(1, "CHAPITRE 1", "Intensité du courant électrique", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(2, "CHAPITRE 2", "La tension électrique", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(3, "CHAPITRE 3", "Les dipôles passifs", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(4, "CHAPITRE 4", "Les dipôles actifs point de fonctionnement", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(5, "CHAPITRE 5", "Montages électroniques simples", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(6, "CHAPITRE 6", "Amplificateur opérationnel", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(7, "CHAPITRE 7", "Le mouvement, caractère relatif du mouvement", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(8, "CHAPITRE 8", "Centre d'Inertie et quantité du mouvement", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(9, "CHAPITRE 9", "Les vecteurs", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(10, "CHAPITRE 10", "Le mouvement (son caractère relatif): Vecteur vitesse", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(11, "CHAPITRE 11", "Le centre d'inertie d'un solide: le vecteur quantité de mouvement", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(12, "CHAPITRE 12", "La notion de Force", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(13, "CHAPITRE 13", "Equilibre d'un système en translation soumis à des forces concurrentes", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );
            // Chapter 14 ends physics at index 36.
            chapitres.add(
                    new Chapitre(14, "CHAPITRE 14", "Etude de l'équilibre d'un système en rotation: Notion de moment de force", R.mipmap.matiere_physique,
                            new Matiere(constance.getMATIERE_PHYSIQUE_ID())
                    )
            );

            // Chapitre pour la matière: Chimie
            chapitres.add(
                    new Chapitre(0, "CHAPITRE 0", "Culture Générale", R.mipmap.matiere_toutes,
                            new Matiere(constance.getMATIERE_CHIMIE_ID())
                    )
            );
            // Chemistry at indices 37 to 41: general culture on the chemistry id plus chapters 1
            // to 4.
            chapitres.add(
                    new Chapitre(1, "CHAPITRE 1", "L' Atome et sa structure", R.mipmap.matiere_chimie,
                            new Matiere(constance.getMATIERE_CHIMIE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(2, "CHAPITRE 2", "La Réaction chimique", R.mipmap.matiere_chimie,
                            new Matiere(constance.getMATIERE_CHIMIE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(3, "CHAPITRE 3", "Le Chlorure de sodium", R.mipmap.matiere_chimie,
                            new Matiere(constance.getMATIERE_CHIMIE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(4, "CHAPITRE 4", "Solutions acides, solutions basiques, mesure de PH", R.mipmap.matiere_chimie,
                            new Matiere(constance.getMATIERE_CHIMIE_ID())
                    )
            );

            // Chapitre pour la matière: Histoire
            chapitres.add(
                    new Chapitre(0, "CHAPITRE 0", "Culture Générale", R.mipmap.matiere_toutes,
                            new Matiere(constance.getMATIERE_HISTOIRE_ID())
                    )
            );
            // History at indices 42 to 47: general culture on the history id plus chapters 1 to 5.
            chapitres.add(
                    new Chapitre(1, "CHAPITRE 1", "Introduction à l'étude et aux méthodes de l'histoire africaine et malgache", R.mipmap.matiere_histoire,
                            new Matiere(constance.getMATIERE_HISTOIRE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(2, "CHAPITRE 2", "La Préhistoire africaine", R.mipmap.matiere_histoire,
                            new Matiere(constance.getMATIERE_HISTOIRE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(3, "CHAPITRE 3", "Découverte et diffusion des métaux en Afrique", R.mipmap.matiere_histoire,
                            new Matiere(constance.getMATIERE_HISTOIRE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(4, "CHAPITRE 4", "l'Egypte Antique", R.mipmap.matiere_histoire,
                            new Matiere(constance.getMATIERE_HISTOIRE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(5, "CHAPITRE 5", "L'Islam", R.mipmap.matiere_histoire,
                            new Matiere(constance.getMATIERE_HISTOIRE_ID())
                    )
            );

            // Chapitre pour la matière: Géographie
            chapitres.add(
                    new Chapitre(0, "CHAPITRE 0", "Culture Générale", R.mipmap.matiere_toutes,
                            new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())
                    )
            );
            // Geography at indices 48 to 54: general culture on the geography id plus chapters 1
            // to 6.
            chapitres.add(
                    new Chapitre(1, "CHAPITRE 1", "Introduction à l'Etude de la géographie", R.mipmap.matiere_geographie,
                            new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(2, "CHAPITRE 2", "La Terre dans l'univers", R.mipmap.matiere_geographie,
                            new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(3, "CHAPITRE 3", "La représentation de la Terre: Les Cartes", R.mipmap.matiere_geographie,
                            new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(4, "CHAPITRE 4", "L'Atmosphère", R.mipmap.matiere_geographie,
                            new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(5, "CHAPITRE 5", "Les Températures", R.mipmap.matiere_geographie,
                            new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(6, "CHAPITRE 6", "Les Pressions Atmosphériques et les Vents", R.mipmap.matiere_geographie,
                            new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())
                    )
            );
            // Chapitre pour la matière: Français
            chapitres.add(
                    new Chapitre(0, "CHAPITRE 0", "Culture Générale", R.mipmap.matiere_toutes,
                            new Matiere(constance.getMATIERE_FRANCAIS_ID())
                    )
            );
            // Français at indices 55 to 60. The five titles match CM2's text-study rows, but here
            // they sit on the Français id instead of the text-study id.
            chapitres.add(
                    new Chapitre(1, "CHAPITRE 1", "Méthodologie de la dissertation litteraire.", R.mipmap.matiere_francais,
                            new Matiere(constance.getMATIERE_FRANCAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(2, "CHAPITRE 2", "Résumé de text.", R.mipmap.matiere_francais,
                            new Matiere(constance.getMATIERE_FRANCAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(3, "CHAPITRE 3", "Analyse de text.", R.mipmap.matiere_francais,
                            new Matiere(constance.getMATIERE_FRANCAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(4, "CHAPITRE 4", "Les figures de style.", R.mipmap.matiere_francais,
                            new Matiere(constance.getMATIERE_FRANCAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(5, "CHAPITRE 5", "Méthodologie du commentaire composé.", R.mipmap.matiere_francais,
                            new Matiere(constance.getMATIERE_FRANCAIS_ID())
                    )
            );

            // Chapitre pour la matière: Informatique
            chapitres.add(
                    new Chapitre(0, "CHAPITRE 0", "Culture Générale", R.mipmap.matiere_toutes,
                            new Matiere(constance.getMATIERE_INFORMATIQUE())
                    )
            );
            // Computing at indices 61 to 66, its id read through getMATIERE_INFORMATIQUE; the same
            // five titles recur in the Première and Terminale builders.
            chapitres.add(
                    new Chapitre(1, "CHAPITRE 1", "Généralité.", R.mipmap.matiere_informatique,
                            new Matiere(constance.getMATIERE_INFORMATIQUE())
                    )
            );
            chapitres.add(
                    new Chapitre(2, "CHAPITRE 2", "Système d'exploitation", R.mipmap.matiere_informatique,
                            new Matiere(constance.getMATIERE_INFORMATIQUE())
                    )
            );
            chapitres.add(
                    new Chapitre(3, "CHAPITRE 3", "L'ordinateur de bas en haut", R.mipmap.matiere_informatique,
                            new Matiere(constance.getMATIERE_INFORMATIQUE())
                    )
            );
            chapitres.add(
                    new Chapitre(4, "CHAPITRE 4", "Organiser ses données", R.mipmap.matiere_informatique,
                            new Matiere(constance.getMATIERE_INFORMATIQUE())
                    )
            );
            chapitres.add(
                    new Chapitre(5, "CHAPITRE 5", "Fichiers exécutable & Processus", R.mipmap.matiere_informatique,
                            new Matiere(constance.getMATIERE_INFORMATIQUE())
                    )
            );

            // Chapitre pour la matière: Anglais
            chapitres.add(
                    new Chapitre(0, "CHAPITRE 0", "Culture Générale", R.mipmap.matiere_toutes,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            // English at indices 67 to 92: general culture plus chapters 1 to 25, all on the
            // English id.
            chapitres.add(
                    new Chapitre(1, "CHAPITRE 1", "GRAMMAR: Verbs  and Tenses", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(2, "CHAPITRE 2", "GRAMMAR: The use of SINCE, FOR, AGO", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(3, "CHAPITRE 3", "GRAMMAR: Comparative and Superlative", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(4, "CHAPITRE 4", "VOCABULARY: (Stomach,Husks,Forgiveness,To clothe,Merry,Prodigal,To inherit,Riotous living,Swine) ", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(5, "CHAPITRE 5", "GRAMMAR: Passive OR Active voice ", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(6, "CHAPITRE 6", "GRAMMAR: Plural Nouns", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(7, "CHAPITRE 7", "GRAMMAR: The use of “USED TO / TO BE USED TO”.", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(8, "CHAPITRE 8", "GRAMMAR: Though / Despite", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(9, "CHAPITRE 9", "GRAMMAR: IF and UNLESS Clauses", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(10, "CHAPITRE 10", "GRAMMAR: Questions tag", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(11, "CHAPITRE 11", "VOCABULARY: Word and meaning", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(12, "CHAPITRE 12", "GRAMMAR: Relative Pronouns", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(13, "CHAPITRE 13", "GRAMMAR: Reported Speech.", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(14, "CHAPITRE 14", "GRAMMAR: The use of ‘’No matter what, how, who, whose, whom, which", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(15, "CHAPITRE 15", "GRAMMAR: Inversion Of Subject", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(16, "CHAPITRE 16", "The Use of “I WISH / IT IS HIGH TIME”", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(17, "CHAPITRE 17", "Exclamative Sentences", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(18, "CHAPITRE 18", "THE USE OF GERUND", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(19, "CHAPITRE 19", "Asking questions with ‘’How ‘’ and ‘’what’’", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(20, "CHAPITRE 20", "Writing: DESCRIPTIVE ESSAY.", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(21, "CHAPITRE 21", "INCONNU.", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(22, "CHAPITRE 22", "Writing: INFORMAL LETTER.", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(23, "CHAPITRE 23", "Writing: SEMI-FORMAL LETER.", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            chapitres.add(
                    new Chapitre(24, "CHAPITRE 24", "Writing: FORMAL LETTER.", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            // Chapter 25 ends English at index 92; the civics rows follow.
            chapitres.add(
                    new Chapitre(25, "CHAPITRE 25", "Writing : ARGUMENTATIVE ESSAY.", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            //-------------ECM---------------
            ArrayList<Chapitre> ecmChapters = injectECM(constance);
            // The civics rows go last, at indices 93 to 100, giving 101 rows in all after a fill
            // from empty.
            chapitres.addAll(ecmChapters);
        }
        // Returns the shared list whether or not the fill ran; if it was skipped, the rows already
        // present come back untouched.
        return chapitres;
    }

    /**
     * Holds every chapter this class builds, in insertion order. The list is static and shared, so
     * rows added by one build stay for later builds in the same process.
     *
     * Never cleared here. Each call to getChapitresPremiereA4 appends the full set again, so a
     * second call leaves every chapter in the list twice.
     *
     * Builds the chapter list for PremiereA4Const and returns the shared static list itself, not a
     * copy. A caller that changes the returned list changes what later callers see.
     */
    private static ArrayList<Chapitre> getChapitresPremiereA4(){
        // PremiereA4Const supplies the ids, held in a BaseConstance variable, so the German rows
        // below cast it back to reach their getter. Rows are appended with no emptiness test;
        // getChapitres empties the list beforehand, so one call through it yields 85 rows.
        BaseConstance constance = new PremiereA4Const();

/*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

/*      Science de la vie et de la terre */
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Constitution chimique de la matière des êtres vivants",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        // SVT chapters 1 to 6 sit at indices 1 to 6, right after the opening all-subjects row, and
        // have no general-culture row on the SVT id.
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Etat physico-chimique des constutuant de la matière vivante",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Nutrition des plantes vertes",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Besoins nutritionnels des animaux et de l'homme",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","La digestion",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","La respiration",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));

/*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

/*      Mathématique */
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Équations-Inéquations-Systèmes",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        // Mathematics chapters 1 to 7 at indices 8 to 14; their general-culture row at index 7 is
        // on the all-subjects id, not the maths id.
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Fonctions: généralités",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Limite d'une fonction, dérivée et étude de fonctions",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Représentations graphiques de fonctions associées",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Suites numériques",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Dénombrement",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Statistiques",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));

/*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_INFORMATIQUE())));

/*      Initiation informatique */
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Généralité.",R.mipmap.matiere_informatique,new Matiere(constance.getMATIERE_INFORMATIQUE())));
        // Computing chapters 1 to 5 at indices 16 to 20; the general-culture row at index 15
        // carries the computing id, unlike the two general-culture rows before it.
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Système d'exploitation",R.mipmap.matiere_informatique,new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","L'ordinateur de bas en haut",R.mipmap.matiere_informatique,new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Organiser ses données",R.mipmap.matiere_informatique,new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Fichiers exécutable & Processus",R.mipmap.matiere_informatique,new Matiere(constance.getMATIERE_INFORMATIQUE())));

/*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_ANGLAIS_ID())));

/*      Anglais:*/
        chapitres.add(new Chapitre(1,"CHAPITRE 1","GRAMMAR: Verbs  and Tenses",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        // English chapters 1 to 25 at indices 22 to 46, after a general-culture row on the English
        // id at index 21.
        chapitres.add(new Chapitre(2,"CHAPITRE 2","GRAMMAR: The use of SINCE, FOR, AGO",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","GRAMMAR: Comparative and Superlative",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","VOCABULARY: (Stomach,Husks,Forgiveness,To clothe,Merry,Prodigal,To inherit,Riotous living,Swine) ",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","GRAMMAR: Passive OR Active voice ",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","GRAMMAR: Plural Nouns",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","GRAMMAR: The use of “USED TO / TO BE USED TO”",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","GRAMMAR: Though / Despite",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","GRAMMAR: IF and UNLESS Clauses",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","GRAMMAR: Questions tag",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","VOCABULARY: Word and meaning",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","GRAMMAR: Relative Pronouns",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","GRAMMAR: Reported Speech",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","GRAMMAR: The use of ‘’No matter what, how, who, whose, whom, which",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(15,"CHAPITRE 15","GRAMMAR: Inversion Of Subject",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(16,"CHAPITRE 16","The Use of “I WISH / IT IS HIGH TIME”",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(17,"CHAPITRE 17","Exclamative Sentences",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(18,"CHAPITRE 18","THE USE OF GERUND",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(19,"CHAPITRE 19","Asking questions with ‘’How ‘’ and ‘’what’’",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(20,"CHAPITRE 20","Writing: DESCRIPTIVE ESSAY",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(21,"CHAPITRE 21","INCONNU.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(22,"CHAPITRE 22","Writing: INFORMAL LETTER",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(23,"CHAPITRE 23","Writing: SEMI-FORMAL LETER",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(24,"CHAPITRE 24","Writing: FORMAL LETTER",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(25,"CHAPITRE 25","Writing : ARGUMENTATIVE ESSAY",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));

/*        ECM/EDD */
        chapitres.addAll(injectECM(constance));

/*        GEOGRAPHIE   */
        /*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));

        // Geography begins after the civics rows, which injectECM put at indices 47 to 54. Its
        // general-culture row at index 55 is on the geography id; chapters 1 to 4 follow at 56 to
        // 59.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","La population mondiale.",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","La ville.",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Le sous-développement.",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","La pêche.",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));

/*      HISTOIRE*/
        /*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_HISTOIRE_ID())));

        // History at indices 60 to 69: general culture on the history id, then chapters 1 to 9;
        // chapters 8 and 9 carry "(TOGO)" in both label and title.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Les progrès scientifiques et les applications techniques au 19eme siècle.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les fondements ou les causes de l’impérialisme.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","L’Afrique a la veille de la colonisation.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Les poussées impérialistes et les résistances.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Organisation politique et économique des colonies: les systèmes coloniaux.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","La crise économique de 1929.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","La première guerre mondiale.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8 (TOGO) ","Le Togo sous domination française de 1914-1960 (TOGO) .",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9 (TOGO) ","Le Togo sous domination allemande 1884-1914 (TOGO) .",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));

/*      CHIMIE*/
        /*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_CHIMIE_ID())));

        // Chemistry at indices 70 to 73: general culture on the chemistry id, then chapters 1 to
        // 3.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","L’atome et la structure de la matière",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les réactions chimiques et énergie thermique",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Réactions chimiques et énergie électrique",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));

/*      PHYSIQUE*/
        /*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Physics at indices 74 to 76: an all-subjects general-culture row, then chapters 1 and 2.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","L’ENERGIE ET SA CONSERVATION",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les Ondes",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));

/*      ALLEMAND*/
        /*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // German at indices 77 to 84. The cast to PremiereA4Const cannot fail, since constance was
        // created as one a few lines above; these rows take the matiere_toutes icon, and their
        // general-culture row uses the all-subjects id.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Einladung nach Deutshland",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Willkommen in Deutshland",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Bei Familie Rodek",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Jugend liche in Deutshland",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Auf nach",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Afrika in Deutshland",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Besuch nach Berlin",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));

        // Returns the shared field holding 85 rows.
        return chapitres;
    }

    /**
     * Holds the fixed chapter catalogue built with the ids from PremiereConst. Each Chapitre carries
     * its number, a short label, a title, an icon resource and the Matiere it belongs to. Chapter
     * numbers restart at 0 for every subject, so a number alone never identifies a chapter. Pair it
     * with the Matiere id.
     *
     * One list shared by every caller and filled lazily. The field is package-private, so any
     * class in this package that adds to it before the first call stops the fill below from
     * running. Anything that clears it causes a full rebuild on the next call.
     */
    // Fills the shared chapter list on first call, one group of chapters per subject.
    private static ArrayList<Chapitre> getChapitresPremiereD() {
        // Reached only from getChapitres, right after clear(), so this test passes there and the
        // fill runs; if rows were already present the method would return them as they stand.
        if (chapitres.isEmpty()){
            // PremiereConst provides every id, including the ones injectECM reads further down.
            BaseConstance baseConstance = new PremiereConst();
            //FRANCAIS==============================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            //END CG=============================================================
            //dissertation=============================================================
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "Méthodologie de la dissertation litteraire.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            //END dissertation=============================================================
            //résumé=============================================================
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "Résumé de text.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            //END résumé=============================================================
            //Analyse de text=============================================================
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "Analyse de text.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            //END Analyse de text=============================================================
            //Figures de style=============================================================
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "Les figures de style.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            //END Figures de style=============================================================
            //Commentaire=============================================================
            chapitres.add(new Chapitre(5, "CHAPITRE 5", "Méthodologie du commentaire composé.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            //END Commentaire=============================================================
            //END FRANCAIS==========================================================================
            //SVT===================================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CG", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_TOUTES_ID())));

            // SVT block: its general-culture row at index 7 uses the SVT id and the matiere_svt
            // icon, and follows an all-subjects "CG" row at index 6 that sits between Français and
            // SVT.
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            //END CG=============================================================
            //Physiologie=============================================================
            chapitres.add(new Chapitre(1, "PHYSIO CHAPITRE 1", "Les constituants chimiques de la matière vivante",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));

            // Physiology rows carry numbers 1 to 8 with "PHYSIO CHAPITRE" labels, at indices 8 to
            // 15.
            chapitres.add(new Chapitre(2, "PHYSIO CHAPITRE 2", "Les caractéristiques physico-chimiques des constituants de la matière vivante",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(3, "PHYSIO CHAPITRE 3", "Nutrition des plantes vertes",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(4, "PHYSIO CHAPITRE 4", "Besoins nutritionnels de l’homme et des humains",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(5, "PHYSIO CHAPITRE 5", "La digestion",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(6, "PHYSIO CHAPITRE 6", "La respiration",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(7, "PHYSIO CHAPITRE 7", "Les fermentations",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(8, "PHYSIO CHAPITRE 8", "Rapports entre les êtres vivants et leur milieu",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            //END  Physiologie=============================================================
            //Géologie=============================================================
            chapitres.add(new Chapitre(9, "GEO CHAPITRE 1", "Introduction à la géologie",//Géologie / partie biologie
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            // Geology rows continue the SVT numbering, 9 to 15, while their labels restart at GEO
            // CHAPITRE 1; they keep the SVT id and icon, so the label prefix is the only field
            // that separates geology rows from physiology rows.
            chapitres.add(new Chapitre(10, "GEO CHAPITRE 2", "La Pétrographie",//Géologie / partie biologie
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(11, "GEO CHAPITRE 3", "La Stratigraphie",//Géologie / partie biologie
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(12, "GEO CHAPITRE 4", "Introduction à la Paléontologie",//Géologie / partie biologie
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(13, "GEO CHAPITRE 5", "Paléontologie",//Géologie / partie biologie
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            chapitres.add(new Chapitre(14, "GEO CHAPITRE 6", "Géologie du TOGO (TOGO)",//Géologie / partie biologie
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            // Number 15 closes SVT at index 22.
            chapitres.add(new Chapitre(15, "GEO CHAPITRE 7", " Origine et évolution de l'Homme",//Géologie / partie biologie
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            //END  Géologie=============================================================
            //END SVT===============================================================================

            //MATHS=================================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            //END CG=============================================================
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "Fonctions polynômes Equations Inéquations-Systèmes",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            // Mathematics: general culture at index 23 with the matiere_maths icon, then chapters
            // 1 to 12 at indices 24 to 35.
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "Fonctions Applications",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "Représentation graphiques de fonctions associées",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "Limites-Continuité-Dérivabilité d'une fonction numérique",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(5, "CHAPITRE 5", "Etude de fonctions",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(6, "CHAPITRE 6", "Suites numériques",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(7, "CHAPITRE 7", "Dénombrement",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(8, "CHAPITRE 8", "Statistiques",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(9, "CHAPITRE 9", "Géométrie métrique plane",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(10, "CHAPITRE 10", "Trigonométrie",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(11, "CHAPITRE 11", "Transformations planes",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            chapitres.add(new Chapitre(12, "CHAPITRE 12", "Géométrie dans l'espace",
                    R.mipmap.matiere_maths,new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID())));
            //END MATHS=============================================================================
            //PHYSIQUE==============================================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            // Physics: general culture on the physics id at index 36, chapters 1 to 11 at 37 to
            // 47.
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "Rappels",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "Mouvements de Translation,travail et puissance d'une force",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "Rotation d'un solide autour d'un axe fixe",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "Energie Cinétique",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(5, "CHAPITRE 5", "Energie potentielle et mécanique",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(6, "CHAPITRE 6", "Compressibilité et dilatation des gaz",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(7, "CHAPITRE 7", "Température lois des gaz parfaits",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(8, "CHAPITRE 8", "La chaleur et calorimètre",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(9, "CHAPITRE 9", "Champs életrostatique",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(10, "CHAPITRE 10", "Puissance électrique",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            chapitres.add(new Chapitre(11, "CHAPITRE 11", "Condensateur",
                    R.mipmap.matiere_physique,new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID())));
            //END PHYSIQUE==========================================================================
            //CHIMIE================================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_CHIMIE_ID())));
            //END CG=============================================================
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "Introduction à la chimie organique",
                    R.mipmap.matiere_chimie,new Matiere(baseConstance.getMATIERE_CHIMIE_ID())));
            // Chemistry: general culture at index 48, chapters 1 to 8 at 49 to 56.
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "Les alcanes",
                    R.mipmap.matiere_chimie,new Matiere(baseConstance.getMATIERE_CHIMIE_ID())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "Dérivés insaturés",
                    R.mipmap.matiere_chimie,new Matiere(baseConstance.getMATIERE_CHIMIE_ID())));
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "Composés aromatiques",
                    R.mipmap.matiere_chimie,new Matiere(baseConstance.getMATIERE_CHIMIE_ID())));
            chapitres.add(new Chapitre(5, "CHAPITRE 5", "Composés organiques oxygènes",
                    R.mipmap.matiere_chimie,new Matiere(baseConstance.getMATIERE_CHIMIE_ID())));
            chapitres.add(new Chapitre(6, "CHAPITRE 6", "Ethanol, Ethanal et acide Ethanoïque",
                    R.mipmap.matiere_chimie,new Matiere(baseConstance.getMATIERE_CHIMIE_ID())));
            chapitres.add(new Chapitre(7, "CHAPITRE 7", "Estérification et hydrolyse des esthers",
                    R.mipmap.matiere_chimie,new Matiere(baseConstance.getMATIERE_CHIMIE_ID())));
            chapitres.add(new Chapitre(8, "CHAPITRE 8", "Réaction d'oxydo-réduction",
                    R.mipmap.matiere_chimie,new Matiere(baseConstance.getMATIERE_CHIMIE_ID())));
            //END CHIMIE============================================================================
            //INFORMATIQUE==========================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_INFORMATIQUE())));
            //END CG=============================================================
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "Généralité.",
                    R.mipmap.matiere_informatique,new Matiere(baseConstance.getMATIERE_INFORMATIQUE())));
            // Computing: general culture at index 57, chapters 1 to 5 at 58 to 62.
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "Système d'exploitation",
                    R.mipmap.matiere_informatique,new Matiere(baseConstance.getMATIERE_INFORMATIQUE())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "L'ordinateur de bas en haut",
                    R.mipmap.matiere_informatique,new Matiere(baseConstance.getMATIERE_INFORMATIQUE())));
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "Organiser ses données",
                    R.mipmap.matiere_informatique,new Matiere(baseConstance.getMATIERE_INFORMATIQUE())));
            chapitres.add(new Chapitre(5, "CHAPITRE 5", "Fichiers exécutable & Processus",
                    R.mipmap.matiere_informatique,new Matiere(baseConstance.getMATIERE_INFORMATIQUE())));
            //END INFORMATIQUE======================================================================
            //ANGLAIS===============================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            //END CG=============================================================
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "GRAMMAR: Verbs  and Tenses",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            // English: general culture at index 63, chapters 1 to 25 at 64 to 88.
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "GRAMMAR: The use of SINCE, FOR, AGO",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "GRAMMAR: Comparative and Superlative",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "VOCABULARY: (Stomach,Husks,Forgiveness,To clothe,Merry,Prodigal,To inherit,Riotous living,Swine) ",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(5, "CHAPITRE 5", "GRAMMAR: Passive OR Active voice ",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(6, "CHAPITRE 6", "GRAMMAR: Plural Nouns",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(7, "CHAPITRE 7", "GRAMMAR: The use of “USED TO / TO BE USED TO”",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(8, "CHAPITRE 8", "GRAMMAR: Though / Despite",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(9, "CHAPITRE 9", "GRAMMAR: IF and UNLESS Clauses",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(10, "CHAPITRE 10", "GRAMMAR: Questions tag",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(11, "CHAPITRE 11", "VOCABULARY: Word and meaning",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(12, "CHAPITRE 12", "GRAMMAR: Relative Pronouns",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(13, "CHAPITRE 13", "GRAMMAR: Reported Speech",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(14, "CHAPITRE 14", "GRAMMAR: The use of ‘’No matter what, how, who, whose, whom, which",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(15, "CHAPITRE 15", "GRAMMAR: Inversion Of Subject",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(16, "CHAPITRE 16", "The Use of “I WISH / IT IS HIGH TIME”",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(17, "CHAPITRE 17", "Exclamative Sentences",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(18, "CHAPITRE 18", "THE USE OF GERUND",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(19, "CHAPITRE 19", "Asking questions with ‘’How ‘’ and ‘’what’’",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(20, "CHAPITRE 20", "Writing: DESCRIPTIVE ESSAY",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(21, "CHAPITRE 21", "INCONNU.",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(22, "CHAPITRE 22", "Writing: INFORMAL LETTER",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(23, "CHAPITRE 23", "Writing: SEMI-FORMAL LETER",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(24, "CHAPITRE 24", "Writing: FORMAL LETTER",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(25, "CHAPITRE 25", "Writing : ARGUMENTATIVE ESSAY",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            // The civics rows land between English and geography, at indices 89 to 96, even though
            // the call sits inside the English markers.
            chapitres.addAll(injectECM(baseConstance));
            //END ANGLAIS================================================================
            //GEOGRAPHIE==================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID())));
            //END CG=============================================================
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "La population mondiale.",
                    R.mipmap.matiere_geographie,new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID())));
            // Geography: general culture at index 97, chapters 1 to 4 at 98 to 101.
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "La ville.",
                    R.mipmap.matiere_geographie,new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "Le sous-développement.",
                    R.mipmap.matiere_geographie,new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID())));
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "La pêche.",
                    R.mipmap.matiere_geographie,new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID())));
            //END GEOGRAPHIE===============================================================
            //HISTOIRE=====================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            //END CG=============================================================
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "Les progrès scientifiques et les applications techniques au 19eme siècle.",
                    R.mipmap.matiere_histoire,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            // History: general culture at index 102, chapters 1 to 9 at 103 to 111.
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "Les fondements ou les causes de l’impérialisme.",
                    R.mipmap.matiere_histoire,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "L’Afrique a la veille de la colonisation.",
                    R.mipmap.matiere_histoire,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "Les poussées impérialistes et les résistances.",
                    R.mipmap.matiere_histoire,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            chapitres.add(new Chapitre(5, "CHAPITRE 5", "Organisation politique et économique des colonies: les systèmes coloniaux.",
                    R.mipmap.matiere_histoire,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            chapitres.add(new Chapitre(6, "CHAPITRE 6", "La crise économique de 1929.",
                    R.mipmap.matiere_histoire,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            chapitres.add(new Chapitre(7, "CHAPITRE 7", "La première guerre mondiale.",
                    R.mipmap.matiere_histoire,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            chapitres.add(new Chapitre(8, "CHAPITRE 8 (TOGO) ", "Le Togo sous domination française de 1914-1960 (TOGO) .",
                    R.mipmap.matiere_histoire,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            chapitres.add(new Chapitre(9, "CHAPITRE 9 (TOGO) ", "Le Togo sous domination allemande 1884-1914 (TOGO) .",
                    R.mipmap.matiere_histoire,new Matiere(baseConstance.getMATIERE_HISTOIRE_ID())));
            //END HISTOIRE=================================================================
            //FRANCAIS==============================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            //END CG=============================================================
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "Méthodologie de la dissertation litteraire",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "Résumé d'un text.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "Analyse d'un text.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "Les figures de style.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            chapitres.add(new Chapitre(5, "CHAPITRE 5", "Méthodologie du commentaire composé",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));

        }

        // Returns the shared list, 118 rows after a fill from empty.
        return chapitres;
    }

    /**
     * Static catalogue of chapters for the Terminale A4 series, filled by appending entries to one
     * shared list. Each subject block starts with a "Culture Générale" entry numbered 0, followed by
     * that subject's chapters numbered from 1. A chapter is therefore identified by its number
     * together with its Matiere, not by its number alone.
     *
     * Shared by every caller and never cleared here. Each call to the builder appends the whole
     * catalogue again, so after two calls the list holds each entry twice. Callers receive this
     * same list rather than a copy, so their changes show up for everyone.
     *
     * Builds the A4 chapter list in subject order. The order of the add calls is the order of the
     * returned list. Any code that walks the list and groups chapters by subject sees each block
     * as one contiguous run, so a new chapter belongs inside its subject's block.
     */
    private static ArrayList<Chapitre> getChapitresTerminaleA4(){
        // TerminaleA4Const supplies the ids through a BaseConstance variable; the French,
        // philosophy and German rows cast it back to call getters through that type. Rows are
        // appended with no emptiness check, relying on the clear() in getChapitres; one call
        // through it yields 108 rows.
        BaseConstance constance =new TerminaleA4Const();

        //chapitres partagés aux serie A4

        //common
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_TOUTES_ID())));

        /**
         * FRANCAIS
         */
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Litterature (Engagement et non-engagement)", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));
        // French chapters 1 to 5 at indices 1 to 5, directly after the all-subjects row at index
        // 0, with no general-culture row on the French id. The cast cannot fail, since constance
        // was created as a TerminaleA4Const.
        chapitres.add(new Chapitre(2,"CHAPITRE 2"," Roman", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Expression theatrale", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Poésie", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Masse medias - communication", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));


        /**
         * PHILOSOPHIE
         *
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Philosophy: an all-subjects general-culture row at index 6, then chapters 1 to 14 at
        // indices 7 to 20, read through getMATIERE_PHILO; Terminale D calls getMATIERE_PHILO_ID on
        // TerminaleConst instead.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Introduction à la philosophie", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Nature Culture et Environnement", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Langage et communication", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Conscience et conscient", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Espace, temps,existance et mort", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));

        // Numbering continues unbroken across the blank line above; the gap in the source has no
        // effect on the list.
        chapitres.add(new Chapitre(6,"CHAPITRE 6","L'art", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Epistemologie des sciences experimentales", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","Logique et mathematique", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","Vérite et irrationnelle", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","Travail et développement", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","Science et technique", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","Liberté,alterité et responsabilité", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","Droit,devoir et justice", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","Transadance et Dieu", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));




        /**
         * MATHEAMATIQUES
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_TOUTES_ID())));
        // Mathematics: all-subjects row at index 21, chapters 1 to 6 at indices 22 to 27.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Equations -Inéquations -Systèmes", R.mipmap.matiere_maths, new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Etude de fonctions", R.mipmap.matiere_maths, new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Fonctions logarithme et exponentielle", R.mipmap.matiere_maths, new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Suite numériques", R.mipmap.matiere_maths, new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Probabilités", R.mipmap.matiere_maths, new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Statistiques à deux variables", R.mipmap.matiere_maths, new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));




/*==========================================================================
*  SVT
* ==========================================================================
*/
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_TOUTES_ID())));
        // SVT: all-subjects row at index 28, chapters 1 to 10 at indices 29 to 38.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Organisation de la cellule", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les échanges cellulaires", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Les divisions cellulaires", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Gamétogenèse et fécondation", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","La Génétique", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","L'hérédité humaine", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));

        chapitres.add(new Chapitre(7,"CHAPITRE 7","Organisation générale du système nerveux chez les mammifères", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","Le tissus nerveux et ses propriétés", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","Les activités reflexes", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","L'activité cardiaque", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));




        /**
         * GEOGRAPHIE
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        // Geography: general culture on the geography id at index 39, chapters 1 to 4 at 40 to 43.
        // From geography through chemistry, each block's general-culture row carries that
        // subject's own id.
        chapitres.add(new Chapitre(1,"CHAPITRE 1(TOGO)","TOGO ", R.mipmap.matiere_geographie, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","USA", R.mipmap.matiere_geographie, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","GHANA", R.mipmap.matiere_geographie, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","CEDEAO", R.mipmap.matiere_geographie, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));


        /**
         * HISTOIRE
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        // History: general culture at index 44, chapters 1 to 5 at 45 to 49.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","La deuxième guerre mondiale et ses conséquences", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les Etapes de la 2ème Guerre Mondiale", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Réorganisation du monde et la création de l'ONU", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Division du monde en deux blocs et la guerre froide", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Décolonisation", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));



        /**
         * INFORMATIQUE
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        // Computing: general culture at index 50, chapters 1 to 5 at 51 to 55.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Généralité.", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Système d'exploitation", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","L'ordinateur de bas en haut", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Organiser ses données", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Fichiers exécutable & Processus", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));



        /**
         * ANGLAIS
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        // English: general culture at index 56, chapters 1 to 25 at 57 to 81.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","GRAMMAR: Verbs  and Tenses", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","GRAMMAR: The use of SINCE, FOR, AGO", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","GRAMMAR: Comparative and Superlative", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","VOCABULARY: (Stomach,Husks,Forgiveness,To clothe,Merry,Prodigal,To inherit,Riotous living,Swine) ", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","GRAMMAR: Passive OR Active voice ", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","GRAMMAR: Plural Nouns", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","GRAMMAR: The use of “USED TO / TO BE USED TO”", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","GRAMMAR: Though / Despite", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","GRAMMAR: IF and UNLESS Clauses", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","GRAMMAR: Questions tag", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","VOCABULARY: Word and meaning", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","GRAMMAR: Relative Pronouns", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","GRAMMAR: Reported Speech", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","GRAMMAR: The use of ‘’No matter what, how, who, whose, whom, which", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(15,"CHAPITRE 15","GRAMMAR: Inversion Of Subject", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(16,"CHAPITRE 16","The Use of “I WISH / IT IS HIGH TIME”", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(17,"CHAPITRE 17","Exclamative Sentences", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(18,"CHAPITRE 18","THE USE OF GERUND", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(19,"CHAPITRE 19","Asking questions with ‘’How ‘’ and ‘’what’’", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(20,"CHAPITRE 20","Writing: DESCRIPTIVE ESSAY", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(21,"CHAPITRE 21","INCONNU.", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(22,"CHAPITRE 22","Writing: INFORMAL LETTER", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(23,"CHAPITRE 23","Writing: SEMI-FORMAL LETER", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(24,"CHAPITRE 24","Writing: FORMAL LETTER", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(25,"CHAPITRE 25","Writing : ARGUMENTATIVE ESSAY", R.mipmap.matiere_anglais, new Matiere(constance.getMATIERE_ANGLAIS_ID())));


        /*
        ECM
         */
        chapitres.addAll(injectECM(constance));



        /**
         * CHIMIE  T A4
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_CHIMIE_ID())));
        // Chemistry follows the civics rows that injectECM placed at indices 82 to 89: general
        // culture at 90, chapters 1 to 4 at 91 to 94.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","CINETIQUE CHIMIQUE", R.mipmap.matiere_chimie, new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","REACTIONS DE SUBSTITUTION", R.mipmap.matiere_chimie, new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","REACTIONS D’ADDITION SUR LES LIAISONS MULTIPLES", R.mipmap.matiere_chimie, new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","REACTIONS D’OXYDATION, D’ELIMINATION ET DE CONDENSATION", R.mipmap.matiere_chimie, new Matiere(constance.getMATIERE_CHIMIE_ID())));


        /**
         *
         * PHYSIQUE  T A4
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_CHIMIE_ID())));
        // Physics chapters 1 to 5 at indices 96 to 100, after a general-culture row at index 95.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","INTERACTIONS GRAVITATIONNELLES- MOUVEMENT CIRCULAIRE DES SATELLITES ", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","TRANSFERT D’ENERGIE SOUS FORME DE CHALEUR. PRODUCTION DE CHALEUR A PARTIR DE L’ENERGIE MECANIQUE OU  ELECTRIQUE ", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","LES REACTIONS NUCLEAIRES", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","LES LENTILLES MINCES", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","LA LUMIERE", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));



//        ALLEMAND

        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_TOUTES_ID())));

        // German: all-subjects row at index 101, chapters 1 to 6 at 102 to 107, on the German id
        // reached through the same cast and shown with the matiere_toutes icon.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Kontakte über Grenzen", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Du und ich, Lektion ", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Fit bleiben,  Lektion", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Unter  einem Dach", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Fürs Leben lernen, ", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Mitmachen", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));

        // Returns the shared field with 108 rows.
        return chapitres;

    }

    /**
     * Shared static list that every call to getChapitresTerminaleD appends to. Nothing here clears
     * it, so a second call adds the whole catalogue again and each chapter appears twice. Callers
     * that need a fresh list must clear it first or build only once.
     *
     * Builds the Terminale D chapter catalogue as one flat list, grouped subject by subject in a
     * fixed order. The order of the groups and of the chapters inside each group is the order of
     * the returned list, so anything that reads it by position depends on this sequence. The
     * method returns the shared static list itself, not a copy. Changes a caller makes to the
     * result therefore show up in later calls.
     */
    private static ArrayList<Chapitre> getChapitresTerminaleD() { //TERMINALE-D
        // The constants object is typed as TerminaleConst itself, so its getters, including
        // getMATIERE_PHILO_ID, are called without casts. Rows are appended without an emptiness
        // test; after the clear() in getChapitres one call yields 121 rows. Titles spell accents
        // as Unicode escapes, which the compiler turns into the same characters typed directly in
        // the other builders, so comparisons with those titles behave the same.
        TerminaleConst bc = new TerminaleConst();

        //PHILOSOPHIE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_TOUTES_ID())));
        // Philosophy: an all-subjects row at index 0, then chapters 1 to 14 at indices 1 to 14 on
        // the philosophy id.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Introduction a la philosophie", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Nature Culture et Environnement", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Langage et communication", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Conscience et conscient", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Logique et mathematique", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","La formation de l'esprit scientifique", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Epistemologie des sciences experimentales", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","Epistemologie des sciences sociales", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","Science et technique", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","Travail et developpement", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","Libert\u00e9 et responsabilit\u00e9", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","Droit,devoir et justice", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","Etat et ses formes politiques", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","Ethique professionnelle", R.mipmap.matiere_philo,new Matiere(bc.getMATIERE_PHILO_ID())));

        //SVT
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_SVT_ID())));
        // SVT: general culture on the SVT id at index 15, chapters 1 to 15 at 16 to 30. From here
        // on, each general-culture row carries its own subject's id.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Organisation de la cellule", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Quelques aspects de la biologie cellulaire", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Les divisions cellulaires (mitose et m\u00e9iose)", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Gam\u00e9togen\u00e8se et f\u00e9condation", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Reproduction  chez les mammif\u00e8res", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Reproduction  chez les spermaphytes", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","La g\u00e9n\u00e9tique", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","L\u2019h\u00e9r\u00e9dit\u00e9 humaine", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","Organisation g\u00e9n\u00e9rale du syst\u00e8me nerveux et ses propri\u00e9t\u00e9s ", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","Les activit\u00e9s reflexes", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","Le muscle strie squelettique", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","L'activit\u00e9 cardiaque", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","L'oeil et la vision", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","Les relations hormonales", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(15,"CHAPITRE 15","Le sang et le millieu interieur", R.mipmap.matiere_svt,new Matiere(bc.getMATIERE_SVT_ID())));

        //MATHEMATIQUES
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_MATHEMATIQUE_ID())));
        // Mathematics: general culture at index 31, chapters 1 to 8 at 32 to 39.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Limites-Continuit\u00e9-D\u00e9rivation-Primitives", R.mipmap.matiere_maths,new Matiere(bc.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Exemples d\u2019\u00e9tudes de fonctions ", R.mipmap.matiere_maths,new Matiere(bc.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Fonctions Logarithmes, Exponentielles et Puissances", R.mipmap.matiere_maths,new Matiere(bc.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Int\u00e9grales et \u00e9quations diff\u00e9rentielles ", R.mipmap.matiere_maths,new Matiere(bc.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Suites num\u00e9riques ", R.mipmap.matiere_maths,new Matiere(bc.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Ensemble des nombres complexes Applications \u00e0 la g\u00e9om\u00e9trie ", R.mipmap.matiere_maths,new Matiere(bc.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Probabilit\u00e9s ", R.mipmap.matiere_maths,new Matiere(bc.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","Statistiques ", R.mipmap.matiere_maths,new Matiere(bc.getMATIERE_MATHEMATIQUE_ID())));

        //PHYSIQUE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        // Physics: general culture at index 40, chapters 1 to 13 at 41 to 53.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Cin\u00e9matique du point", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Mouvement du centre d'inertie d'un solide", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Mouvement d'une particule soumise \u00e0 un champ de pesanteur", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Interactions gravitionnelles-Mouvement circulaire des sat\u00e9lites", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Oscillations m\u00e9caniques", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Magn\u00e9tisme: Champ magn\u00e9tique et action du champ magn\u00e9tique sur une particule charg\u00e9e", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Induction \u00e9lectromagn\u00e9tique-Autre induction", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","Oscillations \u00e9lectriques libres (Circuit LC)", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","Oscillations \u00e9lectriques forc\u00e9es (Circuit RLC)", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","Les Lentilles", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","Dispersion de la lumi\u00e8re par un prisme - Difraction par un r\u00e9seau", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","Les niveaux d'\u00e9nergie Atomiques", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","Noyau atomique et R\u00e9actions Nucl\u00e9aires: Radiations", R.mipmap.matiere_physique,new Matiere(bc.getMATIERE_PHYSIQUE_ID())));

        //CHIMIE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_CHIMIE_ID())));
        // Chemistry: general culture at index 54, chapters 1 to 9 at 55 to 63.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Les Alcools et les polyalcools", R.mipmap.matiere_chimie,new Matiere(bc.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les Amines", R.mipmap.matiere_chimie,new Matiere(bc.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Acides carboxyliques et d\u00e9riv\u00e9es - estherification et hydrolyse des esters", R.mipmap.matiere_chimie,new Matiere(bc.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Les acides & amin\u00e9s", R.mipmap.matiere_chimie,new Matiere(bc.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","G\u00e9n\u00e9ralit\u00e9 sur les acides et les bases en solutions aqueuses", R.mipmap.matiere_chimie,new Matiere(bc.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Les Acides forts-les Bases fortes", R.mipmap.matiere_chimie,new Matiere(bc.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Acides faibles-Bases faibles, Notion de couple acide/base, constante d'acidit\u00e9, classification des couples Acides/Bases", R.mipmap.matiere_chimie,new Matiere(bc.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","R\u00e9actins Acide/Base, Applications aux dosages Acide/Base", R.mipmap.matiere_chimie,new Matiere(bc.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","La cin\u00e9tique chimique (Vitesse de r\u00e9action) et facteurs cin\u00e9tiques", R.mipmap.matiere_chimie,new Matiere(bc.getMATIERE_CHIMIE_ID())));

        //FRANCAIS
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_FRANCAIS_ID())));
        // French: general culture at index 64, chapters 1 to 5 at 65 to 69.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","M\u00e9thodologie de la dissertation litteraire.", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","R\u00e9sum\u00e9 de text", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Analyse de text", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Les figures de style", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","M\u00e9thodologie du commentaire compos\u00e9", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));

        //GEOGRAPHIE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));
        // Geography: general culture at index 70, chapters 1 to 4 at 71 to 74; the first label
        // reads "CHAPITRE 1(TOGO)" rather than the plain pattern.
        chapitres.add(new Chapitre(1,"CHAPITRE 1(TOGO)","TOGO ", R.mipmap.matiere_geographie,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","USA", R.mipmap.matiere_geographie,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","GHANA", R.mipmap.matiere_geographie,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","CEDEAO", R.mipmap.matiere_geographie,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));

        //HISTOIRE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        // History: general culture at index 75, chapters 1 to 5 at 76 to 80.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","La deuxi\u00e8me guerre mondiale et ses cons\u00e9quences", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les Etapes de la 2\u00e8me Guerre Mondiale", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","R\u00e9organisation du monde et la cr\u00e9ation de l'ONU", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Division du monde en deux blocs et la guerre froide", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","D\u00e9colonisation", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));


        //INFORMATIQUE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        // Computing: general culture at index 81, chapters 1 to 5 at 82 to 86.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","G\u00e9n\u00e9ralit\u00e9.", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Syst\u00e8me d'exploitation", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","L'ordinateur de bas en haut", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Organiser ses donn\u00e9es", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Fichiers ex\u00e9cutable & Processus", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));

        //ANGLAIS
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        // English: general culture at index 87, chapters 1 to 25 at 88 to 112.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","GRAMMAR: Verbs  and Tenses", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","GRAMMAR: The use of SINCE, FOR, AGO", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","GRAMMAR: Comparative and Superlative", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","VOCABULARY: (Stomach,Husks,Forgiveness,To clothe,Merry,Prodigal,To inherit,Riotous living,Swine) ", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","GRAMMAR: Passive OR Active voice ", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","GRAMMAR: Plural Nouns", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","GRAMMAR: The use of \u201cUSED TO / TO BE USED TO\u201d.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","GRAMMAR: Though / Despite", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","GRAMMAR: IF and UNLESS Clauses", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","GRAMMAR: Questions tag", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(11,"CHAPITRE 11","VOCABULARY: Word and meaning", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(12,"CHAPITRE 12","GRAMMAR: Relative Pronouns", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(13,"CHAPITRE 13","GRAMMAR: Reported Speech.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(14,"CHAPITRE 14","GRAMMAR: The use of \u2018\u2019No matter what, how, who, whose, whom, which", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(15,"CHAPITRE 15","GRAMMAR: Inversion Of Subject", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(16,"CHAPITRE 16","The Use of \u201cI WISH / IT IS HIGH TIME\u201d", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(17,"CHAPITRE 17","Exclamative Sentences", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(18,"CHAPITRE 18","THE USE OF GERUND", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(19,"CHAPITRE 19","Asking questions with \u2018\u2019How \u2018\u2019 and \u2018\u2019what\u2019\u2019", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(20,"CHAPITRE 20","Writing: DESCRIPTIVE ESSAY.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(21,"CHAPITRE 21","INCONNU.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(22,"CHAPITRE 22","Writing: INFORMAL LETTER.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(23,"CHAPITRE 23","Writing: SEMI-FORMAL LETER.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(24,"CHAPITRE 24","Writing: FORMAL LETTER.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(25,"CHAPITRE 25","Writing : ARGUMENTATIVE ESSAY.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));


        //ECM
        chapitres.addAll(injectECM(bc));
        // The civics rows from injectECM fill indices 113 to 120, so the returned shared list
        // holds 121 rows.
        return chapitres;
    }

}
