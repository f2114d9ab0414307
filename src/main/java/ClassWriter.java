import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.ConstructorDoc;
import com.sun.javadoc.Doc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.ParamTag;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.SeeTag;
import com.sun.javadoc.Tag;
import com.sun.javadoc.ThrowsTag;
import com.sun.javadoc.Type;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Objekte dieser Klasse können zur Erzeugung von Dateien genutzt werden, die
 * eine LaTeX-konforme Beschreibung eines Java-Objekts enthalten.
 */
public class ClassWriter {

    /** Befehl bzw. Umgebung für die Darstellung von Klassen. */
    private static final String JDclass = "jdclass";
    /** Befehl bzw. Umgebung für den Kopf von Klassen. */
    private static final String JDheader = "jdclassheader";
    /** Befehl bzw. Umgebung für die Darstellungen von Methoden. */
    private static final String JDmethod = "jdmethod";
    /** Befehl bzw. Umgebung für die Darstellungen von Konstrukturen. */
    private static final String JDconstructor = "jdconstructor";
    /** Befehl bzw. Umgebung für die Darstellungen von Attributen. */
    private static final String JDfield = "jdfield";
    /** Optionen für jdclass. */
    private static final String JDinterfaceOpt = "interface", JDclassOpt = "class";    
    /** Modifikatoren public. */
    private static final String JDCpublic = "jdpublic ";
    /** Modifikatoren private. */
    private static final String JDCprivate = "jdprivate ";
    /** Modifikatoren protected. */
    private static final String JDCprotected = "jdprotected ";
    /** Modifikatoren final. */
    private static final String JDCfinal = "jdfinal ";
    /** Modifikatoren static. */
    private static final String JDCstatic = "jdstatic ";
    /** Modifikatoren transient. */
    private static final String JDCtransient = "jdtransient ";
    /** Modifikatoren volatile. */
    private static final String JDCvolatile = "jdvolatile ";
    /** Modifikatoren abstract. */
    private static final String JDCabstract = "jdabstract ";
    /** Sonstiges package. */
    private static final String JDCpackage = "jdpackage";
    /** Sonstiges inherits. */
    private static final String JDCinherits = "jdinherits";
    /** Sonstiges für Vererbungspfeil. */
    private static final String JDCinhArrow = "jdinh ";
    /** Sonstiges implements. */
    private static final String JDCimplements = "jdimplements";
    /** Sonstiges outerclass. */
    private static final String JDCouterclass = "jdouterclass";
    /** Sonstiges type. */
    private static final String JDCtype = "jdtype";
    /** Tag category. */
    private static final String JDcategory = "JDcategory";
    /** Tag deprecated. */
    private static final String JDdeprecated = "JDdeprecated";
    /** Tag see. */
    private static final String JDsee = "JDsee";
    /** Tag serial. */
    private static final String JDserial = "JDserial";
    /** Tag serialData. */
    private static final String JDserialData = "JDserialData";
    /** Tag serialField. */
    private static final String JDserialField = "JDserialField";
    /** Tag since. */
    private static final String JDsince = "JDsince";
    /** Tag JDtext. */
    private static final String JDtext = "JDtext";
    /** Tag version. */
    private static final String JDversion = "JDversion";
    /** Tag return. */
    private static final String JDreturn = "JDreturn";
    /** Tag author. */
    private static final String JDauthor = "JDauthor";
    /** Tag param. */
    private static final String JDpara = "JDpara";
    /** Tag throws. */
    private static final String JDthrows = "JDthrows";     
    /** Tableinheritance */
    private static final String JDinhtable = "jdinheritancetable";
    /** Linktabelle simple */
    private static final String JDClinksimple = "jdtypesimple";
    /** Linktabelle array */
    private static final String JDClinkarray = "jdtypearray";

    /**
     * Zum Speichern der Ausgabedaten wird ein <code>PrintStream</code> genutzt.
     */
    private TexPrintStream ps_dateiausgabe = null;

