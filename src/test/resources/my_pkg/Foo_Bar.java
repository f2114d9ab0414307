package my_pkg;

/** Ein Interface. */
public interface Foo_Bar {
}
