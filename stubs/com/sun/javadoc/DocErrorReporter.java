package com.sun.javadoc;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): nimmt
 * Meldungen des Doclets entgegen.
 */
public interface DocErrorReporter {

    /**
     * Meldet einen Fehler.
     * @param msg die Meldung
     */
    void printError(String msg);

    /**
     * Meldet einen Hinweis.
     * @param msg die Meldung
     */
    void printNotice(String msg);
}
