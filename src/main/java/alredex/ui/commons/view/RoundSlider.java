/*
 * Swaps the Metal slider thumb for an icon: getThumbSize gives the thumb rectangle the icon's
 * size, so the icon is painted unscaled at that rectangle's corner.
 */
package alredex.ui.commons.view;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.plaf.metal.MetalSliderUI;

/**
 * Slider UI whose thumb is the given icon.
 */
public class RoundSlider extends MetalSliderUI {

	private ImageIcon thumbIcon;

	public RoundSlider(ImageIcon thumbIcon) {
		this.thumbIcon = thumbIcon;
	}

	@Override
	protected Dimension getThumbSize() {
		return new Dimension(thumbIcon.getIconWidth(), thumbIcon.getIconHeight());
	}

	@Override
	public void paintThumb(Graphics g) {
		thumbIcon.paintIcon(slider, g, thumbRect.x, thumbRect.y);
	}
}
