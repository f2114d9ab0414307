package com.sun.javadoc;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein
 * Parameter eines Konstruktors oder einer Methode.
 *
 * @param type der Typ
 * @param name der Name
 */
public record Parameter(Type type, String name) {
}
