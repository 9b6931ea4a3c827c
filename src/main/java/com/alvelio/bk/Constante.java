/*
 * Holds the application's shared constants: table names, SQL statements that create or drop local
 * tables, image folder and server path names, integer ids for chapters, main menu entries and
 * orientation sub-menus, display labels for tests and exercises, and HTML markers used when
 * parsing content. Because this is an interface, every field is implicitly public static final,
 * and a class can implement it to use the names unqualified. Fields initialized with constant
 * expressions are inlined by the compiler into the classes that use them, so changing a value
 * requires recompiling those classes, not just this one.
 */
package com.alvelio.bk;

/**
 * Has no methods, only constants, so implementing it adds no behaviour to a class.
 */
public interface Constante {
    
    // Tables name
        String TABLE_UTILISATEUR = "utilisateur";  
        /**
         * The table names here are repeated as literals inside the CREATE and DROP strings below
         * rather than concatenated from these constants, so renaming a table means editing both
         * places.
         */
        String TABLE_MATIERE= "matiere";
        String TABLE_CHAPITRE = "chapitre";
        String TABLE_CONTENU = "contenu";
        String TABLE_CONTENU_SEARCH ="contenu_search";
        String TABLE_QUESTION_QUIZ= "question_quiz";
        String TABLE_REPONSE_QUIZ= "reponse_quiz";   
        String TABLE_EXERCICE = "exercice";
        String TABLE_CORRIGE = "corrige";  
        String TABLE_EPREUVE ="epreuve"; 
   
        String TABLE_CONTENU_EXAMEN_ANTERIEUR= "contenu_examen_anterieur";
        String TABLE_EXAMEN_ANTERIEUR = "examen_anterieur";
   
        String TABLE_TEST_PSYCHO = "test_psycho";
        String TABLE_TEST_PSYCHO_REP = "test_psycho_rep";
        String TABLE_TEST_PSYCHO_INIT = "test_psycho_init";
   
        String TABLE_FORUM = "forum";  
        String TABLE_MESSAGE = "message";  
        String TABLE_CENTRE_INTERET = "centre_interet";  
        
        /**
         * Folder names for per-subject images; each fits within the varchar(50) img_folder_name
         * column of the matiere table.
         */
        String MATHS_IMG_FOLDER_NAME = "maths_img";
        String GEO_IMG_FOLDER_NAME = "geo_img";    
        String ANG_IMG_FOLDER_NAME  =    "ang_img";
        String FRANCAIS_IMG_FOLDER_NAME = "francais_img";
        String SVT_IMG_FOLDER_NAME = "svt_img";
        String CHIMIE_IMG_FOLDER_NAME = "chimie_img";
        String PHYSIQ_IMG_FOLDER_NAME = "physiq_img";
        String ECOLOGIE_IMG_FOLDER_NAME = "ecologie_img";
        String INFO_IMG_FOLDER_NAME = "info_img";
    
