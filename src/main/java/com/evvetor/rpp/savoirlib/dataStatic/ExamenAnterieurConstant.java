/*
 * Supplies the list of past exam papers for the current level, chosen by the table-name prefix
 * that AppConstant reports. The public getter reads that prefix and does one of three things: it
 * hands back a fresh empty list, rebuilds one shared static list through one of two private
 * builders, or returns that shared list as it stands. Each builder clears the list and appends one
 * ExamenAnterieur per paper. An entry pairs an HTML file name with its year, a country looked up
 * by code, a subject built from a level-specific constant set and an image key, and the level tag.
 * Both builders write into the same list and return it, so a list obtained earlier changes
 * whenever a later call rebuilds it.
 */
package com.evvetor.rpp.savoirlib.dataStatic;

import com.evvetor.rpp.savoirlib.model.ExamenAnterieur;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.model.Pays;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.alvelio.bk.BaseConstance;
import com.alvelio.bk.PremiereConst;
import com.alvelio.bk.TerminaleConst;

import java.util.ArrayList;

/**
 * Holds no instance state. Every member is static, so the single list below is shared by all
 * callers of this class.
 */
public class ExamenAnterieurConstant {

    /**
     * Single list reused by both builders: each clears it and refills it, so its contents reflect
     * the last builder that ran. It starts empty, and the fallback branch of getExamenAnterieurs
     * returns that empty list when no builder has run yet. Callers receive this very reference, so
     * any change they make to it also alters what the next fallback call returns.
     */
    private static ArrayList<ExamenAnterieur> examenAnterieurs = new ArrayList<>();

    /**
     * Picks the result by exact, case-sensitive String.equals against the prefix, so the prefix
     * must be non-null. Example: "terminale_d" fails the first two tests, rebuilds the shared list
     * with 69 entries and returns it. "Terminale_D" matches nothing and falls through to the
     * shared list unchanged.
     */
    public static ArrayList<ExamenAnterieur> getExamenAnterieurs() {

        // A new AppConstant is built for each test, so up to three instances are created per call
        // and each prefix read is separate. The "second_s" branch returns a new empty ArrayList
        // rather than the shared one, so the shared list keeps whatever it held and the caller may
        // fill the returned list without touching it. The final else does no rebuild: it returns
        // whatever the last builder left, or the initial empty list.
        if (new AppConstant().getPrefixeTableName().equals("second_s"))
            return new ArrayList<>();
        else if (new AppConstant().getPrefixeTableName().equals("premiere_d"))
            return getExamenAnterieursBac1D();
        else if (new AppConstant().getPrefixeTableName().equals("terminale_d"))
            return getExamenAnterieursBac2TD();
        else return examenAnterieurs;
    }

