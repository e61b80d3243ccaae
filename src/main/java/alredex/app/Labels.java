package alredex.app;

/**
 * This enum contains all labels used in Faster Reader.
 *
 */
public enum Labels {
    
    /**
     * Title of Faster Reader.
     */
    TWINREADER_APP("ui.AlreDex_EN","ui.AlreDex_PL"),
    
    /**
     * Title of Text Presenter.
     */
    TEXT_PRESENTER_TITLE("ui.Text Presenter_EN","ui.Prezenter Tekstu_PL"),
    
    /**
     * Title of Info windows.
     */
    INFO_TITLE("ui.Message_EN","ui.Informacja_PL"),
    
    /**
     * Label of word count.
     */
    WORD_COUNT_LABEL("ui.Word count : _EN",
             "ui.Liczba słów : _PL"),
    
    /**
     * Label of test text count.
     */
    TEST_TEXT_COUNT_LABEL("ui.Test text count : _EN",
             "ui.Ilość tekstów testowych : _PL"),
    
    /**
     * The path to main words factory.
     */
    FACTORY_OF_WORDS_PATH("mainFrame./resources/commons/texts/en/WordsFactory.xml_EN",
             "mainFrame./resources/commons/texts/pl/FabrykaSlow.xml_PL"),
    
    /**
     * Title of text model borders.
     */
    TEXT_MODEL_BORDERS_TITLE("ui. Text_EN","ui. Tekst_PL"),
    
    /**
     * Label of radio button - text is divided into columns.
     */
    TEXT_IN_COLUMNS_RADIO_BUTTON("ui. in column(s)_EN",
                                 "ui. w kolumnach_PL"),
    
    /**
     * Label of radio button - text is in one cell.
     */
    TEXT_IN_CELL_RADIO_BUTTON("ui. in cell_EN",
                              "ui. w komórce_PL"),

    /**
     * Title of display mode borders.
     */
    DISPLAY_MODE_BORDERS_TITLE("ui. Display mode_EN",
                                  "ui. Tryb wyświetlania_PL"),
    
    /**
     * Label of radio button - display around word - mode is turned on.
     */
    DISPLAY_AROUND_WORD_RADIO_BUTTON("ui. word_EN",
                 "ui. słowo_PL"),
    
    /**
     * Label of radio button - display around word - mode is turned off.
     */
    DISPLAY_AROUND_CELL_RADIO_BUTTON("ui. cell_EN",
                                "ui. komórka_PL"),
    
    /**
     * Default label of a slider.
     */
    DEFAULT_SLIDER_LABEL("ui. Slider_EN",
                         "ui. Suwak_PL"),
    
    /**
     * Label of reading speed slider in tool bar.
     */
    READING_SPEED_SLIDER_LABEL("ui. Reading speed_EN",
                               "ui. Prędkość czytania_PL"),
    
    /**
     * Label of column width slider in tool bar.
     */
    COLUMN_WIDTH_SLIDER_LABEL("ui. Column width_EN",
                              "ui. Szerokość kolumny_PL"),
    
    /**
     * Label of column number slider in tool bar.
     */
    COLUMN_COUNT_SLIDER_LABEL("ui. Column count_EN",
                                  "ui. Ilość kolumn_PL"),
    
    /**
     * Label of font size slider in tool bar.
     */
    FONT_SIZE_SLIDER_LABEL("ui. Font size_EN",
                           "ui. Rozmiar czcionki_PL"),
    
    /**
     * Information about Text File problem when opening now text file.
     */
    TEXT_FILE_PROBLEM_OCCURS_EXCEPTION("ui. Problem with text file occurs._EN",
                                       "ui. Wystąpił problem z plikiem tekstowym._PL"),
    
    /**
     * IOException message.
     */
    IO_EXCEPTION_MESSAGE("ui. Problem with file occurs._EN",
                         "ui. Wystąpił problem z plikiem._PL"),
    
    /**
     * Information that the properties file was not found.
     */
    PROPERTIES_FILE_NOT_FOUND_EXCEPTION("configuration. Properties file not found._EN",
                                        "configuration. Nie znalezion pliku properties._PL"),

    /**
     * Information about problem properties file when opening IOException occurs.
     */
    PROPERTIES_FILE_PROBLEM_EXCEPTION("configuration. Problem with properties file occurs._EN",
                                      "configuration. Wystąpił problem z plikiem properties._PL"),
    
    /**
     * Action command on screen Slider change state.
     */
    SCREEN_SLIDER_STATE_CHANGED("controller.SCREEN_SLIDER_STATE_CHANGED_EN",
                                "controller.SCREEN_SLIDER_STATE_CHANGED_PL"),
    