    /**
     * Einziger Konstruktor. Initialisiert den <code>PrintStream</code>.
     * 
     * @param s_zielpath der Pfad zur Datei, in die die Ausgabe geschrieben
     *                   wird
     * @throws IOException  falls die Datei, Verzeichnisse bzw. Bibliotheken
     *                      nicht erstellt bzw. geöffnet werden können
     * 
     * @throws FileNotFoundException falls die Datei nicht gefunden wird
     */
    public ClassWriter(final String s_zielpath) 
            throws IOException, FileNotFoundException {
        final File f_ausgabedatei = new File(s_zielpath);
        // createNewFile creates the file only if it is missing and returns false if it already
        // exists. It throws IOException when the parent directory does not exist. The canWrite
        // check then rejects an existing read-only file before the stream is opened.
        f_ausgabedatei.createNewFile();
        if (!f_ausgabedatei.canWrite()) {
            throw new IOException("Auf die Datei " 
                    + f_ausgabedatei.getAbsolutePath()
                    + " kann nicht schreibend zugegriffen werden.");
        }
        ps_dateiausgabe = new TexPrintStream(f_ausgabedatei);
    }

    /**
     * Führt die gesamte Dokumentation für die als Eingabeparameter übergebene
     * Klasse durch In der Ausgabedatei wird lediglich die Darstellung der
     * Klasse abgespeichert, nicht des Java-Codes von anderen Klassen, die sie
     * importiert. Diese müssen also ggf. extra dokumentiert werden.
     * 
     * @param cd Klasse, die dokumentiert werden soll
     */
    public void print(final ClassDoc cd) {
        printBegin(JDclass);
        // Everything for which isClass is false gets the interface option.
        printOpt(cd.isClass() ? JDclassOpt : JDinterfaceOpt);
        printArgument(cd.name());
        print();        
        printBegin(JDheader);
        print();
        // The inheritance table is collected while the header is written, but it is printed only
        // after the header environment has been closed.
        InhTable inhtable = printClassInfo(cd);
        printTags(cd);
        printEnd(JDheader);
        print();
        printInhTable(inhtable);
        print();        
        // Members follow a fixed order: fields, then constructors, then methods, each in the order
        // javadoc returns them.
        for (final FieldDoc fd : cd.fields()) {
            print(fd);
        }
        for (final ConstructorDoc constd : cd.constructors()) {
            print(constd);
        }
        for (final MethodDoc md : cd.methods()) {
            print(md);
        }
        printEnd(JDclass);
        print();
        // Closing the stream here makes each ClassWriter single-use. It documents exactly one
        // class, and the file is complete once print returns.
        ps_dateiausgabe.flush();
        ps_dateiausgabe.close();
    }

    /**
     * Abarbeitung der Dokumentation für ein Feld in Latex Dokumentiert werden
     * der Name des Feldes, seine Modifikatoren, sein Typ sowie alle Tags.
     * 
     * @param fd das zu dokumentierende Feld
     */
    private void print(final FieldDoc fd) {
        printBegin(JDfield);
        printArgument(fd.name());
        print();
        // The trailing space in each modifier constant ends the control word, so consecutive
        // modifiers come out as \jdprivate \jdfinal on one line.
        if (fd.isPrivate()) {
            printCommand(JDCprivate);
        }
        if (fd.isPublic()) {
            printCommand(JDCpublic);
        }
        if (fd.isProtected()) {
            printCommand(JDCprotected);
        }
        if (fd.isFinal()) {
            printCommand(JDCfinal);
        }
        if (fd.isStatic()) {
            printCommand(JDCstatic);
        }
        if (fd.isTransient()) {
            printCommand(JDCtransient);
        }
        if (fd.isVolatile()) {
            printCommand(JDCvolatile);
        }
        print();
        printCommand(JDCtype);
        printLinks(fd.type());
        print();
        printTags(fd);
        printEnd(JDfield);
        print();
    }

