package com.sun.javadoc;

import javax.lang.model.element.Element;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein
 * Konstruktor.
 */
public class ConstructorDoc extends ExecutableMemberDoc {

    /**
     * Konstruktor.
     * @param element der Konstruktor
     */
    ConstructorDoc(final Element element) {
        super(element);
    }
}