    /**
     * The path to starting data of player.
     */
    STARTING_PLAYER_TEXT_PATH("mainFrame./resources/texts/howToUseFR_EN.txt_EN",
                              "mainFrame./resources/texts/howToUseFR_PL.txt_PL"),
    
    /**
     * Paused message (Speed Tester Table).
     */
    PAUSED_DATA("speedTesterTable. \n\n\n\n\n" +
                "  ---  PAUSED --- _EN",
            "speedTesterTable. \n\n\n\n\n" +
                "  ---  PAUZA --- _PL"),
    
        /**
     * User reading time.
     */
    USER_READING_TIME_LABEL("speedTesterResult. Reading time:_EN",
                            "speedTesterResult. Czas czytania:_PL"),
    
    /**
     * User reading speed.
     */
    USER_READING_SPEED_WPM_LABEL("speedTesterResult. Reading speed (words per minute):_EN",
                                 "speedTesterResult. Prędkość czytania (słowa na minutę):_PL"),
    
    /**
     * User understanding.
     */
    UESR_UNDERSTANDING_LABEL("speedTesterResult. Understanding:_EN",
                             "speedTesterResult. Zrozumienie:_PL"),
    
    /**
     * percent label.
     */
    PERCENT("speedTesterResult.%_EN",
            "speedTesterResult.%_PL"),
    
    /**
     * second label.
     */
    SECOND("speedTesterResult.s._EN",
            "speedTesterResult.s._PL"),
    
    /**
     * Default question. Generated file is invalid.
     */
    DEFAULT_QUESTION("speedTesterResult.The generated file is invalid_EN",
                     "speedTesterResult.Niewłaściwy plik._PL"),
    
    /**
     * Default answer. Generated file is invalid.
     */
    DEFAULT_ANSWER("speedTesterResult.The generated file is invalid_EN",
                   "speedTesterResult.Niewłaściwy plik._PL"),
    
    /**
     * Default test text.
     */
    DEFAULT_TEST_TEXT("speedTesterResult.The test text has not been properly initialized_EN", 
                      "speedTesterResult.Testowy tekst nie został poprawnie zainicjowany._PL"),
            
    /**
     * Label of column number slider in Schultz Table.
     */
    SCHULTZ_COLUMN_COUNT_SLIDER_LABEL("ui. Column count_EN",
                                  "ui. Ilość kolumn_PL"),
    
    /**
     * Label of row number slider in Schultz Table.
     */
    SCHULTZ_ROW_COUNT_SLIDER_LABEL("ui. Row count_EN",
                                      "ui. Ilość wierszy_PL"),
    
    /**
     * Resolving time label.
     */
    RESOLVING_TIME_LABEL("ui.Time : _EN",
                         "ui.Czas : _PL"),
    
    /**
     * Next number in Schultz Table.
     */
    ACTUAL_CELL_TO_CLICK_LABEL("ui.Next number : _EN",
                               "ui.Kolejna liczba : _PL"),
    
    
    /**
     * Default pyramid of words.
     */
    DEFAULT_PYRAMID_OF_WORDS("pyramidOfWords.The pyramid of words has not been properly initialized_EN",
                "pyramidOfWords.Piramida słów nie została poprawnie zainicjowana._PL"),
    
    /**
     * Minimal length of word in pyramid.
     */
    PYRAMID_OF_WORDS_MIN_LENGTH_LABEL("pyramidOfWords. Minimum length_EN",
                               "pyramidOfWords. Minimalna długość_PL"),
    
    /**
     * Maximal length of word in pyramid.
     */
    PYRAMID_OF_WORDS_MAX_LENGTH_LABEL("pyramidOfWords. Maximum length_EN",
                               "pyramidOfWords. Maksymalna długość_PL"),
    
    /**
     * Default message when the field of view has not been initialized.
     */    
    DEFAULT_FIELD_OF_VIEW("fieldOfView.The field of view has not been properly initialized_EN",
                "fieldOfView.Pole widzenia nie zostało poprawnie zainicjowane._PL"),
    
      /**
     * Field of view width label.
     */
    FIELD_OF_VIEW_WIDTH_LABEL("fieldOfView. Field of view width_EN",
                               "fieldOfView. Długość pola widzenia_PL"),
    
    /**
     * Row count label.
     */
    FIELD_OF_VIEW_ROW_COUNT_LABEL("fieldOfView. Row count_EN",
                                  "fieldOfView. Ilość wierszy_PL"),
    
