import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.ProgramElementDoc;

/**
 * Eine Zeile der <code>InhTable</code>: Name eines ererbten Feldes bzw. einer
 * ererbten Methode, deren Modifikatoren und der Name der Klasse, in der sie
 * definiert wurden. Sortiert wird nach dem Namen.
 */
public class InhEntry implements Comparable<InhEntry> {

    /** Name des Feldes bzw. der Methode. */
    private final String name;
    /** Modifikatoren als LaTeX-Befehle. */
    private final String modifikatoren;
    /** Name der definierenden Klasse. */
    private final String klasse;

    /**
     * Eintrag für ein ererbtes Feld.
     * @param fd das Feld
     * @param parent ClassDoc, in der das Feld definiert wurde
     */
    public InhEntry(final FieldDoc fd, final ClassDoc parent) {
        this(fd, false, parent);
    }

    /**
     * Eintrag für eine ererbte Methode.
     * @param md die Methode
     * @param parent ClassDoc, in der die Methode definiert wurde
     */
    public InhEntry(final MethodDoc md, final ClassDoc parent) {
        this(md, md.isAbstract(), parent);
    }

    /**
     * Gemeinsamer Konstruktor.
     * @param ped das Feld bzw. die Methode
     * @param isAbstract ob abstract
     * @param parent ClassDoc, in der das Member definiert wurde
     */
    private InhEntry(final ProgramElementDoc ped, final boolean isAbstract,
            final ClassDoc parent) {
        name = ped.name();
        klasse = parent.name();
        modifikatoren = (ped.isPublic() ? "\\jdpublic " : "")
                + (ped.isProtected() ? "\\jdprotected " : "")
                + (ped.isFinal() ? "\\jdfinal " : "")
                + (ped.isStatic() ? "\\jdstatic " : "")
                + (isAbstract ? "\\jdabstract " : "");
    }

    /**
     * Vergleicht nach dem Namen des Members.
     * @param o der andere Eintrag
     * @return Ergebnis des Namensvergleichs
     */
    public int compareTo(final InhEntry o) {
        return name.compareTo(o.name);
    }

    /**
     * Gibt die Tabellenzeile zurück, ohne Zeilenumbruch, z.B.
     * <code>\jdpublic \jdfinal & getClass & Object \\</code>.
     * @return die Zeile
     */
    public String getTexTableEntry() {
        return modifikatoren + "& " + TexPrintStream.umwandlung(name) + " & "
                + TexPrintStream.umwandlung(klasse) + " \\\\";
    }
}
