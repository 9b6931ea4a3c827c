package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.TroisiemeConst;

import java.util.ArrayList;

/**
 * Holds the Troisieme chapter catalogue as one flat list grouped by subject, in the order the
 * entries are appended. Each subject block opens with its own "Culture Générale" entry, so a
 * caller that needs one subject has to filter on the Matiere rather than slice by position.
 */
public class ChapitreConstant {

    /**
     * Shared by every caller and never cleared here. Each call to getChapitresTroisieme appends
     * the whole catalogue again, so calling it twice gives every chapter twice.
     */
    static ArrayList<Chapitre> chapitres = new ArrayList<>();

    /**
     * Appends every Troisieme chapter to the shared list and returns that same list, not a copy.
     * Changes a caller makes to the result also change the static field.
     */
    private static ArrayList<Chapitre> getChapitresTroisieme() {
        // A single TroisiemeConst supplies every subject id below, so all entries use the same
        // level's id set. Swapping the BaseConstance here changes the Matiere of every chapter at
        // once.
        BaseConstance constance = new TroisiemeConst();

        // Each subject block starts with this same entry: id 0, icon matiere_toutes and the
        // MATIERE_TOUTES_ID subject rather than the block's own. It appears eight times in the
        // list, once per block, so a lookup on id 0 alone matches several entries.
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        //CHAPITRE EN PHYSIQUE TROISIEME
        chapitres.add(new Chapitre(1,"CHAPITRE 1","Poids d'un corps-Notion de force",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));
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
        chapitres.add(new Chapitre(13,"CHAPITRE 14","Énergie Thermique Et Compteur Électrique",R.mipmap.matiere_physique,new Matiere(constance.getMATIERE_PHYSIQUE_ID())));



        //CHAPITRE EN CHIMIE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Chemistry restarts at id 1. Ids only identify a chapter together with its Matiere, since
        // ids 1 to 6 also occur in every other block.
        chapitres.add(new Chapitre(1,"CHAPITRE 1","ELECTROLYSE ET SYNTHESE DE L’EAU",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(2,"CHAPITRE 2","LES ALCANES",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(3,"CHAPITRE 3","COMBUSTION DU CARBONE, DU SOUFRE, DU FER, LA ROUILLE",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(4,"CHAPITRE 4","L’OXYDO- REDUCTION",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(5,"CHAPITRE 5","CARACTERISATION DES IONS",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));
        chapitres.add(new Chapitre(6,"CHAPITRE 6","ACIDITE ET BASICITE",R.mipmap.matiere_chimie,new Matiere(constance.getMATIERE_CHIMIE_ID())));


        //CHAPITRE EN MATHS
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Maths labels carry a sub-area prefix, "ALGEBRE" or "GEOMETRIE", and restart the label
        // count for each sub-area, while the numeric id keeps rising across both. The displayed
        // chapter number therefore does not follow from the id; for example, id 6 is shown as
        // "ALGEBRE CHAPITRE 3".
        chapitres.add(new Chapitre(1,"ALGEBRE CHAPITRE 1","Calcul littéral",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(2,"ALGEBRE CHAPITRE 2","Racines carrées",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(6,"ALGEBRE CHAPITRE 3","Applications affines",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(7,"ALGEBRE CHAPITRE 4","Statistiques",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));

        // The geometry entries continue the id sequence from algebra (8 to 15) under one maths
        // Matiere. The label is the only thing that separates the two sub-areas.
        chapitres.add(new Chapitre(8,"GEOMETRIE CHAPITRE 1","Propriété de Thalès",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(9,"GEOMETRIE CHAPITRE 2","Triangle Rectangle-Trigonométrie",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(10,"GEOMETRIE CHAPITRE 3","Vecteurs du plan",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(11,"GEOMETRIE CHAPITRE 4","Coordonnées d'un vecteur dans un repère",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(12,"GEOMETRIE CHAPITRE 5","Equation de droite",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(13,"GEOMETRIE CHAPITRE 6","Angles Inscrits",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(14,"GEOMETRIE CHAPITRE 7","Symétries-Translations-Homothéties",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));
        chapitres.add(new Chapitre(15,"GEOMETRIE CHAPITRE 8","Pyramides et Cônes",R.mipmap.matiere_maths,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID())));


        //CHAPITRE EN SVT
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // SVT entries run from id 1 to 21, and each label's number matches its id. Some titles
        // keep a leading or trailing space, which is stored as written.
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
        chapitres.add(new Chapitre(21,"CHAPITRE 21","La Gonococcie et le Sida ",R.mipmap.matiere_svt,new Matiere(constance.getMATIERE_SVT_ID())));




        //CHAPITRE EN GEOGRAPHIE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // Geography is the longest block, ids 1 to 35. Adding a chapter here means appending with
        // the next id and a label with the same number, so the pattern stays the same.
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
        chapitres.add(new Chapitre(35,"CHAPITRE 35","Afrique Caraïbe Pacifique (ACP) – Union Européenne (UE)",R.mipmap.matiere_geographie,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID())));


        //CHAPITRE EN ECM
        chapitres.add(new Chapitre(0,"THEME 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // ECM uses "THEME" instead of "CHAPITRE" in the label, including its id 0 entry above.
        // Code that parses the label text must allow for both words.
        chapitres.add(new Chapitre(1,"THEME 1","Civisme,Citoyenneté et Démocratie ",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(2,"THEME 2","Etat et Nation",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(3,"THEME 3","Droits Humains",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(4,"THEME 4","Démocratie et Paix",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(5,"THEME 5","Culture de la Paix et gestion de conflits",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(6,"THEME 6","Santé, environnement et développement",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));
        chapitres.add(new Chapitre(7,"THEME 7","Catastrophes Naturelles: Réduction des risques des catastrophes naturelles",R.mipmap.matiere_ecm,new Matiere(constance.getMATIERE_ECM_ID())));


        //CHAPITRE EN HISTOIRE
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // History entries run from id 1 to 28, and each label number matches its id.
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
        chapitres.add(new Chapitre(28,"CHAPITRE 28","Les partis politiques",R.mipmap.matiere_histoire,new Matiere(constance.getMATIERE_HISTOIRE_ID())));


        //CHAPITRE EN ANGLAIS
        chapitres.add(new Chapitre(0,"CHAPITRE 0","Culture Générale",R.mipmap.matiere_toutes,new Matiere(constance.getMATIERE_TOUTES_ID())));

        // English is the last block appended, so its entries come last in the returned list.
        // Titles are stored exactly as typed, including the trailing spaces and typographic
        // quotes.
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
        chapitres.add(new Chapitre(25,"CHAPITRE 25","Writing : ARGUMENTATIVE ESSAY.",R.mipmap.matiere_anglais,new Matiere(constance.getMATIERE_ANGLAIS_ID())));



        // The returned reference is the static list itself, with everything appended so far,
        // including the results of any earlier calls.
        return chapitres;
    }

}
