package alredex.ui.commons.view;

import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.TextModel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws a TextCell in the table's font, aligned as the text model says, and highlights the cell
 * being read. No insets, because ListScreenText made each cell's text fit the column width.
 */
public class TextCellRenderer extends JLabel implements TableCellRenderer {

	private static final long serialVersionUID = 1L;

	public static final Color MARKED_CELL_COLOR = new Color(255, 225, 120);

	public TextCellRenderer() {
		setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		TextCell cell = (TextCell) value;
		setFont(table.getFont());
		setHorizontalAlignment(((TextModel) table.getModel()).getHorizontalAlignment());
		setText(cell.getText());
		setForeground(cell.getFontColor());
		setBackground(cell.isMarked() ? MARKED_CELL_COLOR : table.getBackground());
		return this;
	}
}
