package alredex.ui.player;

import alredex.ui.player.controller.PlayerUiController;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.TransferHandler;

/**
 * Takes plain text pasted into the reader table or dropped on it as the new text. Anything that
 * is not text is refused.
 */
public class TextTransferHandler extends TransferHandler {

	private static final long serialVersionUID = 1L;

	private PlayerUiController controller;

	public TextTransferHandler(PlayerUiController controller) {
		this.controller = controller;
	}

	@Override
	public boolean canImport(TransferSupport support) {
		return support.isDataFlavorSupported(DataFlavor.stringFlavor);
	}

	@Override
	public boolean importData(TransferSupport support) {
		try {
			String text = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
			controller.revalidateTextModel(text);
			controller.updateWordCount();
			return true;
		} catch (UnsupportedFlavorException | IOException e) {
			return false;
		}
	}
}
