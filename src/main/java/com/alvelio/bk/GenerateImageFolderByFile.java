package com.alvelio.bk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GenerateImageFolderByFile {

    /**
     * Returns image paths found after each imgsrc=" marker, up to and including the first .png,
     * .jpg, .jpeg or .gif extension; a marker with no such extension is printed once and skipped.
     */
    public static List<String> retrouverNomsImagesDansFichierHTML(String html) {
        // Spaces are stripped first so that <img src=" turns into the imgsrc=" marker; spaces
        // inside a path are lost too.
        html = html.replaceAll(" ", "");
        String imgS = "imgsrc";

        List<String> nomsImages = new ArrayList<>();
        String nonTrouve = "";
        String s;
        int index = 0, nouveauIndex = 0;
        while (index != -1) {

            index = html.indexOf(imgS, nouveauIndex);
            if (index == -1) {
                break;
            }
            // The scan starts at the marker itself and moves one character at a time; once i+3
            // runs past the end, charAt throws, the catch stops the scan and the marker is treated
            // as not found.
            int i = index, point = -1;
            boolean point_trouve = false;
            while (!point_trouve) {
                try {
                    String cs = "" + html.charAt(i) + html.charAt(i + 1) + html.charAt(i + 2) + html.charAt(i + 3);
                    // A ".jpeg" extension is recognised by ".jpe" followed by a fifth character "g".
                    boolean jpeg = cs.toLowerCase().equals(".jpe") && i + 4 < html.length()
                            && Character.toLowerCase(html.charAt(i + 4)) == 'g';
                    if (cs.toLowerCase().equals(".png") || cs.toLowerCase().equals(".jpg")
                            || cs.toLowerCase().equals(".gif") || cs.toLowerCase().equals(".jpeg") || jpeg) {
                        point_trouve = true;
                        point = i + (jpeg ? 5 : 4);//dernier indice du fichier imge

                        int i_deb = index + 8;// la balise est imgsrc=" de taille 8
                        // For imgsrc="img/a.png" at index 0, i_deb is 8, ".png" starts at 13 and
                        // point is 17, so s is "img/a.png"; nouveauIndex becomes 9, past the
                        // marker start, so the same marker is not matched again.
                        s = html.subSequence(i_deb, point).toString();
                        nouveauIndex = index + s.length();
                        nomsImages.add(s);
                    }
                    i++;
                } catch (Exception e) {

                    e.printStackTrace();
                    break;
                }
            }

            if (!point_trouve) {
                // reprendre la recherche apres cette balise
                nouveauIndex = index + imgS.length();
                int _d = 40;// on lit jusqu'aux premiers 40 caracteres
                int l = html.substring(index).length();//la taille du texte depuis la balise
                if (l > _d) {
                    l = _d;// on recupere juste les _d premiers caracteres
                } else {
                    l = html.substring(index).length();
                }
                // ns holds at most 40 characters from the marker; with 25 characters left, it
                // holds those 25.
                String ns = html.substring(index, l + index);
                // nonTrouve accumulates the snippets already printed, so a repeated unresolved
                // snippet is printed only once per call.
                if (!nonTrouve.contains(ns) != false) {
                    nonTrouve += ns;
                    System.out.println("Introuvable= " + ns);
                }
            }
        }

        return nomsImages;
    }


     /**
      * Lines are joined with no separator, so a path split across lines comes back whole;
      * FileReader uses the platform default charset.
      */
     private static String readFile(String path) throws Exception{
       BufferedReader in = new BufferedReader(new FileReader(path));
       String l, s="";
       while ((l=in.readLine())!=null){
           s+=l;
       }
       return s;

    }

    /**
     * Permet de classer tous les images apparetant a leur fichiers
     *
     * @param path dossier contenant les fichiers
     */
    public static void repositionImageDansDossier(String path) {
        // Counts paths with no separator, plus images found at neither the source nor the target
        // location.
        int totIntrouvable = 0;
        File folder = new File(path);
        if (folder.isDirectory()) {

            File[] listOfFiles = folder.listFiles();
            String newPath = null;
            for (File f : listOfFiles) {
                try {
                    File phFile = new File(folder + File.separator + f.getName());
                    if (phFile.isDirectory()) {
                        System.out.println("Dossier=" + f.getName());
                    } else {
                        List<String> noms = retrouverNomsImagesDansFichierHTML(readFile(folder + File.separator + f.getName()));
                        String ind = "";
                        for (String fic : noms) {
                            // images/ETM_TLES_Math_1C_C2/ApprendreItem_r3_c0.png
                            int l = fic.indexOf("/");
                            if (l == -1) {
                                l = fic.indexOf("\\");
                            }
                            if(l==-1){
                                totIntrouvable++;
                                System.out.println("Introuvable000=== "+fic);
                                continue;
                            }
                            // Drops everything up to the first separator: images/X/a.png becomes
                            // X/a.png, read from path/X/a.png and placed at
                            // path/contentimg/<name>/X/a.png.
                            l += 1;
                            String s = fic.substring(l, fic.length());
                            newPath = new File(path, "contentimg") + File.separator;
                            // Removes the last five characters, so page1.html gives page1; a
                            // shorter name makes substring throw, and the catch logs it and moves
                            // on to the next file.
                            String cibl = newPath + f.getName().substring(0, f.getName().length() - 5);
                            File idf = new File(cibl, s).getParentFile();
                            File file = new File(cibl, s);
                            File f2 = new File(path, s);
                            if (!idf.exists()) {
                                idf.mkdirs();
                            }

                            // Every path with a separator is listed in index.txt, whether or not
                            // its image was found.
                            ind += s + System.getProperty("line.separator");

                            // Source present and target absent gives a copy followed by deleting
                            // the source; both present deletes the source and keeps the target;
                            // both absent counts as unfound; only the target present does nothing,
                            // as for an image already moved.
                            if (f2.exists() && !file.exists()) {
                                Path result = Files.copy(f2.toPath(), file.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
                                if (result != null) {
                                    f2.delete();
                                }
                            } else if (f2.exists()) {
                                f2.delete();
                            } else if (!file.exists()) {
                                totIntrouvable++;
                                System.out.println("IntrouvableLOOO=== "+fic);
                            }

                        }

                        if (noms.size() > 0) {
                            FileWriter fw = new FileWriter(newPath + f.getName().substring(0, f.getName().length() - 5) + File.separator + "index.txt");
                            fw.write(ind);
                            fw.close();
                        }

                    }

                } catch (Exception ex) {
                    Logger.getLogger(GenerateImageFolderByFile.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        }
         System.out.println("TOTAL INTROUVABLE= "+totIntrouvable);
    }
    
    
      /**
       * Copies each plain file in a direct subfolder to the top folder under the same name; with
       * no REPLACE_EXISTING option, an existing name makes Files.copy throw, ending the method.
       */
      private static void genererWebImgFolder(String path) throws Exception{
      
        File main_phFile=new File(path);
        
        for (File f : main_phFile.listFiles()) {
              File f2 = new File(path, f.getName());
              File f3 = new File(path, f.getName());
              if (!f.isDirectory()) {
                  
                  Files.copy(f2.toPath(),f3.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
                } else{
                  for (File l : f.listFiles()) {
                     File f4 = new File(path, l.getName());
                     File f6 = new File(path + File.separator + f.getName(), l.getName());
                      if (!l.isDirectory()) {
                          Files.copy(f6.toPath(),f4.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
                      }
                      
                  }
                  
            }
        }
    }
    
    /**
     * Any exception, including a name clash from the copy, is logged here.
     */
    public static void mainT(String[] args) {
        try {
            String path = "C:\\wamp\\www\\savoirplus\\savoir_plus\\A PAYER\\GROUPE 1\\AUTEUR_A\\Exo_physiq_3E\\svt_img";
            GenerateImageFolderByFile.genererWebImgFolder(path);
        } catch (Exception ex) {
            Logger.getLogger(GenerateImageFolderByFile.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
     public static void main(String[] args) {
          String path = "C:\\Users\\user01\\Downloads\\Auteur_Physiq_1er_D_CHAP10_EXO-CORRIGE\\Auteur_Physiq_1er_D_CHAP10_EXO-CORRIGE\\";
        GenerateImageFolderByFile.repositionImageDansDossier(path);
    }

}
