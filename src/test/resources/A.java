/**
 * Basis mit $ _ % & # { } \ ^ ~ im Text.
 * @author Anna
 * @version 1.0
 * @see B
 */
public abstract class A implements my_pkg.Foo_Bar {
    /** Eine Zahl. */
    protected static final int ZAHL = 1;
    /** Nicht ererbt. */
    private int geheim;

    /** @return der Text */
    @Override
    public String toString() {
        return "A";
    }

    /**
     * Rechnet.
     * @param x die Eingabe
     * @param feld die Tabelle
     * @return das Ergebnis
     * @throws java.io.IOException wenn es schiefgeht
     */
    public abstract int rechne(int x, String[][] feld) throws java.io.IOException;
}
