package alredex.ui.commons.view;

import alredex.ui.commons.model.TextCell;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTable;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Renderer of the "cell" display mode, where words are cut at cell edges. A cell that goes on in
 * the next cell is spread over its whole column, so the cells of a row meet with no gap and a cut
 * word reads on across them.
 */
public class HorizontalGluelRenderer extends TextCellRenderer {

	private static final long serialVersionUID = 1L;

	private boolean stretched;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		Object next = null;
		if (column + 1 < table.getColumnCount()) {
			next = table.getValueAt(row, column + 1);
		} else if (row + 1 < table.getRowCount()) {
			next = table.getValueAt(row + 1, 0);
		}
		stretched = !((TextCell) value).isLastCell() && getText().length() > 1
				&& next != null && !next.toString().isEmpty();
		return this;
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (!stretched) {
			super.paintComponent(g);
			return;
		}
		String text = getText();
		FontMetrics metrics = getFontMetrics(getFont());
		float space = (float) (getWidth() - metrics.stringWidth(text)) / (text.length() - 1);
		float y = (getHeight() - metrics.getHeight()) / 2 + metrics.getAscent();
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(getForeground());
		float x = 0;
		for (char c : text.toCharArray()) {
			BasicGraphicsUtils.drawString(this, (Graphics2D) g, String.valueOf(c), x, y);
			x += metrics.charWidth(c) + space;
		}
	}
}
