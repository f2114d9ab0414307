/*
 * Runs javadoc in-process with the TexGen doclet over the sample sources in src/test/resources and
 * checks the generated .tex files and messages. Every run goes through javadoc(), which captures
 * System.err and stores the exit code in the static status. A single @BeforeAll run writes into
 * the shared ziel directory, and most tests only read the files it produced. The option and
 * write-error tests start their own runs against fresh temporary directories, and each of those
 * runs overwrites status.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.tools.javadoc.Main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests von TexGen, je über einen Durchlauf wie auf der
 * Kommandozeile: <code>com.sun.tools.javadoc.Main -doclet TexGen ...</code>.
 */
class TexGenTest {

    /** Verzeichnis der Beispielquellen. */
    private static final String QUELLEN = "src/test/resources";

    /** Zielverzeichnis des gemeinsamen Durchlaufs. */
    @TempDir
    static Path ziel;
    /** Ausgabe des gemeinsamen Durchlaufs. */
    private static String meldungen;
    /** Status des letzten Durchlaufs. */
    private static int status;

    /**
     * Startet javadoc mit TexGen und den Beispielquellen.
     * @param args weitere Argumente
     * @return die Meldungen
     */
    private static String javadoc(final String... args) {
        // Messages that javadoc prints during the run are buffered here with autoflush, so the
        // tests can search them afterwards.
        final ByteArrayOutputStream puffer = new ByteArrayOutputStream();
        final PrintStream err = System.err;
        System.setErr(new PrintStream(puffer, true));
        try {
            final List<String> alle = new ArrayList<>(List.of(args));
            // The caller's arguments come first and the doclet and source path are appended. The
            // source path lets A.java resolve my_pkg.Foo_Bar.
            alle.addAll(List.of("-doclet", "TexGen", "-sourcepath", QUELLEN));
            status = Main.execute(alle.toArray(new String[0]));
        } finally {
            // This restores stderr in the finally block, so a run that throws does not leave
            // stderr redirected for later tests.
            System.setErr(err);
        }
        return puffer.toString();
    }

    /**
     * Liest eine erzeugte Datei.
     * @param name Dateiname
     * @return Inhalt
     */
    private static String datei(final String name) throws IOException {
        // The name is resolved against ziel, so this only reads output of the shared @BeforeAll
        // run.
        return Files.readString(ziel.resolve(name));
    }

    @BeforeAll
    static void durchlauf() {
        // Three source files give four classes, because the nested B.Inner gets its own file.
        meldungen = javadoc("-dest", ziel.toString(), QUELLEN + "/A.java",
                QUELLEN + "/B.java", QUELLEN + "/my_pkg/Foo_Bar.java");
    }

    @Test
    void erzeugtEineDateiJeKlasse() throws IOException {
        assertEquals(0, status, meldungen);
        final Set<String> dateien = Files.list(ziel).map(p -> p.getFileName().toString())
                .collect(Collectors.toSet());
        // Nested classes keep the dot, and underscores become hyphens with the package prefixed:
        // my_pkg plus Foo_Bar gives my-pkgFoo-Bar.tex.
        assertEquals(Set.of("A.tex", "B.tex", "B.Inner.tex", "my-pkgFoo-Bar.tex"), dateien);
        for (final String name : dateien) {
            // The absolute path of each written file must appear in the messages.
            assertTrue(meldungen.contains(ziel.toAbsolutePath() + "/" + name), name);
        }
        assertTrue(meldungen.contains("Generation finished for 4 classes in "), meldungen);
    }

    @Test
    void klassenkopf() throws IOException {
        final String a = datei("A.tex");
        // In the header, A.java's abstract and public modifiers are followed by the escaped
        // interface name, and the inherited type is Object.
        assertTrue(a.startsWith("\\begin{jdclass}[class]{A}\n\\begin{jdclassheader}\n\n"
                + "\\jdabstract \\jdpublic \n\\jdimplements{Foo\\_Bar}\n"
                + "\\jdinherits{\\jdtypesimple{Object}}\n"), a);
        assertTrue(a.contains("\\JDauthor{Anna}\n\\JDversion{1.0}\n\\JDsee{B}\n"
                + "\\end{jdclassheader}"), a);
        // A is in the unnamed package, so no package line may appear.
        assertFalse(a.contains("jdpackage"), a);
        // The inheritance chain runs from Object down to the direct superclass, with entries
        // separated by \jdinh.
        assertTrue(datei("B.tex").contains("\\jdpublic \\jdfinal \n"
                + "\\jdinherits{\\jdtypesimple{Object}\\jdinh \\jdtypesimple{A}}\n"
                + "\\JDtext{Erbt von A.}\n\\JDsince{2.0}\n"));
        assertTrue(datei("B.Inner.tex").contains("\\jdprotected \\jdstatic \n\\jdouterclass{B}\n"));
        assertTrue(datei("my-pkgFoo-Bar.tex").startsWith("\\begin{jdclass}[interface]{Foo\\_Bar}\n"
                + "\\begin{jdclassheader}\n\n\\jdabstract \\jdpublic \n\\jdpackage{my\\_pkg}\n"));
    }

