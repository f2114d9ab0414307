package com.sun.javadoc;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein
 * @throws- oder @exception-Tag.
 */
public class ThrowsTag extends Tag {

    /** Der passende geworfene Typ des Members, oder null. */
    private final Type typ;

    /**
     * Konstruktor.
     * @param name Name mit @
     * @param text Ausnahme und Kommentar
     * @param typ der passende geworfene Typ des Members, oder null
     */
    ThrowsTag(final String name, final String text, final Type typ) {
        super(name, text);
        this.typ = typ;
    }

    /**
     * Typ der Ausnahme.
     * @return der passende Eintrag von <code>thrownExceptionTypes()</code>
     */
    public Type exceptionType() {
        return typ;
    }

    /**
     * Kommentar zur Ausnahme.
     * @return der Kommentar
     */
    public String exceptionComment() {
        return trenne(text())[1];
    }
}
