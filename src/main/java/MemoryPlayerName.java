/*
 * A non-resizable frame titled Game over asks the player for a name for the highscore. Pressing
 * Enter in the text field and clicking Ok both end in buttonOkMouseClicked. That method passes the
 * field's text to the Memory object, hides the frame and only then calls addScore, so the name is
 * stored before the score is recorded. Closing the window only hides the frame and records
 * nothing.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

public class MemoryPlayerName extends Frame {
	private Memory m_memory;
	private Button buttonOk;
	/**
	 * Public so other code can read or preset the name; it starts out holding xxx.
	 */
	public TextField m_textFieldPlayerName;
	private PopupMenu popupMenu1;

	public MemoryPlayerName(Memory mem) {
		m_memory=mem;
		setBackground(new Color(0xFFFF99));
		initComponents();
	}

	private void initComponents() {
		popupMenu1=new PopupMenu();
		Label label1=new Label();
		m_textFieldPlayerName=new TextField();
		buttonOk=new Button();
		popupMenu1.setLabel("PopupMenu");
		setLayout(new GridBagLayout());
		setResizable(false);
		setTitle("Game over");
		addWindowListener(new MemoryPlayerNameWindowListener(this));
		label1.setText("Please enter your name for the highscore:");
		GridBagConstraints gridBagConstraints=new GridBagConstraints();
		gridBagConstraints.gridx=0;
		gridBagConstraints.gridy=0;
		gridBagConstraints.fill=GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor=GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets=new Insets(2,2,2,2);
		add(label1,gridBagConstraints);
		// This default is sent to setPlayerName unchanged if the player submits without editing
		// the field.
		m_textFieldPlayerName.setText("xxx");
		m_textFieldPlayerName.addKeyListener(new MemoryPlayerNameKeyListener(this));
		GridBagConstraints gridBagConstraints1=new GridBagConstraints();
		gridBagConstraints1.gridx=0;
		gridBagConstraints1.gridy=1;
		gridBagConstraints1.fill=GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor=GridBagConstraints.WEST;
		gridBagConstraints1.weightx=1.0;
		gridBagConstraints1.insets=new Insets(2,2,2,2);
		add(m_textFieldPlayerName,gridBagConstraints1);
		buttonOk.setActionCommand("ok");
		buttonOk.setLabel("Ok");
		buttonOk.addMouseListener(new MemoryPlayerNameMouseListener(this));
		GridBagConstraints gridBagConstraints2=new GridBagConstraints();
		gridBagConstraints2.gridx=1;
		gridBagConstraints2.gridy=1;
		gridBagConstraints2.anchor=GridBagConstraints.EAST;
		gridBagConstraints2.weightx=1.0;
		gridBagConstraints2.insets=new Insets(2,2,2,2);
		add(buttonOk,gridBagConstraints2);
		pack();
	}

	final void m_textFieldPlayerNameKeyPressed(KeyEvent keyEvent) {
		// Enter reuses the Ok path and passes a null event; buttonOkMouseClicked never reads its
		// argument, so the null causes no error.
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) buttonOkMouseClicked(null);
	}

	final void buttonOkMouseClicked(MouseEvent mouseEvent) {
		m_memory.setPlayerName(m_textFieldPlayerName.getText());
		setVisible(false);
		m_memory.addScore();
	}

	final void exitForm(WindowEvent evt) {
		// The frame is hidden, not disposed, so the same frame can be shown again; addScore is not
		// called on this path.
		setVisible(false);
	}
}
