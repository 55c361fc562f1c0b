/*
 * Runs a 4x4 card-pairing game as an applet. init loads every image through one MediaTracker,
 * builds the cards, two buttons, labels and four number displays, asks the page for stored scores
 * and starts a game. Mouse presses reach click, which starts a game, shows the highscore or turns
 * a card; on a miss it hands a MemoryTimer the applet so that timeExpired can turn the pair back.
 * A clock thread, begun in start and ended in stop, calls tick once a second and ends the game
 * through gameOver when a level reaches 60 seconds. The counters change inside synchronized
 * methods and paint draws them, while addScore ranks a finished game, stores the list as cookies
 * and shows it.
 */
import java.applet.Applet;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

/**
 * Memory applet: find the 8 pairs of 16 cards, level by level; a level may run 60 seconds.
 *
 */
public class Memory extends Applet implements Runnable {
  MemoryImageFieldContainer  m_containerField;
  MemoryImageButtonContainer m_containerButtons;
  MemoryImageContainer       m_containerLabels;
  MemoryNumberDisplay        m_displayTime, m_displayAttempts, m_displayPoints, m_displayLevel;
  MemoryCookieWrapper        m_cookieWrapper;
  MemoryHighscore            m_highscore;
  MemoryPlayerName           m_playerName;
  /**
   * Local score list, best points first and at most ten long, as addToHighscore keeps it; addScore
   * writes it to the cookies that init reads back.
   */
  Vector                     m_vectorHighscore = new Vector();
  String                     m_strPlayerName = "";
  /**
   * run keeps looping only while this field holds its own thread, so stop ends the clock by
   * clearing it.
   */
  Thread                     m_threadClock;

  // state of the game
  boolean m_bRunning = false;
  /**
   * m_nTime and m_nAttempts run over the whole game, while m_nLevelTime and m_nPairs restart at
   * each level; eight pairs finish a level.
   */
  int     m_nTime, m_nLevelTime, m_nAttempts, m_nPoints, m_nLevel, m_nPairs;