    @Test
    void memberInDerReihenfolgeFelderKonstruktorenMethoden() throws IOException {
        final String b = datei("B.tex");
        // B's rechne has no doc comment, so its parameter and thrown IOException get empty comment
        // braces.
        assertTrue(b.contains("\\begin{jdfield}{namen}\n\\jdpublic \\jdtransient \\jdvolatile \n"
                + "\\jdtype{\\jdtypearray{String}{[]}}\n\\JDtext{Ein Feld.}\n\\end{jdfield}\n"
                + "\\begin{jdconstructor}\n\\jdpublic \n"
                + "\\JDpara{\\jdtypesimple{int}}{wert}{der Wert}\n"
                + "\\JDthrows{IllegalStateException}{nie}\n\\JDtext{Erzeugt B.}\n"
                + "\\end{jdconstructor}\n\\begin{jdmethod}{rechne}\n\\jdpublic \n"
                + "\\jdtype{\\jdtypesimple{int}}\n\\JDpara{\\jdtypesimple{int}}{x}{}\n"), b);
        assertTrue(b.contains("\\JDthrows{IOException}{}\n\\end{jdmethod}"), b);
        final String a = datei("A.tex");
        assertTrue(a.contains("\\jdpublic \\jdabstract \n\\jdtype{\\jdtypesimple{int}}\n"
                + "\\JDpara{\\jdtypesimple{int}}{x}{die Eingabe}\n"
                + "\\JDpara{\\jdtypearray{String}{[][]}}{feld}{die Tabelle}\n"
                + "\\JDthrows{IOException}{wenn es schiefgeht}\n\\JDtext{Rechnet.}\n"
                + "\\JDreturn{das Ergebnis}\n"), a);
        // The private field geheim must not appear anywhere in A's output.
        assertFalse(a.contains("geheim"), a);
    }

    @Test
    void vererbungstabelleNachNamenNaechsteOberklasseZuerst() throws IOException {
        final String b = datei("B.tex");
        // The offset 26 is the length of "\begin{jdinheritancetable}", so the substring starts
        // right after that marker.
        final String tabelle = b.substring(b.indexOf("\\begin{jdinheritancetable}") + 26,
                b.indexOf("\\end{jdinheritancetable}"));
        // The second " & " column of each row is the member name, and the rows must already be in
        // sorted order.
        final List<String> namen = tabelle.lines().map(z -> z.split(" & ")[1])
                .collect(Collectors.toList());
        assertEquals(namen.stream().sorted().collect(Collectors.toList()), namen);
        // ZAHL comes before clone because String.compareTo orders uppercase 'Z' (90) before
        // lowercase 'c' (99).
        assertTrue(tabelle.startsWith("\\jdprotected \\jdfinal \\jdstatic & ZAHL & A \\\\\n"
                + "\\jdprotected & clone & Object \\\\\n"), tabelle);
        // For the equal name toString, A's entry must precede Object's.
        assertTrue(tabelle.contains("\\jdpublic \\jdabstract & rechne & A \\\\\n"
                + "\\jdpublic & toString & A \\\\\n\\jdpublic & toString & Object \\\\\n"), tabelle);
        assertFalse(tabelle.contains("geheim"), tabelle);
    }

    @Test
    void sonderzeichenWerdenLatexText() throws IOException {
        assertTrue(datei("A.tex").contains("\\JDtext{Basis mit \\$ \\_ \\% \\& \\# \\{ \\} "
                + "\\textbackslash{} \\textasciicircum{} \\textasciitilde{} im Text.}"));
    }

    @Test
    void typLinks() throws IOException {
        final String a = datei("A.tex");
        assertTrue(a.contains("\\jdtype{\\jdtypesimple{int}}"), a);
        assertTrue(a.contains("{\\jdtypearray{String}{[][]}}"), a);
    }

    @Test
    void optionDest(@TempDir final Path leer) throws IOException {
        // Two -dest options must end with status 1 and leave the target directory empty.
        final String doppelt = javadoc("-dest", leer.toString(), "-dest", leer.toString(),
                QUELLEN + "/A.java");
        assertEquals(1, status);
        assertTrue(doppelt.contains("Only one -dest option allowed."), doppelt);
        assertEquals(0, Files.list(leer).count());
        // Without -dest the output goes to testgendoc in the working directory. The file is
        // deleted before its directory, because only an empty directory can be deleted.
        final String ohne = javadoc(QUELLEN + "/A.java");
        final Path standard = Path.of("testgendoc", "A.tex");
        assertEquals(0, status, ohne);
        assertTrue(Files.readString(standard).startsWith("\\begin{jdclass}[class]{A}"));
        Files.delete(standard);
        Files.delete(standard.getParent());
    }

    @Test
    void schreibfehlerBeendetDenDurchlauf(@TempDir final Path leer) throws IOException {
        // A destination whose parent directories do not exist makes the run fail with status 1.
        final String fehlt = javadoc("-dest", leer.resolve("fehlt/da").toString(),
                QUELLEN + "/B.java");
        assertEquals(1, status);
        assertTrue(fehlt.contains("error: "), fehlt);
        // A directory named B.tex makes opening that file fail. B.Inner.tex must then not exist,
        // so the first write error stops the run.
        Files.createDirectory(leer.resolve("B.tex"));
        final String verzeichnis = javadoc("-dest", leer.toString(), QUELLEN + "/B.java");
        assertEquals(1, status);
        assertTrue(verzeichnis.contains("B.tex (Is a directory)"), verzeichnis);
        assertFalse(Files.exists(leer.resolve("B.Inner.tex")));
    }
}
