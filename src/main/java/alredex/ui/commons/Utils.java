package alredex.ui.commons;

import alredex.app.Labels;
import alredex.ui.commons.model.TextCell;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSlider;

/**
 * This is a class which helps to work with most repeated functions in twin reader.
 *
 */
public class Utils {
    /**
     * Only static helpers, so the class is never instantiated.
     */
    private Utils() {
    }
    
    /**
     * centers JFrame on screen.
     * 
     * @param c :JFrame component.
     */
    public static void centerComponent(Component c) {
        if (c == null) {
            throw new IllegalArgumentException("Component cannot be null");
        }
        
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The size must already be set. A 0x0 size puts the top-left corner at the screen centre.
        Dimension compSize = c.getSize();
        
        // Example: a 1920x1080 screen and an 800x650 component give x=560 and y=215. A component
        // larger than the screen gets negative coordinates.
        int x = screenSize.width/2 - compSize.width/2;
        int y = screenSize.height/2 - compSize.height/2;
        
        c.setLocation(x,y);
    }
    
    /**
     * Converts text file into string.
     * 
     * @param path : path to file.
     * @return string built from the lines of the file.
     */
    public static String fileToString(String path) throws IOException {
        BufferedReader buffer = null;
        File file = new File(path);
        String line = null;
        String result = "";

        // A missing path or a directory returns "" without throwing.
        if (file.exists() && file.isFile()) {
            buffer = new BufferedReader(new FileReader(file));

            try {
                while ((line = buffer.readLine()) != null) {
                    // Lines are joined without separators, so "a" and "b" on two lines become "ab".
                    result += line;
                }
            } finally {
                buffer.close();
            }
        }
        
        return result;
    }
    
    /**
     * Reads a text resource from the class path.
     * 
     * @param path: the path of text resource.
     * @return a String from file.
     */
    public static String readFromNetFile(String path) {
        String data = "";
        // The path is resolved against the class path. A path without a leading '/' is
        // relative to this class's package. The stream is closed when reading ends.
        try (InputStream in = Utils.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new FileNotFoundException(path);
            }
            InputStreamReader isr = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            while ((line = br.readLine()) != null ) {
                // Every line gets "\n", the last one too. On an IOException, the lines read so far
                // are returned; a missing resource gives "".
                data += line + "\n";
            }
        }
        catch (IOException io) {
            System.err.println(io.getMessage());
        }
        return data;
    }
    
    /**
     * Converts text file into string with end of line signs (\n).
     * 
     * @param path : path to file.
     * @return string built from the lines of the file.
     */
    public static String fileToStringWithEOL(String path) throws IOException {
        // Reads a class path resource, not a file-system path.
        return readFromNetFile(path);
    }
    
    /**
     * This function counts words in text.
     * 
     * @param data : text.
     * @return amount of words in text.
     */
    public static int countWord(String data) {
        String[] words = splitWords(data);
        int wordCount = 0;
        
        for (String word : words) {
            // Adjacent or leading separators produce empty pieces, and those are not counted.
            if (!word.trim().equals("")) {
                ++wordCount;
            }
        }
        
        return wordCount;
    }
    
    /**
     * This function splits data into words;
     * It is static.
     * 
     * @param data : String of words.
     * @return array of data.
     */
    public final static String[] splitWords(String data) {
        String[] words = splitWords(data, TextCell.wordsSeparatorsAsString());
        return words;
    }
    
    /**
     * This function splits data into words.
     * 
     * @param data : a String of data.
     * @param regex : characters which separate words
     * @return array of words.
     */
    public final static String[] splitWords(String data, String regex) {
        // The regex is quoted inside brackets, so each character is a separator on its own,
        // '-' included; whitespace (line break, tab) separates words too.
        String[] words = Pattern.compile("[\\s" + Pattern.quote(regex) + "]").split(data);
        return words;
    }
    
    
    /**
     * This function shows simple information.
     * 
     * @param parent :parent component.
     * @param message :message to display.
     */
    public static void showInfoMessage(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, 
                                      message, 
                                      Labels.INFO_TITLE.getLabel(), 
                                      JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * This function shows an error message.
     * 
     * @param parent : parent component.
     * @param message : message to display.
     */
    public static void showErrorMessage(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, 
                                      message, 
                                      Labels.INFO_TITLE.getLabel(), 
                                      JOptionPane.ERROR_MESSAGE);
    }
    
    
    /** Returns an ImageIcon from the images resources folder. */
    public static ImageIcon createImageIcon(String path, String description) {
        // The given path is always taken relative to the images folder on the class path.
        String resPath = "/resources/images/" + path;
        return new ImageIcon(Utils.class.getResource(resPath), description);
    }
    
    /**
     * Counts average label position between min and max of slider.
     * 
     * @param slider : current.
     * @return labels average.
     */
    public static int countAverageLabelPos(JSlider slider) {
        // Example: min 0 and max 100 give 50. Min 10 and max 21 give 15, because integer division
        // drops the half. Subtracting before adding keeps the sum within int range.
        int average =   (slider.getMaximum() - slider.getMinimum()) / 2 
                        + slider.getMinimum();
        return average;
    } 
    
    /**
     * Creates a radio button with the text and icon.
     * 
     * @param text : text of the radio button.
     * @return JRadioButton.
     */
    public static JRadioButton getRadioButton(String text) {
        // A separate image is used for each state: normal, pressed, rollover, rollover-selected
        // and selected.
        JRadioButton radioButton = new JRadioButton(text,
                Utils.createImageIcon("buttons/radioButton.png", text));
        
        radioButton.setFont(new Font("Dialog", Font.PLAIN, 12));
        radioButton.setPressedIcon(Utils.createImageIcon("buttons/radioButtonP.png", text));
        radioButton.setRolloverIcon(Utils.createImageIcon("buttons/radioButtonR.png", text));
        radioButton.setRolloverSelectedIcon(Utils.createImageIcon("buttons/radioButtonRS.png", text));
        radioButton.setSelectedIcon(Utils.createImageIcon("buttons/radioButtonS.png", text));
        radioButton.setMargin(new Insets(0, 0, 0, 0));
        
        return radioButton;
    }
    
    /**
     * Checks if there is a text in TextCell list.
     * 
     * @param s : text to look for.
     * @param list : TextCell list to look for.
     * @return true or false.
     */
    public static boolean exists(String s, List<TextCell> list) {
        for(TextCell c : list) {
            // Compares by text. s must not be null, but a cell whose text is null simply does not
            // match.
            if (s.equals(c.getText())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Checks if there is a TextCell c on list.
     * 
     * @param c : TextCell to look for.
     * @param list : TextCell list to look for.
     * @return true or false.
     */
    public static boolean exists(TextCell c, List<TextCell> list) {
        for(TextCell o : list) {
            // Compares by identity, so an equal but different TextCell is not found.
            if (c == o) {
                return true;
            }
        }
        return false;
    }
    
    
    
}
