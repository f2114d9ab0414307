package com.sun.javadoc;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein Typ,
 * ohne Paket und ohne Typargumente.
 */
public interface Type {

    /**
     * Name ohne Paket, bei geschachtelten Klassen mit äußerer Klasse.
     * @return z.B. <code>int</code>, <code>String</code>, <code>Outer.Inner</code>
     */
    String typeName();

    /**
     * Name ohne Paket und ohne äußere Klasse.
     * @return z.B. <code>Inner</code>
     */
    String simpleTypeName();

    /**
     * Dimension eines Arrays.
     * @return z.B. <code>[][]</code>, sonst ""
     */
    String dimension();
}
