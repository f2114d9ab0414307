import java.io.IOException;

/**
 * Erbt von A.
 * @since 2.0
 */
public final class B extends A {
    /** Ein Feld. */
    public transient volatile String[] namen;

    /**
     * Erzeugt B.
     * @param wert der Wert
     * @throws IllegalStateException nie
     */
    public B(int wert) throws IllegalStateException {
    }

    @Override
    public int rechne(int x, String[][] feld) throws IOException {
        return x;
    }

    /** Innen. */
    protected static class Inner {
    }
}
