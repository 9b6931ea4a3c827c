package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.PremiereA4Const;

import java.util.ArrayList;

/**
 * Holds every chapter this class builds, in insertion order. The list is static and shared, so
 * rows added by one build stay for later builds in the same process.
 */
public class ChapitreConstant {
    /**
     * Never cleared here. Each call to getChapitresPremiereA4 appends the full set again, so a
     * second call leaves every chapter in the list twice.
     */
    static ArrayList<Chapitre> chapitres = new ArrayList<>();

    /**
     * Builds the chapter list for PremiereA4Const and returns the shared static list itself, not a
     * copy. A caller that changes the returned list changes what later callers see.
     */
    private static ArrayList<Chapitre> getChapitresPremiereA4(){
        // The declared type is BaseConstance, but the German rows below cast back to
        // PremiereA4Const. Changing the concrete class here makes those casts throw
        // ClassCastException at run time.
        BaseConstance constance = new PremiereA4Const();

/*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

/*      Science de la vie et de la terre */
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Constitution chimique de la matière des êtres vivants",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        // Chapter numbers restart at 0 for each subject, so the number alone does not identify a
        // row. Only the number together with the Matiere id separates, say, chapter 2 of SVT from
        // chapter 2 of mathematics.
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Etat physico-chimique des constutuant de la matière vivante",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Nutrition des plantes vertes",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Besoins nutritionnels des animaux et de l'homme",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","La digestion",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","La respiration",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));

/*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

/*      Mathématique */
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Équations-Inéquations-Systèmes",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        // The rows appear in the list in the order they are added, subject by subject. Each
        // subject opens with its own chapter 0 "Culture Générale" row, followed by its numbered
        // chapters.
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
        // This subject's chapter 0 row takes its id from getMATIERE_INFORMATIQUE, while most other
        // subjects call a getter ending in _ID. The shared chapter 0 rows also carry different ids
        // from subject to subject.
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Système d'exploitation",R.mipmap.matiere_informatique,new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","L'ordinateur de bas en haut",R.mipmap.matiere_informatique,new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Organiser ses données",R.mipmap.matiere_informatique,new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Fichiers exécutable & Processus",R.mipmap.matiere_informatique,new Matiere(constance.getMATIERE_INFORMATIQUE())));

/*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_ANGLAIS_ID())));

/*      Anglais:*/
        chapitres.add(new Chapitre(1,"CHAPITRE 1","GRAMMAR: Verbs  and Tenses",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        // Anglais runs from chapter 1 to 25 with no gaps, so its chapter 0 row plus these rows add
        // 26 entries for this id.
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
        // The title "INCONNU." is kept as a row of its own, so it still holds number 21 and the
        // later chapters keep 22 to 25.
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

        // Geography and history get their own chapter 0 rows, added after the rows that injectECM
        // returns. Moving the addAll call changes where the ECM rows sit among the other subjects.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","La population mondiale.",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","La ville.",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Le sous-développement.",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","La pêche.",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));

/*      HISTOIRE*/
        /*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_HISTOIRE_ID())));

        // History adds chapters 1 to 9, and only chapters 8 and 9 carry "(TOGO)" in both the label
        // and the title.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Les progrès scientifiques et les applications techniques au 19eme siècle.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les fondements ou les causes de l’impérialisme.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","L’Afrique a la veille de la colonisation.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Les poussées impérialistes et les résistances.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Organisation politique et économique des colonies: les systèmes coloniaux.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","La crise économique de 1929.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","La première guerre mondiale.",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        // This label has a trailing space, "CHAPITRE 8 (TOGO) ". Code that compares labels as
        // whole strings has to match it exactly, space included.
        chapitres.add(new Chapitre(8,"CHAPITRE 8 (TOGO) ","Le Togo sous domination française de 1914-1960 (TOGO) .",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9 (TOGO) ","Le Togo sous domination allemande 1884-1914 (TOGO) .",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));

/*      CHIMIE*/
        /*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_CHIMIE_ID())));

        // Chimie's chapter 0 row uses the chemistry id, the same id as chapters 1 to 3.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","L’atome et la structure de la matière",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les réactions chimiques et énergie thermique",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Réactions chimiques et énergie électrique",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));

/*      PHYSIQUE*/
        /*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Physique's chapter 0 row, just above, uses the MATIERE_TOUTES id, not the physics id.
        // Only chapters 1 and 2 are tied to getMATIERE_PHYSIQUE_ID.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","L’ENERGIE ET SA CONSERVATION",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les Ondes",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));

/*      ALLEMAND*/
        /*      Culture générale : */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // German chapters use the matiere_toutes image, not a subject image of their own. Their
        // chapter 0 row above uses the MATIERE_TOUTES id, so only chapters 1 to 7 carry the German
        // id.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Einladung nach Deutshland",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Willkommen in Deutshland",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Bei Familie Rodek",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Jugend liche in Deutshland",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Auf nach",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Afrika in Deutshland",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Besuch nach Berlin",R.mipmap.matiere_toutes ,new Matiere(((PremiereA4Const) constance).getMATIERE_ALLEMAND_ID())));

        // The same list object comes back on every call. Its size grows by the full chapter count
        // each time the method runs.
        return chapitres;
    }

}