    /**
     * Rebuilds the shared list for the "premiere_d" level with four subject blocks in fixed order:
     * mathematics, SVT, the geography-id block whose files are named hg, then physics. That makes
     * 84 entries in all (19 + 19 + 27 + 19), and the method returns the shared list itself, not a
     * copy.
     */
    private static ArrayList<ExamenAnterieur> getExamenAnterieursBac1D() {
        // Subject ids come from PremiereConst through the BaseConstance type, so every Matiere in
        // this method uses the first-year constant set. The terminale builder calls the same
        // getters on TerminaleConst instead.
        BaseConstance baseConstance = new PremiereConst();
        // Clearing first stops entries piling up. Without it, a second call would append another
        // 84 entries after the first 84, and a switch from the terminale build would leave its 69
        // entries in front of these.
        examenAnterieurs.clear();

        /**
         *                             Bac1 Togo
         *                                               D
         */

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2000.html", "2000", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        // Entries are placed by insertion order. The 2000 mathematics paper just above is index 0
        // and this 2001 one is index 1, so year y in this block sits at index y - 2000, ending
        // with 2018 at index 18.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2001.html","2001",  Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        // By the same rule, this 2002 paper is index 2.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2002.html","2002",  Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2003.html","2003", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2004.html", "2004",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        // The year argument is a separate string from the year inside the file name, and nothing
        // here derives one from the other. Change both together when an entry is edited.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2005.html","2005",  Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2006.html", "2006", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2007.html", "2007", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2008.html", "2008",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        // Each entry does its own Pays.findByPK("TG") lookup and builds a new Matiere, so the 84
        // entries hold 84 distinct Matiere objects even where the id and image key are identical.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2009.html", "2009", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2010.html", "2010", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2011.html", "2011", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2012.html", "2012", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        // File names follow one pattern: country code, bac1, series d, subject short name and
        // year, then .html. The last argument, "premiere_d", matches the prefix that selected this
        // builder.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2013.html", "2013", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2014.html", "2014", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2015.html", "2015", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2016.html", "2016", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2017.html", "2017", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        // Last mathematics entry, at index 18. The block covers every year from 2000 to 2018 with
        // no gap, giving 19 entries.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_math_2018.html", "2018", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(),"maths_img"),"premiere_d"));

        /**
         *
         *                                Bac1 Togo
         *                                                   D
         */

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2000.html", "2000",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        // The SVT block begins at index 19 with the 2000 paper above, and this 2001 entry is index
        // 20. Year y therefore maps to index y - 1981, and 2018 lands at index 37.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2001.html", "2001", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2002.html", "2002", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2003.html", "2003",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2004.html", "2004",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        // The image key passed beside the id differs per block (maths_img, svt_img, geo_img,
        // physiq_img). A new entry should copy both the id getter and the key of its block, not
        // just one.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2005.html", "2005", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2006.html", "2006", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2007.html", "2007",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2008.html", "2008", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        // This 2009 entry is index 2009 - 1981 = 28.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2009.html", "2009",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2010.html", "2010", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2011.html", "2011",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2012.html", "2012", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2013.html", "2013", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        // Every SVT entry here uses getMATIERE_SVT_ID and the same "TG" lookup, so the entries of
        // this block differ only in file name and year.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2014.html", "2014", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2015.html", "2015", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2016.html", "2016", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2017.html", "2017", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        // Closes the SVT block at index 37, the 38th entry overall.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_svt_2018.html", "2018", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_SVT_ID(),"svt_img"),"premiere_d"));

        /**
         *
         *                             Bac1 Togo
         *                                                      D
         */

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_1992.html", "1992", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        // The geography block starts earlier than the others, at 1992, so it has 27 entries. The
        // 1992 paper above is index 38 and this 1993 one is index 39, so year y sits at index y -
        // 1954.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_1993.html", "1993",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_1994.html", "1994", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_1995.html", "1995", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_1996.html", "1996",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_1997.html", "1997", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_1998.html", "1998", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_1999.html", "1999", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        // From 2000 on, geography years overlap those of the other blocks. ArrayList keeps every
        // entry, and same-year entries stay distinct by file name and subject.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2000.html", "2000",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2001.html", "2001", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2002.html", "2002", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2003.html", "2003",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        // This 2004 entry is index 2004 - 1954 = 50.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2004.html", "2004",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2005.html", "2005", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2006.html", "2006", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2007.html", "2007",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2008.html", "2008",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2009.html", "2009",  Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2010.html", "2010", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2011.html", "2011", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        // The file names say hg while the id comes from getMATIERE_GEOGRAPHIE_ID. Neither is
        // derived from the other, so grouping by file name and grouping by subject id agree only
        // while every entry here keeps both.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2012.html", "2012", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2013.html", "2013", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2014.html", "2014", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2015.html", "2015", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2016.html", "2016", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2017.html", "2017", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        // Final geography entry, at index 64.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_hg_2018.html", "2018", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(),"geo_img"),"premiere_d"));

        /**
         *
         *                                      Bac1 Togo
         *                                                                          Discipline: PC
         */

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2000.html", "2000",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        // In the physics block, the 2000 paper above is index 65 and this 2001 one is index 66.
        // Year y sits at index y - 1935, and the block ends at index 83.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2001.html", "2001", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2002.html", "2002",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2003.html", "2003",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2004.html", "2004", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        // This 2005 entry is index 2005 - 1935 = 70.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2005.html", "2005",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2006.html", "2006", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2007.html", "2007",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2008.html", "2008", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        // Pairs getMATIERE_PHYSIQUE_ID with "physiq_img", the same pairing the terminale builder
        // uses for its physics entries.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2009.html", "2009", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2010.html", "2010",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2011.html", "2011", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2012.html", "2012",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2013.html", "2013",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2014.html", "2014",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2015.html", "2015", Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2016.html", "2016",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2017.html", "2017",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));

        // Last entry appended. After it the list holds 84 items, in the order mathematics, SVT,
        // geography, physics.
        examenAnterieurs.add(new ExamenAnterieur(
                "tg_bac1_d_pc_2018.html", "2018",Pays.findByPK("TG"),
                new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(),"physiq_img"),"premiere_d"));


