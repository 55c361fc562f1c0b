/*
 * Plays a level through Browser with real mouse events: a hit, a miss that blocks a third card
 * until it turns back, the remaining pairs, then a forced timeout that ends the game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import org.junit.Test;

public class MemoryTest {
  private Memory m_memory;

  // card p_n (0 or 1) of the pair p_strId
  private MemoryImageButton card(String p_strId, int p_n) {
    for (Object card : m_memory.m_containerField.m_vectorImages) {
      // p_n counts down over the cards with the id, so 0 gives the first in vector order and 1 the
      // second.
      if (((MemoryImageButton) card).getId().equals(p_strId) && p_n-- == 0) return (MemoryImageButton) card;
    }
    throw new IllegalArgumentException(p_strId);
  }

  private boolean faceDown(MemoryImageButton p_card) {
    // Reads face-down through hasFocus at the card's own corner.
    return p_card.hasFocus(p_card.getX(), p_card.getY());
  }

  private void click(MemoryImageButton p_card) {
    // dispatchEvent handles the press on the calling thread, so the click has run before the
    // asserts that follow.
    m_memory.dispatchEvent(new MouseEvent(m_memory, MouseEvent.MOUSE_PRESSED, 0, 0,
                                          p_card.getX() + 1, p_card.getY() + 1, 1, false));
  }

  @Test
  public void playsLevelsUntilTheTimeRunsOut() throws Exception {
    m_memory = (Memory) Browser.open("target/classes/memory.html");
    click(card("0", 0));
    click(card("0", 1));
    assertEquals(1, m_memory.m_nAttempts);
    assertEquals(10, m_memory.m_nPoints);

    // a miss, and a third card that can't turn meanwhile
    click(card("1", 0));
    click(card("2", 0));
    click(card("3", 0));
    assertEquals(2, m_memory.m_nAttempts);
    assertFalse(faceDown(card("1", 0)));
    // Two seconds, well past the one-second MemoryTimer of the miss.
    Thread.sleep(2000);
    assertTrue(faceDown(card("1", 0)) && faceDown(card("2", 0)) && faceDown(card("3", 0)));

    // Pair 0 is already found, so seven more finish level 1: 10 + 7 × 10 = 80 points.
    for (int i = 1; i < 8; i++) {
      click(card("" + i, 0));
      click(card("" + i, 1));
    }
    assertEquals(2, m_memory.m_nLevel);
    assertEquals(80, m_memory.m_nPoints);
    assertTrue(faceDown(card("0", 0)));
    boolean bMessage = false;
    // The level message is found among the frames by its title.
    for (Frame frame : Frame.getFrames()) bMessage |= frame.isVisible() && frame.getTitle().equals("Memory Applet");
    assertTrue(bMessage);

    // The next tick brings the level time to 60, ending the game within the two seconds below.
    m_memory.m_nLevelTime = 59;
    Thread.sleep(2000);
    assertFalse(m_memory.m_bRunning);
    assertFalse(faceDown(card("0", 0)));
    assertTrue(m_memory.m_playerName.isVisible());
  }
}
