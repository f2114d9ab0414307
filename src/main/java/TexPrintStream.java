import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;

/**
 * Ein <code>PrintStream</code> auf eine Datei, der Texte LaTeX-konform
 * ausgeben kann.
 */
public class TexPrintStream extends PrintStream {

    /**
     * Einziger Konstruktor. Öffnet die Datei zum Schreiben.
     * 
     * @param datei die Datei, in die die Ausgabe geschrieben wird
     * @throws FileNotFoundException falls die Datei nicht geöffnet werden kann
     */
    public TexPrintStream(final File datei) throws FileNotFoundException {
        super(datei);
    }

    /**
     * Gibt einen Text LaTeX-konform aus.
     * 
     * @param text der auszugebende Text
     */
    public void printTex(final String text) {
        print(umwandlung(text));
    }

    /**
     * Wandelt jedes Sonderzeichen von LaTeX in seine LaTeX-Form um, alle
     * anderen Zeichen bleiben, wie sie sind.
     * 
     * @param text der umzuwandelnde Text
     * @return der LaTeX-konforme Text
     */
    public static String umwandlung(final String text) {
        StringBuffer sb = new StringBuffer();
        for (final char c : text.toCharArray()) {
            if (c == '\\') {
                sb.append("\\textbackslash{}");
            } else if (c == '^') {
                sb.append("\\textasciicircum{}");
            } else if (c == '~') {
                sb.append("\\textasciitilde{}");
            } else if ("{}$&%#_".indexOf(c) >= 0) {
                sb.append("\\" + c);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