        /**
     * Characters count label.
     */
    FIELD_OF_VIEW_CHARACTER_COUNT_LABEL("fieldOfView. Character count_EN",
                                        "fieldOfView. Ilość znaków_PL"),
    
    /**
     * Start message.
     */
    FIELD_OF_VIEW_START_MESSAGE("fieldOfView. Set starting values and press play_EN",
                                "fieldOfView. Ustaw warunki początkowe i kliknij play_PL"),
    
    /**
     * Show time label.
     */
    FIELD_OF_VIEW_DISPLAY_TIME_LABEL("fieldOfView. Display time_EN",
                                     "fieldOfView. Czas wyświetlania_PL"),
    
    /**
     * Test: number
     */
    FIELD_OF_VIEW_CLICKED_VIEW_LABEL("fieldOfView. Test: _EN",
                                     "fieldOfView. Test: _PL"),
    
    /**
     * Initial messages.
     */
    FIELD_OF_VIEW_INITIAL_MESSAGE_LABEL("fieldOfView.-- Set initial conditions -- _EN",
                      "fieldOfView.-- Ustaw warunki początkowe -- _PL"),
    
    /**
     * Prompt shown while the user picks answers. The space before the suffix stays in the label,
     * because getLabel cuts off only the last three characters.
     */
    FIELD_OF_VIEW_CHOOSE_CORRECT_ANSWER_MESSAGE_LABEL("fieldOfView.-- Click correct answers -- _EN",
                                                   "fieldOfView.-- Kliknij właściwe odpowiedzi -- _PL"),
    
    /**
     * Number of correct and wrong answers in field of view test.
     */
    FIELD_OF_VIEW_TEST_NUMBER_OF_CORRECT_ANSWERS("fieldOfView. Number of correct answers: _EN",
                                                "fieldOfView. Ilość poprawnych odpowiedzi: _PL"),
    
    /**
     * Counterpart of the correct-answers label. The text after "fieldOfView." up to "_EN" or "_PL"
     * becomes the label, leading space included.
     */
    FIELD_OF_VIEW_TEST_NUMBER_OF_WRONG_ANSWERS("fieldOfView. Number of incorrect answers: _EN",
                                               "fieldOfView. Ilość niepoprawnych odpowiedzi: _PL"),
    
    /**
     * The last constant ends with a semicolon. Every new constant must follow the same
     * "prefix.text_XX" form so that getLabel can read it.
     */
    FIELD_OF_VIEW_TEST_SCORE("fieldOfView. Score: _EN",
                             "fieldOfView. Wynik: _PL");
    
    
    
    /**
     * English language symbol.
     */
    public static final String ENGLISH_LANG = "EN";
    
    /**
     * Polish language symbol.
     */
    public static final String POLISH_LANG = "PL";
    
    /**
     * Language - English by default.
     */
    private static String lang = ENGLISH_LANG;
    
    /**
     * String representation of label.
     */
    private String[] labelNames;
    
    /**
     * Create a Labels object.
     * 
     * @param args string representation of label.
     */
    Labels(String... args) {
        // The array is kept in the order given, but the order does not matter, because getLabel
        // picks an entry by its suffix and not by its position. Each entry must be at least three
        // characters long, or getLabel throws StringIndexOutOfBoundsException.
        labelNames = args;
    }
    
    /**
     * Get the language.
     * 
     * @return the language.
     */
    public static String getLang() {
        // Returns the code set by setLang, or "EN" if setLang was never called.
        return lang;
    }

    /**
     * Set the language.
     * 
     * @param language the language to set.
     */
    public static void setLang(String language) {
        // The language is static and shared by every constant, so one call switches all labels.
        // Only a two-letter code can ever match. Any other value, null included, makes every
        // getLabel call return "".
        lang = language;
    }

    /**
     * Get a label - this one with current language.
     * 
     * @return a label.
     */
    public String getLabel() {
        // Stays "" when no entry ends with "_" plus the current language.
        String label = "";
        // If several entries carry the same suffix, the last one wins, because the loop does not
        // stop at a match.
        for (String s : labelNames) {
            // The suffix is always the last three characters, for example "_EN".
            String langSuffix = s.substring(s.length()-3,s.length());
            if(langSuffix.equals("_" + lang)) {
                // Drops everything up to and including the first '.', and also drops the suffix.
                // "ui.Word count : _EN" gives "Word count : ". "speedTesterResult.s._EN" gives
                // "s.", because only the first dot is used.
                label = s.substring(s.indexOf('.') + 1, s.length()-3);
            }
        }
        return label;
    }
}
