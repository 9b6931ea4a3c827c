package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.alvelio.bk.TerminaleConst;

import java.util.ArrayList;

public class ChapitreConstant {

    /**
     * Shared static list that every call to getChapitresTerminaleD appends to. Nothing here clears
     * it, so a second call adds the whole catalogue again and each chapter appears twice. Callers
     * that need a fresh list must clear it first or build only once.
     */
    static ArrayList<Chapitre> chapitres = new ArrayList<>();

    /**
     * Builds the Terminale D chapter catalogue as one flat list, grouped subject by subject in a
     * fixed order. The order of the groups and of the chapters inside each group is the order of
     * the returned list, so anything that reads it by position depends on this sequence. The
     * method returns the shared static list itself, not a copy. Changes a caller makes to the
     * result therefore show up in later calls.
     */
    private static ArrayList<Chapitre> getChapitresTerminaleD() { //TERMINALE-D
        // One TerminaleConst instance supplies every subject id used below. It is also passed to
        // injectECM, so all subjects, including ECM, take their ids from the same source.
        TerminaleConst bc = new TerminaleConst();

        //PHILOSOPHIE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_TOUTES_ID())));
        // Chapter numbers start again at 0 for every subject. The number alone does not identify a
        // chapter: (0, "CHAPITRE 0") appears once per subject. A chapter is only told apart by its
        // number together with its Matiere id. Each group opens with a chapter 0 "Culture
        // Générale" entry. That entry uses the shared matiere_toutes icon, but it still carries
        // the id of its own subject, so filtering by subject id keeps it with that subject.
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
        // Same layout as the group above: chapter 0 with the shared icon, then numbered chapters
        // with the subject icon and the subject id. Every entry in a group must carry the same
        // subject id, or it will be listed under a different subject.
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
        // Mathematics numbering runs from 0 to 8. Several titles here end with a trailing space.
        // That space is part of the stored string, so an exact comparison against a title without
        // it will not match.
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
        // Physics runs from chapter 0 to 13. The chapter number passed to the constructor and the
        // number inside the "CHAPITRE n" label are written by hand and must be kept in step when
        // chapters are inserted or renumbered.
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
        // Chemistry runs from chapter 0 to 9. The icon and the subject id come from separate
        // arguments, so changing one does not update the other.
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
        // French runs from chapter 0 to 5.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","M\u00e9thodologie de la dissertation litteraire.", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","R\u00e9sum\u00e9 de text", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","Analyse de text", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Les figures de style", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","M\u00e9thodologie du commentaire compos\u00e9", R.mipmap.matiere_francais,new Matiere(bc.getMATIERE_FRANCAIS_ID())));

        //GEOGRAPHIE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));
        // The label here is "CHAPITRE 1(TOGO)" rather than the plain "CHAPITRE 1" used elsewhere.
        // Code that parses or matches labels by their pattern will see a different string for this
        // entry.
        chapitres.add(new Chapitre(1,"CHAPITRE 1(TOGO)","TOGO ", R.mipmap.matiere_geographie,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","USA", R.mipmap.matiere_geographie,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","GHANA", R.mipmap.matiere_geographie,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","CEDEAO", R.mipmap.matiere_geographie,new Matiere(bc.getMATIERE_GEOGRAPHIE_ID())));

        //HISTOIRE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        // History runs from chapter 0 to 5.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","La deuxi\u00e8me guerre mondiale et ses cons\u00e9quences", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Les Etapes de la 2\u00e8me Guerre Mondiale", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","R\u00e9organisation du monde et la cr\u00e9ation de l'ONU", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Division du monde en deux blocs et la guerre froide", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","D\u00e9colonisation", R.mipmap.matiere_histoire,new Matiere(bc.getMATIERE_HISTOIRE_ID())));


        //INFORMATIQUE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        // This group takes its id from getMATIERE_INFORMATIQUE, not from a getter ending in _ID
        // like the other subjects. The same getter is used for chapter 0 and for every chapter in
        // the group, so they all share one id.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","G\u00e9n\u00e9ralit\u00e9.", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","Syst\u00e8me d'exploitation", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","L'ordinateur de bas en haut", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","Organiser ses donn\u00e9es", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","Fichiers ex\u00e9cutable & Processus", R.mipmap.matiere_informatique,new Matiere(bc.getMATIERE_INFORMATIQUE())));

        //ANGLAIS
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture G\u00e9n\u00e9rale", R.mipmap.matiere_toutes,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        // English is the largest group, with chapters 0 to 25. The numbers follow each other with
        // no gaps, and each label matches its number.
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
        // This entry is numbered 21 like the others, so it counts toward the group's size and
        // position like any real chapter.
        chapitres.add(new Chapitre(21,"CHAPITRE 21","INCONNU.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(22,"CHAPITRE 22","Writing: INFORMAL LETTER.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(23,"CHAPITRE 23","Writing: SEMI-FORMAL LETER.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(24,"CHAPITRE 24","Writing: FORMAL LETTER.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));
        chapitres.add(new Chapitre(25,"CHAPITRE 25","Writing : ARGUMENTATIVE ESSAY.", R.mipmap.matiere_anglais,new Matiere(bc.getMATIERE_ANGLAIS_ID())));


        //ECM
        chapitres.addAll(injectECM(bc));
        // The ECM entries are appended after every other subject, so they are always the last part
        // of the returned list. Because addAll goes into the same shared list, the ECM entries are
        // also duplicated on each extra call, in the same way as the rest.
        return chapitres;
    }

}
