package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.PremiereConst;

import java.util.ArrayList;

/**
 * Holds the fixed chapter catalogue built with the ids from PremiereConst. Each Chapitre carries
 * its number, a short label, a title, an icon resource and the Matiere it belongs to. Chapter
 * numbers restart at 0 for every subject, so a number alone never identifies a chapter. Pair it
 * with the Matiere id.
 */
public class ChapitreConstant {

    /**
     * One list shared by every caller and filled lazily. The field is package-private, so any
     * class in this package that adds to it before the first call stops the fill below from
     * running. Anything that clears it causes a full rebuild on the next call.
     */
    static ArrayList<Chapitre> chapitres                        = new ArrayList<>();

    // Fills the shared chapter list on first call, one group of chapters per subject.
    private static ArrayList<Chapitre> getChapitresPremiereD() {
        // The fill runs only while the list is empty, so later calls return the same entries
        // without adding them again. If this guard is removed, every call appends a second copy of
        // the whole catalogue.
        if (chapitres.isEmpty()){
            // All subject ids come from this one PremiereConst instance. Building it with another
            // BaseConstance subclass would attach these same chapters to that class's ids.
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

            // This subject group starts with two chapter 0 entries. The first is tied to
            // MATIERE_TOUTES and the second to MATIERE_SVT, so a lookup by number 0 alone matches
            // both. Keep the Matiere id in any comparison.
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            //END CG=============================================================
            //Physiologie=============================================================
            chapitres.add(new Chapitre(1, "PHYSIO CHAPITRE 1", "Les constituants chimiques de la matière vivante",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));

            // From here the physiology entries differ only by number, label and title. The number
            // passed first is the value code would match on, while the label is display text.
            chapitres.add(new Chapitre(2, "PHYSIO CHAPITRE 2", "Les caractéristiques physico-chimiques des constituants de la matière vivante",
                    R.mipmap.matiere_svt,new Matiere(baseConstance.getMATIERE_SVT_ID())));
            // The number must stay in step with the label within the physiology block. For
            // example, number 3 goes with "PHYSIO CHAPITRE 3".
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
            // The geology numbers continue from the physiology ones, so "GEO CHAPITRE 2" is number
            // 10. The numbers stay unique within the SVT id even though the labels restart at 1.
            // Renumbering either block must keep the two ranges apart.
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
            // The title keeps its leading space as written. Any code that compares titles sees it.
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
            // The maths chapters use numbers 0 to 12 under one subject id. A new chapter should
            // take the next free number, 13, not reuse one.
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
            // The physics chapter 0 above uses the shared matiere_toutes icon, while chapters from
            // 1 on use matiere_physique. The icon is chosen per entry, not per subject.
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
            // The chemistry numbers run 0 to 8. They overlap with every other subject's numbers
            // and stay distinct only through the chemistry id.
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
            // The informatique entries get their id from getMATIERE_INFORMATIQUE, which has no _ID
            // suffix, unlike the other subjects. The naming is kept as declared in BaseConstance.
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
            // The English chapters are the longest run, numbered 0 to 25. Titles contain
            // typographic quotes, which are stored exactly as typed.
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "GRAMMAR: The use of SINCE, FOR, AGO",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "GRAMMAR: Comparative and Superlative",
                    R.mipmap.matiere_anglais,new Matiere(baseConstance.getMATIERE_ANGLAIS_ID())));
            // The title ends with a space. Trimming it would change the stored text that callers
            // receive.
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
            // Number 21 keeps its place in the sequence, so the later English chapters keep
            // numbers 22 to 25.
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
            // The entries returned by injectECM are appended right after English and before
            // Geography. Their position in the list depends on staying at this point. Because this
            // step runs inside the empty check, they are added only once.
            chapitres.addAll(injectECM(baseConstance));
            //END ANGLAIS================================================================
            //GEOGRAPHIE==================================================================
            //CG=============================================================
            chapitres.add(new Chapitre(0, "CHAPITRE 0", "Culture Générale",
                    R.mipmap.matiere_toutes,new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID())));
            //END CG=============================================================
            chapitres.add(new Chapitre(1, "CHAPITRE 1", "La population mondiale.",
                    R.mipmap.matiere_geographie,new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID())));
            // The geography chapters run 0 to 4 under the geography id.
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
            // Titles use the typographic apostrophe, so a search with a plain apostrophe will not
            // match them.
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
            // These two labels end with a space, and their titles end with " ." as written. Code
            // that matches labels exactly must include the trailing space.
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
            // The last group reuses the French subject id, and its numbers 0 to 5 are the same as
            // the first French group. So each French number now matches two entries whose titles
            // differ only slightly. For example, number 2 gives both "Résumé de text." and "Résumé
            // d'un text.".
            chapitres.add(new Chapitre(2, "CHAPITRE 2", "Résumé d'un text.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            chapitres.add(new Chapitre(3, "CHAPITRE 3", "Analyse d'un text.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            chapitres.add(new Chapitre(4, "CHAPITRE 4", "Les figures de style.",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));
            chapitres.add(new Chapitre(5, "CHAPITRE 5", "Méthodologie du commentaire composé",
                    R.mipmap.matiere_francais,new Matiere(baseConstance.getMATIERE_FRANCAIS_ID())));

        }

        // Returns the shared list itself. Callers that add, remove or sort entries change what
        // every later caller receives. An empty result is impossible after the first call, because
        // the fill always adds entries.
        return chapitres;
    }

}
