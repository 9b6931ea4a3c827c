/*
 * Tests the image-folder tool on small HTML inputs. One test extracts image paths from img tags;
 * the other moves the images a chapter file references into a per-chapter folder with an index
 * file.
 */
package com.alvelio.bk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GenerateImageFolderByFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void retrouverNomsImagesDansFichierHTML_trouvePngEtJpg() {
        // A self-closing img tag and an unclosed one, with text between them, must give their src
        // values in document order, with the images/ prefix kept.
        String html = "<p>Exo</p><img src=\"images/a.png\" /><p>suite</p><img src=\"images/b.jpg\">";
        assertEquals(Arrays.asList("images/a.png", "images/b.jpg"),
                GenerateImageFolderByFile.retrouverNomsImagesDansFichierHTML(html));
    }

    @Test
    public void repositionImageDansDossier_deplaceLesImagesDansContentimg() throws Exception {
        File dossier = tmp.getRoot();
        // The second tag splits img and src over a newline, so the search must cross line breaks.
        // The src values carry an images/ prefix, while the files sit at the folder root without
        // it.
        write(new File(dossier, "chap1.html"), "<img src=\"images/ETM/a.png\" />\n<img\nsrc=\"images/b.jpg\">");
        // Files.write does not create parent folders, so ETM must exist before a.png is written
        // into it.
        tmp.newFolder("ETM");
        write(new File(dossier, "ETM/a.png"), "a");
        write(new File(dossier, "b.jpg"), "b");

        GenerateImageFolderByFile.repositionImageDansDossier(dossier.getPath());

        // Images are expected under contentimg/ plus the HTML file name without its extension,
        // keeping the subpath after images/. index.txt lists them in the order they are
        // referenced.
        File cible = new File(dossier, "contentimg/chap1");
        assertTrue(new File(cible, "ETM/a.png").isFile());
        assertTrue(new File(cible, "b.jpg").isFile());
        assertFalse(new File(dossier, "ETM/a.png").exists());
        assertFalse(new File(dossier, "b.jpg").exists());
        assertArrayEquals(new String[]{"ETM/a.png", "b.jpg"},
                Files.readAllLines(new File(cible, "index.txt").toPath()).toArray());
    }

    private static void write(File f, String s) throws Exception {
        Files.write(f.toPath(), s.getBytes(StandardCharsets.UTF_8));
    }
}
