package com.sun.javadoc;

import java.util.List;

import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;

/**
 * Stand-in für die alte Doclet-API (com.sun.javadoc, bis JDK 12): eine
 * Klasse oder ein Interface, auch eine nicht dokumentierte wie
 * <code>java.lang.Object</code>.
 */
public class ClassDoc extends ProgramElementDoc implements Type {

    /**
     * Konstruktor.
     * @param element die Klasse
     */
    ClassDoc(final TypeElement element) {
        super(element);
    }

    /**
     * Die Klasse zu einem Typ des javadoc.
     * @param t der Typ, eine Klasse oder ein Interface
     * @return die Klasse
     */
    static ClassDoc of(final TypeMirror t) {
        return new ClassDoc((TypeElement) env.getTypeUtils().asElement(t));
    }

    /**
     * Name innerhalb des Pakets.
     * @return z.B. <code>Outer.Inner</code>
     */
    @Override
    public String name() {
        final String paket = containingPackage().name();
        final String name = ((TypeElement) element).getQualifiedName().toString();
        return paket.isEmpty() ? name : name.substring(paket.length() + 1);
    }

    /** @return ob Klasse, nicht Interface oder Annotationstyp */
    public boolean isClass() {
        return element.getKind().isClass();
    }

    /** @return ob abstract */
    public boolean isAbstract() {
        return hat(Modifier.ABSTRACT);
    }

    /** @return die Felder, die der Durchlauf einschließt */
    public FieldDoc[] fields() {
        return fields(true);
    }

    /**
     * Die Felder.
     * @param filter ob nur die, die der Durchlauf einschließt
     * @return die Felder
     */
    public FieldDoc[] fields(final boolean filter) {
        return ElementFilter.fieldsIn(members(filter)).stream()
                .map(FieldDoc::new).toArray(FieldDoc[]::new);
    }

    /** @return die Methoden, die der Durchlauf einschließt */
    public MethodDoc[] methods() {
        return methods(true);
    }

    /**
     * Die Methoden.
     * @param filter ob nur die, die der Durchlauf einschließt
     * @return die Methoden
     */
    public MethodDoc[] methods(final boolean filter) {
        return ElementFilter.methodsIn(members(filter)).stream()
                .map(MethodDoc::new).toArray(MethodDoc[]::new);
    }

    /** @return die Konstruktoren, die der Durchlauf einschließt */
    public ConstructorDoc[] constructors() {
        return ElementFilter.constructorsIn(members(true)).stream()
                .map(ConstructorDoc::new).toArray(ConstructorDoc[]::new);
    }

    /**
     * Die Member der Klasse.
     * @param filter ob nur die, die der Durchlauf einschließt
     * @return die Member
     */
    private List<? extends Element> members(final boolean filter) {
        return element.getEnclosedElements().stream()
                .filter(e -> !filter || env.isIncluded(e)).toList();
    }

    /** @return die direkt implementierten Interfaces */
    public ClassDoc[] interfaces() {
        return ((TypeElement) element).getInterfaces().stream()
                .map(ClassDoc::of).toArray(ClassDoc[]::new);
    }

    /** @return die Oberklasse, null bei Interfaces und java.lang.Object */
    public ClassDoc superclass() {
        final TypeMirror t = ((TypeElement) element).getSuperclass();
        return t.getKind() == TypeKind.DECLARED ? of(t) : null;
    }

    @Override
    public String typeName() {
        return name();
    }

    @Override
    public String simpleTypeName() {
        return element.getSimpleName().toString();
    }

    @Override
    public String dimension() {
        return "";
    }
}