        int ANIM_ACTIVITY_TIME_DELAY = 50;
        String BASE_MODEL_PACKAGE_NAME ="com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model";
        String CSS_FILE_NAME = "rppstyle";
        /**
         * Chapter ids form a chain where each is the previous plus 1, starting from 0 for all
         * chapters: CHAPITRE__11_ID is 11 and CHAPITRE__29_ID is 29. Inserting a line in the
         * middle renumbers every later id.
         */
        int CHAPITRE_TOUT_ID = 0;
        int CHAPITRE__01_ID = CHAPITRE_TOUT_ID + 1;// 1
        int CHAPITRE__02_ID = CHAPITRE__01_ID + 1 ; 
        int CHAPITRE__03_ID = CHAPITRE__02_ID + 1 ; 
        int CHAPITRE__04_ID = CHAPITRE__03_ID + 1 ;    
        int CHAPITRE__05_ID = CHAPITRE__04_ID + 1; 
        int CHAPITRE__06_ID = CHAPITRE__05_ID + 1 ;        
        int CHAPITRE__07_ID = CHAPITRE__06_ID + 1 ;        
        int CHAPITRE__08_ID = CHAPITRE__07_ID + 1; 
        int CHAPITRE__09_ID = CHAPITRE__08_ID + 1 ;        
        int CHAPITRE__10_ID = CHAPITRE__09_ID + 1 ;        
        int CHAPITRE__11_ID = CHAPITRE__10_ID + 1;//11
        int CHAPITRE__12_ID = CHAPITRE__11_ID + 1 ;        
        int CHAPITRE__13_ID = CHAPITRE__12_ID + 1 ;        
        int CHAPITRE__14_ID = CHAPITRE__13_ID + 1; 
        int CHAPITRE__15_ID = CHAPITRE__14_ID + 1 ;        
        int CHAPITRE__16_ID = CHAPITRE__15_ID + 1 ;        
        int CHAPITRE__17_ID = CHAPITRE__16_ID + 1;//17
        int CHAPITRE__18_ID = CHAPITRE__17_ID + 1 ;        
        int CHAPITRE__19_ID = CHAPITRE__18_ID + 1 ;        
        int CHAPITRE__20_ID = CHAPITRE__19_ID + 1; 
        int CHAPITRE__21_ID = CHAPITRE__20_ID + 1 ;        
        int CHAPITRE__22_ID = CHAPITRE__21_ID + 1 ;        
        int CHAPITRE__23_ID = CHAPITRE__22_ID + 1;//23
        int CHAPITRE__24_ID = CHAPITRE__23_ID + 1 ;        
        int CHAPITRE__25_ID = CHAPITRE__24_ID + 1 ;        
        int CHAPITRE__26_ID = CHAPITRE__25_ID + 1; 
        int CHAPITRE__27_ID = CHAPITRE__26_ID + 1 ;        
        int CHAPITRE__28_ID = CHAPITRE__27_ID + 1 ;        
        int CHAPITRE__29_ID = CHAPITRE__28_ID + 1; 

        /**
         * IF NOT EXISTS makes this statement a no-op when the table is already there, so it can
         * run on every start. An existing table is never altered, though, so adding a column here
         * does not reach databases that already have the table.
         */
        String CREATE_TABLE_UTILISATEUR =  "CREATE table IF NOT EXISTS utilisateur(id integer,"
                                           + "nom varchar(50),prenoms varchar(100),pseudo varchar(40) ,apropos varchar(400)," 
                                           + "sexe varchar(15),avatar varchar(40),localisation varchar(500),date_naiss date," 
                                           + "statut varchar(40),pays varchar(40),ets varchar(100),id_matiere integer,date_last_update date,"
                                           + "date_last_fetch_from_remote date, me integer,version_user integer ,version_avatar integer);" ;
        /**
         * IF EXISTS keeps the drop from failing on a fresh database; running the drop and then the
         * create rebuilds an empty table with the current columns.
         */
        String DROP_TABLE_UTILISATEUR = "DROP TABLE IF EXISTS utilisateur;";
        
        //etablissement
        
        String CREATE_TABLE_ETABLISSEMENT =  "CREATE table IF NOT EXISTS   etablissement(id_ets integer, sigle varchar(20) primary key, nom varchar(60),type varchar(20),description varchar(2000), logo varchar(20),latitude numeric(10,5),longitude numeric(10,5),ville varchar(20),pays varchar(10),photo1 varchar(50), photo2 varchar(50), photo3 varchar(50),secteur varchar(40));";
        String DROP_TABLE_ETABLISSEMENT = "DROP TABLE IF EXISTS etablissement;";
        
        //formation
        
        String CREATE_TABLE_FORMATION = "CREATE table  IF NOT EXISTS  formation(id_form integer ,code varchar(20) primary key, nom varchar(60),description varchar(200), photo integer);";
        String DROP_TABLE_FORMATION = "DROP TABLE IF EXISTS formation;";       
        // offre  
        
