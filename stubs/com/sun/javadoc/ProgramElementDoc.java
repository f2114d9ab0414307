package com.sun.javadoc;

import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): eine
 * Klasse oder ein Member mit Modifikatoren.
 */
public class ProgramElementDoc extends Doc {

    /**
     * Konstruktor.
     * @param element das Element
     */
    ProgramElementDoc(final Element element) {
        super(element);
    }

    /**
     * Prüft einen Modifikator.
     * @param m der Modifikator
     * @return ob das Element ihn hat
     */
    boolean hat(final Modifier m) {
        return element.getModifiers().contains(m);
    }

    /** @return ob public */
    public boolean isPublic() {
        return hat(Modifier.PUBLIC);
    }

    /** @return ob protected */
    public boolean isProtected() {
        return hat(Modifier.PROTECTED);
    }

    /** @return ob private */
    public boolean isPrivate() {
        return hat(Modifier.PRIVATE);
    }

    /** @return ob final */
    public boolean isFinal() {
        return hat(Modifier.FINAL);
    }

    /** @return ob static */
    public boolean isStatic() {
        return hat(Modifier.STATIC);
    }

    /**
     * Die umgebende Klasse.
     * @return die Klasse, null wenn nicht geschachtelt
     */
    public ClassDoc containingClass() {
        final Element aussen = element.getEnclosingElement();
        return aussen instanceof TypeElement t ? new ClassDoc(t) : null;
    }

    /**
     * Das Paket.
     * @return das Paket
     */
    public PackageDoc containingPackage() {
        return new PackageDoc(env.getElementUtils().getPackageOf(element));
    }
}