    /**
     * Abarbeitung der Kommentarbeschreibung eines Konstruktors In der
     * Ausgabedatei wird der gleiche LaTeX-Befehl eingefügt, wie für
     * Methodenkommentare, damit diese optimal angezeigt werden.
     * 
     * @param cd ConstructorDoc, dessen Kommentar verarbeitet wird
     */
    private void print(final ConstructorDoc cd) {
        // Unlike fields and methods, the constructor environment takes no name argument.
        printBegin(JDconstructor);
        print();
        if (cd.isPrivate()) {
            printCommand(JDCprivate);
        }
        if (cd.isPublic()) {
            printCommand(JDCpublic);
        }
        if (cd.isProtected()) {
            printCommand(JDCprotected);
        }
        if (cd.isFinal()) {
            printCommand(JDCfinal);
        }
        if (cd.isStatic()) {
            printCommand(JDCstatic);
        }
        print();
        /* Ähnlich wie bei Methoden: ein Feld für jeden Parameter
         * mit evtl. Kommentar, ein Feld für jede Exception mit evtl.
         * Kommentar */
        for (final Parameter param : cd.parameters()) {
            boolean tagfound = false;
            printCommand(JDpara);            
            printLinks(param.type());
            printArgument(param.name());
            for (final ParamTag paramtag : cd.paramTags()) {
                if (paramtag.parameterName().equals(param.name())) {
                    printArgument(paramtag.parameterComment());
                    tagfound = true;
                }
            }
            // The empty argument keeps every \jdpara at type, name and comment, so the LaTeX
            // command parses the same way whether or not a @param tag exists. If several tags name
            // the same parameter, each one adds another argument.
            if (!tagfound) {
                printArgument("");
            }
            print();
        }
        for (final Type exception : cd.thrownExceptionTypes()) {
            printCommand(JDthrows);
            printArgument(exception.typeName());             
            boolean tagfound = false;
            for (final ThrowsTag throwstag : cd.throwsTags()) {
                // Matching compares Type objects, not names.
                if (exception.equals(throwstag.exceptionType())) {
                    printArgument(throwstag.exceptionComment());
                    tagfound = true;
                }
            }
            // An exception without a @throws tag still gets an empty comment argument, so
            // \jdthrows always carries a name and a comment.
            if (!tagfound) {
                printArgument("");
            }
            print();
        }
        printTags(cd);        
        printEnd(JDconstructor);
        print();
    }

    /**
     * Abarbeitung eines Methodenkommentars In der Ausgabedatei wird ein
     * LaTeX-Befehl eingefügt, der die Struktur des Java-Kommentars in TeX
     * abbilden soll.
     * 
     * @param md MethodDoc, dessen Kommentar verarbeitet wird
     */
    private void print(final MethodDoc md) {
        printBegin(JDmethod);
        printArgument(md.name());
        print();
        if (md.isPrivate()) {
            printCommand(JDCprivate);
        }
        if (md.isPublic()) {
            printCommand(JDCpublic);
        }
        if (md.isProtected()) {
            printCommand(JDCprotected);
        }
        if (md.isFinal()) {
            printCommand(JDCfinal);
        }
        if (md.isStatic()) {
            printCommand(JDCstatic);
        }
        if (md.isAbstract()) {
            printCommand(JDCabstract);
        }
        print();
        printCommand(JDCtype);
        printLinks(md.returnType());
        print();
        /* ein Feld für jeden Parameter mit evtl. Kommentar, ein Feld für
         * jede Exception mit evtl. Kommentar */
        for (final Parameter param : md.parameters()) {                     
            printCommand(JDpara);
            printLinks(param.type());
            printArgument(param.name());            
            boolean tagfound = false;
            for (final ParamTag paramtag : md.paramTags()) {
                if (paramtag.parameterName().equals(param.name())) {
                    printArgument(paramtag.parameterComment());
                    tagfound = true;
                }
            }
            // Same rule as for constructors: a parameter without a @param tag still gets an empty
            // comment argument.
            if (!tagfound) {
                printArgument("");
            }
            print();
        }
        for (final Type exception : md.thrownExceptionTypes()) {
            printCommand(JDthrows);
            printArgument(exception.typeName());        
            boolean tagfound = false;
            for (final ThrowsTag throwstag : md.throwsTags()) {
                if (exception.equals(throwstag.exceptionType())) {
                    printArgument(throwstag.exceptionComment());
                    tagfound = true;
                }
            }
            if (!tagfound) {
                printArgument("");
            }
            print();
        }
        printTags(md);        
        printEnd(JDmethod);
        print();
    }
    
