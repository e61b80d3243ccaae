/*
 * Starts a Swing window that hosts the player panel. main schedules createAndShowGUI on the event
 * dispatch thread, which sizes and titles the frame and then calls init. init applies the white
 * Metal theme and look and feel, sets the label language to English, and adds the player
 * controller's main frame.
 */
package alredex.app;

import alredex.ui.commons.view.WhiteTheme;
import alredex.ui.player.controller.PlayerUiController;
import alredex.ui.player.controller.PlayerUiControllerImpl;
import alredex.ui.player.model.PlayerUiModel;
import alredex.ui.player.model.PlayerUiModelImpl;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * This is implementation of Text Presenter Application.
 *
 */
public class TextPresenterDesktop extends JFrame {
    /**
     * Main function.
     */
    public static void main(String[] args) {
        // Swing components should be built on the event dispatch thread, so frame creation is
        // queued through invokeLater.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                createAndShowGUI();
            }
        });
    }
    
    /**
     * This function creates and displays Text Presenter GUI.
     */
    private static void createAndShowGUI() {
        TextPresenterDesktop main = new TextPresenterDesktop();
        
        main.setSize(800, 650);
        // The title is read before init calls setLang, so it uses the language already current,
        // which Labels starts as English.
        main.setTitle(Labels.TEXT_PRESENTER_TITLE.getLabel());
        main.init();
        main.setResizable(false);
        main.setVisible(true);
    }
    
    /**
     * This function inits a TwinReader.
     */
    public void init() {
        String lang = Labels.ENGLISH_LANG;
        // The theme is set before the look and feel is installed, so MetalLookAndFeel uses it.
        setTheme(new WhiteTheme());
        updateLookAndFeel();
        
        Labels.setLang(lang);
        
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        addPlayerPanel();
    }
    
    /**
     * This function sets the MetalTheme.
     */
    private void setTheme(MetalTheme theme) {
        MetalLookAndFeel.setCurrentTheme(theme);
    }
    
    /**
     * Updating GUI.
     */
    private void updateLookAndFeel() {
        try {
               // Failures are only printed, and the frame keeps its previous look.
               UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
               SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception e) {
               System.out.println(e);
        }
    }
    
    /**
     * Adding PlayerPanel to GUI.
     */
    private void addPlayerPanel() {
        setBackground(Color.WHITE);
        PlayerUiModel m = new PlayerUiModelImpl();
        PlayerUiController c = new PlayerUiControllerImpl(m);
        // The controller owns the main frame panel, which is initialised before being added to
        // this window.
        c.getMainFrame().initMainFrame();
        this.add(c.getMainFrame());
    }
    
    
    
}
