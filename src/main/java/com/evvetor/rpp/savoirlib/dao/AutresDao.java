/*
 * Searches stored contents (summaries, exercises and corrections) for words taken from a request
 * of five fields split by "#": content types, a case/operator field, subject codes, chapter ids
 * and the word sequence. rechercher loads the contents through DbHelper's ContenuDao, filters them
 * in memory by their ref file name, and matches the words against the text that Jsoup extracts.
 * rechercherAvantCrypte builds one SQL LIKE query on the Contenu table instead. Both clear and
 * return the same contenuTrouveList field, so the next call on the same instance empties and
 * refills a list that was returned earlier.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.model.Contenu;
import com.evvetor.rpp.savoirlib.model.ContenuSearch;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;

import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.List;

public class AutresDao {

    private DbHelper dbHelper;
    /**
     * Shared by both search methods and handed to the caller as it is, without a copy.
     */
    private List<ContenuSearch> contenuTrouveList =new ArrayList<ContenuSearch>();

    public AutresDao(AppCompatActivity activity) {
        this.dbHelper= new DbHelper(activity);
    }

    // Removes the markup tokens from the search request
    public static String filterTokenToSearch(String txt){
        // The tokens are removed as regular expressions and in this order; a word token is removed
        // only as a whole word, so a word like "classe" in the request is kept.
        String [] tabTokenToFilter={"<",">","div","span","chapitre","exercice","fraction","radical","class","alpha","encadre","gras","rouge","vecteur"};
        for(String  s: tabTokenToFilter){
            // Tokens made only of letters are wrapped in lookarounds so they match only as whole
            // words: "div 3" becomes " 3", but "divers" stays. "<" and ">" are plain patterns and
            // are removed wherever they occur. Matching is case-sensitive, so the type name
            // "Exercice" in the first field is kept, while "exercice" is removed.
            txt=txt.replaceAll(s.matches("\\p{L}+")?"(?<![\\p{L}\\p{N}])"+s+"(?![\\p{L}\\p{N}])":s,"");
        }
        return txt;

    }

    /**
     * entierPhrase requires the whole sequence to appear; otherwise each space-separated word is
     * tested on its own. motCasse makes the comparison case-sensitive. The second "#" field is not
     * read here. Any count other than five fields leaves the list empty, and because String.split
     * drops trailing empty parts, a request with an empty last field also gives nothing.
     */
    public List<ContenuSearch> rechercher(SQLiteDatabase db, String requete , boolean entierPhrase,boolean motCasse ) {
        this.contenuTrouveList.clear();
        requete=filterTokenToSearch(requete);

        List<Contenu> listeDeContenusCibles=null;
        List<Contenu> listeDeContenusCiblesPrDeNomCible=null;
        String chaineDeCaracteres = requete;
        if(chaineDeCaracteres != null  && chaineDeCaracteres.trim().length() > 0) {

            String[] params = chaineDeCaracteres.split("#");
            String[] langues;
            String[] mots;
            String[] matieres;
            String[] idChapitres;

            if (params != null && params.length == 5) {
                String sTypeRecherche = params[0];
                String sListCodeMatiere = params[2];
                String sListIdChapitre = params[3];
                String sequenceDeMot = params[4];//Si la chaîne à rechercher a plusieurs mots ne pas distinguer (pour le momment) si les mots sont juxtaposés ou non
                mots = sequenceDeMot.split(" "); //cas de recherche de sequence ou non
                langues = sTypeRecherche.split(",");//typeRech
                matieres = sListCodeMatiere.split(",");//code matiere
                idChapitres = sListIdChapitre.split(",");//IdChapitre
                listeDeContenusCibles = new ArrayList<Contenu>();
                // Each type is tested with contains, so one entry can load several groups. A type
                // listed twice loads its contents twice, and they then show up twice in the
                // results.
                for (String s : langues) {
                    if (s.contains("Resum")) {
                        List<Contenu> listContenu = this.dbHelper.getContenuDao().loadFromDbCours(db);
                        listeDeContenusCibles.addAll(listContenu);
                    }
                    if (s.contains("Exercice")) {
                        List<Contenu> listContenu = this.dbHelper.getContenuDao().loadFromDbExercice(db);
                        listeDeContenusCibles.addAll(listContenu);
                    }
                    if (s.contains("Corrig")) {
                        List<Contenu> listContenu = this.dbHelper.getContenuDao().loadFromDbCorrige(db);
                        listeDeContenusCibles.addAll(listContenu);
                    }
                }

                listeDeContenusCiblesPrDeNomCible = new ArrayList<Contenu>();

                if (!listeDeContenusCibles.isEmpty()) {
                    for (Contenu contenu : listeDeContenusCibles) {
                        // A code of "0" keeps every content. Any other code requires the name to
                        // start with "c_", "e_" or "g_" followed by the code and "_", so code 3
                        // keeps "c_3_7.html" but not "c_31_7.html". The break adds a content only
                        // once, even when several codes match.
                        for (String idMatiere : matieres) {
                            if (idMatiere.equals("0")) {
                                listeDeContenusCiblesPrDeNomCible.add(contenu);
                                break;
                            } else {
                                if (contenu.getRefNomfichier().startsWith("c_" + idMatiere + "_") ||
                                        contenu.getRefNomfichier().startsWith("e_" + idMatiere + "_") ||
                                        contenu.getRefNomfichier().startsWith("g_" + idMatiere + "_")) {
                                    listeDeContenusCiblesPrDeNomCible.add(contenu);
                                    break;
                                }
                            }
                        }
                    }

                }
                listeDeContenusCibles.clear();

                List<Contenu> listeDeContenusCiblesDefinitives = new ArrayList<Contenu>();
                // Chapter ids are applied only when exactly one subject code is given. With
                // several codes, every content kept by the subject filter passes, whatever the
                // chapter field holds.
                if (matieres.length == 1) {
                    if (!listeDeContenusCiblesPrDeNomCible.isEmpty()) {
                        for (Contenu contenu : listeDeContenusCiblesPrDeNomCible) {

                            boolean noIdChapTrouve = true;
                            for (String idChapitre : idChapitres) {
                                // any examined chapter id clears the flag, whether it matches or not
                                noIdChapTrouve = false;
                                Log.e("idChapitre=", "idChapitre=" + idChapitre);
                                if (idChapitre.equals("0")) {
                                    listeDeContenusCiblesDefinitives.add(contenu);
                                    break;
                                } else {
                                    // The id must end the name: chapter 7 matches "c_3_7.html" but
                                    // not "c_3_17.html".
                                    if (contenu.getRefNomfichier().endsWith("_" + idChapitre + ".html")) {
                                        listeDeContenusCiblesDefinitives.add(contenu);
                                        break;
                                    }
                                }
                            }
                            // True only when idChapitres is empty, which String.split returns for
                            // a field made only of commas such as ",". The whole subject-filtered
                            // list is then copied once, and the loop stops.
                            if (noIdChapTrouve) {
                                listeDeContenusCiblesDefinitives.addAll(listeDeContenusCiblesPrDeNomCible);
                                break;
                            }
                        }
                    }

                } else {
                    listeDeContenusCiblesDefinitives.addAll(listeDeContenusCiblesPrDeNomCible);
                }


                if (!listeDeContenusCiblesDefinitives.isEmpty()) {
                    for (Contenu contenu : listeDeContenusCiblesDefinitives) {
                        // the words are looked for in the text the reader sees, not in the markup
                        String texteLu = Jsoup.parse(contenu.getContenuText()).text();
                        // This branch gives at most one result per content. The word-by-word
                        // branch below adds one result per matching word, so one content can come
                        // back several times.
                        if (entierPhrase) {
                            // && binds tighter than ||, so this reads as a lower-cased comparison
                            // when motCasse is false, or an exact comparison when it is true.
                            if (!motCasse && (texteLu.toLowerCase().contains(sequenceDeMot.toLowerCase())) || (motCasse && (texteLu.contains(sequenceDeMot)))) {
                                int tauxPertinenceRecherche = smartWordCompter(sequenceDeMot, texteLu);
                                // The result keeps the raw contenu text with its markup, not
                                // texteLu, together with the count found in texteLu.
                                this.contenuTrouveList.add(new ContenuSearch(contenu.getRefNomfichier(), contenu.getContenuText(), contenu.getDescription(), 0, sequenceDeMot, tauxPertinenceRecherche));
                            }


                        } else {
                            for (String mot : mots) {
                                String contenuTexte = contenu.getContenuText();
                                if (!motCasse && (texteLu.toLowerCase().contains(mot.toLowerCase())) || (motCasse && (texteLu.contains(mot)))) {
                                    int tauxPertinenceRecherche = smartWordCompter(mot, texteLu);
                                    this.contenuTrouveList.add(new ContenuSearch(contenu.getRefNomfichier(), contenuTexte, contenu.getDescription(), 0, mot, tauxPertinenceRecherche));
                                }

                            }


                        }
                    }

                }
            }


        }
        return this.contenuTrouveList;
    }

    /**
     * In the second field, "Majus" makes the LIKE run on the raw contenu_text column; otherwise
     * lower(contenu_text) is compared with a lower-cased sequence. "ET" joins the word conditions
     * with AND; otherwise they are joined with OR.
     */
    public List<ContenuSearch> rechercherAvantCrypte(SQLiteDatabase db, String requete ) {
        this.contenuTrouveList.clear();
        requete=filterTokenToSearch(requete);

        String query=null;

        String chaineDeCaracteres = requete;
        if(chaineDeCaracteres != null  && chaineDeCaracteres.trim().length() > 0) {

            String[] params = chaineDeCaracteres.split("#");
            String[] chapitres;
            String[] mots;
            String[] matieres;
            String[] typesCont;

            if (params != null && params.length == 5) {
                String sTypeRecherche=params[0];
                String sCasse=params[1];
                boolean isNeedMajus=sCasse!=null && sCasse.contains("Majus")?true:false ;
                String sOperator =sCasse.contains("ET")?" AND ":" OR ";

                String sListCodeMatiere=params[2];
                String sListIdChapitre=params[3];
                String sequenceDeMot=params[4];//Si la chaîne à rechercher a plusieurs mots ne pas distinguer (pour le momment) si les mots sont juxtaposés ou non
                if(!isNeedMajus){
                    sequenceDeMot=sequenceDeMot.toLowerCase();
                }

                mots=sequenceDeMot.split(" "); //cas de recherche de sequence ou non
                typesCont=sTypeRecherche.split(",");//typeRech
                matieres=sListCodeMatiere.split(",");//code matiere
                chapitres=sListIdChapitre.split(",");//IdChapitre

                // values bound to the "?" placeholders, in query order
                List<String> args = new ArrayList<String>();

                String where;
                // conditions on the content type, appended after the word conditions
                String whereType = "";
                String wherePrimary=" AND ( ";

                // The word part and args are rebuilt for each recognised type, with the same text
                // each time, while whereType keeps growing. With types "Resum,Corrig", words "aire
                // triangle" and OR, the query reads "... WHERE ( lower(contenu_text) like ? OR
                // lower(contenu_text) like ?" with args "%aire%" and "%triangle%", and whereType
                // reads " AND ( ref like 'c_%' OR ref like 'g_%'".
                for (String s : typesCont) {
                    if(s.contains("Resum")||s.contains("Exercice")||s.contains("Corrig")){
                        where=" WHERE (";
                        query="select ref,contenu_text,description FROM Contenu ";
                        args.clear();
                        for (String mot : mots) {
                            query+=where;
                            query+= isNeedMajus ?" contenu_text like ? ":" lower(contenu_text) like ?";
                            args.add("%"+mot+"%");

                            where=sOperator;
                        }
                    }
                    if(s.contains("Resum")){
                        whereType+=wherePrimary+"  ref like 'c_%'";
                        wherePrimary=" OR ";
                    }
                    if(s.contains("Exercice")){
                        whereType+=wherePrimary+"  ref like 'e_%'";
                        wherePrimary=" OR ";
                    }
                    if(s.contains("Corrig")){
                        // wherePrimary is switched to " OR " here too, so a type after "Corrig" in
                        // the list stays in the same "AND (" group.
                        whereType+=wherePrimary+"  ref like 'g_%'";
                        wherePrimary=" OR ";
                    }
                }
                // query stays null when no type names Resum, Exercice or Corrig, and no query is
                // then run.
                if(query!=null){
                    query+=")";//close where  clause
                    query+=whereType;
                    query+=" ) ";

                    wherePrimary=" AND ( ";
                    String query_tmp="";

                    // Chapter filtering is skipped when the chapter field is "0" or empty; then
                    // each subject alone builds a pattern like "_\_3\_%".
                    if(chapitres!=null && chapitres.length!=0 && !(chapitres.length==1&&chapitres[0].equals("0")) && !(chapitres.length==1&&chapitres[0].equals(""))){
                        // Each subject and chapter pair adds one OR'ed condition and one argument,
                        // so two subjects and two chapters give four.
                        for (String matiere : matieres) {
                            for (String idIchap : chapitres) {
                                query_tmp+=wherePrimary+"  ref like ? ESCAPE '\\'";
                                // In LIKE, "_" matches any single character, so the underscores
                                // around the ids are escaped and the pattern is anchored, e.g.
                                // "_\_3\_7.html".
                                args.add("_\\_"+matiere+"\\_"+idIchap+".html");
                                wherePrimary=" OR ";
                            }
                        }
                    } else {
                        // Here a subject code of "0" is not a wildcard, unlike in rechercher; it
                        // becomes "_\_0\_%".
                        for (String idMatiere : matieres) {
                            query_tmp+=wherePrimary+"  ref like ? ESCAPE '\\'";
                            args.add("_\\_"+idMatiere+"\\_%");
                            wherePrimary=" OR ";
                        }
                    }
                    query_tmp+=" ) ";
                    query+=query_tmp;



                }

                // The arguments line up with the placeholders because the word patterns are added
                // while the word part is built, and the ref patterns only after it.
                Cursor c= query==null ? null : db.rawQuery
                        (query, args.toArray(new String[0]));
                if (c != null) {
                    while (c.moveToNext()) {
                        // Each row gives one result with relevance 0. Its search text is the
                        // sequence as it was queried, lower-cased unless "Majus" was set.
                        this.contenuTrouveList.add(new ContenuSearch(c.getString(0),c.getString(1),c.getString(2), 0,sequenceDeMot, 0));

                    }
                    c.close();
                }




            }else {
                // A wrong field count only prints this message and returns the emptied list.
                System.out.println("Param Incorrect");
            }


        }
        System.out.println("TAILLE TR= "+contenuTrouveList.size()+"=="+contenuTrouveList);
        return contenuTrouveList;
    }

    // Counts the occurrences of word in text, overlapping ones included
    private static int smartWordCompter(String word, String text){
        if(word==null || word.trim().length()==0 || text==null || text.trim().length()==0) return 0;
        int i=text.indexOf(word);
        // After each match, the search restarts one character later, so overlapping matches count.
        // For "aa" in "aaaa", there are matches in "aaaa", "aaa" and "aa", and "a" ends the
        // recursion, giving 3. Each match adds one level of recursion.
        return i< text.length()&&i!=-1? smartWordCompter(word, text.substring(++i))+1:0;
    }

}
