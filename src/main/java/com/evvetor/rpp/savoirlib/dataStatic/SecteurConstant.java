/*
 * Supplies the fixed catalogue of 32 sectors, each a code, a French label and a drawable resource
 * for its picture. Unlike the other constant holders it keeps no static cache: every call to
 * getSecteurs builds and returns a new list, so callers may change their copy without affecting
 * anyone else, and all entries are recreated each time. The add calls follow the alphabetical
 * order of the labels.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Secteur;

import java.util.ArrayList;

public class SecteurConstant {

    /**
     * Returns a new ArrayList of 32 sectors on each call; its order is the order of the add calls
     * below.
     */
    public static ArrayList<Secteur> getSecteurs(){
        // Local list, so nothing is kept between calls and two callers never share an instance.
        ArrayList<Secteur> secteurs = new ArrayList<>();

        // secteurs was created empty just above, so this branch runs on every call and the method
        // never returns an empty list.
        if (secteurs.isEmpty()) {
            secteurs.add(new Secteur("sect_agri", "Agriculture", R.drawable.sect_agri_img));
            secteurs.add(new Secteur("sect_agro_alimentation", "Agroalimentaire - Alimentation",
                    R.drawable.sect_agro_alimentation_img));
            secteurs.add(new Secteur("sect_animaux", "Animaux", R.drawable.sect_animaux_img));
            secteurs.add(new Secteur("sect_architecure_amenagement", "Architecture - Aménagement intérieur",
                    R.drawable.sect_architecure_amenagement_img));
            secteurs.add(new Secteur("sect_artisanat_met_art", "Artisanat - Métiers d'art",
                    R.drawable.sect_artisanat_met_art_img));

            // This catch-all entry reuses the animals picture sect_animaux_img, and its code
            // sec_autres starts with sec_ while the others start with sect_, so code that matches
            // it must use that exact string.
            secteurs.add(new Secteur("sec_autres", "Autres secteurs", R.drawable.sect_animaux_img));
            secteurs.add(new Secteur("sect_banq_finance_assurance", "Banque - Finance - Assurance",
                    R.drawable.sect_banq_finance_assurance_img));
            secteurs.add(new Secteur("sect_btp", "Bâtiment - Travaux publics",
                    R.drawable.sect_btp_img));
            secteurs.add(new Secteur("sect_bilogie_chimie", "Biologie - Chimie",
                    R.drawable.sect_bilogie_chimie_img));
            secteurs.add(new Secteur("sect_commerce_immobilier", "Commerce - Immobilier",
                    R.drawable.sect_commerce_immobilier_img));

            // The code sect_comm_information differs from its drawable name
            // sect_communication_information_img, whereas most other entries use the code plus
            // _img as the drawable.
            secteurs.add(new Secteur("sect_comm_information", "Communication - Information",
                    R.drawable.sect_communication_information_img));
            secteurs.add(new Secteur("sect_culture_spectacle", "Culture - Spectacle",
                    R.drawable.sect_culture_spectacle_img));
            secteurs.add(new Secteur("sect_defense_securite_secours", "Défense - Sécurité - Secours",
                    R.drawable.sect_defense_securite_secours_img));
            secteurs.add(new Secteur("sect_droit", "Droit", R.drawable.sect_droit_img));
            secteurs.add(new Secteur("sect_edition_imprimerie", "Edition - Imprimerie - Livre",
                    R.drawable.sect_edition_imprimerie_img));

            secteurs.add(new Secteur("sect_enseignement_formation", "Enseignement - Formation",
                    R.drawable.sect_enseignement_formation_img));
            secteurs.add(new Secteur("sect_environnement_netoyage", "Environnement - Nature - Nettoyage",
                    R.drawable.sect_environnement_netoyage_img));
            secteurs.add(
                    new Secteur("sect_gestion_audit_rh", "Gestion - Audit - Ressources humaines",
                            R.drawable.sect_gestion_audit_rh_img));
            secteurs.add(
                    new Secteur("sect_hotellerie_restauration", "Hôtellerie - Restauration - Tourisme",
                            R.drawable.sect_hotellerie_restauration_img));
            secteurs.add(new Secteur("sect_humanitaire", "Humanitaire", R.drawable.sect_humanitaire_img));

            secteurs.add(new Secteur("sect_industrie_materiaux", "Industrie - Matériaux",
                    R.drawable.sect_industrie_materiaux_img));
            secteurs.add(new Secteur("sect_electroniq_informatique", "Informatique - électronique",
                    R.drawable.sect_electroniq_informatique_img));
            secteurs.add(new Secteur("sect_lettre_science_humaine", "Lettres - Sciences humaines",
                    R.drawable.sect_lettre_science_humaine_img));
            secteurs.add(new Secteur("sect_mecaniq_maintenance", "Mécanique - Maintenance",
                    R.drawable.sect_mecaniq_maintenance_img));
            secteurs.add(
                    new Secteur("sect_numeriq_multi_media_audio_visuel", "Numérique - Multimédia - Audiovisuel",
                            R.drawable.sect_numeriq_multi_media_audio_visuel_img));

            secteurs.add(new Secteur("sect_sante", "Santé", R.drawable.sect_sante_img));
            secteurs.add(new Secteur("sect_science_math_phy", "Sciences - Maths - Physique",
                    R.drawable.sect_science_math_phy_img));
            secteurs.add(new Secteur("sect_secretaria_acceuil", "Secrétariat - Accueil",
                    R.drawable.sect_secretaria_acceuil_img));
            secteurs.add(new Secteur("sect_social", "Social - Services à la person",
                    R.drawable.sect_social_img));
            secteurs.add(new Secteur("sect_soin_esthetique_coiffure", "Soins - Esthétique - Coiff",
                    R.drawable.sect_soin_esthetique_coiffure_img));
            secteurs.add(new Secteur("sect_sport_animation", "Sport - Animation",
                    R.drawable.sect_sport_animation_img));
            secteurs.add(new Secteur("sect_transport_logistique", "Transport - Logistique",
                    R.drawable.sect_transport_logistique_img));
        }
        // The caller owns the returned list; adding or removing sectors there changes only that
        // caller's copy.
        return secteurs;
    }
}
