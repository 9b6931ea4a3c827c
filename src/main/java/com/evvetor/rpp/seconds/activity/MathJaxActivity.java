/*
 * Renders AsciiMath formulas in a WebView through a copy of MathJax bundled in the app's assets.
 * The fields hold a reusable head fragment and a sample page that wraps it; the fragment loads
 * MathJax with the AM_CHTML configuration plus the app stylesheet. onCreate only binds the
 * WebView. onStart builds an exam page inline, logs it, enables JavaScript and loads it against
 * the asset folder. Because loading happens in onStart, the page is rebuilt and reloaded every
 * time the activity becomes visible.
 */
package com.evvetor.rpp.seconds.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvetor.rpp.seconds.R;

public class MathJaxActivity extends AppCompatActivity {
    /**
     * Bound in onCreate and first used in onStart, which the lifecycle runs after onCreate, so it
     * is set before any load.
     */
    WebView webView;

    String  mathJaxHeader = "<script type=\"text/javascript\" async src=\"file:///android_asset/mathjaxlib/MathJax.js?config=AM_CHTML\"></script>" +
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/rppstyle.css\" />";

    /**
     * A sample page built from mathJaxHeader, covering fractions, limits, sums, bracket-written
     * matrices and a continued fraction. Java string escapes apply before MathJax sees anything:
     * \\theta in the source reaches the page as \theta, and \" becomes a plain quote. The closing
     * script runs on the window load event and empties MathJax.Menu.context.menuItems, so the
     * MathJax context menu has no entries. The typeof and MathJax.Menu checks make it do nothing
     * when the asynchronously loaded MathJax or its menu is not yet defined.
     */
    String htmlPage = "<html><head>" + mathJaxHeader + "</head><body>" +
            "\t\n<div class=\"chapitre\" >Calcul dans R </div> \n" +
            " <div class='encadre'>`f(x) = (x+2)/(2x+1)` `x in RR,\\ x  !=  -1/2` </div>\n" +
            " <br/> \n" +
            " `f(x)=x^2 + 2x + 1 = 0` <br/>\n"
            + " Fonction dérivée : <br/> `f^'(x)=2x + 2`<br/><br/>\n"
            + "\n"
            + " `(df(x))/(dx) = lim_(h->0)(f(x+h)-f(x))/h`<br/><br/>\n"
            + "\n"
            + " `f(t) = a_(0)/2 + sum_(n=1)^oo [a_(n) cos(nt) + b_(n) sin(nt)]`<br/><br/>\n"
            + "\n"
            + " `x^' = frac(-b -sqrt(Delta))(2a)`<br/><br/>\n"
            + " \n"
            + " <p>An expression : <span> `sum_(i=1)^n i^3=((n(n+1))/2)^2`</span> within a phrase.</p>\n"
            + " \n"
            + " <div>\n"
            + " `cos^2 theta + sin^2 theta  = 1 (9)`<br/><br/>\n"
            + "\n"
            + "   `cos^2 \\theta - sin^2 \\theta = cos 2\\theta (10)` \n"
            + " </div>\n"
            + " <div>\n"
            + " `[bbrho] = ( ( 1/2 , 0   ),\n"
            + "              ( 0   , 1/2 ),\n"
            + "\t\t\t  ( 0   , 1/2 )\n"
            + "            )`\n"
            + " </div>\n"
            + " \n"
            + " <div> <br/><br/>\n"
            + "  `x =  (1)/(sqrt (2-6) +  (1)/(sqrt2 +  (1)/(sqrt2 + ...)) )`\n"
            + "</div>\n"
            + "\n"
            + "\n"
            + "\n"
            + "\n"
            + "<div><br/><br/>\n"
            + "    `e^x = lim_(n->oo) (1 + x/n)^n`\n"
            + "</div><br/><br/>\n"
            + "<div>\n"
            + " `int_0^1f(x)dx`\n"

