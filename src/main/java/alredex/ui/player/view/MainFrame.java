/*
 * Builds the reader player's Swing panel and forwards every user action on it to a
 * PlayerUiController. The constructor only stores the controller, model and PlayerContext, and
 * nothing appears until initMainFrame runs. That method puts the text table in the center, a
 * vertical screen slider on the east and a row of transport buttons on the south. The west side
 * gets a column of mode radio buttons, sliders and a word count. The table must be built first,
 * because the screen slider and the west-side sliders read its model. The controller calls
 * setPlayVisible and setPauseVisible, which swap the shared play/pause slot and restore static
 * icons from short-lived background threads.
 */
package alredex.ui.player.view;

import alredex.app.Labels;
import alredex.ui.commons.Utils;
import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.TextInColumnModel;
import alredex.ui.commons.model.TextModel;
import alredex.ui.commons.view.RoundButton;
import alredex.ui.commons.view.RoundScrollBar;
import alredex.ui.commons.view.RoundSlider;
import alredex.ui.player.controller.PlayerUiController;
import alredex.ui.player.controller.playstate.PlayerContext;
import alredex.ui.player.model.PlayerUiModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

public class MainFrame extends JPanel {
        
        /**
         * Empty-border widths in pixels. The 20 pixel set pads the table's scroll pane on the top,
         * left and bottom, and DB_ZERO leaves a side without padding.
         */
        public static final int DB_TOP = 20;
        public static final int DB_LEFT = 20;
        public static final int DB_RIGHT = 20;
        public static final int DB_BOTTOM = 20;
        
        /**
         * The 10 pixel set pads the button row on all four sides and the right edge of the west
         * control column.
         */
        public static final int DB_TOP_10 = 10;
        public static final int DB_LEFT_10 = 10;
        public static final int DB_RIGHT_10 = 10;
        public static final int DB_BOTTOM_10 = 10;
        
        public static final int DB_ZERO = 0;
        
        private static final long serialVersionUID = -605425184521662364L;
        /**
         * These hide the ImageObserver WIDTH and HEIGHT flags inherited through Component, so
         * inside this class the names resolve to 800 and 600.
         */
        public static final int WIDTH = 800;
        public static final int HEIGHT = 600;
        
        /**
         * Minimum size applied by initMainFrame, so a layout manager that respects minimum sizes
         * will not shrink the panel below 450 by 300 pixels.
         */
        private static final int MIN_WIDTH = 450;
        private static final int MIN_HEIGHT = 300;
        
        /**
         * Size 10 is used for slider texts, slider value labels and the word count. Size 12 is
         * used for titled borders and the table's cell font.
         */
        public static final int FONT_SIZE_10 = 10;
        public static final int FONT_SIZE_12 = 12;

        /**
         * Play and pause share one grid cell in the button row, and setPlayVisible and
         * setPauseVisible keep only one of them visible at a time.
         */
        public JButton playButton;
        public JButton pauseButton;
        
        private PlayerUiModel model;

        private PlayerUiController controller;
        /**
         * Supplies the inner PresentingStateObserver that initMainFrame registers on the table's
         * text model.
         */
        private PlayerContext playerContext;
        
        private JPanel buttonsPanel;
        private JPanel displayControlPanel;
        private JPanel textModelPanel;
        private JPanel displayModePanel;
        private JPanel readingSpeedPanel;
        private JPanel columnWidthPanel;
        private JPanel columnCountPanel;
        private JPanel fontSizePanel;
        private JPanel infoPanel;
        
        private JLabel wordCountLabel;

        private JRadioButton textInColumnRadioButton;
        private JRadioButton textInCellRadioButton;
        private JRadioButton displayAroundWordRadioButton;
        private JRadioButton displayAroundCellRadioButton;
        
        private JScrollPane tableScrollPane;
        /**
         * Built first by addReaderTable. Every other builder reads its model, so it must exist
         * before they run.
         */
        private ReaderTable readerTable;
        
        /**
         * Each slider stays null when the table's model is not a TextModel, because the builders
         * only create them in that case.
         */
        private JSlider screenSlider;
        private JSlider readingSpeedSlider;
        private JSlider columnWidthSlider;
        private JSlider columnCountSlider;
        private JSlider fontSizeSlider;

        /**
         * Only keeps references. No component is created here, so the panel stays empty until
         * initMainFrame is called.
         */
        public MainFrame(PlayerUiModel model, 
                        final PlayerUiController controllerParam,
                        final PlayerContext playerContext) throws HeadlessException {
                this.controller = controllerParam;                
                this.model = model;
                this.playerContext = playerContext;
        }
        
        /**
         * Builds the whole panel in a fixed order. addReaderTable runs first because
         * addScreenSlider throws a NullPointerException without the table, and the west-side
         * builders read the table's model. The buttons come last since they only talk to the
         * controller.
         */
        public void initMainFrame(){
                setLayout(new BorderLayout());
                setMinimumSize(new Dimension(MIN_WIDTH, MIN_HEIGHT));
                addReaderTable();
                addScreenSlider();
                addDisplayControlPanel();
                addButtonsPanel();
                
                // The cast holds for the TextInColumnModel that addReaderTable hands to
                // ReaderTable, as long as the table returns that model. Any other model type would
                // throw ClassCastException here.
                final AbstractTextModel textModel = (AbstractTextModel) readerTable.getModel();
                // playerContext.new creates the observer as an inner instance bound to this
                // PlayerContext, so presenting-state changes in the text model reach the
                // play-state logic.
                textModel.getPresentingStateObservable().addObserver(playerContext.new PresentingStateObserver());
                Utils.centerComponent(this);
                setVisible(true);
        }
        
