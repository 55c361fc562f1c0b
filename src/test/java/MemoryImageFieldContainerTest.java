/*
 * Checks the card field's two-card selection and its shuffle on sixteen cards paired as in
 * Memory.init, without images, placed on a 4x4 grid of one-pixel steps.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class MemoryImageFieldContainerTest {
  private MemoryImageFieldContainer m_field = new MemoryImageFieldContainer();

  public MemoryImageFieldContainerTest() {
    // Positions (i % 4, i / 4) are all distinct, so positions() starts with 16 entries.
    for (int i = 0; i < 16; i++) m_field.add(new MemoryImageButton(null, null, "" + (i % 8), i % 4, i / 4, true));
  }

  private Set<String> positions() {
    Set<String> set = new HashSet<>();
    // Positions become "x,y" strings, so a set compares layouts whatever the order of the cards.
    for (Object card : m_field.m_vectorImages) set.add(((MemoryImage) card).getX() + "," + ((MemoryImage) card).getY());
    return set;
  }

  @Test
  public void aThirdCardIsRefused() {
    assertTrue(m_field.storeCard(0));
    assertTrue(m_field.storeCard(1));
    assertFalse(m_field.storeCard(2));
  }

  @Test
  public void aMissKeepsItsCardsUntilHidden() {
    m_field.storeCard(0);
    m_field.storeCard(1);
    assertFalse(m_field.isHit());
    assertTrue(m_field.hasTwoCards());
    m_field.hideSelectedCards();
    assertFalse(m_field.hasTwoCards());
    assertTrue(m_field.storeCard(2));
  }

  @Test
  public void shuffleKeepsThePositions() {
    Set<String> before = positions();
    m_field.shuffle();
    assertEquals(16, positions().size());
    // A shuffle must keep the same set of places and change only which card sits where.
    assertEquals(before, positions());
  }
}
