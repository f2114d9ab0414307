package com.sun.javadoc;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein
 * @param-Tag.
 */
public class ParamTag extends Tag {

    /**
     * Konstruktor.
     * @param name Name mit @
     * @param text Parametername und Kommentar
     */
    ParamTag(final String name, final String text) {
        super(name, text);
    }

    /**
     * Name des Parameters.
     * @return der Name
     */
    public String parameterName() {
        return trenne(text())[0];
    }

    /**
     * Kommentar zum Parameter.
     * @return der Kommentar
     */
    public String parameterComment() {
        return trenne(text())[1];
    }
}
