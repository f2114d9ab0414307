package com.sun.javadoc;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein
 * Block-Tag eines Kommentars.
 */
public class Tag {

    /** Name mit @. */
    private final String name;
    /** Rest des Tags. */
    private final String text;

    /**
     * Konstruktor.
     * @param name Name mit @, z.B. <code>@author</code>
     * @param text Rest des Tags
     */
    Tag(final String name, final String text) {
        this.name = name;
        this.text = text;
    }

    /**
     * Name des Tags.
     * @return z.B. <code>@author</code>
     */
    public String name() {
        return name;
    }

    /**
     * Text des Tags.
     * @return der Rest des Tags nach dem Namen
     */
    public String text() {
        return text;
    }

    /**
     * Trennt das erste Wort vom Rest.
     * @param s der Text
     * @return erstes Wort und Rest ("" wenn keiner)
     */
    static String[] trenne(final String s) {
        final String[] t = s.strip().split("\\s+", 2);
        return new String[] {t[0], t.length > 1 ? t[1] : ""};
    }
}
