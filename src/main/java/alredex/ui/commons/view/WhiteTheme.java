/*
 * Makes Metal's third secondary color white, which Metal uses for control and panel backgrounds.
 */
package alredex.ui.commons.view;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Metal theme with white backgrounds.
 */
public class WhiteTheme extends DefaultMetalTheme {

	private static final ColorUIResource WHITE = new ColorUIResource(Color.WHITE);

	@Override
	protected ColorUIResource getSecondary3() {
		return WHITE;
	}
}
