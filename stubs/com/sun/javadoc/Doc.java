package com.sun.javadoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.lang.model.element.Element;
import javax.lang.model.type.ArrayType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;

import jdk.javadoc.doclet.DocletEnvironment;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein
 * Element mit seinem Kommentar, wie ihn das javadoc des JDK liefert.
 */
public class Doc {

    /** Umgebung des laufenden javadoc, gesetzt vom <code>RootDoc</code>. */
    static DocletEnvironment env;

    /** Das Element des javadoc. */
    final Element element;

    /**
     * Konstruktor.
     * @param element das Element
     */
    Doc(final Element element) {
        this.element = element;
    }

    /**
     * Name des Elements.
     * @return der Name
     */
    public String name() {
        return element.getSimpleName().toString();
    }

    /**
     * Die Beschreibung, roh, mit Inline-Tags wie geschrieben.
     * @return die Beschreibung, "" wenn keine
     */
    public String commentText() {
        return teile().get(0).strip();
    }

    /**
     * Alle Block-Tags; ein Block-Tag beginnt eine Kommentarzeile mit @.
     * @return die Tags
     */
    public Tag[] tags() {
        final List<String> teile = teile();
        final Tag[] tags = new Tag[teile.size() - 1];
        for (int i = 1; i < teile.size(); i++) {
            final String[] t = Tag.trenne(teile.get(i));
            tags[i - 1] = tag(t[0], t[1]);
        }
        return tags;
    }

    /**
     * Alle @see-Tags.
     * @return die Tags
     */
    public SeeTag[] seeTags() {
        return Arrays.stream(tags()).filter(SeeTag.class::isInstance)
                .toArray(SeeTag[]::new);
    }

    /**
     * Erzeugt ein Tag der zum Namen passenden Art.
     * @param name Name mit @
     * @param text Rest des Tags
     * @return das Tag
     */
    Tag tag(final String name, final String text) {
        if (name.equals("@see")) {
            return new SeeTag(name, text);
        }
        return name.equals("@param") ? new ParamTag(name, text) : new Tag(name, text);
    }

    /**
     * Zerlegt den Kommentar in die Beschreibung und je ein Stück pro Block-Tag.
     * @return die Stücke, die Beschreibung zuerst
     */
    private List<String> teile() {
        final String kommentar = env.getElementUtils().getDocComment(element);
        final List<String> teile = new ArrayList<>(List.of(""));
        for (final String zeile : (kommentar == null ? "" : kommentar).split("\n")) {
            if (zeile.strip().startsWith("@")) {
                teile.add("");
            }
            teile.set(teile.size() - 1, teile.get(teile.size() - 1) + zeile + "\n");
        }
        return teile;
    }

    /**
     * Macht aus einem Typ des javadoc einen <code>Type</code>.
     * @param t der Typ
     * @return der Type
     */
    static Type type(TypeMirror t) {
        String dimension = "";
        while (t.getKind() == TypeKind.ARRAY) {
            t = ((ArrayType) t).getComponentType();
            dimension += "[]";
        }
        if (t.getKind() != TypeKind.DECLARED) {
            return new Typ(t.toString(), t.toString(), dimension);
        }
        final ClassDoc cd = ClassDoc.of(t);
        return new Typ(cd.typeName(), cd.simpleTypeName(), dimension);
    }

    /** Ein Typ; gleich, wenn die Namen und die Dimension gleich sind. */
    private record Typ(String typeName, String simpleTypeName, String dimension)
            implements Type {
    }
}