        /**
         * Leftmost cell of the button row, gridx 0. A click asks the controller to move to the
         * previous screen.
         */
        private void addPrevScreenButton() {
                String description = "previous Screen";
                JButton button = new RoundButton(
                        Utils.createImageIcon("buttons/prevScreen.png",
                                        description));
                // Zero margins keep the button's size close to its icon instead of adding the
                // default padding between border and image.
                button.setMargin(new Insets(0, 0, 0, 0));
                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        controller.prevScreenAction();
                    }
                });
                // Every button sits in row 0 of the grid and fills its cell horizontally, so the
                // buttons in the row line up at equal height.
                GridBagConstraints c = new GridBagConstraints();

                c.gridx = 0;
                c.gridy = 0;
                c.fill = GridBagConstraints.HORIZONTAL;
                buttonsPanel.add(button, c);
        }

        private void addPlayButton() {
                String description = "play";
                // Column 1 of the row, the same cell the pause button takes later.
                playButton = new RoundButton(
                                Utils.createImageIcon("buttons/play.png",
                                        description));
                // setPlayIcon sets the normal, pressed and rollover icons together, so the button
                // shows play.png in every state. It needs playButton to be assigned on the line
                // above.
                setPlayIcon();
                playButton.setMargin(new Insets(0, 0, 0, 0));
                playButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                    	
                        controller.startReadingText();
                    }
                });
                GridBagConstraints c = new GridBagConstraints();

                c.gridx = 1;
                c.gridy = 0;
                c.fill = GridBagConstraints.HORIZONTAL;
                buttonsPanel.add(playButton, c);
        }

        /**
         * Placed in the same cell as the play button and hidden at first, so the row starts by
         * showing play. setPauseVisible later swaps the two.
         */
        private void addPauseButton() {
                String description = "pause";
                pauseButton = new RoundButton(
                                Utils.createImageIcon("buttons/pause.png",
                                		description));

                // This reapplies the play button's icons, not the pause button's, so addPlayButton
                // must have run before this method or playButton is still null.
                setPlayIcon();
                
                pauseButton.setMargin(new Insets(0, 0, 0, 0));
                pauseButton.setVisible(false);
                pauseButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                    	
                        controller.pauseReadingText();
                    }
                });
                
                GridBagConstraints c = new GridBagConstraints();

                c.gridx = 1;
                c.gridy = 0;
                c.fill = GridBagConstraints.HORIZONTAL;
                buttonsPanel.add(pauseButton, c);
        }

        /**
         * Column 2. The pressed and rollover icons are the same image as the normal one, so the
         * button looks the same when pressed or hovered.
         */
        private void addStopButton() {
                String description = "stop";
                JButton button = new RoundButton(
                                Utils.createImageIcon("buttons/stop.png",
                                                description));
                button.setPressedIcon(Utils.createImageIcon("buttons/stop.png",
                                description));
                button.setRolloverIcon(Utils.createImageIcon("buttons/stop.png",
                                description));

                button.setMargin(new Insets(0, 0, 0, 0));
                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        controller.stopReadingText();
                    }
                });
                GridBagConstraints c = new GridBagConstraints();

                c.gridx = 2;
                c.gridy = 0;
                c.fill = GridBagConstraints.HORIZONTAL;
                buttonsPanel.add(button, c);
        }

        /**
         * Rightmost cell, column 4. A click asks the controller for the next screen.
         */
        private void addNextScreenButton() {
                String description = "next Screen";
                JButton button = new RoundButton(
                                Utils.createImageIcon("buttons/nextScreen.png",
                                                description));
                button.setMargin(new Insets(0, 0, 0, 0));
                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        controller.nextScreenAction();
                    }
                });
                GridBagConstraints c = new GridBagConstraints();

                c.gridx = 4;
                c.gridy = 0;
                c.fill = GridBagConstraints.HORIZONTAL;
                buttonsPanel.add(button, c);
        }
        
        /**
         * A plain text button, unlike the round icon buttons, placed in column 3 between stop and
         * next screen.
         */
        private void addLoadClipboardButton() {
                String description = "load from clipboard";
                JButton button = new JButton(description);
                button.setMargin(new Insets(0, 0, 0, 0));
                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                       controller.loadClipboardAction();
                    }
                });
                GridBagConstraints c = new GridBagConstraints();

                c.gridx = 3;
                c.gridy = 0;
                c.fill = GridBagConstraints.HORIZONTAL;
                buttonsPanel.add(button, c);
        }

        /**
         * Grid positions, not call order, decide where each button appears. The one ordering rule
         * is that addPlayButton must run before addPauseButton, which touches playButton. The
         * finished row goes to the south edge.
         */
        public void addButtonsPanel() {
                buttonsPanel = new JPanel();
                buttonsPanel.setLayout(new GridBagLayout());
                Border border = BorderFactory.createEmptyBorder(DB_TOP_10, DB_LEFT_10,
                		DB_BOTTOM_10, DB_RIGHT_10);

                buttonsPanel.setBorder(border);

                addPrevScreenButton();
                addPlayButton();
                addPauseButton();
                addStopButton();
                addLoadClipboardButton();
                addNextScreenButton();
                add(buttonsPanel, BorderLayout.SOUTH);

        }
        
        
		/**
		 * Puts the animated transition image on every state of the pause button. setPauseVisible
		 * shows it, and a timer thread later replaces it through setPauseIcon.
		 */
		private void setPlayToPauseIcon(){
	    	String description ="playToPause";
			pauseButton.setIcon(Utils.createImageIcon("buttons/playTopausa3d.gif", description ));
			pauseButton.setPressedIcon(Utils.createImageIcon("buttons/playTopausa3d.gif", description));
			pauseButton.setRolloverIcon(Utils.createImageIcon("buttons/playTopausa3d.gif", description));
	    }
	    
	    /**
	     * Counterpart for the play button. setPlayVisible shows it until the timer thread calls
	     * setPlayIcon.
	     */
	    public void setPauseToPlayIcon(){
	    	String description = "pausaToPlay";
	    	playButton.setIcon(Utils.createImageIcon("buttons/pausaToPlay3d.gif",description));
	    	playButton.setPressedIcon(Utils.createImageIcon("buttons/pausaToPlay3d.gif",description));
	    	playButton.setRolloverIcon(Utils.createImageIcon("buttons/pausaToPlay3d.gif",description));
	    }
		
		/**
		 * Static play image for all three button states. It is used at build time and again when
		 * the pause-to-play timer ends.
		 */
		public void setPlayIcon() {
			String description="play";
		    	playButton.setIcon(Utils.createImageIcon("buttons/play.png", description ));
				playButton.setPressedIcon(Utils.createImageIcon("buttons/play.png", description));
				playButton.setRolloverIcon(Utils.createImageIcon("buttons/play.png", description));
		}
		
		/**
		 * Static pause image, set when the play-to-pause transition timer ends.
		 */
		public void setPauseIcon() {
			String description="pause";
			pauseButton.setIcon(Utils.createImageIcon("buttons/pause.png", description));
			pauseButton.setPressedIcon(Utils.createImageIcon("buttons/pause.png",description));
			pauseButton.setRolloverIcon(Utils.createImageIcon("buttons/pause.png", description));
		}
	    
	    /**
	     * Hides pause and shows play, then runs the transition image for 1200 ms. Each call starts
	     * its own thread and nothing cancels earlier ones, so a thread from a previous call can
	     * still swap an icon after the buttons have been toggled again.
	     */
	    public void setPlayVisible() { 	
	    		pauseButton.setVisible(false);
	    		playButton.setVisible(true);
	    		
	    		// show the transition animation, then switch back to the static icon
	    		setPauseToPlayIcon();
	    		// The new thread only waits and then posts the icon change. The Swing work itself
	    		// is done on the event dispatch thread.
	    		Thread thrd = new Thread (new PauseToPlayTimeThread(1200));
	    		thrd.start();
	    }
	    
	    /**
	     * Mirror of setPlayVisible. It shows pause with its transition image and restores the
	     * static pause icon after 1200 ms.
	     */
	    public void setPauseVisible() {    
	    		playButton.setVisible(false);
	    		pauseButton.setVisible(true);
	    		setPlayToPauseIcon();
	    		Thread thrd = new Thread (new PlayToPausaTimeThread(1200));
	    		thrd.start();
	    }
	    
	    /**
	     * Timer for the play-to-pause transition. timeToWait is in milliseconds, and
	     * setPauseVisible passes 1200.
	     */
	    private class PlayToPausaTimeThread implements Runnable {
	    	
	    	private int timeToWait;
	    	
	    	
	    	public PlayToPausaTimeThread(int time) {
	    		timeToWait = time;
			}
	    	
	    	/**
	    	 * synchronized is needed because wait may only be called while holding this object's
	    	 * monitor. Nothing calls notify on it, so the wait ends by timeout, a spurious wakeup
	    	 * or an interrupt.
	    	 */
	    	@Override
			public synchronized void run() {
	    		try{
	    			// An interrupt only ends the wait early. The exception is dropped and the icon
	    			// is still switched afterwards.
	    			wait(timeToWait);
	    		} catch (InterruptedException e) {
	    		}
	    		
	    		// Swing buttons are only changed on the event dispatch thread.
	    		SwingUtilities.invokeLater(new Runnable() {
	    			public void run() {
	    				setPauseIcon();
	    			}
	    		});
	    	
	    	}
	    }
	    
	    /**
	     * Same timing scheme as PlayToPausaTimeThread, but it ends by calling setPlayIcon.
	     */
	    private class PauseToPlayTimeThread implements Runnable {
	    	
	    	private int timeToWait;
	    	
	    	public PauseToPlayTimeThread(int time) {
	    		timeToWait = time;
			}
	    	
	    	/**
	    	 * Holds its own monitor for the timed wait, like the other timer.
	    	 */
	    	@Override
			public synchronized void run() {
	    		try{
	    			wait(timeToWait);
	    		} catch (InterruptedException e) {
	    		}
	    		// Posted to the event dispatch thread, as in the other timer, because this code
	    		// runs on a background thread.
	    		SwingUtilities.invokeLater(new Runnable() {
	    			public void run() {
	    				setPlayIcon();
	    			}
	    		});
	    	}
	    }
	    
        
        /**
         * Builds the seven sub-panels first, then stacks them in one grid column, rows 0 to 6 from
         * top to bottom: text model, display mode, reading speed, column width, column count, font
         * size and word count. Sub-panels whose TextModel check failed are still added, but empty.
         */
        public void addDisplayControlPanel() {
                displayControlPanel = new JPanel();
                displayControlPanel.setLayout(new GridBagLayout());
                Border border = BorderFactory.createEmptyBorder(
                        DB_ZERO, DB_ZERO, DB_ZERO, DB_RIGHT_10);
                displayControlPanel.setBorder(border);
                addTextModelPanel();
                addDisplayModePanel();
                addReadingSpeedSlider();
                addColumnWidthSlider();
                addColumnCountSlider();
                addFontSizeSlider();
                addInfoPanel();
                GridBagConstraints constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 0;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                displayControlPanel.add(textModelPanel, constraints);
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 1;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                displayControlPanel.add(displayModePanel, constraints);
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 2;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                displayControlPanel.add(readingSpeedPanel, constraints);
                // Adding the same panel to WEST again after later rows leaves one west panel.
                // Swing removes a component from its parent before adding it again, and
                // BorderLayout keeps only one component per region.
                add(displayControlPanel, BorderLayout.WEST);
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 3;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                displayControlPanel.add(columnWidthPanel, constraints);
                add(displayControlPanel, BorderLayout.WEST);
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 4;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                displayControlPanel.add(columnCountPanel, constraints);
                add(displayControlPanel, BorderLayout.WEST);
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 5;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                displayControlPanel.add(fontSizePanel, constraints);
                add(displayControlPanel, BorderLayout.WEST);
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 6;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                displayControlPanel.add(infoPanel, constraints);
                add(displayControlPanel, BorderLayout.WEST);

        }

        /**
         * Titled group for choosing column or cell text layout. The title uses the 12 point Dialog
         * font.
         */
        private void addTextModelPanel() {
                textModelPanel = new JPanel();
                textModelPanel.setLayout(new GridBagLayout());
               
                TitledBorder border = new TitledBorder(
                	Labels.TEXT_MODEL_BORDERS_TITLE.getLabel());                
                border.setTitleFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_12));
                
                textModelPanel.setBorder(border);
                
                addTextModelRadioButtons();
                

        }
        
        /**
         * Similar titled group for choosing the display mode.
         */
        private void addDisplayModePanel() {
                displayModePanel = new JPanel();
                displayModePanel.setLayout(new GridBagLayout());
                TitledBorder border = new TitledBorder(
                	Labels.DISPLAY_MODE_BORDERS_TITLE.getLabel());              
                border.setTitleFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_12));
                displayModePanel.setBorder(border);
                
                addDispalyModeRadioButtons();
                // This briefly puts the panel at WEST of the main panel. addDisplayControlPanel
                // then moves it into the control column, whose own WEST placement replaces it
                // there.
                add(displayModePanel, BorderLayout.WEST);

        }
        
        /**
         * Builds the reading-speed control: a value label above a horizontal slider from 100 to
         * 2000 that starts at 500 and sends its changes to the controller. Nothing goes into the
         * panel beyond its layout when the table model is not a TextModel.
         */
        public void addReadingSpeedSlider() {
        	            
        	readingSpeedPanel = new JPanel();
        	
            // Starts with placeholder text, which is only corrected once the slider is created
            // below.
            final JLabel readinSpeedLabel = new JLabel("100");
            readinSpeedLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
            readinSpeedLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
            readingSpeedPanel.setLayout(new BoxLayout(readingSpeedPanel, BoxLayout.Y_AXIS));
            final TableModel model = readerTable.getModel();
            if( model instanceof TextModel ) {
               
            	String description = "thumb";
            	final RoundSlider roundSlider =
            		new RoundSlider(Utils.createImageIcon(
            		"buttons/roundSpeedSlider.png",description));
            	
        		        		
	            readingSpeedSlider = new JSlider(JSlider.HORIZONTAL, 100, 2000, 500);
	            
	            // Overwrites the placeholder 100 so the label matches the slider's initial 500.
	            readinSpeedLabel.setText(((Integer)500).toString());
	            readingSpeedSlider.setName(Labels.READING_SPEED_SLIDER_LABEL.getLabel());
	            readingSpeedSlider.setUI(roundSlider);
	            readingSpeedSlider.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
	            // A spacing of 1900 equals maximum minus minimum, so the only standard labels are
	            // the two ends, 100 and 2000.
	            readingSpeedSlider.setMajorTickSpacing(1900);
	            // Turning labels on while a major spacing is set and no table exists makes the
	            // slider build its standard label table. The getLabelTable call below relies on
	            // that table.
	            readingSpeedSlider.setPaintLabels(true);
                	            
                // put the slider name in the middle of the label table
                final int average = (readingSpeedSlider.getMaximum() - readingSpeedSlider.getMinimum() ) / 2
                + readingSpeedSlider.getMinimum();
         		// The midpoint is (2000 - 100) / 2 + 100 = 1050, so the slider's name sits between
         		// the two end labels.
         		JLabel label = new JLabel(readingSpeedSlider.getName(), JLabel.CENTER);
         		label.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
         		readingSpeedSlider.getLabelTable().put(new Integer(average), label);
         		// The name is inserted into the standard table, and handing that same table back
         		// through setLabelTable lets the slider pick up the new entry.
         		readingSpeedSlider.setLabelTable(readingSpeedSlider.getLabelTable() );
         
	            // The controller is told first and the value label is updated after it. The
	            // column-width, column-count and font-size sliders do it the other way round.
	            readingSpeedSlider.addChangeListener(new ChangeListener() {
	                public void stateChanged(ChangeEvent e) {
	                	final JSlider slider = (JSlider) e.getSource();
	                	controller.readingSpeedSliderStateChanged(slider);
	                	readinSpeedLabel.setText(((Integer)slider.getValue()).toString());
	                	
	                }
	            });

	            readingSpeedSlider.add(Box.createRigidArea(new Dimension(1, 10)));

                // BoxLayout along the Y axis stacks a 15 pixel gap, the value label and the
                // slider, in that order.
                readingSpeedPanel.add(Box.createRigidArea(new Dimension(1, 15)));
	            readingSpeedPanel.add(readinSpeedLabel);
	            readingSpeedPanel.add(readingSpeedSlider);
	
	            readingSpeedSlider.add(Box.createRigidArea(new Dimension(1, 10)));
                
            } 

        }
        
        /**
         * Column-width control built the same way as the reading-speed one, ranging from 50 to 500
         * and starting at 450. The label's initial 450 already matches that start value.
         */
        public void addColumnWidthSlider() {
        	            
        	columnWidthPanel = new JPanel();
        	
            final JLabel columnWidthLabel = new JLabel("450");
            columnWidthLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
            columnWidthLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
            columnWidthPanel.setLayout(new BoxLayout(columnWidthPanel, BoxLayout.Y_AXIS));
            final TableModel model = readerTable.getModel();
            if( model instanceof TextModel ) {
               
            	String description = "thumb";
            	final RoundSlider roundSlider =
            		new RoundSlider(Utils.createImageIcon(
            		"buttons/roundColumnWidthSlider.png",description));
            	
        		        		
	            columnWidthSlider = new JSlider(JSlider.HORIZONTAL, 50, 500, 450);
	            columnWidthSlider.setName(Labels.COLUMN_WIDTH_SLIDER_LABEL.getLabel());
	            columnWidthSlider.setUI(roundSlider);
	            columnWidthSlider.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
	            // 450 equals maximum minus minimum, so only 50 and 500 get standard labels. The
	            // name goes at (500 - 50) / 2 + 50 = 275.
	            columnWidthSlider.setMajorTickSpacing(450);
	            columnWidthSlider.setPaintLabels(true);
                	            
                final int average = (columnWidthSlider.getMaximum() - columnWidthSlider.getMinimum() ) / 2
                + columnWidthSlider.getMinimum();
         		JLabel label = new JLabel(columnWidthSlider.getName(), JLabel.CENTER);
         		label.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
         		columnWidthSlider.getLabelTable().put(new Integer(average), label);
         		columnWidthSlider.setLabelTable(columnWidthSlider.getLabelTable() );
         
	            // Updates the visible number first, then hands the slider to the controller.
	            columnWidthSlider.addChangeListener(new ChangeListener() {
	                public void stateChanged(ChangeEvent e) {
	                	final JSlider slider = (JSlider) e.getSource();
	                	columnWidthLabel.setText(((Integer)slider.getValue()).toString());
	                	controller.columWidthSliderStateChanged(slider);
	                	
	                }
	            });

	            columnWidthSlider.add(Box.createRigidArea(new Dimension(1, 10)));

	            columnWidthPanel.add(Box.createRigidArea(new Dimension(1, 15)));
	            columnWidthPanel.add(columnWidthLabel);
	            columnWidthPanel.add(columnWidthSlider);
	
	            columnWidthSlider.add(Box.createRigidArea(new Dimension(1, 10)));
                
            } 

        }
        
        /**
         * Column-count control ranging from 1 to 9 columns and starting at 1, which matches the
         * label's initial text.
         */
        public void addColumnCountSlider() {
        	            
        	columnCountPanel = new JPanel();
        	
            final JLabel columnCountLabel = new JLabel("1");
            columnCountLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
            columnCountLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
            columnCountPanel.setLayout(new BoxLayout(columnCountPanel, BoxLayout.Y_AXIS));
            final TableModel model = readerTable.getModel();
            if( model instanceof TextModel ) {
               
            	String description = "thumb";
            	final RoundSlider roundSlider =
            		new RoundSlider(Utils.createImageIcon(
            		"buttons/roundColumnCountSlider.png",description));
            	
        		        		
	            columnCountSlider = new JSlider(JSlider.HORIZONTAL, 1, 9, 1);
	            
	            columnCountSlider.setName(Labels.COLUMN_COUNT_SLIDER_LABEL.getLabel());
	            columnCountSlider.setUI(roundSlider);
	            columnCountSlider.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
	            // A major spacing of 8 labels only 1 and 9. The minor spacing of 1 with snapping
	            // lines the thumb up with one-column ticks after a drag. The name label lands at
	            // (9 - 1) / 2 + 1 = 5.
	            columnCountSlider.setMajorTickSpacing(8);
	            columnCountSlider.setMinorTickSpacing(1);
	            columnCountSlider.setSnapToTicks(true);
	            columnCountSlider.setPaintLabels(true);
	            
                final int average = (columnCountSlider.getMaximum() - columnCountSlider.getMinimum() ) / 2
                + columnCountSlider.getMinimum();
         		JLabel label = new JLabel(columnCountSlider.getName(), JLabel.CENTER);
         		label.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
         		columnCountSlider.getLabelTable().put(new Integer(average), label);
         		columnCountSlider.setLabelTable(columnCountSlider.getLabelTable() );
         
	            columnCountSlider.addChangeListener(new ChangeListener() {
	                public void stateChanged(ChangeEvent e) {
	                	final JSlider slider = (JSlider) e.getSource();
	                	columnCountLabel.setText(((Integer)slider.getValue()).toString());
	                	controller.columCountSliderStateChanged(slider);
	                	
	                }
	            });

	            columnCountSlider.add(Box.createRigidArea(new Dimension(1, 10)));

	            columnCountPanel.add(Box.createRigidArea(new Dimension(1, 15)));
	            columnCountPanel.add(columnCountLabel);
	            columnCountPanel.add(columnCountSlider);
	
	            columnCountSlider.add(Box.createRigidArea(new Dimension(1, 10)));
                
            } 

        }
        
        /**
         * Font-size control ranging from 8 to 20 and starting at 12, like its label.
         */
        public void addFontSizeSlider() {
        	            
        	fontSizePanel = new JPanel();
        	
            final JLabel fontSizeLabel = new JLabel("12");
            fontSizeLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
            fontSizeLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
            fontSizePanel.setLayout(new BoxLayout(fontSizePanel, BoxLayout.Y_AXIS));
            final TableModel model = readerTable.getModel();
            if( model instanceof TextModel ) {
               
            	String description = "thumb";
            	final RoundSlider roundSlider =
            		new RoundSlider(Utils.createImageIcon(
            		"buttons/roundFontSizeSlider.png",description));
            	
        		        		
	            fontSizeSlider = new JSlider(JSlider.HORIZONTAL, 8, 20, 12);
	            fontSizeSlider.setName(Labels.FONT_SIZE_SLIDER_LABEL.getLabel());
	            fontSizeSlider.setUI(roundSlider);
	            fontSizeSlider.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
	            // A major spacing of 12 labels only 8 and 20. The name label goes at (20 - 8) / 2
	            // + 8 = 14, and snapping uses the minor spacing of 1.
	            fontSizeSlider.setMajorTickSpacing(12);
	            fontSizeSlider.setMinorTickSpacing(1);
	            fontSizeSlider.setSnapToTicks(true);
	            fontSizeSlider.setPaintLabels(true);
	            
                final int average = (fontSizeSlider.getMaximum() - fontSizeSlider.getMinimum() ) / 2
                + fontSizeSlider.getMinimum();
         		JLabel label = new JLabel(fontSizeSlider.getName(), JLabel.CENTER);
         		label.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
         		fontSizeSlider.getLabelTable().put(new Integer(average), label);
         		fontSizeSlider.setLabelTable(fontSizeSlider.getLabelTable() );
         
	            fontSizeSlider.addChangeListener(new ChangeListener() {
	                public void stateChanged(ChangeEvent e) {
	                	final JSlider slider = (JSlider) e.getSource();
	                	fontSizeLabel.setText(((Integer)slider.getValue()).toString());
	                	// Shows the new size first, then passes the slider to the controller.
	                	controller.fontSizeSliderStateChanged(slider);
	                	
	                }
	            });

	            fontSizeSlider.add(Box.createRigidArea(new Dimension(1, 10)));

	            fontSizePanel.add(Box.createRigidArea(new Dimension(1, 15)));
	            fontSizePanel.add(fontSizeLabel);
	            fontSizePanel.add(fontSizeSlider);
	
	            fontSizeSlider.add(Box.createRigidArea(new Dimension(1, 10)));
                
            } 

        }
        
        /**
         * Shows the word count of the text loaded at build time. The count is computed once here,
         * and getWordCountLabel exposes the label for later changes. With a model other than
         * TextModel the panel stays empty.
         */
        public void addInfoPanel() {
        	infoPanel = new JPanel();
            
            wordCountLabel = new JLabel();
            wordCountLabel.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
            wordCountLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
            infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.Y_AXIS));
           
            final TableModel model = readerTable.getModel();
            TextModel textModel = null;
            if( model instanceof TextModel ) {
               
            	textModel = (TextModel) model;
            	
            		        		
	            infoPanel.add(Box.createRigidArea(new Dimension(1, 15)));
	            // The label text is the prefix from Labels followed directly by the number, with
	            // no separator added here.
	            int wordCount = Utils.countWord(textModel.getStringData())  ;
	            wordCountLabel.setText(Labels.WORD_COUNT_LABEL.getLabel() + wordCount);
	            infoPanel.add(wordCountLabel);
                
            } 

        }
        
        
        
        /**
         * The ButtonGroup makes the two choices exclusive. Column layout is selected before its
         * listener is attached, so this initial selection reaches no controller, and it matches
         * the TextInColumnModel built by addReaderTable. Later switches fire an ItemEvent on both
         * buttons, one deselected and one selected, so each controller method receives the event
         * to check its state.
         */
        private void addTextModelRadioButtons(){
            ButtonGroup group = new ButtonGroup();     
            String text = Labels.TEXT_IN_COLUMNS_RADIO_BUTTON.getLabel();
            textInColumnRadioButton = Utils.getRadioButton(text);
            textInColumnRadioButton.setSelected(true);
            textInColumnRadioButton.addItemListener(new ItemListener() {

                    public void itemStateChanged(ItemEvent e) {
                            
                            controller.textInColumnRadioChanged(e);
                    }
                        
            });
            
          
            group.add(textInColumnRadioButton);
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            textModelPanel.add(textInColumnRadioButton, constraints);
            // Cell layout option, placed in the second row of the group panel.
            text = Labels.TEXT_IN_CELL_RADIO_BUTTON.getLabel();            textInCellRadioButton = Utils.getRadioButton(text);
            textInCellRadioButton.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                	controller.textInCellRadioChanged(e);
                }
                    
        });
            
            group.add(textInCellRadioButton);           
            constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            textModelPanel.add(textInCellRadioButton, constraints);
             
        }
        
        /**
         * Same scheme for the display mode. Around-word starts selected, matching the AROUND_WORD
         * mode set on the model in addReaderTable, and it is selected before any listener exists.
         */
        private void addDispalyModeRadioButtons(){
                ButtonGroup group = new ButtonGroup();     
                String text = Labels.DISPLAY_AROUND_WORD_RADIO_BUTTON.getLabel();
                displayAroundWordRadioButton = Utils.getRadioButton(text);
                displayAroundWordRadioButton.setSelected(true);
                displayAroundWordRadioButton.addItemListener(new ItemListener() {

                        public void itemStateChanged(ItemEvent e) {
                                
                        	controller.displayAroundWordRadioChanged(e);
                        }
                            
                });
                
              
                group.add(displayAroundWordRadioButton);
                GridBagConstraints constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 0;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                displayModePanel.add(displayAroundWordRadioButton, constraints);
                text = Labels.DISPLAY_AROUND_CELL_RADIO_BUTTON.getLabel();
                displayAroundCellRadioButton = Utils.getRadioButton(text);
                displayAroundCellRadioButton.addItemListener(new ItemListener() {
                        public void itemStateChanged(ItemEvent e) {
                        	controller.displayAroundCellRadioChanged(e);
                        }
                            
                });
                
                group.add(displayAroundCellRadioButton);           
                constraints = new GridBagConstraints();
                constraints.gridx = 0;
                constraints.gridy = 1;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                displayModePanel.add(displayAroundCellRadioButton, constraints);
        }
        
        
        /**
         * Builds the vertical screen slider on the east edge, with one step per screen reported by
         * the text model. It needs the table, and throws a NullPointerException with a message
         * when the table is missing.
         */
        public void addScreenSlider(){
        	
        	int numOfScreen = 0;
            if( readerTable == null ) {
                 throw new NullPointerException("Reader table cannot be null");
            }
            
            JPanel p = new JPanel();
            p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS)); 
            TableModel model = readerTable.getModel();
            TextModel textModel = null;
            if( model instanceof TextModel ) {
               
            	String description = "thumb";
            	RoundSlider roundSlider =
            		new RoundSlider(Utils.createImageIcon(
            		"buttons/roundScreenSlider.png",description));
            	textModel = (TextModel) model;
        		numOfScreen = textModel.getScreenCount();
	            // The range runs from 1 to the screen count. A count below 1 makes the JSlider
	            // constructor throw IllegalArgumentException, because the initial value 1 would
	            // exceed the maximum.
	            screenSlider = new JSlider(JSlider.VERTICAL, 1, numOfScreen, 1);
	            screenSlider.setFont(new Font("Dialog", Font.PLAIN, FONT_SIZE_10));
	            screenSlider.setName(Labels.SCREEN_SLIDER_STATE_CHANGED.getLabel());
	            screenSlider.setUI(roundSlider);
	            // A spacing of count minus one puts standard labels only at the first and last
	            // screen. For example, 5 screens give a spacing of 4 and labels at 1 and 5. With
	            // one screen the spacing is 0 and no standard labels are made.
	            screenSlider.setMajorTickSpacing(numOfScreen-1);
	            screenSlider.setMinorTickSpacing(1);
	            screenSlider.setSnapToTicks(true);
	            screenSlider.setPaintLabels(true);
	            // Runs before the change listener is attached, so any value the controller sets
	            // here is not reported back through screenSliderStateChanged.
	            controller.setCurrentValueOn(screenSlider);
	            screenSlider.addChangeListener(new ChangeListener() {
	                public void stateChanged(ChangeEvent e) {
	                	final JSlider slider = (JSlider) e.getSource();	                	
	                	
	                	controller.screenSliderStateChanged(slider);
	                		                	
	                }
	            });

	            // A vertical slider normally has its minimum at the bottom, so inverting it puts
	            // screen 1 at the top.
	            screenSlider.setInverted(true);
	            p.add(Box.createRigidArea(new Dimension(1, 10)));
	            p.add(screenSlider);
	           
	            p.add(Box.createRigidArea(new Dimension(1, 10)));
	            // Only added when the model is a TextModel. Otherwise the east edge stays empty
	            // and screenSlider stays null.
	            add(p, BorderLayout.EAST);
                
            } 
            
        }
        
        /**
         * Loads the starting text, keeping line ends, from the path held by Labels. On IOException
         * it shows an error dialog with no parent and returns null, which addReaderTable passes
         * unchanged to setData.
         */
        private String getStartingText() {
        	
        	String data = null;

    		try {
				data =  Utils.
					fileToStringWithEOL(Labels.STARTING_PLAYER_TEXT_PATH.getLabel());
			} catch (final IOException e) {
				Utils.showErrorMessage(null, Labels.TEXT_FILE_PROBLEM_OCCURS_EXCEPTION.getLabel());
			}
			
			
			return data;
        }
        
        /**
         * Creates the column text model and gives it a font, display mode, alignment and the
         * starting text. It then wraps the model in a ReaderTable that also receives the
         * controller, and puts the table in a scroll pane in the center.
         */
        public void addReaderTable() {
           
        	AbstractTextModel textModel = new TextInColumnModel();
    		
    		final String data = getStartingText();
        	final Font font = new Font( "Dialog", Font.PLAIN, FONT_SIZE_12);
            
            textModel.setCellFont(font);
           
            textModel.setDisplayMode(TextModel.DisplayMode.AROUND_WORD);
            textModel.setHorizontalAlignment(JLabel.LEFT);
            textModel.setData(data);
         
            readerTable = new ReaderTable( textModel, controller );
            readerTable.setFont(font);                      	    
            // Row height equals the line height of the cell font, so each row is as tall as one
            // line of that font.
            readerTable.setRowHeight(getFontMetrics(font).getHeight());
            readerTable.setFillsViewportHeight(true);
            readerTable.setBackground(Color.WHITE);
            // With auto resize off, columns keep their own widths instead of being fitted to the
            // viewport. That is why the horizontal scroll bar below is always shown.
            readerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);           
        	tableScrollPane =  new JScrollPane(readerTable);
        	
            tableScrollPane.setBorder(BorderFactory.createEmptyBorder(DB_TOP, DB_LEFT, DB_BOTTOM, DB_ZERO));
            tableScrollPane.setBackground(Color.WHITE);
            // A round-styled horizontal bar replaces the scroll pane's default one.
            final JScrollBar horizontalScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
            horizontalScrollBar.setUI(new RoundScrollBar(
            		Utils.createImageIcon("buttons/horizontalScrollBar.png", "scroll")));
            tableScrollPane.setHorizontalScrollBar(horizontalScrollBar);    	
    	    tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            
        	// Only resizing matters here: each time the scroll pane changes size, the controller
        	// recenters the text. The other three events do nothing.
        	tableScrollPane.addComponentListener(new ComponentListener() {

				public void componentHidden(ComponentEvent e) {            	     
					
	            }

			public void componentMoved(ComponentEvent e) {
				
				}

				public void componentResized(ComponentEvent e) {      
					 controller.centerTextInScroll();
				}

				public void componentShown(ComponentEvent e) {
					
				}
            });
    
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.fill = GridBagConstraints.HORIZONTAL;
    	
            // Without a constraint BorderLayout uses CENTER, so the table takes the space left
            // over by the east, west and south panels.
            add(tableScrollPane);
        }
        
        

		/**
		 * These getters return the components created by the builders. They return null before
		 * initMainFrame, or for a slider whose builder found no TextModel.
		 */
		public ReaderTable getReaderTable() {
			return readerTable;
		}

		public JScrollPane getTableScrollPane() {
			return tableScrollPane;
		}

		public JSlider getScreenSlider() {
			return screenSlider;
		}

		public JSlider getFontSizeSlider() {
			return fontSizeSlider;
		}

		public JLabel getWordCountLabel() {
			return wordCountLabel;
		}

		public JRadioButton getTextInColumnRadioButton() {
			return textInColumnRadioButton;
		}

		/**
		 * The setters only replace the field. They neither add the new button to a panel nor move
		 * listeners or group membership to it, and the old button stays displayed.
		 */
		public void setTextInColumnRadioButton(
				final JRadioButton textInColumnRadioButton) {
			this.textInColumnRadioButton = textInColumnRadioButton;
		}

		public JRadioButton getTextInCellRadioButton() {
			return textInCellRadioButton;
		}

		public void setTextInCellRadioButton(JRadioButton textInCellRadioButton) {
			this.textInCellRadioButton = textInCellRadioButton;
		}

		public JRadioButton getDisplayAroundWordRadioButton() {
			return displayAroundWordRadioButton;
		}

		public void setDisplayAroundWordRadioButton(
				JRadioButton displayAroundWordRadioButton) {
			this.displayAroundWordRadioButton = displayAroundWordRadioButton;
		}

		public JRadioButton getDisplayAroundCellRadioButton() {
			return displayAroundCellRadioButton;
		}

		public void setDisplayAroundCellRadioButton(
				JRadioButton displayAroundCellRadioButton) {
			this.displayAroundCellRadioButton = displayAroundCellRadioButton;
		}

		public JSlider getColumnCountSlider() {
			return columnCountSlider;
		}

		public JButton getPlayButton() {
			return playButton;
		}

		/**
		 * Changing this field redirects setPlayIcon, setPauseToPlayIcon and setPlayVisible to the
		 * new button, while the button already in the row keeps its place.
		 */
		public void setPlayButton(JButton playButton) {
			this.playButton = playButton;
		}

		public JButton getPauseButton() {
			return pauseButton;
		}

		/**
		 * Likewise, setPauseIcon, setPlayToPauseIcon and the visibility swaps then act on the new
		 * pause button instead of the one shown in the row.
		 */
		public void setPauseButton(JButton pauseButton) {
			this.pauseButton = pauseButton;
		}
        
}
