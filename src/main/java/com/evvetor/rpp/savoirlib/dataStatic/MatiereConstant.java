/*
 * Builds the subject list for a school level from an exact level prefix. The prefix selects a
 * BaseConstance implementation for the ids. Then one of three fixed groups is appended: a
 * nine-entry general group, an eight-entry troisieme group or an eleven-entry cm2 group, each led
 * by an all-subjects entry. Every call clears and refills one static list and returns that same
 * object.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.R;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.CM2Const;
import com.alvelio.bk.PremiereA4Const;
import com.alvelio.bk.PremiereConst;
import com.alvelio.bk.SecondConst;
import com.alvelio.bk.TerminaleA4Const;
import com.alvelio.bk.TerminaleConst;
import com.alvelio.bk.TroisiemeConst;

import java.util.ArrayList;

public class MatiereConstant {
    /**
     * Shared by every call. A caller holding an earlier result sees it cleared and refilled by the
     * next call, whatever prefix that call uses.
     */
    static ArrayList<Matiere> matieres=new ArrayList<>();

    public static ArrayList<Matiere> getMatieres(String prefixe)
    {
        // Stays true for every prefix except troisieme and cm2, which get their own groups instead
        // of the general one.
        boolean isGeneral=true;
        BaseConstance constance = null;



        // Matches are exact and case-sensitive, and a null prefix throws NullPointerException
        // here. A prefix that matches none of the tests, such as "orientation" or "second_a",
        // leaves constance null and the returned list empty.
        if(prefixe.equals("second_s") )
            constance=new SecondConst();
        else if(prefixe.equals("premiere_d") )
            constance=new PremiereConst();
        else if(prefixe.equals("terminale_d") )
            constance=new TerminaleConst();

        // These are separate ifs rather than else-ifs, but since every test is an exact match, at
        // most one assignment runs.
        if(prefixe.equals("terminale_a") )
            constance=new TerminaleA4Const();
        if(prefixe.equals("premiere_a") )
            constance=new PremiereA4Const();

        if(prefixe.equals("troisieme") )
        {
            constance=new TroisiemeConst();
            isGeneral=false;
        }

        if(prefixe.equals("cm2") )
        {
            constance=new CM2Const();
            isGeneral=false;
        }



        // Clearing before the groups are added keeps entries from a previous call from carrying
        // over.
        matieres.clear();

        // Taken for second_s, premiere_d, terminale_d, terminale_a and premiere_a. Each of these
        // gets the same nine subjects in the same order, with ids that differ by level.
        if(prefixe!=null&&isGeneral&&constance!=null&&!prefixe.equals("orientation"))
        {
            matieres.add(new Matiere(constance.getMATIERE_TOUTES_ID(), R.mipmap.matiere_toutes,"Toutes les matières","CG",null));

            matieres.add(new Matiere(constance.getMATIERE_MATHEMATIQUE_ID(), R.mipmap.matiere_maths,"Mathématiques","MATH","maths_img"));
            // The SVT entry after this one chooses its icon, label and image name from
            // AppConstant's table prefix, not from prefixe. The icon needs an exact "second_s",
            // while the label and image name accept any table prefix containing it.
            matieres.add(new Matiere(constance.getMATIERE_PHYSIQUE_ID(), R.mipmap.matiere_physique,"Physique","PHY","physiq_img"));

            // Seconde S shows this subject as "Ecologie" instead of "SVT"
            matieres.add(new Matiere(constance.getMATIERE_SVT_ID(), new AppConstant().getPrefixeTableName().equals("second_s")?R.mipmap.matiere_ecologie:R.mipmap.matiere_svt, new AppConstant().getPrefixeTableName().contains("second_s")?"Ecologie":"SVT","EC",new AppConstant().getPrefixeTableName().contains("second_s")?"ecologie_img":"svt_img"));


            matieres.add(new Matiere(constance.getMATIERE_CHIMIE_ID(), R.mipmap.matiere_chimie,"Chimie","CH","chimie_img"));
            matieres.add(new Matiere(constance.getMATIERE_ANGLAIS_ID(), R.mipmap.matiere_anglais,"Anglais","ANG","ang_img"));
            matieres.add(new Matiere(constance.getMATIERE_HISTOIRE_ID(), R.mipmap.matiere_histoire,"Histoire", "Hist", "histoire_img"));
            matieres.add(new Matiere(constance.getMATIERE_GEOGRAPHIE_ID(), R.mipmap.matiere_geographie,"Géographie", "Géo", "geo_img"));
            // Informatique appears only in the general group.
            matieres.add(new Matiere(constance.getMATIERE_INFORMATIQUE(), R.mipmap.matiere_informatique,"Informatique", "INF", "info_img"));

            boolean isFilleCaction= constance instanceof TerminaleA4Const;
            boolean isAuthorCome=constance instanceof TerminaleConst;
            boolean isATerminale=constance instanceof PremiereA4Const;
        }

        // Physics and chemistry come before mathematics here, SVT is always labelled "SVT", and
        // there is no Informatique entry.
        if(prefixe!=null&&prefixe.equals("troisieme")&&!prefixe.equals("orientation"))
        {
            matieres.add(new Matiere(constance.getMATIERE_TOUTES_ID(), R.mipmap.matiere_toutes,"Toutes les matières","CG",null));
            matieres.add(new Matiere(constance.getMATIERE_PHYSIQUE_ID(), R.mipmap.matiere_physique,"Physique","SP","physiq_img"));
            matieres.add(new Matiere(constance.getMATIERE_CHIMIE_ID(), R.mipmap.matiere_chimie,"Chimie","Chimie","chimie_img"));
            matieres.add(new Matiere(constance.getMATIERE_MATHEMATIQUE_ID(), R.mipmap.matiere_maths,"Mathématiques","MATH","maths_img"));
            matieres.add(new Matiere(constance.getMATIERE_SVT_ID(), R.mipmap.matiere_svt,"SVT","SVT","svt_img"));
            matieres.add(new Matiere(constance.getMATIERE_ANGLAIS_ID(), R.mipmap.matiere_anglais,"Anglais","ANG","ang_img"));
            matieres.add(new Matiere(constance.getMATIERE_HISTOIRE_ID(), R.mipmap.matiere_histoire,"Histoire", "HG", "histoire_img"));
            matieres.add(new Matiere(constance.getMATIERE_GEOGRAPHIE_ID(), R.mipmap.matiere_geographie,"Géographie","GEO","geo_img"));
        }

        // All eleven entries have a null image name, several reuse the maths, French or
        // all-subjects icons, and ECM is added last.
        if(prefixe!=null&&prefixe.equals("cm2")&&!prefixe.equals("orientation"))
        {

            matieres.add(new Matiere(constance.getMATIERE_TOUTES_ID(), R.mipmap.matiere_toutes,"Toutes les matières","CG",null));
            matieres.add(new Matiere(constance.getMATIERE_CALCUL_MENTAL(), R.mipmap.matiere_maths,"Calcul mental","CM",null));
            matieres.add(new Matiere(constance.getMATIERE_EDUSIVIP(), R.mipmap.matiere_svt,"Edusivip","ED",null));
            matieres.add(new Matiere(constance.getMATIERE_ETUDE_DE_TEXTE(), R.mipmap.matiere_francais,"Etude de text","ET",null));
            matieres.add(new Matiere(constance.getMATIERE_DICTEE_QUESTION(), R.mipmap.matiere_francais,"Dictée Questions","DQ",null));
            matieres.add(new Matiere(constance.getMATIERE_PROBLEME(), R.mipmap.matiere_maths,"Problème","PR",null));
            matieres.add(new Matiere(constance.getMATIERE_HISTO_GEO(), R.mipmap.matiere_histoire,"Histo-géo","HG",null));
            matieres.add(new Matiere(constance.getMATIERE_EXO_ECRIT_DE_CALCUL(), R.mipmap.matiere_maths,"calcul écrit","EEC",null));
            matieres.add(new Matiere(constance.getMATIERE_REDACTION(), R.mipmap.matiere_francais,"Rédaction","RE",null));
            matieres.add(new Matiere(constance.getMATIERE_DESSIN(), R.mipmap.matiere_toutes,"Dessin","DE",null));

            matieres.add(new Matiere(constance.getMATIERE_ECM_ID(), R.mipmap.matiere_ecm,"ECM","ECM",null));

        }

        // This is the shared static list itself, so the next call will change what the caller
        // holds.
        return matieres;
    }
}
