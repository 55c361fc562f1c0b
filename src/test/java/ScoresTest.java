/*
 * Tests the score path: ranking and cookies across two opened pages, scores sent to and listed by
 * HighscoreServer, cookie and server lines that are refused, and the three forms of a
 * MemoryScoreEntry.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.List;
import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Test;

public class ScoresTest {
  // ends a game with p_nPoints as the name frame's Ok does
  private static void finish(Memory p_memory, int p_nPoints, String p_strName) {
    p_memory.m_nPoints = p_nPoints;
    p_memory.m_playerName.m_textFieldPlayerName.setText(p_strName);
    p_memory.m_playerName.buttonOkMouseClicked(null);
  }

  private static String points(Memory p_memory) {
    String strPoints = "";
    for (Object entry : p_memory.m_vectorHighscore) strPoints += ((MemoryScoreEntry) entry).getPoints() + " ";
    return strPoints;
  }

  private static List list(MemoryHighscore p_highscore) {
    // The window's score list is read as its third component.
    return (List) p_highscore.getComponent(2);
  }

  @Test
  public void theTenBestScoresAreKeptAsCookies() throws Exception {
    // A fresh temp file holds the cookies, so scores from earlier runs can't mix in.
    System.setProperty("browser.cookies", File.createTempFile("cookies", "").getPath());
    Memory memory = (Memory) Browser.open("target/classes/memory.html");
    // i * 7 % 11 * 10 gives each of 0, 10, ..., 100 once, in mixed order (0, 70, 30, 100, 60,
    // ...), so only the 0 falls out of the ten kept.
    for (int i = 0; i < 11; i++) finish(memory, i * 7 % 11 * 10, "Ann" + i);
    assertEquals("100 90 80 70 60 50 40 30 20 10 ", points(memory));
    assertTrue(memory.m_highscore.isVisible());
    // Eleven items for ten scores, as the list's first item is no score; the server test below
    // also reads scores from index 1.
    assertEquals(11, list(memory.m_highscore).getItemCount());

    // A second page reads the cookie file back and must rebuild the same order.
    assertEquals(points(memory), points((Memory) Browser.open("target/classes/memory.html")));
  }

  @Test
  public void theHighscoreServerListsTheScores() throws Exception {
    int nPort;
    // Binding port 0 picks a free port, which is closed again so the server can take it.
    try (ServerSocket socket = new ServerSocket(0)) {
      nPort = socket.getLocalPort();
    }
    HighscoreServer.main(new String[] { "" + nPort });
    String strHighscore = "http://127.0.0.1:" + nPort + "/highscore";
    // Eve is stored before the applet opens; Bob reaches the server through the query that
    // addScore hands on.
    new URL(strHighscore + new MemoryScoreEntry(90, "Eve", 60, 9, 2, "").getURLScore()).openStream().close();

    Memory memory = (Memory) Browser.open("target/classes/memory.html", "highscore=" + strHighscore);
    finish(memory, 30, "Bob");
    String[] arrStrItems = list(memory.m_highscore).getItems();
    // One line comes before the two scores, then 90 above 30.
    assertEquals(3, arrStrItems.length);
    assertTrue(arrStrItems[1].startsWith("90     Eve "));
    assertTrue(arrStrItems[2].startsWith("30     Bob "));
  }

  @Test
  public void cookieScoresNeedSixFieldsAndNumbers() {
    Memory memory = new Memory();
    MemoryCookieWrapper wrapper = new MemoryCookieWrapper(memory);
    // Only the first is kept: the second has an empty name and the third non-numeric points.
    wrapper.cbAddScore("10;Ann;30;5;1;18.12.2026 12:00");
    wrapper.cbAddScore("20;;30;5;1;18.12.2026 12:00");
    wrapper.cbAddScore("x;Ann;30;5;1;18.12.2026 12:00");
    assertEquals("10 ", points(memory));
  }

  @Test
  public void serverLinesNeedSixFields() throws Exception {
    File file = File.createTempFile("scores", "");
    // The second line has five fields and is skipped, leaving one score after the first item.
    Files.writeString(file.toPath(), "90\tEve\t60\t9\t2\tdate\n80\tBob\t60\t9\t2\n");
    MemoryHighscore highscore = new MemoryHighscore(null, null);
    highscore.listHighscore(file.toURI().toURL());
    assertEquals(2, list(highscore).getItemCount());
  }

  @Test
  public void scoreEntryForms() {
    MemoryScoreEntry entry = new MemoryScoreEntry(90, "Eve Smith", 61, 12, 2, "18.12.2026 12:00");
    assertEquals("90     Eve Smith             61   12   2    18.12.2026 12:00 ", entry.getFormatedScore());
    assertEquals("90;Eve Smith;61;12;2;18.12.2026 12:00", entry.getCookieScore());
    // The space becomes + and the colon %3A, as in URL form encoding.
    assertEquals("?p=90&n=Eve+Smith&d=18.12.2026+12%3A00&l=2&t=61&a=12", entry.getURLScore());
  }
}
