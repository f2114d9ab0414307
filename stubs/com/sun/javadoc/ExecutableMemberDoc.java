package com.sun.javadoc;

import java.util.Arrays;
import java.util.List;

import javax.lang.model.element.Element;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.type.TypeMirror;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): ein
 * Konstruktor oder eine Methode.
 */
public class ExecutableMemberDoc extends ProgramElementDoc {

    /**
     * Konstruktor.
     * @param element der Konstruktor oder die Methode
     */
    ExecutableMemberDoc(final Element element) {
        super(element);
    }

    /** @return die Parameter */
    public Parameter[] parameters() {
        return ((ExecutableElement) element).getParameters().stream()
                .map(p -> new Parameter(type(p.asType()), p.getSimpleName().toString()))
                .toArray(Parameter[]::new);
    }

    /** @return die @param-Tags */
    public ParamTag[] paramTags() {
        return Arrays.stream(tags()).filter(ParamTag.class::isInstance)
                .toArray(ParamTag[]::new);
    }

    /** @return die geworfenen Typen */
    public Type[] thrownExceptionTypes() {
        return ((ExecutableElement) element).getThrownTypes().stream()
                .map(Doc::type).toArray(Type[]::new);
    }

    /** @return die @throws- und @exception-Tags */
    public ThrowsTag[] throwsTags() {
        return Arrays.stream(tags()).filter(ThrowsTag.class::isInstance)
                .toArray(ThrowsTag[]::new);
    }

    /**
     * Erzeugt auch @throws- und @exception-Tags, mit dem geworfenen Typ, den
     * das Tag einfach oder voll qualifiziert nennt.
     */
    @Override
    Tag tag(final String name, final String text) {
        if (!name.equals("@throws") && !name.equals("@exception")) {
            return super.tag(name, text);
        }
        final String ausnahme = Tag.trenne(text)[0];
        final List<? extends TypeMirror> geworfen =
                ((ExecutableElement) element).getThrownTypes();
        final Type[] typen = thrownExceptionTypes();
        Type typ = null;
        for (int i = 0; i < typen.length; i++) {
            if (ausnahme.equals(geworfen.get(i).toString())
                    || ausnahme.equals(typen[i].typeName())) {
                typ = typen[i];
            }
        }
        return new ThrowsTag(name, text, typ);
    }
}
