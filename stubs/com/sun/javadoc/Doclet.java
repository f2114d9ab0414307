package com.sun.javadoc;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): Basisklasse
 * eines Doclets, dessen statische Methoden der Host aufruft
 * (siehe <code>com.sun.tools.javadoc.Main</code>).
 */
public abstract class Doclet {
}
