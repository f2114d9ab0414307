package com.sun.tools.javadoc;

import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.RootDoc;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.lang.model.SourceVersion;
import javax.tools.Diagnostic;
import javax.tools.ToolProvider;

import jdk.javadoc.doclet.Doclet;
import jdk.javadoc.doclet.DocletEnvironment;
import jdk.javadoc.doclet.Reporter;

/**
 * Stand-in für den Host der alten Doclet-API, das javadoc bis JDK 12: nimmt
 * die Argumente wie dieses, lässt die Quellen vom javadoc des JDK einlesen
 * und ruft die statischen Methoden des Doclets auf.
 */
public class Main {

    /** Die Doclet-Klasse des laufenden Durchlaufs. */
    private static Class<?> doclet;
    /** Die Optionen des Doclets, je Option mit ihren Werten. */
    private static String[][] optionen;

    /**
     * Startet javadoc.
     * @param args die Argumente
     */
    public static void main(final String[] args) {
        System.exit(execute(args));
    }

    /**
     * Führt javadoc aus: <code>-doclet NAME</code> nennt das Doclet; jedes
     * Wort mit -, dessen <code>optionLength</code> größer 0 ist, geht mit
     * seinen Werten an das Doclet, alles andere an das javadoc des JDK.
     * @param args die Argumente
     * @return 0 bei Erfolg, sonst 1
     */
    public static int execute(final String... args) {
        final List<String> rest = new ArrayList<>(List.of(args));
        final int docletIndex = rest.indexOf("-doclet");
        if (docletIndex < 0 || docletIndex + 1 >= rest.size()) {
            System.err.println("javadoc: error - -doclet NAME is required");
            return 1;
        }
        final List<String[]> docletOptionen = new ArrayList<>();
        final List<String> javadocArgs = new ArrayList<>();
        try {
            doclet = Class.forName(rest.remove(docletIndex + 1));
            rest.remove(docletIndex);
            for (int i = 0; i < rest.size(); i++) {
                final int laenge = rest.get(i).startsWith("-") ? (Integer) doclet
                        .getMethod("optionLength", String.class).invoke(null, rest.get(i)) : 0;
                if (laenge > 0) {
                    docletOptionen.add(rest.subList(i, i + laenge).toArray(new String[0]));
                    i += laenge - 1;
                } else {
                    javadocArgs.add(rest.get(i));
                }
            }
        } catch (ReflectiveOperationException | IndexOutOfBoundsException e) {
            System.err.println("javadoc: error - " + e);
            return 1;
        }
        optionen = docletOptionen.toArray(new String[0][]);
        return ToolProvider.getSystemDocumentationTool()
                .getTask(null, null, null, Host.class, javadocArgs, null).call() ? 0 : 1;
    }

    /**
     * Das Doclet, das das javadoc des JDK aufruft: reicht den Durchlauf als
     * <code>RootDoc</code> an <code>validOptions</code> und <code>start</code>
     * des alten Doclets weiter.
     */
    public static class Host implements Doclet {

        /** Reporter des javadoc. */
        private Reporter reporter;

        @Override
        public void init(final Locale locale, final Reporter reporter) {
            this.reporter = reporter;
        }

        @Override
        public String getName() {
            return doclet.getName();
        }

        @Override
        public Set<? extends Option> getSupportedOptions() {
            return Set.of();
        }

        @Override
        public SourceVersion getSupportedSourceVersion() {
            return SourceVersion.latest();
        }

        @Override
        public boolean run(final DocletEnvironment env) {
            final RootDoc root = new RootDoc(env, reporter);
            try {
                return (Boolean) doclet.getMethod("validOptions", String[][].class,
                        DocErrorReporter.class).invoke(null, optionen, root)
                        && (Boolean) doclet.getMethod("start", RootDoc.class).invoke(null, root);
            } catch (ReflectiveOperationException e) {
                reporter.print(Diagnostic.Kind.ERROR, e.toString());
                return false;
            }
        }
    }
}
