/*
 * Creates and upgrades the app's local SQLite schema, writes seed rows into it through DAO
 * objects, and hands those DAOs out to callers. The constructor reads the database name, version
 * and table prefix from AppConstant, builds one instance of each DAO, then opens a writable
 * database. Opening it is what makes SQLiteOpenHelper run onCreate on a fresh install or onUpgrade
 * when the stored version is lower. The open database sits in the static field myDataBase, which
 * every instance shares, and the seeding methods pass it to the DAOs. A static flag records that
 * onCreate ran.
 */
package com.evvetor.rpp.savoirlib.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.savoirlib.dao.CentreInteretDao;
import com.evvetor.rpp.savoirlib.dao.ChapitreDao;
import com.evvetor.rpp.savoirlib.dao.ContenuDao;
import com.evvetor.rpp.savoirlib.dao.ContenuExamenAnterieurDao;
import com.evvetor.rpp.savoirlib.dao.ContenuSearchDao;
import com.evvetor.rpp.savoirlib.dao.CorrigeDao;
import com.evvetor.rpp.savoirlib.dao.EpreuveDao;
import com.evvetor.rpp.savoirlib.dao.EtablissementDao;
import com.evvetor.rpp.savoirlib.dao.ExamenAnterieurDao;
import com.evvetor.rpp.savoirlib.dao.ExerciceDao;
import com.evvetor.rpp.savoirlib.dao.ExoCorrige;
import com.evvetor.rpp.savoirlib.dao.FormationDao;
import com.evvetor.rpp.savoirlib.dao.ForumDao;
import com.evvetor.rpp.savoirlib.dao.MatiereDao;
import com.evvetor.rpp.savoirlib.dao.MetierDao;
import com.evvetor.rpp.savoirlib.dao.OffreDao;
import com.evvetor.rpp.savoirlib.dao.QuizDao;
import com.evvetor.rpp.savoirlib.dao.SecteurDao;
import com.evvetor.rpp.savoirlib.dao.TestPsychoDao;
import com.evvetor.rpp.savoirlib.dao.TestPsychoInitDao;
import com.evvetor.rpp.savoirlib.dao.TestPsychoReponseDao;
import com.evvetor.rpp.savoirlib.dao.UtilisateurDao;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Static, so every DbHelper shares one handle. It is assigned both in onCreate, with the
     * database being built, and in openDb. The insert methods read it, so they need a successful
     * openDb first.
     */
    public static SQLiteDatabase myDataBase;
    private Context context;

    /**
     * Each DAO is created once in the constructor, and its getter returns that same instance on
     * every call.
     */
    private MatiereDao matiereDao;
    private ChapitreDao chapitreDao;
    private QuizDao quizDao;
    private ForumDao forumDao;

    private ContenuDao contenuDao;
    private UtilisateurDao utilisateurDao;
    private EtablissementDao etablissementDao;
    private EpreuveDao epreuveDao;
    private ExerciceDao exerciceDao;
    private CorrigeDao corrigeDao;
    /**
     * The only DAO built with the activity context; the others take no argument, or only the table
     * prefix.
     */
    private ExoCorrige exoCorrige;
    private ContenuSearchDao contenuSearchDao;
    private CentreInteretDao centreInteretDao;
    private ExamenAnterieurDao examenAnterieurDao;
    private ContenuExamenAnterieurDao contenuExamenAnterieurDao;
    private SecteurDao secteurDao;
    private MetierDao metierDao;
    private TestPsychoDao testPsychoDao;
    private TestPsychoInitDao testPsychoInitDao;
    private TestPsychoReponseDao testPsychoReponseDao;
    private OffreDao offreDao;
    private FormationDao formationDao;

    /**
     * Set to true only inside onCreate and never reset here, so once set it stays true for the
     * life of the class in the process. Because onUpgrade calls onCreate, an upgrade also sets it.
     */
    public static boolean onCreate = false;


    /**
     * Field setup runs before openDb so that every DAO exists by the time the database is opened,
     * and by the time any onCreate or onUpgrade runs.
     */
    public DbHelper(AppCompatActivity context) {
        // The super call must be the first statement, so AppConstant is fetched inline twice here.
        // The version passed in decides whether opening calls onCreate, onUpgrade or neither.
        super(context, new AppConstant().getInstant(context).getDbName(), null, new AppConstant().getInstant(context).getDbVersion());
        AppConstant appConstant = new AppConstant().getInstant(context);
        // Only MatiereDao receives the prefix at construction; EpreuveDao gets it per call in
        // insertInitialData.
        String prefixTable = appConstant.getPrefixeTableName();
        matiereDao = new MatiereDao(prefixTable);
        chapitreDao = new ChapitreDao();
        quizDao = new QuizDao();
        forumDao = new ForumDao();
        contenuDao = new ContenuDao();
        utilisateurDao = new UtilisateurDao();
        etablissementDao = new EtablissementDao();
        epreuveDao = new EpreuveDao();
        exerciceDao = new ExerciceDao();
        corrigeDao = new CorrigeDao();
        exoCorrige = new ExoCorrige(context);
        contenuSearchDao = new ContenuSearchDao();
        centreInteretDao = new CentreInteretDao();
        examenAnterieurDao = new ExamenAnterieurDao();
        contenuExamenAnterieurDao = new ContenuExamenAnterieurDao();
        secteurDao = new SecteurDao();
        metierDao = new MetierDao();
        testPsychoDao = new TestPsychoDao();
        testPsychoInitDao = new TestPsychoInitDao();
        testPsychoReponseDao = new TestPsychoReponseDao();
        offreDao = new OffreDao();
        formationDao = new FormationDao();

        // Opens the database eagerly instead of on first use. On a fresh install this runs
        // onCreate before the constructor returns.
        this.openDb();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // code is the primary key, so a second row with the same code fails the SQLite uniqueness
        // constraint; id_form is not unique.
        db.execSQL("CREATE table  IF NOT EXISTS  formation(id_form integer ,code varchar(20) primary key, nom varchar(60),description varchar(200), photo integer);");
        db.execSQL("CREATE table IF NOT EXISTS matiere(id_matiere integer,libelle_matiere varchar(50),icone_matiere integer,nom_court varchar(10), bg integer, img_folder_name varchar(50));");
        db.execSQL("CREATE table IF NOT EXISTS chapitre(id_chap integer,libelle_chap varchar(100),num_chap varchar(20),id_matiere integer,icone_chap integer,version integer);");
        // Question and answer labels are blob columns; reponse_quiz rows hold the id_q of the
        // question they belong to.
        db.execSQL("CREATE table IF NOT EXISTS question_quiz(id_q integer,libelle_q blob,id_matiere integer,id_chapitre integer,duree integer);");
        db.execSQL("CREATE table IF NOT EXISTS reponse_quiz(id_rep integer,id_q integer,libelle_rep blob,is_vrai integer);");
        db.execSQL("CREATE table IF NOT EXISTS forum(id integer,id_parent integer,date_pub Timestamp,nb_like integer,nb_comment integer,id_chapitre integer, message varchar(1000), auteur varchar(50),id_matiere integer, is_favoris integer,img_name varchar(50),pays varchar(20) );");
        db.execSQL("CREATE table IF NOT EXISTS contenu(ref varchar(20), contenu_text blob,contenu_clair varchar(10000),description varchar(1000),version integer)");
        db.execSQL("CREATE table IF NOT EXISTS utilisateur(id integer,nom varchar(50),prenoms varchar(100),pseudo varchar(40) ,apropos varchar(400),sexe varchar(15),avatar varchar(40),localisation varchar(500),date_naiss date,statut varchar(40),pays varchar(40),ets varchar(100),id_matiere integer,date_last_update date,date_last_fetch_from_remote date, me integer,version_user integer ,version_avatar integer);");
        db.execSQL("CREATE table IF NOT EXISTS secteur(code varchar(60),nom varchar(200),desc varchar(2000),img integer )");
        db.execSQL("CREATE table  IF NOT EXISTS  metier(id integer, code varchar(60), nom varchar(500), resume varchar(500),desc varchar(10000),secteur varchar(60),img integer, img_remote varchar(100));");
        // sigle is the primary key here, and latitude/longitude are numeric(10,5) columns.
        db.execSQL("CREATE table IF NOT EXISTS   etablissement(id_ets integer, sigle varchar(20) primary key, nom varchar(60),type varchar(20),description varchar(2000), logo varchar(20),latitude numeric(10,5),longitude numeric(10,5),ville varchar(20),pays varchar(10),photo1 varchar(50), photo2 varchar(50), photo3 varchar(50),secteur varchar(40));");

        db.execSQL("CREATE table  IF NOT EXISTS  formation(id_form integer ,code varchar(20) primary key, nom varchar(60),description varchar(200), photo integer);");
        // The columns sigle and code share names with the primary keys of etablissement and
        // formation.
        db.execSQL("CREATE table  IF NOT EXISTS  offre(id_offre integer, sigle varchar(20) , code varchar(100), fraisinscription integer, fraisformation integer, niveaurequis varchar(40), diplomeobtenu varchar(40), duree varchar(40));");

        db.execSQL("CREATE table IF NOT EXISTS epreuve(id_epreuve integer,id_matiere integer, lib_epreuve varchar(50),nbre_exo integer,version integer)");

        db.execSQL("CREATE table IF NOT EXISTS exercice (id_exo integer,libelle varchar(30),id_matiere integer,id_epreuve integer, contenu varchar blob, contenu_clair varchar(10000),ref varchar(50),description varchar(1000),version integer)");
        db.execSQL("CREATE table IF NOT EXISTS corrige(id_exo integer,libelle varchar(30),id_epreuve integer, id_matiere integer, contenu blob, contenu_clair varchar(10000), ref varchar(50),description varchar(1000),version integer)");

        db.execSQL("CREATE table IF NOT EXISTS epreuve_dynamique(ref varchar(50), id_ed integer, date_ed date, note numeric(4,2),lib_ed varchar(10000) )");
        db.execSQL("CREATE table IF NOT EXISTS epreuve_dyn_exo(ref varchar(50), id_exo integer,id_ed integer)");
        db.execSQL("CREATE table IF NOT EXISTS contenu_search(ref varchar(20), contenu_text varchar(10000),description varchar(1000),deja_visite integer,key_words varchar(100), nbre_occurence integer)");

        db.execSQL("CREATE table  IF NOT EXISTS centre_interet (code varchar(50),libelle varchar(150),description varchar(500)) ");
        db.execSQL("CREATE table  IF NOT EXISTS message (expediteur varchar(30) ,destinataire varchar(30),  body varchar(1000), date varchar(15), heure  varchar(15), qui integer );");
        db.execSQL("CREATE table  IF NOT EXISTS examen_anterieur (ref_fichier varchar(40) ,annee varchar(10),  code_pays varchar(10), id_matiere integer,libelle varchar(80) ,version integer, derniere_date_maj varchar(20) ,app_niveau varchar(70) );");
        db.execSQL("CREATE table  IF NOT EXISTS contenu_examen_anterieur (ref_fichier varchar(40) ,contenu_text blob ,  text_clair varchar(10000) );");

        db.execSQL("CREATE table IF NOT EXISTS secteur(code varchar(60),nom varchar(200),desc varchar(2000),img integer )");
        db.execSQL("CREATE table  IF NOT EXISTS  metier(id integer, code varchar(60), nom varchar(500), resume varchar(500),desc varchar(10000),secteur varchar(60),img integer, img_remote varchar(100));");

        db.execSQL("CREATE table  IF NOT EXISTS test_psycho (id_test integer ,libelle varchar(500),  categ varchar(15), souscateg  varchar(15), duree integer, nb_img_per_line integer );");
        db.execSQL("CREATE table  IF NOT EXISTS test_psycho_init (id_init integer,id_test integer ,numordre integer,libelle varchar(500) ,img integer );");
        db.execSQL("CREATE table  IF NOT EXISTS test_psycho_rep (id_rep integer ,id_test integer ,numordre integer,libelle varchar(500) ,img integer,bonne integer );");

        // myDataBase is assigned here because getWritableDatabase has not yet returned in openDb
        // while this runs.
        onCreate=true;
        myDataBase=db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS matiere;");
        db.execSQL("DROP TABLE IF EXISTS chapitre;");
        db.execSQL("DROP TABLE IF EXISTS secteur;");
        db.execSQL("DROP TABLE IF EXISTS examen_anterieur");
        onCreate(db);
    }

    /**
     * Writes sector and establishment seed rows through the shared static handle. If openDb failed
     * and myDataBase is null, the null reaches the DAOs.
     */
    public void insertOrientationInitialData()
    {
        secteurDao.saveAllInToDb(myDataBase);
        etablissementDao.saveAllEtablissementsIntoDb(myDataBase);
    }



    /**
     * Branches on LibUtil.appNiveau. Any value other than "orientation" loads course material,
     * while "orientation" loads only sectors and establishments. A null appNiveau throws
     * NullPointerException at equals.
     */
    public void insertInitialData() {

        if (!LibUtil.appNiveau.equals("orientation")) {  // Que le cursus students en general auront besoin
            matiereDao.saveAllIntoDb(myDataBase);
            chapitreDao.saveAllIntoDb(myDataBase);
            // The table prefix is read from AppConstant on each call here rather than stored in
            // the DAO.
            epreuveDao.saveAllIntoDb(myDataBase, AppConstant.getPrefixeTableName());
            examenAnterieurDao.saveAllIntoDb(myDataBase);
            // Questions are saved before their answers, whose rows carry the question's id_q.
            quizDao.saveAllQuestionIntoDb(myDataBase);
            quizDao.saveAllResponseIntoDb(myDataBase);
            contenuExamenAnterieurDao.saveAllIntoDb(myDataBase);
        }
        else insertOrientationInitialData();
    }


    public void initializeSQLite() {
    }

    /**
     * getWritableDatabase may create or upgrade the schema as a side effect. Any exception is
     * printed and swallowed, so myDataBase keeps its earlier value, which can be null on the first
     * call.
     */
    public void openDb() {
        try {
            myDataBase = this.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes the shared static handle, which every instance uses; when it is null or already
     * closed, nothing happens. myDataBase still points to the closed object afterwards, so the
     * seeding methods need openDb again.
     */
    @Override
    public void close() {
        if (myDataBase != null && myDataBase.isOpen())
            myDataBase.close();
    }

    public MatiereDao getMatiereDao() {
        return matiereDao;
    }

    public ChapitreDao getChapitreDao() {
        return chapitreDao;
    }

    public QuizDao getQuizDao() {
        return quizDao;
    }

    public ForumDao getForumDao() {
        return forumDao;
    }

    public ContenuDao getContenuDao() { return contenuDao; }

    public UtilisateurDao getUtilisateurDao() {
        return utilisateurDao;
    }

    public EtablissementDao getEtablissementDao() {
        return etablissementDao;
    }

    public EpreuveDao getEpreuveDao() {
        return epreuveDao;
    }

    public ExoCorrige getExoCorrige() {
        return exoCorrige;
    }

    public ExerciceDao getExerciceDao() {
        return exerciceDao;
    }

    public CorrigeDao getCorrigeDao() {
        return corrigeDao;
    }

    public ContenuSearchDao getContenuSearchDao() {
        return contenuSearchDao;
    }

    public CentreInteretDao getCentreInteretDao() {
        return centreInteretDao;
    }

    public ExamenAnterieurDao getExamenAnterieurDao() {
        return examenAnterieurDao;
    }

    public ContenuExamenAnterieurDao getContenuExamenAnterieurDao() { return contenuExamenAnterieurDao;}
    public SecteurDao getSecteurDao() {
        return secteurDao;
    }

    public MetierDao getMetierDao() {
        return metierDao;
    }

    public TestPsychoDao getTestPsychoDao() {
        return testPsychoDao;
    }

    public TestPsychoInitDao getTestPsychoInitDao() {
        return testPsychoInitDao;
    }

    public TestPsychoReponseDao getTestPsychoReponseDao() {
        return testPsychoReponseDao;
    }

    public OffreDao getOffreDao() {
        return offreDao;
    }

    /**
     * Static, so callers can check whether onCreate has run without holding a DbHelper instance.
     */
    public static boolean isOnCreate() { return onCreate;}

    public FormationDao getFormationDao() {
        return formationDao;
    }
}
