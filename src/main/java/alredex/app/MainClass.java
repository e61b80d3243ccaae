package alredex.app;

import alredex.ui.commons.Utils;
import alredex.ui.commons.model.WordsFactory;

/**
 * This is main class of the project.
 *
 */
public class MainClass {
    /**
     * Main function.
     * 
     * @param args not used.
     */
    public static void main(String[] args) {
        // Only fills the words factory. No window is opened.
        initApp();
    }
    
    /**
     * Fills the words factory with sample words.
     */
    private static void initApp() {
       // The words are added to the instance returned by getInstance and not to a local copy.
       WordsFactory f = WordsFactory.getInstance();
       f.add("abcdefghi");
       f.add("dddd");
       // The same word is added twice on purpose.
       f.add("dddd");
       String s = "jakiś tekst ;;'l'';;'l'a ala ma kota";
       // The pieces come from splitting on the TextCell separator characters.
       f.add(Utils.splitWords(s));
    }
}
