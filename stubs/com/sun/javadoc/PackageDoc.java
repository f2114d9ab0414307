package com.sun.javadoc;

import javax.lang.model.element.PackageElement;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein Paket.
 */
public class PackageDoc extends Doc {

    /**
     * Konstruktor.
     * @param element das Paket
     */
    PackageDoc(final PackageElement element) {
        super(element);
    }

    /**
     * Voller Name des Pakets.
     * @return der Name, "" im unbenannten Paket
     */
    @Override
    public String name() {
        return ((PackageElement) element).getQualifiedName().toString();
    }
}
