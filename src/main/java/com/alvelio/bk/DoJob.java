/*
 * Development helpers that scan local directories and either print Java source lines listing the
 * image or HTML files they find, or rewrite HTML files in place by prepending a stylesheet head
 * and a body tag. The relative paths resolve against the working directory the program is started
 * from. main runs only the image listing.
 */
package com.alvelio.bk;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DoJob {

    /**
     * Looks only one level down: images sitting directly in the scanned directory are skipped, and
     * the extension check ignores case. For example, a subfolder maths_img holding a.PNG yields
     * the line list.add("maths_img/a.PNG");.
     */
    private static void genererImgArray() {
        File[] files = new File("src/com/alvelio/bk").listFiles();
        ArrayList<String> fileNames = new ArrayList<String>();
        String out ="";
        for ( File file : files) {
             if ( file.isDirectory() ) {
                   File[] secDirFiles = file.listFiles();
                   for ( File f : secDirFiles ) {
                        if (f.getName().toLowerCase().endsWith(".png") || f.getName().toLowerCase().endsWith(".jpg")) {
                              out += "list.add(\""+file.getName()+"/"+f.getName()+"\");\n";
                        }
                   } 
             }
        }
        System.out.println(out);
    }
    
     /**
      * Unlike the image scan, this matches ".html" case-sensitively and only in the top directory
      * itself, printing one filesList.add line per file.
      */
     private static void genererHTMLArray() {
        File[] files = new File("src/com/alvelio/bk").listFiles();
        HashMap<String, String> imgMaps = new HashMap<String, String>();
        String out ="";
        for ( File file : files) {
             if ( file.getName().endsWith(".html") ) {
                 out += "filesList.add(\""+file.getName()+"\");\n";
             }
        }
        System.out.println(out);
    }
    
    public static String[] getImageDir(String imgPath) {
         return new String[3];
    }
    
    
    /**
     * Rebuilds the text line by line and appends "\n" after each line, so Windows line endings
     * become "\n" and the result always ends with a newline.
     */
    public static String readFile(String filePath) throws Exception{
        BufferedReader br = new BufferedReader(new FileReader(filePath));
        String line;
        String content = "";
        while( ( line = br.readLine()) != null){
                 content += line+"\n";
        }
        return content;
    }
    
    private static void addCSSFileIntoHtmlText() throws Exception {
        String dir = "C:\\wamp\\www\\savoirplus\\savoir_plus\\terminale_d\\html_files";
        File[] files = new File(dir).listFiles();
        BufferedWriter bw;String content;
        String head = "<head>\n" +
"\t<meta charset=\"utf-8\">\n" +
"\t<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
"\t<link rel=\"stylesheet\" href=\"rppstyle.css\" />\t\n" +
"</head>\n" ;
        String body = "<body onselectstart=\"return false\"  oncontextmenu=\"return false;\" >\n" ;
        // prepend the stylesheet head and the protected body tag to each html file
        for ( File file : files) {
             if ( file.getName().endsWith(".html") ) {
                  // The whole file is read before the writer is opened, because FileWriter
                  // truncates the file on open and would otherwise destroy the content. Running
                  // the method twice prepends the head a second time.
                  content = readFile(dir+File.separator+file.getName());
                  bw = new BufferedWriter(new FileWriter(dir+ File.separator +file.getName() ));
                  PrintWriter print = new PrintWriter(bw);
                  print.print(head+body+content);
                  print.close();
             }
        }
    }
    
    /**
     * Any exception from the image scan is logged at SEVERE and then swallowed, so the program
     * still exits normally.
     */
    public static void main(String[] args) {
        try {
             genererImgArray();
        }catch(Exception ex) {
            Logger.getLogger(DoJob.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
}
