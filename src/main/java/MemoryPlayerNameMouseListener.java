/*
 * Relays clicks on the Ok button to the frame's buttonOkMouseClicked, which stores the name, hides
 * the frame and adds the score.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MemoryPlayerNameMouseListener extends MouseAdapter{
	private final MemoryPlayerName dialog;
	MemoryPlayerNameMouseListener(MemoryPlayerName dialog){
		this.dialog=dialog;
	}
	
	/**
	* Invoked when the mouse button has been clicked (pressed
	*and released) on a component.
	*/
	public void mouseClicked(MouseEvent mouseEvent){
		dialog.buttonOkMouseClicked(mouseEvent);
			}
}
