package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.TerminaleA4Const;

import java.util.ArrayList;

/**
 * Static catalogue of chapters for the Terminale A4 series, filled by appending entries to one
 * shared list. Each subject block starts with a "Culture Générale" entry numbered 0, followed by
 * that subject's chapters numbered from 1. A chapter is therefore identified by its number
 * together with its Matiere, not by its number alone.
 */
public class ChapitreConstant {
    /**
     * Shared by every caller and never cleared here. Each call to the builder appends the whole
     * catalogue again, so after two calls the list holds each entry twice. Callers receive this
     * same list rather than a copy, so their changes show up for everyone.
     */
    static ArrayList<Chapitre> chapitres =new ArrayList<>();

    /**
     * Builds the A4 chapter list in subject order. The order of the add calls is the order of the
     * returned list. Any code that walks the list and groups chapters by subject sees each block
     * as one contiguous run, so a new chapter belongs inside its subject's block.
     */
    private static ArrayList<Chapitre> getChapitresTerminaleA4(){
        // Declared as the base type so the shared subject getters can be called directly. Getters
        // that exist only for A4 (French, philosophy, German) need a cast back to
        // TerminaleA4Const. That cast always succeeds because the object is created right here.
        BaseConstance constance =new TerminaleA4Const();

        //chapitres partagés aux serie A4

        //common
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_TOUTES_ID())));

        /**
         * FRANCAIS
         */
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Litterature (Engagement et non-engagement)", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));
        // The leading space in " Roman" is part of the stored title and is shown as written.
        chapitres.add(new Chapitre(2,"CHAPITRE 2"," Roman", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Expression theatrale", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Poésie", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Masse medias - communication", R.mipmap.matiere_francais, new Matiere(((TerminaleA4Const) constance).getMATIERE_FRANCAIS_ID())));


        /**
         * PHILOSOPHIE
         *
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Philosophy numbering restarts at 1 after its own chapter 0, so chapter numbers repeat
        // across subjects by design.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Introduction à la philosophie", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Nature Culture et Environnement", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Langage et communication", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Conscience et conscient", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Espace, temps,existance et mort", R.mipmap.matiere_philo, new Matiere(((TerminaleA4Const) constance).getMATIERE_PHILO())));

        // Numbers continue without gaps up to 14. Inserting a chapter in the middle means
        // renumbering every entry after it.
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
        // Mathematics uses the base-class getter, so no cast is needed here.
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
        // The SVT block runs from 0 to 10. The blank line before chapter 7 only groups the entries
        // visually and has no effect on numbering.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Organisation de la cellule", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les échanges cellulaires", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Les divisions cellulaires", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Gamétogenèse et fécondation", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","La Génétique", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","L'hérédité humaine", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));

        // Chapters 7 to 10 continue the same SVT sequence under the same subject id.
        chapitres.add(new Chapitre(7,"CHAPITRE 7","Organisation générale du système nerveux chez les mammifères", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(8,"CHAPITRE 8","Le tissus nerveux et ses propriétés", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(9,"CHAPITRE 9","Les activités reflexes", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));
        chapitres.add(new Chapitre(10,"CHAPITRE 10","L'activité cardiaque", R.mipmap.matiere_svt, new Matiere(constance.getMATIERE_SVT_ID())));




        /**
         * GEOGRAPHIE
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        // The label here is "CHAPITRE 1(TOGO)" and the title keeps a trailing space. Both strings
        // are displayed exactly as stored. In this block, chapter 0 is tied to the geography id
        // rather than the all-subjects id.
        chapitres.add(new Chapitre(1,"CHAPITRE 1(TOGO)","TOGO ", R.mipmap.matiere_geographie, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","USA", R.mipmap.matiere_geographie, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","GHANA", R.mipmap.matiere_geographie, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","CEDEAO", R.mipmap.matiere_geographie, new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));


        /**
         * HISTOIRE
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        // History chapter 0 is likewise tied to the history id, so it belongs to the history
        // group.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","La deuxième guerre mondiale et ses conséquences", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les Etapes de la 2ème Guerre Mondiale", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Réorganisation du monde et la création de l'ONU", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Division du monde en deux blocs et la guerre froide", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Décolonisation", R.mipmap.matiere_histoire, new Matiere(constance.getMATIERE_HISTOIRE_ID())));



        /**
         * INFORMATIQUE
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        // The title string includes its trailing period.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Généralité.", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Système d'exploitation", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","L'ordinateur de bas en haut", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Organiser ses données", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Fichiers exécutable & Processus", R.mipmap.matiere_informatique, new Matiere(constance.getMATIERE_INFORMATIQUE())));



        /**
         * ANGLAIS
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_ANGLAIS_ID())));
        // English has the longest block, numbered 0 to 25. Titles contain typographic quotes and
        // long vocabulary lists that are shown verbatim.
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
        // Keeps its slot in the numbering so that chapters 22 to 25 keep their numbers.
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
        // The ECM entries produced by injectECM are appended before this block with their own
        // numbering. The chemistry block then starts again at 0.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","CINETIQUE CHIMIQUE", R.mipmap.matiere_chimie, new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","REACTIONS DE SUBSTITUTION", R.mipmap.matiere_chimie, new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","REACTIONS D’ADDITION SUR LES LIAISONS MULTIPLES", R.mipmap.matiere_chimie, new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","REACTIONS D’OXYDATION, D’ELIMINATION ET DE CONDENSATION", R.mipmap.matiere_chimie, new Matiere(constance.getMATIERE_CHIMIE_ID())));


        /**
         *
         * PHYSIQUE  T A4
         */
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_CHIMIE_ID())));
        // Physics chapters from 1 onward use the physics id. The long titles are stored in full.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","INTERACTIONS GRAVITATIONNELLES- MOUVEMENT CIRCULAIRE DES SATELLITES ", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","TRANSFERT D’ENERGIE SOUS FORME DE CHALEUR. PRODUCTION DE CHALEUR A PARTIR DE L’ENERGIE MECANIQUE OU  ELECTRIQUE ", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","LES REACTIONS NUCLEAIRES", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","LES LENTILLES MINCES", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","LA LUMIERE", R.mipmap.matiere_physique, new Matiere(constance.getMATIERE_PHYSIQUE_ID())));



//        ALLEMAND

        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale", R.mipmap.matiere_toutes, new Matiere(constance.getMATIERE_TOUTES_ID())));

        // German chapters reuse the all-subjects icon but carry the German subject id, which is
        // available only through the cast. Some titles keep trailing commas and spaces as written.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Kontakte über Grenzen", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Du und ich, Lektion ", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Fit bleiben,  Lektion", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Unter  einem Dach", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Fürs Leben lernen, ", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","Mitmachen", R.mipmap.matiere_toutes, new Matiere(((TerminaleA4Const) constance).getMATIERE_ALLEMAND_ID())));

        // Returns the shared static list itself, not a new list, so its contents reflect every
        // call made so far.
        return chapitres;

    }


}
