/*
 * Builds the list of epreuve rows for one school level. The prefix picks a BaseConstance
 * implementation, and every row is a new Epreuve tied to a Matiere built from that
 * implementation's subject id. Rows come in a fixed order: mathematics with 20 entries, then
 * geography, SVT, physics, English and French with 10 each, 70 in all. Epreuve numbers restart at
 * 1 for each subject, so a row is identified by its number together with its subject id. The
 * method keeps no state between calls.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.model.Epreuve;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.PremiereConst;
import com.alvelio.bk.SecondConst;
import com.alvelio.bk.TerminaleConst;

import java.util.ArrayList;

public class EpreuveConstant {

    /**
     * The prefix only chooses which constants supply the subject ids; the epreuve rows themselves
     * are the same for every level. Each call returns a new list, so a later call with another
     * prefix does not change what an earlier caller holds.
     */
    public static ArrayList<Epreuve> getEpreuves(String prefixe){
        // Only the subject-id getters are read from this object below, one call per row.
        BaseConstance constance;
        // Callers see the insertion order as list order, so adding or moving a row shifts the
        // position of every row after it.
        ArrayList<Epreuve> epreuves=new ArrayList<>();

        // Matching is by substring and tested in this order, so "second_s" picks SecondConst and
        // "premiere_a" or "premiere_d" picks PremiereConst. Any other value, for example
        // "troisieme" or "cm2", falls through to TerminaleConst ids. A null prefix throws
        // NullPointerException at this call.
        if(prefixe.contains("second"))
            constance=new SecondConst();
        else if(prefixe.contains("premiere"))
            constance=new PremiereConst();
        else
            constance=new TerminaleConst();

        // Mathematiques

        epreuves.add(new Epreuve(1,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 1",1));
        // Mathematics alone runs to 20 rows. Each row builds its own Matiere from the id rather
        // than sharing one instance.
        epreuves.add(new Epreuve(2,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 2",1));
        epreuves.add(new Epreuve(3,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 3",1));
        epreuves.add(new Epreuve(4,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 4",1));
        epreuves.add(new Epreuve(5,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 5",1));
        epreuves.add(new Epreuve(6,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 6",1));
        epreuves.add(new Epreuve(7,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 7",1));
        epreuves.add(new Epreuve(8,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 8",1));
        epreuves.add(new Epreuve(9,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 9",1));
        epreuves.add(new Epreuve(10,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 10",1));
        epreuves.add(new Epreuve(11,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 11",1));
        epreuves.add(new Epreuve(12,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 12",1));
        epreuves.add(new Epreuve(13,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 13",1));
        epreuves.add(new Epreuve(14,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 14",1));
        epreuves.add(new Epreuve(15,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 15",1));
        epreuves.add(new Epreuve(16,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 16",1));
        epreuves.add(new Epreuve(17,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 17",1));
        epreuves.add(new Epreuve(18,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 18",1));
        epreuves.add(new Epreuve(19,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 19",1));
        epreuves.add(new Epreuve(20,new Matiere(constance.getMATIERE_MATHEMATIQUE_ID()),"Epreuve 20",1));

        // Geographie



        epreuves.add(new Epreuve(1,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 1",1));
        // Numbering restarts at 1 here, so "Epreuve 1" exists once per subject and the number
        // alone does not pick out a row.
        epreuves.add(new Epreuve(2,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 2",1));
        epreuves.add(new Epreuve(3,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 3",1));
        epreuves.add(new Epreuve(4,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 4",1));
        epreuves.add(new Epreuve(5,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 5",1));
        epreuves.add(new Epreuve(6,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 6",1));
        epreuves.add(new Epreuve(7,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 7",1));
        epreuves.add(new Epreuve(8,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 8",1));
        epreuves.add(new Epreuve(9,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 9",1));
        epreuves.add(new Epreuve(10,new Matiere(constance.getMATIERE_GEOGRAPHIE_ID()),"Epreuve 10",1));


        // SVT



        epreuves.add(new Epreuve(1,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 1",1));
        // SVT rows take their id from getMATIERE_SVT_ID, the same getter MatiereConstant uses for
        // its SVT or Ecologie entry.
        epreuves.add(new Epreuve(2,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 2",1));
        epreuves.add(new Epreuve(3,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 3",1));
        epreuves.add(new Epreuve(4,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 4",1));
        epreuves.add(new Epreuve(5,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 5",1));
        epreuves.add(new Epreuve(6,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 6",1));
        epreuves.add(new Epreuve(7,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 7",1));
        epreuves.add(new Epreuve(8,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 8",1));
        epreuves.add(new Epreuve(9,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 9",1));
        epreuves.add(new Epreuve(10,new Matiere(constance.getMATIERE_SVT_ID()),"Epreuve 10",1));


        // Physique


        epreuves.add(new Epreuve(1,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 1",2));
        // The row just above, physics Epreuve 1, is the only row in the whole list whose last
        // argument is 2. Every other row passes 1.
        epreuves.add(new Epreuve(2,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 2",1));
        epreuves.add(new Epreuve(3,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 3",1));
        epreuves.add(new Epreuve(4,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 4",1));
        epreuves.add(new Epreuve(5,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 5",1));
        epreuves.add(new Epreuve(6,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 6",1));
        epreuves.add(new Epreuve(7,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 7",1));
        epreuves.add(new Epreuve(8,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 8",1));
        epreuves.add(new Epreuve(9,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 9",1));
        epreuves.add(new Epreuve(10,new Matiere(constance.getMATIERE_PHYSIQUE_ID()),"Epreuve 10",1));



        // Anglais


        epreuves.add(new Epreuve(1,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 1",1));
        // English follows the same pattern as geography and SVT: ten rows numbered 1 to 10, each
        // with a last argument of 1.
        epreuves.add(new Epreuve(2,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 2",1));
        epreuves.add(new Epreuve(3,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 3",1));
        epreuves.add(new Epreuve(4,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 4",1));
        epreuves.add(new Epreuve(5,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 5",1));
        epreuves.add(new Epreuve(6,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 6",1));
        epreuves.add(new Epreuve(7,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 7",1));
        epreuves.add(new Epreuve(8,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 8",1));
        epreuves.add(new Epreuve(9,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 9",1));
        epreuves.add(new Epreuve(10,new Matiere(constance.getMATIERE_ANGLAIS_ID()),"Epreuve 10",1));


        // Français


        epreuves.add(new Epreuve(1,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 1",1));
        // French ids come from getMATIERE_FRANCAIS_ID. None of MatiereConstant's subject groups
        // builds an entry from this getter.
        epreuves.add(new Epreuve(2,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 2",1));
        epreuves.add(new Epreuve(3,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 3",1));
        epreuves.add(new Epreuve(4,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 4",1));
        epreuves.add(new Epreuve(5,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 5",1));
        epreuves.add(new Epreuve(6,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 6",1));
        epreuves.add(new Epreuve(7,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 7",1));
        epreuves.add(new Epreuve(8,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 8",1));
        epreuves.add(new Epreuve(9,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 9",1));
        epreuves.add(new Epreuve(10,new Matiere(constance.getMATIERE_FRANCAIS_ID()),"Epreuve 10",1));

        // The list is not stored here, so a caller that changes it affects no later call.
        return epreuves;
    }
}