  public void init() {
    // show the preloader while all images load
    MemoryPreloader preloader = new MemoryPreloader();
    preloader.m_lblPreloader.setText("Loading images ...");
    preloader.setVisible(true);
    // loadImage registers each image with ID 0, so waitForAll below waits for every one of them.
    MediaTracker tracker = new MediaTracker(this);

    // play field: 4x4 cards, both cards of a pair carry the same id
    Image imageBack = loadImage(tracker, "back");
    m_containerField = new MemoryImageFieldContainer();
    // i % 8 gives each id from 0 to 7 to two cards, and i % 4 and i / 4 give column and row on a
    // 70-pixel grid; e.g. i = 13 is card "5" at x 80, y 220.
    for (int i = 0; i < 16; i++) {
      m_containerField.add(new MemoryImageButton(imageBack, loadImage(tracker, "card" + (i % 8)), "" + (i % 8),
                                        10 + (i % 4) * 70, 10 + (i / 4) * 70, true));
    }

    m_containerButtons = new MemoryImageButtonContainer();
    m_containerButtons.add(new MemoryImageButton(loadImage(tracker, "new"), loadImage(tracker, "new_inactive"),
                                        "new", 300, 220, true));
    m_containerButtons.add(new MemoryImageButton(loadImage(tracker, "highscore"), loadImage(tracker, "highscore_inactive"),
                                        "highscore", 300, 256, true));

    // labels, each above its number display; digit image 10 is the blank
    String arrStrLabels[] = { "time", "attempts", "points", "level" };
    m_containerLabels = new MemoryImageContainer();
    // Labels sit at y 10, 62, 114 and 166, each 22 pixels above its display.
    for (int i = 0; i < arrStrLabels.length; i++) {
      m_containerLabels.add(new MemoryImage(loadImage(tracker, arrStrLabels[i]), 300, 10 + i * 52));
    }
    Image arrImageDigits[] = new Image[11];
    for (int i = 0; i < arrImageDigits.length; i++) {
      arrImageDigits[i] = loadImage(tracker, "digit" + i);
    }
    m_displayTime     = new MemoryNumberDisplay(arrImageDigits, 300, 32, 5, 0);
    m_displayAttempts = new MemoryNumberDisplay(arrImageDigits, 300, 84, 5, 0);
    m_displayPoints   = new MemoryNumberDisplay(arrImageDigits, 300, 136, 5, 0);
    m_displayLevel    = new MemoryNumberDisplay(arrImageDigits, 300, 188, 5, 0);

    Image imageCat = loadImage(tracker, "cat");
    try {
      // An interrupt only ends the wait early; the game goes on with whatever images have loaded.
      tracker.waitForAll();
    } catch (InterruptedException e) {
    }
    preloader.setVisible(false);
    preloader.dispose();

    m_cookieWrapper = new MemoryCookieWrapper(this);
    m_highscore     = new MemoryHighscore(getAppletContext(), imageCat);
    m_playerName    = new MemoryPlayerName(this);
    // the page answers each stored score through MemoryCookieWrapper.cbAddScore
    if (m_cookieWrapper.cookiesEnabled()) {
      // Ten keys, matching the at most ten entries that addScore writes as memoryscore0 to
      // memoryscore9.
      for (int i = 0; i < 10; i++) m_cookieWrapper.getCookie("memoryscore" + i);
    }

    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent p_event) {
        click(p_event.getX(), p_event.getY());
      }
    });
    addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseMoved(MouseEvent p_event) {
        // hand cursor over an active button or a face-down card
        boolean bHand = m_containerButtons.hasFocus(p_event.getX(), p_event.getY())
                     || m_containerField.hasFocus(p_event.getX(), p_event.getY());
        setCursor(new Cursor(bHand ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
      }
    });

    // Counters are set and the cards shuffled before start launches the clock.
    newGame();
  }

  /**
   * e.g. "card3" becomes images/card3.png under the code base; getImage returns at once, and
   * loading goes on in the background, watched by the tracker.
   */
  private Image loadImage(MediaTracker p_tracker, String p_strName) {
    Image image = getImage(getCodeBase(), "images/" + p_strName + ".png");
    p_tracker.addImage(image, 0);
    return image;
  }

  public void start() {
    // A new thread each time, since a thread that has ended can't be started again.
    m_threadClock = new Thread(this);
    m_threadClock.start();
  }

  public void stop() {
    // The field is cleared before the interrupt, so the loop test in run fails even when the
    // interrupt comes while tick runs rather than during sleep.
    Thread thread = m_threadClock;
    m_threadClock = null;
    if (thread != null) thread.interrupt();
  }

  // the clock: one second a tick
  public void run() {
    // A thread from an earlier start also leaves here once a newer thread has replaced it in the
    // field.
    while (m_threadClock == Thread.currentThread()) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        break;
      }
      tick();
    }
  }

  /**
   * Synchronized like click, so a tick can't fall between the steps of a card turn.
   */
  private synchronized void tick() {
    if (m_bRunning) {
      m_nTime++;
      // m_nLevelTime starts each level at 0, so the level's 60th tick ends the game; after
      // gameOver the clock keeps waking but counts nothing.
      m_nLevelTime++;
      // a level may last 60 seconds
      if (m_nLevelTime >= 60) gameOver();
      repaint();
    }
  }

  private synchronized void newGame() {
    // Hides a pending miss as well; otherwise hasTwoCards would stay true and refuse the first
    // card of the new game.
    m_containerField.hideSelectedCards();
    m_containerField.hideAllCards();
    m_containerField.shuffle();
    // The level starts at 1, so the first pair is worth 10 points.
    m_nTime = m_nLevelTime = m_nAttempts = m_nPoints = m_nPairs = 0;
    m_nLevel = 1;
    m_bRunning = true;
    repaint();
  }

  /**
   * Reached only from tick, under its lock: all cards are shown and the name window opens.
   */
  private void gameOver() {
    m_bRunning = false;
    m_containerField.hideSelectedCards();
    m_containerField.showAllCards();
    m_playerName.setVisible(true);
  }

  private synchronized void click(int p_x, int p_y) {
    // equals is called on the result, so getClickId must not give null where no button is hit.
    String strId = m_containerButtons.getClickId(p_x, p_y);

    if (strId.equals("new")) {
      newGame();
    } else if (strId.equals("highscore")) {
      showHighscore("");
    } else if (m_bRunning && !m_containerField.hasTwoCards() && m_containerField.hasFocus(p_x, p_y)) {
      m_containerField.showCard(p_x, p_y);
      if (m_containerField.hasTwoCards()) {
        m_nAttempts++;
        if (m_containerField.isHit()) {
          // Worth 10 times the level: 10 per pair at level 1 and 20 at level 2.
          m_nPoints += 10 * m_nLevel;
          if (++m_nPairs == 8) levelCompleted();
        } else {
          // turn the two cards back after a second
          new MemoryTimer(1000, this);
        }
      }
      repaint();
    }
  }

  private void levelCompleted() {
    Point point = getLocationOnScreen();
    MemoryMessageBox.getExemplar("Level " + m_nLevel + " completed").showDialog(point.x + getWidth(), point.y);
    // Points, attempts and total time carry over; only the level time and the pair count restart.
    m_nLevel++;
    m_nLevelTime = 0;
    m_nPairs = 0;
    m_containerField.hideAllCards();
    m_containerField.shuffle();
  }

  /**
   * called by MemoryTimer: turns the two cards of a miss back
   */
  public synchronized void timeExpired() {
    // Holds the applet lock like click, so hiding the pair can't interleave with a card turn.
    m_containerField.hideSelectedCards();
    repaint();
  }

  public void setPlayerName(String p_strName) {
    m_strPlayerName = p_strName;
  }

  /**
   * called by MemoryPlayerName after setPlayerName: keeps the score and shows the highscore
   */
  public void addScore() {
    // Built from the game's totals at the time of the call; the date is left empty.
    MemoryScoreEntry entry = new MemoryScoreEntry(m_nPoints, m_strPlayerName, m_nTime, m_nAttempts, m_nLevel, "");
    addToHighscore(entry);
    // Rewrites every kept entry in rank order under memoryscore0, memoryscore1 and so on, the keys
    // that init reads.
    for (int i = 0; i < m_vectorHighscore.size(); i++) {
      m_cookieWrapper.setCookie("memoryscore" + i, ((MemoryScoreEntry) m_vectorHighscore.elementAt(i)).getCookieScore());
    }
    // The new score goes along as a query string, so a highscore script can record it.
    showHighscore(entry.getURLScore());
  }

  /**
   * keeps the ten best scores, best points first
   */
  public void addToHighscore(MemoryScoreEntry p_entry) {
    int i = 0;
    // Skips every entry with at least as many points, so ties go after older scores: with 90, 70,
    // 70 a new 70 lands at index 3.
    while (i < m_vectorHighscore.size()
           && ((MemoryScoreEntry) m_vectorHighscore.elementAt(i)).getPoints() >= p_entry.getPoints()) i++;
    m_vectorHighscore.insertElementAt(p_entry, i);
    // An eleventh entry is always the lowest, so a score below all ten is inserted last and
    // dropped at once.
    if (m_vectorHighscore.size() > 10) m_vectorHighscore.setSize(10);
  }

  /**
   * lists the scores of the highscore script named by the parameter highscore, handing p_strScore
   * in, or else the local ones, and shows them
   */
  private void showHighscore(String p_strScore) {
    String strHighscore = getParameter("highscore");
    if (strHighscore == null) {
      m_highscore.listHighscore(m_vectorHighscore);
    } else {
      try {
        // Resolved against the code base, so an absolute parameter such as the test's http address
        // is used as it stands.
        m_highscore.listHighscore(new URL(getCodeBase(), strHighscore + p_strScore));
      } catch (MalformedURLException e) {
        // A malformed address only reaches the status line; the window is still shown below.
        showStatus(e.getMessage());
      }
    }
    m_highscore.setVisible(true);
    m_highscore.toFront();
  }

  public void paint(Graphics p_g) {
    m_containerLabels.paint(p_g);
    // Each paint sets every display from its counter, so no other method updates the displays.
    m_displayTime.setValue(m_nTime);
    m_displayTime.paint(p_g);
    m_displayAttempts.setValue(m_nAttempts);
    m_displayAttempts.paint(p_g);
    m_displayPoints.setValue(m_nPoints);
    m_displayPoints.paint(p_g);
    m_displayLevel.setValue(m_nLevel);
    m_displayLevel.paint(p_g);
    m_containerButtons.paint(p_g);
    m_containerField.paint(p_g);
  }
}
