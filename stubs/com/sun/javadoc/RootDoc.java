package com.sun.javadoc;

import javax.lang.model.util.ElementFilter;
import javax.tools.Diagnostic;

import jdk.javadoc.doclet.DocletEnvironment;
import jdk.javadoc.doclet.Reporter;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): der
 * Durchlauf, den das javadoc des JDK liefert, mit seinen Klassen; Meldungen
 * gehen an dessen <code>Reporter</code>.
 */
public class RootDoc implements DocErrorReporter {

    /** Reporter des javadoc. */
    private final Reporter reporter;

    /**
     * Konstruktor für den Host.
     * @param env Umgebung des javadoc
     * @param reporter Reporter des javadoc
     */
    public RootDoc(final DocletEnvironment env, final Reporter reporter) {
        Doc.env = env;
        this.reporter = reporter;
    }

    /**
     * Alle Klassen und Interfaces des Durchlaufs, auch geschachtelte.
     * @return die Klassen
     */
    public ClassDoc[] classes() {
        return ElementFilter.typesIn(Doc.env.getIncludedElements()).stream()
                .map(ClassDoc::new).toArray(ClassDoc[]::new);
    }

    @Override
    public void printError(final String msg) {
        reporter.print(Diagnostic.Kind.ERROR, msg);
    }

    @Override
    public void printNotice(final String msg) {
        reporter.print(Diagnostic.Kind.NOTE, msg);
    }
}
