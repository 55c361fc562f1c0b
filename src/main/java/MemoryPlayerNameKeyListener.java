/*
 * Passes every key press in the name field to the frame, which acts only on Enter.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MemoryPlayerNameKeyListener extends KeyAdapter{
	private final MemoryPlayerName dialog;
	MemoryPlayerNameKeyListener(MemoryPlayerName dialog){
		this.dialog=dialog;
	}

	/**
	*Invoked when a key has been pressed.
	*/
	public void keyPressed(KeyEvent keyEvent){
		dialog.m_textFieldPlayerNameKeyPressed(keyEvent);
	}
}
