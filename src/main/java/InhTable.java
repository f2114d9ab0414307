import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.FieldDoc;
import com.sun.javadoc.MethodDoc;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Diese Klasse besitzt eine Tabelle, die den Namen der Felder und Methoden,
 * bzw. deren Modifikatoren und den Namen der Klasse, in der sie definiert 
 * wurden, enthält. Hierbei werden nur die Felder und Methoden berücksichtigt,
 * die von übergeordneten Klassen ererbt werden.
 */
public class InhTable {
    
    /** Tabelle */
    private ArrayList<InhEntry> tabelle;
    
    /** Konstruktor */
    public InhTable() {
        tabelle = new ArrayList<InhEntry>();
    }
    
    /**
     * Erzeugt Einträge für die Tabelle.
     * @param parent ClassDoc, die die Eintäge besitzt
     */
    public void addEntries(final ClassDoc parent) {
        // fields(false) and methods(false) return the members without javadoc's access filtering.
        // Only public and protected ones are kept, so private and package-private members never
        // appear as inherited.
        for (FieldDoc fd : parent.fields(false)) {
            if (fd.isProtected() || fd.isPublic()) {
                tabelle.add(new InhEntry(fd, parent));
            }
        }
        for (MethodDoc md : parent.methods(false)) {
            if (md.isProtected() || md.isPublic()) {
                tabelle.add(new InhEntry(md, parent));
            }
        }
    }
    
    /** Sortiert die Tabelle, nicht als Baum oder dgl. */
    public void sortTable() {
        InhEntry[] arrayFromTable = tabelle.toArray(new InhEntry[0]);
        // Arrays.sort uses the natural ordering of InhEntry and is stable, so entries that compare
        // equal keep their insertion order, nearest superclass first.
        Arrays.sort(arrayFromTable);
        tabelle.clear();
        for (InhEntry ie : arrayFromTable) {
            tabelle.add(ie);
        }
    }
    
    /**
     * Gibt alle Tabellenzeilen zurück
     * @return String aus allen Inheritanceeinträgen in Tabellenzeilen bereits gelatext
     */
    public String getTexTableEntries() {
        StringBuffer allTableEntries = new StringBuffer();
        for (InhEntry ie : tabelle) {
            // Each entry becomes exactly one line of the returned text.
            allTableEntries.append(ie.getTexTableEntry() + "\n");
        }
        return allTableEntries.toString();
    }  
}
