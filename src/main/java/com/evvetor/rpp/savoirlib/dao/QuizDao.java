/*
 * Reads and writes quiz questions and their answers in the question_quiz and reponse_quiz tables
 * of a SQLite database supplied by the caller. Seeding goes through saveAllQuestionIntoDb and
 * saveAllResponseIntoDb, which walk the lists from QuizzConstant and insert a row only when an
 * existence check on its ids finds no match, so seeding again skips rows already present. Reading
 * picks one random question, optionally filtered by subject and chapter, then loads that
 * question's answers in random order. On SDK levels above KITKAT, labels go through
 * ClassUtil.crypter on write and are read back as blobs through ClassUtil.decrypter; otherwise
 * they are stored and read as plain text.
 */
package com.evvetor.rpp.savoirlib.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evvetor.rpp.savoirlib.dataStatic.QuizzConstant;
import com.evvetor.rpp.savoirlib.model.Chapitre;
import com.evvetor.rpp.savoirlib.model.QuizQuestion;
import com.evvetor.rpp.savoirlib.model.QuizReponse;
import com.alvelio.bk.ClassUtil;
import com.alvelio.bk.SecondConst;

import java.util.ArrayList;
import java.util.List;

/**
 *  QuizDao implements all method needed to access quiz data saved into sqlite db
 */
public class QuizDao {


    /**
     * retrieve the greatest question id
     *
     * @param db
     * @return the greattest id
     */
    public int getMaxQuestionId(SQLiteDatabase db){
        // Starts at 0, which is what is returned if the cursor yields no row.
        int id=0;
        Cursor cursor = db.rawQuery("SELECT max(id_q)  FROM question_quiz", null);
        // A max() aggregate yields a single row, so this loop reads at most one value.
        while(cursor.moveToNext()){
            id=cursor.getInt(0);
        }
        if(cursor!=null)cursor.close();
        return id;
    }

    /**
     * load if a question exist in db
     *
     * @param db
     * @return boolean. true if exist
     */
    public boolean getOneQuestion(SQLiteDatabase db, int idQu,int idMatiere){
        boolean result=false;
        // A question counts as present only if both its id and its subject id match, so the same
        // id under another subject is treated as absent.
        Cursor cursor = db.rawQuery("SELECT id_q  FROM question_quiz where id_q="+idQu+" and id_matiere="+idMatiere, null);
        // True as soon as the query returns at least one row.
        result=cursor.moveToNext();
        cursor.close();

        return result;
    }

    /**
     * load if a response exist in db
     *
     * @param db
     * @param idResponse
     * @param idQu
     * @return
     */
    public boolean getOneReponse(SQLiteDatabase db, int idResponse,int idQu){
        boolean result=false;
        // Matches on the owning question id and the answer id together, so the same answer id
        // under a different question counts as absent.
        Cursor cursor = db.rawQuery("SELECT id_q  FROM reponse_quiz where id_q="+idQu+" and id_rep="+idResponse, null);
        result=cursor.moveToNext();
        cursor.close();

        return result;
    }


    /**
     * rettrieve the last response id saved in db
     *
     * @param db
     * @return the last restponse id saved
     */
    public int getMaxReponseId(SQLiteDatabase db){
        int id=0;
        Cursor cursor = db.rawQuery("SELECT max(id_rep)  FROM reponse_quiz", null);
        while(cursor.moveToNext()){
            id=cursor.getInt(0);
        }
        return id;

    }


