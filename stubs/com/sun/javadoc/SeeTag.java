package com.sun.javadoc;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein
 * @see-Tag; <code>text()</code> ist der Verweis wie geschrieben.
 */
public class SeeTag extends Tag {

    /**
     * Konstruktor.
     * @param name Name mit @
     * @param text der Verweis
     */
    SeeTag(final String name, final String text) {
        super(name, text);
    }
}
