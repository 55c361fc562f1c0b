/*
 * Forwards the window-closing event to the name frame's exitForm, which only hides the frame.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*This WindowListener is used for hiding the
Frame*/
class MemoryPlayerNameWindowListener extends WindowAdapter
	{
		private final MemoryPlayerName dialog;
		MemoryPlayerNameWindowListener(MemoryPlayerName dialog){
			this.dialog=dialog;
	}

		public void windowClosing(final WindowEvent evt)
		{
			dialog.exitForm(evt);
		}
}