        String CREATE_TABLE_OFFRE = "CREATE table  IF NOT EXISTS  offre(id_offre integer, sigle varchar(20) , code varchar(100), fraisinscription integer, fraisformation integer, niveaurequis varchar(40), diplomeobtenu varchar(40), duree varchar(40));";
        String DROP_TABLE_OFFRE ="DROP TABLE IF EXISTS offre;";     
    // metier
        
        String CREATE_TABLE_SECTEUR="CREATE table IF NOT EXISTS secteur(code varchar(60),nom varchar(200),desc varchar(2000),img integer )";
        String DROP_TABLE_SECTEUR = "DROP TABLE IF EXISTS secteur;";
        /**
         * img holds an integer while img_remote holds a name of up to 100 characters, so a job can
         * point to a local image, a remote one, or both.
         */
        String CREATE_TABLE_METIER = "CREATE table  IF NOT EXISTS  metier(id integer, code varchar(60), nom varchar(500), resume varchar(500),desc varchar(10000),secteur varchar(60),img integer, img_remote varchar(100));";
        String DROP_TABLE_METIER = "DROP TABLE IF EXISTS metier;";  
        
        /**
         * Same table name as TABLE_CENTRE_INTERET above; code and libelle are plain columns with
         * no key constraint.
         */
        String CREATE_TABLE_CENTRE_INTERET = "CREATE table  IF NOT EXISTS centre_interet (code varchar(50),libelle varchar(150),description varchar(500)) ";
        String DROP_TABLE_CENTRE_INTERET = "DROP TABLE IF EXISTS centre_interet;";

        //contenu
        String CREATE_TABLE_CONTENU = "CREATE table IF NOT EXISTS contenu(ref varchar(20), contenu_text blob,contenu_clair varchar(10000),description varchar(1000),version integer)";       
        
        String DROP_TABLE_CONTENU = "DROP TABLE IF EXISTS contenu;";        
        /**
         * Unlike contenu, contenu_text here is a varchar, and extra columns track visit state,
         * keywords and an occurrence count for each ref.
         */
        String CREATE_TABLE_CONTENU_SEARCH = "CREATE table IF NOT EXISTS contenu_search(ref varchar(20)," +
        " contenu_text varchar(10000),description varchar(1000),deja_visite integer,key_words varchar(100)," +
        " nbre_occurence integer)";
        
        String DROP_TABLE_CONTENU_SEARCH ="DROP TABLE IF EXISTS contenu_search;";
        
        
        //matiere
        
        String CREATE_TABLE_MATIERE = "CREATE table IF NOT EXISTS matiere(id_matiere integer,libelle_matiere varchar(50),"
                                      + "icone_matiere integer,nom_court varchar(10), bg integer, img_folder_name varchar(50));";
        /**
         * A French display label for the all-subjects entry, not SQL.
         */
        String LIB_MATIERE_0 = "Toutes les matières";
        
        String DROP_TABLE_MATIERE = "DROP TABLE IF EXISTS matiere;";

        //chapitre
        String CREATE_TABLE_CHAPITRE = "CREATE table IF NOT EXISTS chapitre"
                                    + "(id_chap integer,libelle_chap varchar(100),num_chap varchar(20),id_matiere integer,"
                                    + "icone_chap integer,version integer);";
        
        /**
         * A French display label, paired by name with the chapter id 0 entry.
         */
        String LIB_CHAPITRE_0 = "Culture Générale";
        
         String DROP_TABLE_CHAPITRE = "DROP TABLE IF EXISTS chapitre;";

        
        //question_quiz  
        String CREATE_TABLE_QUESTION_QUIZ = "CREATE table IF NOT EXISTS question_quiz(id_q integer,libelle_q blob,id_matiere integer,id_chapitre integer,duree integer);";
        
        String DROP_TABLE_QUESTION_QUIZ="DROP TABLE IF EXISTS question_quiz;";
        
        //reponse_quiz        
        
        String CREATE_TABLE_REPONSE_QUIZ="CREATE table IF NOT EXISTS reponse_quiz(id_rep integer,id_q integer,libelle_rep blob,is_vrai integer);";
        
