package com.sun.javadoc;

import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): eine
 * Methode.
 */
public class MethodDoc extends ExecutableMemberDoc {

    /**
     * Konstruktor.
     * @param element die Methode
     */
    MethodDoc(final Element element) {
        super(element);
    }

    /** @return der Rückgabetyp, <code>void</code> wenn keiner */
    public Type returnType() {
        return type(((ExecutableElement) element).getReturnType());
    }

    /** @return ob abstract */
    public boolean isAbstract() {
        return hat(Modifier.ABSTRACT);
    }
}
