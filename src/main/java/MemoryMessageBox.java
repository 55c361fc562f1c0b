import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class MemoryMessageBox extends Frame implements Runnable,
                                                       ActionListener,
                                                       WindowListener {
  /**
   * Static state means only one message box exists at a time, and the last message set wins.
   */
  private static volatile boolean m_bRunning=false;
  private static MemoryMessageBox m_memoryMessageBox         = null;
  private Thread  m_thread              = null;
  private static String m_strMessage    = "";
  private Label m_labelMessage;
  
  /** Creates new MemoryMessageBox */
  private MemoryMessageBox() {
    // first call super class
    super("Memory Applet");

    // setup layout
    setLayout(new GridBagLayout());    
        
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.weightx = 0; gbc.weighty = 0; gbc.fill = GridBagConstraints.NONE;
    gbc.ipadx      = 0; gbc.ipady = 0;    

    // setup label to show text to display
    m_labelMessage = new Label("xxx");
    gbc.gridx      = 0; gbc.gridy = 0; gbc.gridwidth = 1; gbc.gridheight = 1;
    gbc.anchor     = GridBagConstraints.CENTER;
    gbc.insets = new Insets(10,10,0,10);
    add(m_labelMessage,  gbc);

    // add button first
    Button buttonOk = new Button("Close");
    buttonOk.addActionListener(this);

    Panel p = new Panel();
    p.setLayout(new GridLayout(0,3,5,5));
    p.add(new Label(""));
    p.add(buttonOk);
    p.add(new Label(""));
 
    gbc.gridx = 0; gbc.gridy = 1; gbc.gridwidth = 1; gbc.gridheight = 1;
    gbc.anchor = GridBagConstraints.CENTER; gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(10,10,10,10);
    add(p,  gbc);
    
    setBackground(new Color(0xffff99));


    addWindowListener(this);
  }

  /**
   * Reuses the single instance; the new text appears only on the next showDialog.
   */
  public static MemoryMessageBox getExemplar(String p_strMessage) {
    // test if a memory message box exists
    if (m_memoryMessageBox == null) {
      // no, create one
      m_memoryMessageBox = new MemoryMessageBox();
    }
    
    // set message box message
    m_strMessage = p_strMessage;
   
    return m_memoryMessageBox;
  }

  /**
   * show dialog
   */    
  public void showDialog(int p_x, int p_y) {
      // do only really show message box, if object exists
      if(m_memoryMessageBox != null) {
          // set message string
          m_memoryMessageBox.m_labelMessage.setText(m_strMessage);

          // setup messageform
          m_memoryMessageBox.pack();
          // The box is packed before showing so the label fits the new text.
          m_memoryMessageBox.setVisible(true);
          m_memoryMessageBox.show();

          // start wait for return thread
          m_memoryMessageBox.m_thread = new Thread(this);
          // A polling thread closes the box when Close clears m_bRunning; it checks every 250 ms,
          // so closing can lag up to that long.
          m_memoryMessageBox.m_thread.start();

          // set position to desired position
          m_memoryMessageBox.setLocation(p_x,p_y);
	  m_memoryMessageBox.toFront();
      }
  }

  // close dialog
  public void actionPerformed(ActionEvent evt) {
    // Any Button source stops the polling loop; this box has only Close.
    if(evt.getSource() instanceof Button) {
      m_bRunning=false;
    }
  }

  public void run() {
    m_bRunning=true;
    while(m_bRunning) {
      try {
        Thread.sleep(250);
      } catch(InterruptedException e) {
        break;
      }
    }

    // close message box
    m_memoryMessageBox.setVisible(false);
    m_memoryMessageBox.dispose();
  }

  public void windowActivated(WindowEvent e) {
  }

  public void windowClosed(WindowEvent e) {
  }

  /**
   * Closing the window disposes the box at once and stops the polling thread as Close does.
   */
  public void windowClosing(WindowEvent e) {
    m_bRunning=false;
    // close message box
    m_memoryMessageBox.setVisible(false);
    m_memoryMessageBox.dispose();
  }

  public void windowDeactivated(WindowEvent e) {
  }

  public void windowDeiconified(WindowEvent e) {
  }

  public void windowIconified(WindowEvent e) {
  }

  public void windowOpened(WindowEvent e) {
  }
}