    /**
     * save all questions into db
     *
     * @param db
     * @return all row data saved in db for questions
     */
    public long saveAllQuestionIntoDb(SQLiteDatabase db){
        // Sums the values returned by db.insert (the new row id, or -1 on failure), with 0 for
        // skipped rows, so this is not a row count. For example, inserting rows 3 and 4 and
        // skipping one gives 7.
        int result = 0;
        // An exception from any question stops the loop. Questions saved before it stay inserted,
        // and the partial sum is returned.
        try {
            for (QuizQuestion question : QuizzConstant.getQuestionDataList()) {
                result+=saveQuestionQuizRowData(db, question);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }


    /**
     * save all reponses into db
     *
     * @param db
     * @return all row data saved in db for responses
     */
    public long saveAllResponseIntoDb(SQLiteDatabase db){
        // There is no try block here because saveReponseQuizRowData catches its own errors and
        // returns 0 for them.
        int result = 0;
        for(QuizReponse reponse: QuizzConstant.getReponseDataList()) {
                result+=saveReponseQuizRowData(db,reponse);
        }
        return result;
    }







    /**
     * Builds one QuizReponse per row of the shuffled answer cursor, reading column 0 as the id, 1
     * as the label and 2 as is_vrai. An error partway through returns the answers read so far.
     */
    public  List<QuizReponse> loadReponseList(SQLiteDatabase db, QuizQuestion question){
        Cursor cursor = getReponsesListAsCursor(db, question);
        List<QuizReponse> quizQuestionList =new ArrayList<QuizReponse>();
        if(cursor!=null){
            try {
                while (cursor.moveToNext()) {
                    QuizReponse quizReponse = new QuizReponse();
                    quizReponse.setIdRep(cursor.getInt(0));

                    // Must match the SDK branch in saveReponseQuizRowData. Above KITKAT the label
                    // was stored from ClassUtil.crypter, so it is read as a blob and passed to
                    // ClassUtil.decrypter.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                        quizReponse.setLibelle(ClassUtil.decrypter(cursor.getBlob(1), true));
                    }else{
                        quizReponse.setLibelle(cursor.getString(1));
                    }
                    quizReponse.setIsVrai(cursor.getInt(2));
                    quizQuestionList.add(quizReponse);

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return quizQuestionList;
    }


    /**
     * Always returns a non-null QuizQuestion. When no row matches, it is the freshly constructed
     * object with none of these fields set, and the LIMIT 1 query means the loop runs at most
     * once.
     */
    public QuizQuestion loadNextQuestion(SQLiteDatabase db,Chapitre chapitre){
        Cursor cursor = getQuestionAsCursor(db,chapitre);
        QuizQuestion quizQuestion=new QuizQuestion();
        if(cursor!=null){
            try {
                while (cursor.moveToNext()) {

                    quizQuestion.setIdQuestion(cursor.getInt(0));

                    // Same SDK branch as saveQuestionQuizRowData, so the label is read back in the
                    // form it was written.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                        quizQuestion.setLibelle(ClassUtil.decrypter(cursor.getBlob(1), true));
                    }else{
                        quizQuestion.setLibelle(cursor.getString(1));
                    }
                    quizQuestion.setDuree(cursor.getInt(2));

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return quizQuestion;

    }


    /////////////////////////////////////////// load as cursor ///////////////////////////////////////////////


    private Cursor getQuestionAsCursor(SQLiteDatabase db,Chapitre chapitre){
        // Applies no filter when chapitre is null, when its matiere is null, or when the matiere
        // id equals SecondConst's getMATIERE_TOUTES_ID. Otherwise it filters by subject, and also
        // by chapter when the chapter id is nonzero. For example, matiere 5 with chapter 0 gives "
        // WHERE id_matiere=5", and with chapter 12 it gives " WHERE id_matiere=5 AND
        // id_chapitre=12".
        String criteres="";
        if(chapitre!=null && chapitre.getMatiere()!=null && !(chapitre.getMatiere().getId()==new SecondConst().getMATIERE_TOUTES_ID())) {
            criteres=" WHERE id_matiere="+chapitre.getMatiere().getId();
            if(chapitre.getId()!=0)criteres+=" AND id_chapitre="+chapitre.getId();
        }


        // ORDER BY Random() LIMIT 1 draws one matching row independently on each call, so
        // consecutive calls can return the same question.
        Cursor cursor = db.rawQuery("SELECT id_q,libelle_q ,duree FROM question_quiz"+criteres+" ORDER BY Random() LIMIT  1", null);
        return cursor;
    }




    private Cursor getReponsesListAsCursor(SQLiteDatabase db,QuizQuestion question){
        // Returns every answer of the given question, reshuffled on each call.
        Cursor cursor  = db.rawQuery("SELECT id_rep,libelle_rep,is_vrai FROM reponse_quiz WHERE id_q= "+question.getIdQuestion()+" ORDER BY Random()  ", null);
        return cursor;
    }


    /**
     * Returns 0 when the question already exists, otherwise the db.insert result. Both
     * getMatiere() and getChapitre() must be non-null, and any exception propagates to
     * saveAllQuestionIntoDb.
     */
    public long saveQuestionQuizRowData(SQLiteDatabase db,QuizQuestion question)throws Exception{
        long result = 0;
        if(!getOneQuestion(db, question.getIdQuestion(),question.getMatiere().getId())) {
            ContentValues initialValues = new ContentValues();
            initialValues.put("id_q", question.getIdQuestion());
            if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT)
                initialValues.put("libelle_q", ClassUtil.crypter(question.getLibelle(),true));
            else
                initialValues.put("libelle_q", question.getLibelle());
            initialValues.put("id_matiere", question.getMatiere().getId());
            initialValues.put("id_chapitre", question.getChapitre().getId());
            initialValues.put("duree", question.getDuree());
            result = db.insert("question_quiz", null, initialValues);
        }
        return result;
    }


    public long saveReponseQuizRowData(SQLiteDatabase db,QuizReponse reponse) {
        long result = 0;
        try {
            // The existence check uses the answer id plus the id of the question object it
            // references.
            if (!getOneReponse(db, reponse.getIdRep(),reponse.getIdQuestion().getIdQuestion())) {
                ContentValues initialValues = new ContentValues();
                initialValues.put("id_rep", reponse.getIdRep());
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT)
                    initialValues.put("libelle_rep", ClassUtil.crypter(reponse.getLibelle(), true));
                else
                    initialValues.put("libelle_rep", reponse.getLibelle());
                initialValues.put("id_q", reponse.getIdQuestion().getIdQuestion());
                // The boolean is stored as 1 or 0 and read back by loadReponseList with getInt
                // into setIsVrai.
                initialValues.put("is_vrai", reponse.isVrai() ? 1 : 0);
                result = db.insert("reponse_quiz", null, initialValues);
            }
        }catch (Exception e){
            // Failures are logged and 0 is returned, so the caller's sum treats a failed answer
            // the same as a skipped one.
            Log.e("Erreur ici: ", e.getMessage());
            e.printStackTrace();
        }
        return result;
    }
}