            + "</div><br/><br/>\n"
            + "\n"
            + "`[[a,b],[c,d]]((n),(k))` "
            + "<script type=\"text/javascript\">\n"
            + "            // Désactive le menu contextuel de MathJax\n"
            + "            window.addEventListener('load', function() {\n"
            + "              if (typeof MathJax !== 'undefined' && MathJax.Menu) {\n"
            + "                MathJax.Menu.context.menuItems = [];\n"
            + "              }\n"
            + "            });\n"
            + "          </script>"
            + "</body></html>";


    /**
     * Only the layout and the WebView lookup happen here. Content is loaded in onStart, so it is
     * not tied to the first creation alone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_jax);


        webView = findViewById(R.id.math_web_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each time the activity becomes visible, including after returning from another screen, the
     * page below is rebuilt and reloaded, so MathJax typesets it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String text = "<html>\n" +
                "        <head>\n" +
                "        <link rel='stylesheet' type='text/css' href='rppstyle.css' />\n" +
                "    \n" +
                "\t\t<script type=\"text/javascript\" async src=\"file:///android_asset/mathjaxlib/MathJax.js?config=AM_CHTML\"></script>\n" +
                "        \t\t<link rel=\"stylesheet\" type=\"text/css\" href=\"rppstyle.css\" />\n" +
                "        \t</head>\n" +
                "            <body>\n" +
                "                <div class=\"chapitre\">SUJET BAC SERIE D 2013 MATHS CONGO BRAZZAVILLE</div>\n" +
                "                <div>\n" +
                "                    <span class=\"exercice\">Exercice 1</span>\n" +
                "                    <span class=\"espace_gauche_2\">4 points</span>\n" +
                "                    <br/>\n" +
                "                    Les caractères `X` et `Y` sont distribués suivant le tableau à double entrée ci-après :\n" +
                "                    <br/>\n" +
                "                    <img src=\"file:///data/user/0/com.evvetor.rpp.seconds/files/spcontentimg_terminale_d/maths_img/sujet_bac_serie_d_2013_maths_congo_brazzaville_picture1.png\"/>\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">1</span>Dresser la loi marginale de `X` et celle de `Y`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">2</span>Trouver les coordonnées du point moyen `G(X,Y)`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">3</span>Détermminer l'équation de la droite de régression de `Y` en `X`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">4</span>Calculer le coefficient de corrélation linéaire de la série statistique.\n" +
                "                    <br/>\n" +
                "                </div>\n" +
                "                <div>\n" +
                "                    <span class=\"exercice\">Exercice 2</span>\n" +
                "                    <span class=\"espace_gauche_2\">4 points</span>\n" +
                "                    <br/>\n" +
                "                    Le plan `(cc P)` est rapporté à un repère orthonormé `(O, vec u, vec v)`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">1</span>Résoudre dans l'ensemble des nombres complexes, l'équation `(E) : Z^3 + 8 = 0`.<br/>On donnera les solutions de `(E)` sous la forme algébrique.<br/>Soit `A, B` et `C` <span class=\"gras\">Les points d'affixes des complexes :</span>`Z_A = 1 + isqrt3 ; Z_B = -2 ; Z_C = 1 - isqrt3`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">2</span>\n" +
                "                    <br/>\n" +
                "                    <span class=\"titre_2 espace_gauche_1\">a.</span>Calculer le module et un argument de `U` tel que : `U = (Z_C - Z_A)/(Z_B - Z_A)`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"titre_2 espace_gauche_1\">b.</span>En déduire la nature du triangle `ABC`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"gras\">Soit `S`, la rotation définie dans `(cc P)` telle que : </span>`S(A) = C` et `S(C) = B`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">3</span>\n" +
                "                    <br/>\n" +
                "                    <span class=\"titre_2 espace_gauche_1\">a.</span>Déterminer l'expression complexe de `S`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"titre_2 espace_gauche_1\">b.</span>Déterminer les éléments caractéristiques de `S`.\n" +
                "                </div>\n" +
                "                <div>\n" +
                "                    <span class=\"exercice\">Problème</span>\n" +
                "                    <span class=\"espace_gauche_2\">12 points</span>\n" +
                "                    <br/>\n" +
                "                    <span class=\"titre_1\">Partie A</span>\n" +
                "                    <br/>\n" +
                "                    Soit `g` la fonction numérique de la variable réelle `x` définie sur `]0; +oo[` par :<br/>\n" +
                "                    <span class=\"espace_gauche_3\">`g(x) = 1 - x^2 - ln x`</span>\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">1</span>Étudier les variations de `g`, puis dresser son tableau de variation.\n" +
                "                    <br/>\n" +
                "2023-08-24 15:54:04.360 7495-7495/com.evvetor.rpp.seconds E/DDDDDD:                 <span class=\"num_rouge\">2</span>Calculer `g(1)`, puis en déduire le signe de `g` sur `]0; +oo[`\n" +
                "                    <br/>\n" +
                "                    <span class=\"titre_1\">Partie B</span>\n" +
                "                    <br/>\n" +
                "                    On considère la fonction numérique `f` de la variable réelle `x` définie par : \n" +
                "    2023-08-24 15:21:38.144 5840-5840/com.evvetor.rpp.seconds E/SUJDEBUG:             <br/>\n" +
                "                    <span class=\"espace_gauche_3\">`f(x) = {(1 + x - e^(1-x) if x <= 1),((2x - x^2 + ln x)/x if x > 1):}`</span>\n" +
                "                    <br/>\n" +
                "                    On désigne par `(cc C)`, la courbe représentative de `f` dans le repère orthonormé `(O, vec i, vec j)` du plan d'unité graphique : 2`cm`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">1</span>Déterminer l'ensemble de définition de la fonction `f`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">2</span>\n" +
                "                    <br/>\n" +
                "                    <span class=\"titre_2 espace_gauche_1\">a.</span>Étudier la continuité de la dérivabilité de `f` au point `x = 1`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"titre_2 espace_gauche_1\">b.</span>Pour `x in ]1; +oo[,` exprimer `f'(x)` en fonction de `g(x)`. \n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">3</span>Étudier les variations de `f` et dresser son tableau de variation.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">4</span>Démontrer que la droite `(Delta)` d'équation `y = 2 - x` est asymptote à la courbe `(cc C)` de la fonction `f` et étudier la position de la droite `(Delta)` par rapport à cette courbe.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">5</span>Écrire l'équation de la tangente `(cc T)` à la courbe `(cc C)` de `f` en `x = 0`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">6</span>Étudier les branches infinies de la courbe `(cc C)` de la fonction `f`.\n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">7</span>Construire dans le même repère, la courbe `(cc C)` de f, la droite `(Delta)` et la tangente `(cc T)`. \n" +
                "                    <br/>\n" +
                "                    <span class=\"num_rouge\">8</span>Calculer l'aire `cc A(D)` du domaine du plan limité par la courbe `(cc C)`, la doite `(Delta)` et les axes `x = 3/2` et `x = e`. \n" +
                "                    <br/>\n" +
                "                    On prendra `ln 2 ~~ 0,7; e ~~ 2,`.  \n" +
                "                </div>\n" +
                "            </body>\n" +
                "        <div class=\"footer_rpp\">\n" +
                "        </div>\n" +
                "        <script type=\"text/javascript\">\n" +
                "            // Désactive le menu contextuel de MathJax\n" +
                "            window.addEventListener('load', function() {\n" +
                "              if (typeof MathJax !== 'undefined' && MathJax.Menu) {\n" +
                "                MathJax.Menu.context.menuItems = [];\n" +
                "              }\n" +
                "            });\n" +
                "          </script></body>\n" +
                "        </html>";
        // Writes the whole page to logcat at error level under the tag DDDDDD. Logcat limits the
        // length of a single entry, so a page this long can appear cut off in the log even though
        // the WebView receives all of it.
        Log.e("DDDDDD", text);
        // JavaScript must be enabled before the load call, since MathJax is a script. With it off,
        // the formulas would stay as raw text between backticks and the menu-clearing script would
        // not run.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "UTF-8", null);

    }
}