        String DROP_TABLE_REPONSE_QUIZ= "DROP TABLE IF EXISTS reponse_quiz;";
        //exercice

        String CREATE_TABLE_EXERCICE =  "CREATE table IF NOT EXISTS exercice (id_exo integer,libelle varchar(30),id_matiere integer,id_epreuve integer, contenu varchar blob, contenu_clair varchar(10000),ref varchar(50),description varchar(1000),version integer)";
      
    
        /**
         * Unlike most DROP strings here, this one has no trailing semicolon.
         */
        String DROP_TABLE_EXERCICE  = "DROP TABLE IF EXISTS exercice";

        /**
         * Same columns as exercice, but id_epreuve and id_matiere come in swapped order (exercice
         * lists id_matiere first). Any positional INSERT must therefore follow each table's own
         * column order.
         */
        String CREATE_TABLE_CORRIGE_EXERCICE =  "CREATE table IF NOT EXISTS corrige(id_exo integer,libelle varchar(30),id_epreuve integer, id_matiere integer, contenu blob, contenu_clair varchar(10000), ref varchar(50),description varchar(1000),version integer)";
     
        String DROP_TABLE_CORRIGE_EXERCICE = "DROP TABLE IF EXISTS corrige";

        
        /**
         * nbre_exo stores a count of exercises for the test as a plain integer; nothing in the
         * schema keeps it in step with the exercice rows.
         */
        String CREATE_TABLE_EPREUVE = "CREATE table IF NOT EXISTS epreuve(id_epreuve integer,id_matiere integer, lib_epreuve varchar(50),nbre_exo integer,version integer)";
        String DROP_TABLE_EPREUVE = "DROP TABLE IF EXISTS epreuve";
        
        /**
         * note numeric(4,2) holds up to four digits with two after the decimal point, so values
         * such as 15.50 fit and values of 100 or more do not.
         */
        String CREATE_TABLE_EPREUVE_DYNAMIQUE = "CREATE table IF NOT EXISTS epreuve_dynamique(ref varchar(50), id_ed integer, date_ed date, note numeric(4,2),lib_ed varchar(10000) )";
        String DROP_TABLE_EPREUVE_DYNAMIQUE = "DROP TABLE IF EXISTS epreuve_dynamique";
        
        /**
         * Link table: each row associates one exercise (id_exo) with one dynamic test (id_ed), so
         * a test with three exercises takes three rows.
         */
        String CREATE_TABLE_EPREUVE_DYNAMIQUE_EXO = "CREATE table IF NOT EXISTS epreuve_dyn_exo(ref varchar(50), id_exo integer,id_ed integer)";
        String DROP_TABLE_EPREUVE_DYNAMIQUE_EXO = "DROP TABLE IF EXISTS epreuve_dyn_exo";
        
        //examen anterieur   
        String CREATE_TABLE_CONTENU_EXAMEN_ANTERIEUR = "CREATE table  IF NOT EXISTS contenu_examen_anterieur (ref_fichier varchar(40) ,"
        + "contenu_text blob ,  text_clair varchar(10000) );"; 
        /**
         * Drops the table that holds the file contents; the metadata table below is dropped
         * separately.
         */
        String DROP_TABLE_CONTENU_EXAMEN_ANTERIEUR ="DROP TABLE IF EXISTS contenu_examen_anterieur"; 
        
        /**
         * ref_fichier matches the column in contenu_examen_anterieur and is how metadata and
         * contents line up. annee and derniere_date_maj are stored as text, not as dates.
         */
        String CREATE_TABLE_EXAMEN_ANTERIEUR =  "CREATE table  IF NOT EXISTS examen_anterieur (ref_fichier varchar(40) ,annee varchar(10), " 
        + " code_pays varchar(10), id_matiere integer,libelle varchar(80) ,version integer, derniere_date_maj varchar(20) ,app_niveau varchar(70) );"; 
        String DROP_TABLE_EXAMEN_ANTERIEUR="DROP TABLE IF EXISTS examen_anterieur";
        
       

