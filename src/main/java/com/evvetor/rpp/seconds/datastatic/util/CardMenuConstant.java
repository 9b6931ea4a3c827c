/*
 * Builds the app's card menus as lists of CardMenu entries, each with a numeric id, a title, a
 * description, an icon and a background drawable. getAccueilMenus rebuilds its static list on
 * every call and picks entries by whether AppConstant's table-name prefix starts with "s".
 * getCardMenus fills its own static list on the first call and returns that same list afterwards.
 * Both methods return the static list itself, so every caller shares one instance.
 */
package com.evvetor.rpp.seconds.datastatic.util;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.model.util.CardMenu;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.seconds.R;

import java.util.ArrayList;

/**
 * 
 * CardMenuConstant.java
 * Cette classe contient les differents menus
 */
public class CardMenuConstant {
	
	/**
	 * Filled once by getCardMenus and never cleared.
	 */
	static ArrayList<CardMenu> cardMenus = new ArrayList<CardMenu>();
	static ArrayList<CardMenu> accueilMenus = new ArrayList<>();
	
	public static ArrayList<CardMenu> getAccueilMenus(AppCompatActivity activity) {
				// Clearing first stops repeated calls from stacking duplicates, and any list
				// returned earlier shows the new contents.
				accueilMenus.clear();
				accueilMenus.add(new CardMenu(1, "Cours Exo Corr", "Vous trouverez ici les résumés de cours et exercices corrigés de nos enseignants.",
				R.drawable.ic_cours_exo_corr_24dp, R.drawable.rong_purple));
				// getInstant(activity) runs before each prefix check; its result is discarded and
				// only the static getPrefixeTableName is read.
				new AppConstant().getInstant(activity);
				// This check and the one below are opposites, and startsWith is case-sensitive. A
				// prefix starting with "s" gives ids 1,2,3,7,5,9,11 (seven cards); any other
				// prefix gives 1,10,7,5,9,11 (six cards).
				if (!AppConstant.getPrefixeTableName().startsWith("s"))
					accueilMenus.add(new CardMenu(10, "Examens Ant.", "Nous avons recensé tous les examens antérieurs de différents Pays.",
					R.drawable.ic_examen_anterieur, R.drawable.rong_green));
				new AppConstant().getInstant(activity);
				if (AppConstant.getPrefixeTableName().startsWith("s")) {
				accueilMenus.add(new CardMenu(2, "Epreuves Corr", "Nous mettons à votre disposition des épreuves corrigées. Nous partons de zéro !",
				R.drawable.ic_epreuve_corrigev2, R.drawable.rong_green));
				accueilMenus.add(new CardMenu(3, "Epreuves N. Corr", "Un tas d'épreuves pour vous permettre de vous exercer en toute tranquilité.",
				R.drawable.ic_epreuve_non_corriges_v2dp, R.drawable.rong_rouge_vi));
				}
				accueilMenus.add(new CardMenu(7, "WorkGroup", "Oui, enfin vous pouvez avoir de l'aide de vos amis ou enseignants. Plus de panique.",
				R.drawable.ic_forum_24dp, R.drawable.rong_primary_salle));
				accueilMenus.add(new CardMenu(5, "Jeux Educatifs", "Une Panoplie de jeux éducatifs (Cours, Test psychotechnique et des énigmes).",
				R.drawable.ic_quiz_32dp, R.drawable.rong_yellow));
				accueilMenus.add(new CardMenu(9, "Infos métiers", "Grâce à la base de données de SavoirPlus, trouvez votre métier de rêve.",
				R.drawable.ic_orientation_red_60dp, R.drawable.rong_whatsapp));
				accueilMenus.add(new CardMenu(11, "Moteur de recherche", "Le Google de SavoirPlus, recherchez tout et trouvez tout.",
				R.drawable.ic_search_white_24dp, R.drawable.rong_rouge));
		return accueilMenus;
	
	}
	
	
	public static ArrayList<CardMenu> getCardMenus() {
		// The empty check adds the six entries only once; their ids appear in the order
		// 2,10,3,8,4,9.
		if (cardMenus.isEmpty()) {

		cardMenus.add(new CardMenu(2, "Métiers", "Les métiers dans le monde", R.drawable.ic_orientation_metier_red_24dp, R.drawable.rong_rouge));
		cardMenus.add(new CardMenu(10, "Métiers Porteurs", "Les métiers porteurs", R.drawable.ic_orientation_metier_red_24dp,
				R.drawable.rong_primary_salle));
		cardMenus.add(new CardMenu(3, "Formations", "Les différentes formations disponibles chez vous.", R.drawable.ic_orientation_formation_red_72dp,
				R.drawable.rong_yellow));
		cardMenus.add(new CardMenu(8, "Formations à la Une", "Les  formations phares.", R.drawable.ic_orientation_formation_red_72dp,
				R.drawable.rong_blue));
		cardMenus.add(new CardMenu(4, "Centres de formation", "Les établissements et centres de formation.",
				R.drawable.ic_orientation_ets_red_72dp, R.drawable.rong_purple));
		cardMenus.add(new CardMenu(9, "Centres de formation de référence", "Les établissements et centres de formation de référence.",
				R.drawable.ic_orientation_ets_red_72dp, R.drawable.rong_rouge_vi));

		}
		return cardMenus;
	}
	
}
