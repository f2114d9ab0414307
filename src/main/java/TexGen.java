import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.Doclet;
import com.sun.javadoc.RootDoc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Der TexGen ist ein Doclet, welches ein <code>RootDoc</code> empfängt,
 * parst und den Inhalt als Latex-Dateien ablegt, die in einer Latex-Datei 
 * eingebunden werden sollen. Diese sieht dann z.B. so aus: 
 * 
 * <p> <code>\input{1,2,3,4,5} </code>
 */
public class TexGen extends Doclet {
    
    /**
     * Zielverzeichnispfad 
     */
    private static String destpath = null;
    
    /**
     * Parst jede im RootDoc enthaltene Klasse, indem die dafür zuständige 
     * Methode <code>print(com.sun.javadoc.ClassDoc)</code> der
     * Klasse <code>ClassWriter</code> genutzt wird. Dabei werden die
     * entsprechenden Daten als Latex-Dateien aus Package- und Klassenname mit
     * entsprechender Endung (".tex") abgelegt; Unterstriche im Dateinamen
     * werden durch Bindestriche ersetzt.
     * 
     * @param root Die abzuarbeitenden Klasseninformationen
     * @return Ob der Durchlauf fehlerfrei ablief
     */
    public static boolean start(final RootDoc root) {        
        /* Startzeit */
        final long starttime = System.currentTimeMillis();
        
        /* Verzeichnis erstellen */
        final File zielpfad = new File(destpath);
        // mkdir creates only the last directory, and its result is ignored. An existing directory
        // is reused, and a missing parent shows up later as an IOException from ClassWriter.
        zielpfad.mkdir();
        
        /* Array mit allen Pfaden für klassenbefehle */
        String[] dateipfade = new String[root.classes().length];
        int dateipfadarrayzaehler = 0;
        /* Für jede Klasse */
        for (final ClassDoc cd : root.classes()) {
            final ClassWriter cw;
            try {
                /* Dateinamen erstellen */
                String dateiname = 
                    (cd.containingPackage().name().length() > 0 
                            ? cd.containingPackage().name() : "") 
                            + cd.name() + ".tex";
                // Underscores become hyphens, and the package name is joined to the class name
                // without a separator. Package my_pkg with class Foo_Bar gives
                // "my-pkgFoo-Bar.tex", and a class in the unnamed package gives just
                // "Foo-Bar.tex".
                dateiname = dateiname.replace('_', '-');
                dateipfade[dateipfadarrayzaehler++] = dateiname;
                // A slash is added unless the absolute path already ends in a slash or backslash,
                // so directory gendoc gives ".../gendoc/" followed by the file name.
                String filename = zielpfad.getAbsolutePath()
                                + ((!zielpfad.getAbsolutePath().endsWith("/") 
                                   && !zielpfad.getAbsolutePath()
                                   .endsWith("\\")) ? "/" : "")
                                + dateiname;
                cw = new ClassWriter(filename);
                root.printNotice(filename);
                /* und los... */
                cw.print(cd);
            } catch (FileNotFoundException e) {
                root.printError(e.getMessage());
                // The first failure ends the run, so later classes are not written and javadoc is
                // told the run failed.
                return false;
            } catch (IOException e) {
                root.printError(e.getMessage());
                return false;
            }   
        }
        
        /* Abschlussnachricht */
        root.printNotice("Generation finished for "
                + root.classes().length + " classes" + " in "
                + (System.currentTimeMillis() - starttime) + "ms");
                
        return true;
    }
    
    /**
     * Ermittelt die Länge eines Options-Parameter und gibt ihn zurück. Hier
     * wird als einzige Option -dest erwartet.
     * 
     * @param option Die Option
     * @return Die Länge des Option-Parameters an der Stelle des übergebenen
     *         Java-Strings
     */
    public static int optionLength(final String option) {
        if (option.equals("-dest")) {
            // The value 2 counts the option plus its one value, and 0 marks any other option as
            // unknown to this doclet.
            return 2;
        }
        return 0;
    }
    
    /**
     * Prüft, ob genau eine gültige Option zum Zielverzeichnispfad vorliegt.
     * Wird keine Zielverzeichnispfad angegeben, dann wird 
     * <code>testgendoc</code> für das entsprechende LaTeX-Outputverzeichnis
     * standardmäßig gesetzt.
     * 
     * @param options Die aus allen Optionen ermittelte Eingabe
     * @param reporter Hier wird das Reporting geleistert
     * @return Ob die Optionen gültig sind
     */
    public static boolean validOptions(final String[][] options,
            final DocErrorReporter reporter) {
        boolean foundTagOptionDest = false;
        for (final String[] opt : options) {
            if (opt[0].equals("-dest")) {
                // A second -dest is rejected rather than overriding the first.
                if (foundTagOptionDest) {
                    reporter.printError("Only one -dest option allowed.");
                    return false;
                }
                // validOptions runs before start, and start reads the target directory from this
                // static field.
                destpath = opt[1];
                foundTagOptionDest = true;
            }
        }
        // Without -dest the output goes to "testgendoc", relative to the working directory.
        if (foundTagOptionDest != true) {
            destpath = "testgendoc";
        }
        return true;
    }
}
