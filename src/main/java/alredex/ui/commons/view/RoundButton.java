package alredex.ui.commons.view;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * A button drawn by its round icon alone, without the box around it.
 */
public class RoundButton extends JButton {

	private static final long serialVersionUID = 1L;

	public RoundButton(ImageIcon icon) {
		super(icon);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
	}
}
