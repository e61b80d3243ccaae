package alredex.ui.commons.view;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalScrollBarUI;

/**
 * Scroll bar UI whose thumb is the given icon, stretched to the thumb's size.
 */
public class RoundScrollBar extends MetalScrollBarUI {

	private ImageIcon thumbIcon;

	public RoundScrollBar(ImageIcon thumbIcon) {
		this.thumbIcon = thumbIcon;
	}

	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		g.drawImage(thumbIcon.getImage(), thumbBounds.x, thumbBounds.y,
				thumbBounds.width, thumbBounds.height, c);
	}
}