        /**
         * duree and nb_img_per_line are integers. categ and souscateg are short text codes limited
         * to 15 characters.
         */
        String CREATE_TABLE_TEST_PSYCHO = "CREATE table  IF NOT EXISTS test_psycho (id_test integer ,libelle varchar(500), "
        + " categ varchar(15), souscateg  varchar(15), duree integer, nb_img_per_line integer );"; 
        String DROP_TABLE_TEST_PSYCHO="DROP TABLE IF EXISTS test_psycho;";
        /**
         * Each answer belongs to a test through id_test. numordre holds its display position, and
         * bonne is an integer flag on the answer.
         */
        String CREATE_TABLE_TEST_PSYCHO_REP = "CREATE table  IF NOT EXISTS test_psycho_rep (id_rep integer ,id_test integer ,numordre integer,"
        + "libelle varchar(500) ,img integer,bonne integer );";

        /**
         * The concatenation with ";" is still a compile-time constant expression, so the result is
         * inlined like the other strings.
         */
        String DROP_TABLE_TEST_PSYCHO_REP="DROP TABLE IF EXISTS test_psycho_rep"+";";
        
        
        /**
         * Same shape as test_psycho_rep minus the bonne column; rows are tied to a test through
         * id_test and ordered through numordre.
         */
        String CREATE_TABLE_TEST_PSYCHO_INIT ="CREATE table  IF NOT EXISTS test_psycho_init (id_init integer,id_test integer ,numordre integer,"
        + "libelle varchar(500) ,img integer );";
        String DROP_TABLE_TEST_PSYCHO_INIT = "DROP TABLE IF EXISTS test_psycho_init"+";";
        
        
        /**
         * date_pub is declared as a Timestamp, unlike the date and time columns of message, which
         * are text.
         */
        String CREATE_TABLE_FORUM = "CREATE table IF NOT EXISTS forum(id integer,id_parent integer,date_pub Timestamp,nb_like integer,nb_comment integer," + 
        "id_chapitre integer, message varchar(1000), auteur varchar(50),id_matiere integer, is_favoris integer,img_name varchar(50),pays varchar(20) );";

        //MESSAGE
        String CREATE_TABLE_MESSAGE = "CREATE table  IF NOT EXISTS message (expediteur varchar(30) ,destinataire varchar(30), " + 
        " body varchar(1000), date varchar(15), heure  varchar(15), qui integer );";
        /**
         * In the message table, date and heure are varchar(15), so sorting on them compares text
         * character by character, not chronologically.
         */
        String DROP_TABLE_MESSAGE = "DROP TABLE IF EXISTS message";
        
        
        /**
         * Server-side folder name for content images, as opposed to the profile and general image
         * folders further down.
         */
        String SERVER_CONTENT_IMAGE_PATH="contentimg";
        
        /**
         * The constant names use Roman numerals while the labels use Arabic numbers: EPREUVE_XX is
         * "Epreuve 20".
         */
        String EPREUVE_I  =  "Epreuve 1";
        String EPREUVE_II =  "Epreuve 2";
        String EPREUVE_III = "Epreuve 3";
        String EPREUVE_IV  =  "Epreuve 4";
        String EPREUVE_V  =   "Epreuve 5";
        String EPREUVE_VI =  "Epreuve 6";
        String EPREUVE_VII = "Epreuve 7";
        String EPREUVE_VIII  =  "Epreuve 8";
        String EPREUVE_IX  =  "Epreuve 9";
        String EPREUVE_X  =   "Epreuve 10";
        String EPREUVE_XI =  "Epreuve 11";
        String EPREUVE_XII = "Epreuve 12";
        String EPREUVE_XIII  =  "Epreuve 13";
        String EPREUVE_XIV  =  "Epreuve 14";
        String EPREUVE_XV  =   "Epreuve 15";
        String EPREUVE_XVI =  "Epreuve 16";
        String EPREUVE_XVII = "Epreuve 17";
        String EPREUVE_XVIII  =  "Epreuve 18";
        String EPREUVE_XIX  =  "Epreuve 19";
        String EPREUVE_XX  =   "Epreuve 20";
        
        
        
