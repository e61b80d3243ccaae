/*
 * Shows the reading text as a headerless grid of fixed-width cells with one shared renderer,
 * single-cell selection and a transfer handler tied to the controller, and passes model changes on
 * to the controller. revalidateModel either swaps in a new text model that inherits settings and
 * text from the old one, or reloads the current model's text.
 */
package alredex.ui.player.view;

import alredex.ui.commons.model.AbstractTextModel;
import alredex.ui.commons.model.ReadingPosition;
import alredex.ui.commons.model.TextModel;
import alredex.ui.commons.view.TextCellRenderer;
import alredex.ui.player.TextTransferHandler;
import alredex.ui.player.controller.PlayerUiController;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class ReaderTable extends JTable {
	private static final long serialVersionUID = -4195574113481181580L;

	PlayerUiController controller;
	TableCellRenderer tableCellRenderer;

	public ReaderTable() { super(); }
	public ReaderTable(TableModel dm) { super(dm); }

	public ReaderTable(TableModel dm, PlayerUiController controller) {
		// The controller must be set before init, which passes it to the TextTransferHandler;
		// JTable's constructor already calls tableChanged before this line, hence the null check
		// there.
		this(dm);
		this.controller = controller;
		setTableCellRenderer(new TextCellRenderer());
		init();
	}

	public void init() {
		setTableHeader(null);
		TextTransferHandler th = new TextTransferHandler(controller);
	    
		setIntercellSpacing(new Dimension(0, 0));
		fireTableAllCellRendererChanged();
		setColumnMaxMinWidth();
		// Keeps the current font name and style but sets size 14; revalidateModel then overrides
		// this with the old model's cell font.
		setFont(new Font(getFont().getFontName(), getFont().getStyle(), 14));
		setShowHorizontalLines(false);
		setShowVerticalLines(false);
		setTransferHandler(th);
		setRowSelectionAllowed(true);
		setColumnSelectionAllowed(true);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	
	@Override
	public void tableChanged(TableModelEvent e){
		super.tableChanged(e);
		if(controller != null) controller.tableChanged(e);
	}
	
	public TableCellRenderer getTableCellRenderer() {
		return tableCellRenderer;
	}

	public void setTableCellRenderer(TableCellRenderer tableCellRenderer) {
		this.tableCellRenderer = tableCellRenderer;
		fireTableAllCellRendererChanged();
	}

	/**
	 * Applies the shared renderer to every current column, so it must run again whenever columns
	 * are rebuilt, and revalidateModel therefore runs init after setModel. A null renderer leaves
	 * the columns on the table default, as with the two shorter constructors.
	 */
	private void fireTableAllCellRendererChanged() {
		for (int i = 0; i < getModel().getColumnCount(); i++) {
			getColumnModel().getColumn(i).setCellRenderer(tableCellRenderer);
		}
	}

	public void setColumnMaxMinWidth() {
		// Requires an AbstractTextModel; with a width of 30, every column gets a minimum and a
		// maximum of 30, so it cannot be resized.
		AbstractTextModel tableModel = (AbstractTextModel) getModel();
		TableColumn column = null;

		int columnWidth = tableModel.getColumnWidth();

		for (int i = 0; i < tableModel.getColumnCount(); i++) {
			column = getColumnModel().getColumn(i);
			// Freed first, because a maximum below the old minimum would not be taken.
			column.setMinWidth(0);
			column.setMaxWidth(columnWidth);
			column.setMinWidth(columnWidth);
		}
	}

	private void cloneCommonTextModelProperties(TextModel newModel, TextModel oldModel) {
		// The new model gets a fresh ReadingPosition instead of the old one, and the text is set
		// last, after the display settings.
		newModel.setReadingPosition(new ReadingPosition());
		newModel.setReadingSpeed(oldModel.getReadingSpeed());
		newModel.setColumnWidth(oldModel.getColumnWidth());
		newModel.setCellFont(oldModel.getCellFont());
		newModel.setDisplayMode(oldModel.getDisplayMode());
		newModel.setData(oldModel.getStringData());
	}

	public void revalidateModel(AbstractTextModel newTextModel) {
		TextModel oldTextModel = (TextModel) getModel();
		oldTextModel.stopReadingText();
		cloneCommonTextModelProperties(newTextModel, oldTextModel);
		setModel(newTextModel);
		init();
		setColumnMaxMinWidth();
	    setFont(oldTextModel.getCellFont());
	}

	public void revalidateModel() {
		TextModel currentTextModel = (TextModel) getModel();
		currentTextModel.stopReadingText();
		setModel((AbstractTextModel)currentTextModel);
		currentTextModel.setData(currentTextModel.getStringData());
	}
}