        // Returns the shared field. The caller, and any later fallback call of
        // getExamenAnterieurs, sees these same 84 entries until another builder clears them.
        return examenAnterieurs;
    }

    /**
     *
     *                     Examens anterieurs en Terminale D
     */
    private static ArrayList<ExamenAnterieur> getExamenAnterieursBac2TD() {
        // Builds the "terminale_d" list of 69 entries, grouped by subject and country code, each
        // group marked by a comment above it. Ids come from TerminaleConst, the final-year
        // constant set, whatever values it assigns, and each entry carries the level tag
        // "terminale_d".
        BaseConstance baseConstance = new TerminaleConst();
        // Removes the entries of any earlier build, including the 84 first-year ones, before
        // appending. Without this, switching between levels would mix both sets in one list.
        examenAnterieurs.clear();


        // Physique Gabon
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_pc_2008.html","2008",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        // These entries sit on one line each but keep the same argument order as the first-year
        // builder: file name, year, country, subject, level tag. "GA" physics spans 2008 to 2011,
        // at indices 0 to 3.
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_pc_2009.html","2009",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_pc_2010.html","2010",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        // "GA" physics 2011 is index 3, the last of its group.
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_pc_2011.html","2011",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));

        // Physique Togo
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2003.html","2003", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        // "TG" physics begins at index 4 with 2003 above, and this 2004 entry is index 5. The
        // group holds 14 entries and skips 2007 and 2009.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2004.html","2004", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2005.html","2005", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2006.html","2006", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        // This entry has the same year, 2008, as a "GA" physics entry above. The two differ by
        // country code and file-name prefix, so both stay in the list.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2008.html","2008", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2010.html","2010", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2011.html","2011", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2012.html","2012", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        // With 2007 and 2009 absent, 2013 lands at index 12, not the 14 that a gapless run from
        // 2003 at index 4 would give.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2013.html","2013", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2014.html","2014", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2015.html","2015", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2016.html","2016", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2017.html","2017", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));
        // Last "TG" physics entry, at index 17. The physics entries of both countries take indices
        // 0 to 17.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_pc_2018.html","2018", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_PHYSIQUE_ID(), "physiq_img"),"terminale_d"));

        // Maths Gabon
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2002.html","2002",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        // "GA" mathematics runs unbroken from 2002 to 2014: 13 entries at indices 18 to 30. The
        // 2002 entry above is index 18, and this 2003 entry is index 19.
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2003.html","2003",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2004.html","2004",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2005.html","2005",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2006.html","2006",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2007.html","2007",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2008.html","2008",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        // This 2009 entry is index 18 + 7 = 25.
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2009.html","2009",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2010.html","2010",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2011.html","2011",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2012.html","2012",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2013.html","2013",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        // Ends the "GA" mathematics group at index 30.
        examenAnterieurs.add(new ExamenAnterieur("ga_bac2_d_math_2014.html","2014",Pays.findByPK("GA"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));

        // Maths Togo
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2018.html","2018", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        // "TG" mathematics is appended newest first: 2018 above is index 31, and this 2016 entry
        // is index 32. List order is insertion order, so this group reads descending while the
        // groups before it read ascending. It has no 2013 or 2017 entry.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2016.html","2016", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2015.html","2015", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2014.html","2014", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2012.html","2012", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2011.html","2011", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        // Counting down from 2018 at index 31, this 2010 entry is index 37.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2010.html","2010", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2009.html","2009", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2008.html","2008", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2007.html","2007", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2006.html","2006", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));
        // Oldest "TG" mathematics entry, 2005, at index 42. The group holds 12 entries.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_math_2005.html","2005", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_MATHEMATIQUE_ID(), "maths_img"),"terminale_d"));

        // HG Togo
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2002.html","2002", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        // The geography-id group for "TG" runs from 2002 to 2018 without gaps: 17 entries at
        // indices 43 to 59, with this 2003 entry at index 44.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2003.html","2003", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2004.html","2004", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2005.html","2005", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2006.html","2006", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2007.html","2007", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2008.html","2008", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2009.html","2009", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        // This 2010 entry is index 43 + 8 = 51.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2010.html","2010", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2011.html","2011", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2012.html","2012", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2013.html","2013", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2014.html","2014", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2015.html","2015", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2016.html","2016", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2017.html","2017", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));
        // Ends the geography group at index 59.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_hg_2018.html","2018", Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_GEOGRAPHIE_ID(), "geo_img"),"terminale_d"));

        // SVT Bénin
        examenAnterieurs.add(new ExamenAnterieur("be_bac2_d_svt_2013.html","2013",Pays.findByPK("BE"), new Matiere(baseConstance.getMATIERE_SVT_ID(), "svt_img"),"terminale_d"));
        // The "BE" SVT group is also appended newest first. The 2013 entry above is index 60 and
        // this 2012 one is index 61, followed by 2006 and 2005 at 62 and 63.
        examenAnterieurs.add(new ExamenAnterieur("be_bac2_d_svt_2012.html","2012",Pays.findByPK("BE"), new Matiere(baseConstance.getMATIERE_SVT_ID(), "svt_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("be_bac2_d_svt_2006.html","2006",Pays.findByPK("BE"), new Matiere(baseConstance.getMATIERE_SVT_ID(), "svt_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("be_bac2_d_svt_2005.html","2005",Pays.findByPK("BE"), new Matiere(baseConstance.getMATIERE_SVT_ID(), "svt_img"),"terminale_d"));

        // SVT Togo
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_svt_2018.html","2018",Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_SVT_ID(), "svt_img"),"terminale_d"));
        // The "TG" SVT group is newest first too. The 2018 entry above is index 64 and this 2017
        // one is index 65, followed by 2016 and 2008 at 66 and 67.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_svt_2017.html","2017",Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_SVT_ID(), "svt_img"),"terminale_d"));
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_svt_2016.html","2016",Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_SVT_ID(), "svt_img"),"terminale_d"));
        // 2008 is the oldest "TG" SVT entry, at index 67. No year between 2008 and 2016 has an
        // entry in this group.
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_svt_2008.html","2008",Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_SVT_ID(), "svt_img"),"terminale_d"));

        // Anglais Togo
        examenAnterieurs.add(new ExamenAnterieur("tg_bac2_d_ang_2017.html","2017",Pays.findByPK("TG"), new Matiere(baseConstance.getMATIERE_ANGLAIS_ID(), "ang_img"),"terminale_d"));
        // The single English entry just above takes index 68, bringing the list to 69 entries. As
        // in the first-year builder, the shared field itself is returned.
        return examenAnterieurs;
    }
}