        /**
         * Exercise labels stop at 5, unlike the test labels, which go up to 20.
         */
        String EXO_I  =  "Exercice 1";
        String EXO_II =  "Exercice 2";
        String EXO_III = "Exercice 3";
        String EXO_IV  =  "Exercice 4";
        String EXO_V  =   "Exercice 5";
        
        
        // MENU
        int MENU_INCONNU = -1;
        /**
         * MENU_INCONNU is -1, so this chain starts at 0 and each entry adds 1, ending with
         * MENU_MOTEUR_RECHERCHE at 11. Inserting an entry shifts every id after it.
         */
        int MENU_ACCUEIL = MENU_INCONNU + 1 ;// 0
        int MENU_COURS_EXERCICES_CORRIGES = MENU_ACCUEIL + 1 ; // 1
        int MENU_EPREUVES_CORRIGES        = MENU_COURS_EXERCICES_CORRIGES + 1 ; //2
        int MENU_EPREUVES_NON_CORRIGES        = MENU_EPREUVES_CORRIGES + 1 ; //3
        int MENU_AUTO_EVALUATION        = MENU_EPREUVES_NON_CORRIGES + 1 ; //4 
        int MENU_JEUX_EDUCATIFS        = MENU_AUTO_EVALUATION + 1 ; // 5 
        int MENU_COMPETITION_LIGNE        = MENU_JEUX_EDUCATIFS + 1 ; // 6 
        int MENU_FORUM        = MENU_COMPETITION_LIGNE + 1 ; //7 
        int MENU_DISCUSSION_INSTANTANEE        = MENU_FORUM + 1 ; //8 
        int MENU_ORIENTATION_SCOLAIRE_PRO        = MENU_DISCUSSION_INSTANTANEE + 1 ;//9 
        int MENU_EXAMEN_ANTERIEURS        = MENU_ORIENTATION_SCOLAIRE_PRO + 1 ; // 10  
        int MENU_MOTEUR_RECHERCHE        = MENU_EXAMEN_ANTERIEURS + 1 ; // 11  

        // MENU ORIENTATION
        int ORIENTATION_MENU_ACTUALITE =1 ;
        /**
         * The orientation ids are literal, not chained; the values 1 to 10 are each used once, and
         * this one (6) is declared out of order. A new entry must pick an unused value by hand.
         */
        int ORIENTATION_MENU_CENTRE =6 ;        
        int ORIENTATION_MENU_METIERS= 2 ;
        int ORIENTATION_MENU_FORMATION= 3 ;
        int ORIENTATION_MENU_ETABLISSEMENT = 4 ;
        int ORIENTATION_MENU_INTERACTIVE = 5 ;
        int ORIENTATION_MENU_COATCH = 7 ;
        int ORIENTATION_MENU_FORMATION_PHARES = 8 ;
        int ORIENTATION_MENU_ETABLISSEMENT_REFERENCE = 9 ;
        int ORIENTATION_MENU_METIERS_PORTEUR = 10 ;
        
       /**
        * Markers are matched as exact substrings, including the escaped double quotes. HTML that
        * uses single quotes or extra attributes in the div would not match.
        */
       String  PARSER_COURS = "<div class=\"titre_1\">";
       String  PARSER_EXERCICE_OR_CORRIGE = "<div class=\"exercice\">";
       String KEY = "st2i8";
       
       
       //  File path       
         String DEVICE_IMAGE_PROFIL_PATH ="profil";  
         
         /**
          * Server-side folder names: this one for general images, the next for profile images. The
          * device-side profile folder above is a separate name.
          */
         String SERVER_IMAGE_PATH="images";
         String SERVER_PROFIL_IMAGE_PATH="profiles";
         
         /**
          * Remote folder for job images, which matches the img_remote column of metier by role.
          */
         String REMOTE_METIER_IMG_FOLDER = "metier_img" ;
         String NO_IMAGE = "no_image";
}
