/*
 * Holds country code constants and a lazily filled list of ten Pays entries, each tying one of
 * those codes to a label, a flag image from the mipmap resources and further values. Every call to
 * getPaysList returns the same static list, so additions or removals by a caller are seen by all
 * later callers.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Pays;

import java.util.ArrayList;
import java.util.List;

public class PaysConstant {

    public static final String PAYS_BENIN = "BE";
    public static final String PAYS_BURKINA_FASO = "BF";



    /**
     * Stays empty until the first getPaysList call; the codes stored in it come from the constants
     * in this class, so changing a constant changes the stored code.
     */
    private static List<Pays> paysList = new ArrayList<>();

    // Pays
    public static final String PAYS_GABON = "GA";
    public static final String PAYS_TOGO = "TG";
    public static final String PAYS_SENEGAL = "SEN";
    public static final String PAYS_MALI = "MAL";
    public static final String PAYS_NIGER = "NIG";
    public static final String PAYS_CONGO_BRAZAVILLE = "CNG";
    public static final String PAYS_CAMEROUN = "CMR";
    public static final String PAYS_COTE_IVOIRE = "CI";


    public static List<Pays> getPaysList() {
        // The fill runs only while the list is empty; if a caller clears it, the next call adds
        // all ten entries again.
        if(paysList.isEmpty()){
            paysList.add(new Pays(PAYS_BENIN, "00229", "BENIN", R.mipmap.drapeau_benin, 1));
            paysList.add(new Pays(PAYS_BURKINA_FASO, "00226", "BURKINA FASO", R.mipmap.drapeau_bf, 2));
            paysList.add(new Pays(PAYS_GABON, "00241", "GABON", R.mipmap.drapeau_gabon, 1));
            paysList.add(new Pays(PAYS_CAMEROUN, "00237", "CAMEROUN", R.mipmap.drapeau_cameroun, 1));
            paysList.add(new Pays(PAYS_CONGO_BRAZAVILLE, "00242", "CONGO Brazaville", R.mipmap.drapeau_congo, 1));
            paysList.add(new Pays(PAYS_NIGER, "00227", "NIGER", R.mipmap.drapeau_niger, 2));
            paysList.add(new Pays(PAYS_TOGO, "00228", "TOGO", R.mipmap.drapeau_togo, 2));
            paysList.add(new Pays(PAYS_COTE_IVOIRE, "00225", "COTE IVOIRE", R.mipmap.drapeau_ci, 1));
            paysList.add(new Pays(PAYS_MALI, "00223", "MALI", R.mipmap.drapeau_mali, 0));
            paysList.add(new Pays(PAYS_SENEGAL, "00221", "SENEGAL", R.mipmap.drapeau_senegal, 0));
        }
        return paysList;
    }


}
