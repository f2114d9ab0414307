package com.sun.javadoc;

import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein Feld.
 */
public class FieldDoc extends ProgramElementDoc {

    /**
     * Konstruktor.
     * @param element das Feld
     */
    FieldDoc(final Element element) {
        super(element);
    }

    /** @return der Typ des Feldes */
    public Type type() {
        return type(element.asType());
    }

    /** @return ob transient */
    public boolean isTransient() {
        return hat(Modifier.TRANSIENT);
    }

    /** @return ob volatile */
    public boolean isVolatile() {
        return hat(Modifier.VOLATILE);
    }
}
