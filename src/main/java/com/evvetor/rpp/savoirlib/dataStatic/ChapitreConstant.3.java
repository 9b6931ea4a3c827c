package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.SecondConst;

import java.util.ArrayList;

/**
 * Builds the list of chapters for the Second S class on first use. Each entry links a running
 * number, a label, a title and an icon to a subject id.
 */
public class ChapitreConstant {
    /**
     * Shared static list that holds every chapter. The same instance is returned to every caller,
     * so changes a caller makes to it are seen by all later callers.
     */
    static ArrayList<Chapitre> chapitres = new ArrayList<>();

    ////////////////////////////////////////// SECOND S ////////////////////////////////////////////
    private static ArrayList<Chapitre> getChapitresSecondS() {
        // The emptiness check makes the catalogue load only once. If any code in the package has
        // already put entries into the field, the list is returned as it is and nothing is added.
        if (chapitres.isEmpty()){
            // SecondConst supplies the subject ids used for every entry below. Each Chapitre gets
            // its own new Matiere that carries only the id.
            BaseConstance constance = new SecondConst();
            // Number 0 with the "toutes" subject id is the one entry that is not tied to a single
            // subject. Every subject after it also opens with its own chapter 0 "Culture
            // Générale", which uses the matiere_toutes icon.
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
            // Chapter numbers start again at 0 for each subject. A number on its own is not unique
            // in this list, so a chapter is identified by its number together with its Matiere id.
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
            // The first constructor argument keeps counting from the algebra chapters, so geometry
            // runs from 5 to 9. The label text restarts at "CHAPITRE 1". Code that looks chapters
            // up by number must use the integer, not the label.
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
            // From here on, the SVT chapters use the ecology icon. Only chapter 0 keeps the shared
            // "toutes" icon.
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
            // The physics chapters are numbered 0 to 14 and each number appears once. Some titles
            // cover similar topics but are still separate entries.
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
            // The chemistry chapters are numbered 0 to 4.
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
            // The history chapters are numbered 0 to 5.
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
            // The geography chapters are numbered 0 to 6.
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
            // The French chapters are numbered 0 to 5. Their title strings end with a period, and
            // the text is kept exactly as written.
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
            // This subject takes its id from getMATIERE_INFORMATIQUE, not from a getter ending in
            // _ID. Its chapter 0 above uses the same getter, so both share one id.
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
            // The English chapters run without a gap from 0 to 25. The title text is in English
            // and is shown exactly as written.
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
            chapitres.add(
                    new Chapitre(25, "CHAPITRE 25", "Writing : ARGUMENTATIVE ESSAY.", R.mipmap.matiere_anglais,
                            new Matiere(constance.getMATIERE_ANGLAIS_ID())
                    )
            );
            //-------------ECM---------------
            ArrayList<Chapitre> ecmChapters = injectECM(constance);
            // The ECM chapters are built from the same constants object and appended after all the
            // chapters written out above. They stay inside the once-only block, so they are added
            // a single time as well.
            chapitres.addAll(ecmChapters);
        }
        // This returns the shared list itself, not a copy. Entries appear in the order they were
        // added: the general-culture entry, then each subject in turn, then the ECM chapters.
        return chapitres;
    }
}