    /** Testet den Dokumentationstext und die übergebenen Tags und fügt diese je nach dem 
     * in die Ausgabedatei ein.
     * @param d Klasse, deren Tags und Kommentare dokumentiert werden sollen
     */
    private void printTags(final Doc d) {
        // An empty description produces no \jdtext line at all.
        if (d.commentText() != null && d.commentText().length() > 0) {
            printCommand(JDtext);
            printArgument(d.commentText());
            print();
        }
        // Tag names include the leading "@". Only the tags listed here are written, and every
        // other tag is dropped. @param and @throws are handled per parameter and per exception in
        // the member methods, and @see comes from seeTags below, so none of them appears twice.
        for (final Tag tag : d.tags()) {
            if (tag.name().equals("@author")) {
                printCommand(JDauthor);
                printArgument(tag.text());
                print();
            }
            if (tag.name().equals("@category")) {
                printCommand(JDcategory);
                printArgument(tag.text());
                print();
            }
            if (tag.name().equals("@deprecated")) {
                printCommand(JDdeprecated);
                printArgument(tag.text());
                print();
            }
            if (tag.name().equals("@return")) {
                printCommand(JDreturn);
                printArgument(tag.text());
                print();
            }
            if (tag.name().equals("@serial")) {
                printCommand(JDserial);
                printArgument(tag.text());
                print();
            }
            if (tag.name().equals("@serialData")) {
                printCommand(JDserialData);
                printArgument(tag.text());
                print();
            }
            if (tag.name().equals("@serialField")) {
                printCommand(JDserialField);
                printArgument(tag.text());
                print();
            }
            if (tag.name().equals("@since")) {
                printCommand(JDsince);
                printArgument(tag.text());
                print();
            }
            if (tag.name().equals("@version")) {
                printCommand(JDversion);
                printArgument(tag.text());
                print();
            }
        }
        for (final SeeTag st : d.seeTags()) {
            printCommand(JDsee);
            printArgument(st.text());
            print();
        }
    }

    /**
     * Abarbeitung aller Informationen, die nur für Klassen Sinn ergeben und
     * nicht für Methoden bzw. Felder ausgegeben werden. Hierzu zählen neben
     * Modifikatoren die Klassen, die Eltern- und umgebende Klassen darstellen.
     * 
     * @param cd Klasse, deren Kommentar dokumentiert wird
     * @return InhTabelle, die die Vererbungssstruktur repräsentiert
     */
    private InhTable printClassInfo(final ClassDoc cd) {
        print();
        // For classes, abstract comes before the access modifier, unlike fields and methods.
        if (cd.isAbstract()) {
            printCommand(JDCabstract);
        }
        if (cd.isPrivate()) {
            printCommand(JDCprivate);
        }
        if (cd.isPublic()) {
            printCommand(JDCpublic);
        }
        if (cd.isProtected()) {
            printCommand(JDCprotected);
        }
        if (cd.isFinal()) {
            printCommand(JDCfinal);
        }
        if (cd.isStatic()) {
            printCommand(JDCstatic);
        }
        print();
        // containingClass is non-null only for nested classes.
        if (cd.containingClass() != null) {
            printCommand(JDCouterclass);
            printArgument(cd.containingClass().name());
            print();
        }
        // The unnamed package has an empty name and therefore yields no \jdpackage line.
        if (cd.containingPackage() != null 
                && cd.containingPackage().name().length() > 0) {
            printCommand(JDCpackage);
            printArgument(cd.containingPackage().name());
            print();
        }
        for (final ClassDoc interf : cd.interfaces()) {
            printCommand(JDCimplements);
            printArgument(interf.name());
            print();
        }
        /* nun kommen bei Vererbung einiges an Daten dazu: Zunächst die
         * Linkliste, dann die InheritanceTabelle */
        InhTable it = new InhTable();
        if (cd.superclass() != null) {
            ClassDoc cdrek = cd.superclass();
            it.addEntries(cdrek);            
            String vererbung = getLinks(cdrek);
            // Walks up to the root of the hierarchy and prepends each ancestor, so the chain reads
            // root first. For C extends B extends A the result is the link for Object, an arrow,
            // A, an arrow, then B. For a class the walk always ends at java.lang.Object, whose
            // superclass is null, so the public and protected members of Object also enter the
            // table.
            while (cdrek.superclass() != null) {
                cdrek = cdrek.superclass();
                it.addEntries(cdrek);                
                vererbung = getLinks(cdrek) + "\\" + JDCinhArrow + vererbung;                
            }
            printCommand(JDCinherits);                
            // The chain goes out through print rather than printArgument, which would route it
            // through printTex. It already consists of LaTeX commands, and its type names went
            // through umwandlung in getLinks.
            ps_dateiausgabe.print("{");
            ps_dateiausgabe.print(vererbung);            
            ps_dateiausgabe.print("}");
            print();
        }        
        return it;
    }
    
