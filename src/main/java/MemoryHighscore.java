/*
 * Shows a window of highscore rows, each formatted by MemoryScoreEntry, with a clickable picture
 * that opens a web page through the applet context. initComponents builds a GridBagLayout with the
 * picture and title on top, the list below spanning both columns, and Close at the bottom right.
 * Both listHighscore overloads clear the list, add a header row and append one row per entry,
 * taken either from a Vector or from tab-separated lines read from a URL. Closing the window or
 * pressing Close only hides it, so the same frame can be shown again.
 */
import java.applet.AppletContext;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Highscore of players
 *
 */
public class MemoryHighscore extends Frame {
  // used to open web pages and show status messages
  private AppletContext m_appletcontext;
  /**
   * Passed to MemoryCatPicture, so it must be assigned before initComponents runs in the
   * constructor.
   */
  private Image         m_imageUrlCat;  
  private Memory        m_memory;

  private MemoryImageButton m_imageButtonCat;
  private String        m_strPicturePath;

  private Button m_buttonOk;
  private Canvas m_canvasPic;
  private List m_listHighscore;
  
  /** Creates new highscore window */
  public MemoryHighscore(AppletContext p_appletcontext, Image p_imageUrlCat) {
    super("Memory Highscore");

    m_appletcontext = p_appletcontext;
    m_imageUrlCat   = p_imageUrlCat;
    
    setBackground(new Color(0xffff99));  
    
    // init all components
    initComponents();
    // set position and size
    setSize(460, 350);
    setLocation(20, 20);
  }

  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {
    GridBagConstraints gridBagConstraints;

    m_canvasPic = new MemoryCatPicture(m_imageUrlCat);
    Label title= new Label();
    m_listHighscore = new List();
    m_buttonOk = new Button();

    // Sends the title-bar close to exitForm, which hides the frame rather than disposing it.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        exitForm(evt);
      }
    });

    // A hand cursor while hovering marks the picture as clickable; a click opens the page.
    m_canvasPic.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        m_canvasPicMouseClicked(evt);
      }
      public void mouseEntered(java.awt.event.MouseEvent evt) {
        m_canvasPicMouseEntered(evt);
      }
      public void mouseExited(java.awt.event.MouseEvent evt) {
        m_canvasPicMouseExited(evt);
      }
    });

    setLayout(new GridBagLayout());

    // With no gridx or gridy set, RELATIVE placement puts the picture in the first cell of row 0
    // and the title next to it.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.insets = new Insets(2, 5, 2, 2);
    add(m_canvasPic, gridBagConstraints);

    title.setFont(new Font("Dialog", Font.BOLD, 24));
    title.setText("Memory by Alex Sample");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    add(title, gridBagConstraints);

    m_listHighscore.setFont(new Font("Monospaced", Font.PLAIN, 12));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    // Spans both columns and takes all spare width and height, so resizing the window grows only
    // the list.
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    add(m_listHighscore, gridBagConstraints);

    m_buttonOk.setLabel("Close");
    m_buttonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        m_buttonOkActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    // Column 1 of row 2 with a SOUTHEAST anchor keeps the button under the right end of the list.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
    gridBagConstraints.insets = new Insets(2, 2, 2, 2);
    add(m_buttonOk, gridBagConstraints);

    // pack sizes the frame to its preferred layout, but the constructor then replaces that size
    // with setSize(460, 350).
    pack();
  }

  /**
   * mouse entered picture
   */  
  final void m_canvasPicMouseEntered(MouseEvent evt) {
    // change cursor to hand
    setCursor(new Cursor(Cursor.HAND_CURSOR));       
  }
  
  /**
   * mouse exited picture
   */  
  final void m_canvasPicMouseExited(MouseEvent evt) {
    // change cursor   
    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }  
  
  /**
   * if mouse clicked on cat then open a new browser window (or switch to other)
   */
  final void m_canvasPicMouseClicked(MouseEvent evt) {
    try {
      // show website of site
      URL urlCat = new URL("http://homepage.example/index_en.html");
      // The target "_blank" asks the browser for a new window; a malformed URL is reported in the
      // status bar instead.
      m_appletcontext.showDocument(urlCat, "_blank");
    } catch(MalformedURLException e) {
      // show error
      m_appletcontext.showStatus(e.getMessage());
    }
  }
  
  /** 
   * ok button clicked
   */  
  private void m_buttonOkActionPerformed(ActionEvent evt) {
      // set window not visible
      this.setVisible(false);
  }

  /** Hide the window */
  final void exitForm(WindowEvent evt) {
    this.setVisible(false);
  }

  public void paint(Graphics p_g) {
    super.paint(p_g);
  }
  
  /**
   * fill in scores
   * @param p_vector vector contains scores (MemoryScoreEntry)
   */    
  public void listHighscore(Vector p_vector) {
    // Clearing first makes each call replace the shown scores rather than add to them; the header
    // stays the first row even for an empty vector.
    m_listHighscore.removeAll();
    // insert header for score list
    m_listHighscore.add((new MemoryScoreEntry()).getFormatedHeader());
    
    // fill in all data
    Enumeration enumeration = p_vector.elements();
    while(enumeration.hasMoreElements()) {
      // Every element must be a MemoryScoreEntry, or this cast throws ClassCastException.
      MemoryScoreEntry entry = (MemoryScoreEntry)enumeration.nextElement();
    
      m_listHighscore.add(entry.getFormatedScore());
    }
  }
  
  /**
   * fill out list with information
   * @param p_url location of the tab separated scores
   */      
  public void listHighscore(URL p_url) {
    // Starts the same way as the Vector overload, so a failed load leaves the header plus any rows
    // read before the failure.
    m_listHighscore.removeAll();   
    // insert header for score list
    m_listHighscore.add((new MemoryScoreEntry()).getFormatedHeader());
  
    String strLine;
    BufferedReader f = null;
    // load contents from url
    try {           
       f = new BufferedReader(new InputStreamReader(p_url.openStream()));
       while( (strLine = f.readLine()) != null ) {  
	  // A line is used only if it splits into exactly six tab-separated fields: points, name,
	  // time, attempts, level, date. StringTokenizer merges adjacent tabs, so an empty field makes
	  // the count five and the line is skipped.
	  StringTokenizer st = new StringTokenizer(strLine, "\t");
	  // test if entry has correct format
	  if (st.countTokens() == 6) {  
	    // A non-numeric field throws NumberFormatException, caught below, which ends the whole
	    // load instead of skipping only that line.
	    int    nPoints   = Integer.parseInt(st.nextToken());
	    String strName   = st.nextToken();
	    int    nTime     = Integer.parseInt(st.nextToken());
	    int    nAttempts = Integer.parseInt(st.nextToken());
	    int    nLevel    = Integer.parseInt(st.nextToken());
	    String strDate   = st.nextToken();
	  
	    // create an entry
            MemoryScoreEntry entry = new MemoryScoreEntry(nPoints, strName, nTime, nAttempts, nLevel, strDate);
	    m_listHighscore.add(entry.getFormatedScore());
	  }
       }
    } catch(Exception e) {
       // Any failure, from opening the stream to parsing a number, is shown in the applet's status
       // bar.
       m_appletcontext.showStatus(e.getMessage());
    } finally {
       // Closes the reader on every path; an error while closing is ignored.
       try {
         if (f != null) f.close();
       } catch(IOException e) {
       }
    }
  }                                 
}