    /**
     * Gibt den Latex-Befehl zurück um den Typ t zu verlinken, simple oder array.
     * @param t Typ
     * @return Latex-Link-Befehl
     */
    public static String getLinks(final Type t) {
        StringBuffer sb = new StringBuffer();
        // An empty dimension means a non-array type. For example, int gives \jdtypesimple{int} and
        // int[][] gives \jdtypearray{int}{[][]}, with the brackets also passed through umwandlung.
        if (t.dimension().length() == 0) {
            sb.append("\\" + JDClinksimple + "{" 
                    + TexPrintStream.umwandlung(t.simpleTypeName()));
        } else {
            sb.append("\\" + JDClinkarray + "{" 
                    + TexPrintStream.umwandlung(t.simpleTypeName())
                    + "}{" + TexPrintStream.umwandlung(t.dimension()));
        }  
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Zusatzfunktion um Typ t zu verlinken.
     * @param t Typ
     */
    private void printLinks(final Type t) {
        // The outer braces make the whole link a single argument of the preceding command, e.g.
        // \jdtype{\jdtypesimple{int}}.
        ps_dateiausgabe.print("{");
        ps_dateiausgabe.print(getLinks(t));
        ps_dateiausgabe.print("}");
    }
    
    /**
     * Druckt eine InheritanceTabelle aus.
     * @param it InhTable
     */
    private void printInhTable(final InhTable it) {
        printBegin(JDinhtable);
        it.sortTable();
        // The rows arrive as finished LaTeX text, one per line, and are printed without further
        // conversion.
        ps_dateiausgabe.print(it.getTexTableEntries());
        printEnd(JDinhtable);
    }

    /**
     * Erzeugung einer neuen Zeile in der TeX-Ausgabe
     */
    private void print() {
        ps_dateiausgabe.println();
    }

    /**
     * Erzeugung eines LaTeX-Befehls in der Ausgabedatei
     * 
     * @param befehl der auszugebende LaTeX-Befehl
     */
    private void printCommand(final String befehl) {
        ps_dateiausgabe.print("\\" + befehl);
    }

    /**
     * Gibt eine LaTeX-Option in eckigen Klammern aus: [...]
     * 
     * @param option Option
     */
    private void printOpt(final String option) {
        ps_dateiausgabe.print("[");
        ps_dateiausgabe.printTex(option);        
        ps_dateiausgabe.print("]");
    }
    
    /**
     * Gibt ein Argument in geschweiften Klammern aus: {...}
     * 
     * @param arg Argument
     */
    private void printArgument(final String arg) {
        ps_dateiausgabe.print("{");
        // printOpt, printArgument, printBegin and printEnd pass their content through printTex,
        // while braces, brackets and printCommand output are written with plain print.
        ps_dateiausgabe.printTex(arg);        
        ps_dateiausgabe.print("}");
    }

    /**
     * Erzeugung eines LaTeX-Umgebungs-Anfangs in der Ausgabedatei
     * 
     * @param umgebung die auszugebende Umgebung
     */
    private void printBegin(final String umgebung) {
        ps_dateiausgabe.print("\\begin{");        
        ps_dateiausgabe.printTex(umgebung);
        ps_dateiausgabe.print("}");
    }

    /**
     * Erzeugung eines LaTeX-Umgebungs-Endes in der Ausgabedatei
     * 
     * @param umgebung die auszugebende Umgebung
     */
    private void printEnd(final String umgebung) {
        ps_dateiausgabe.print("\\end{");
        ps_dateiausgabe.printTex(umgebung);
        ps_dateiausgabe.print("}");
    }
}
