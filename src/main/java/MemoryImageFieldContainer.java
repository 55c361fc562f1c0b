/*
 * Holds the play-field cards and tracks up to two face-up picks as vector indices, with -1 meaning
 * empty. showCard records a pick through storeCard and turns that card inactive, showing its
 * second image; once both slots are full, further picks are refused. isHit compares the two picks'
 * ids and clears both slots on a match; otherwise hideSelectedCards turns both cards back and
 * clears the slots. shuffle swaps card positions, not vector order.
 */
import java.util.Calendar;
import java.util.Enumeration;

/**
 * Special Vector container class for MemoryImageButtons of the play field
 *
 */
public class MemoryImageFieldContainer extends MemoryImageButtonContainer {
  int m_nSelected1=-1, m_nSelected2=-1;
	
  public MemoryImageFieldContainer() {
  }
   
  /**
   * Every card with this id is tried in order, so if two cards share the id, one call can fill
   * both slots.
   */
  public void showCard (String strId) {
    for(int i=0; i < m_vectorImages.size(); i++) {
      if (((MemoryImageButton)m_vectorImages.elementAt(i)).getId().equals(strId)) {
	if (storeCard(i)) {
	  ((MemoryImageButton)m_vectorImages.elementAt(i)).setActive(false);
	}
      }
    }  
  }
    
  /**
   * A face-up card is inactive and fails hasFocus, so clicking an already shown card stores
   * nothing.
   */
  public void showCard (int p_x, int p_y) {
    for(int i=0; i < m_vectorImages.size(); i++) {
      if (((MemoryImageButton)m_vectorImages.elementAt(i)).hasFocus(p_x, p_y)) {
	if (storeCard(i)) {
	  ((MemoryImageButton)m_vectorImages.elementAt(i)).setActive(false);
	}
      }
    }  
  }
    
  public void hideAllCards () {
    Enumeration enumeration = m_vectorImages.elements();
    
    while(enumeration.hasMoreElements()) {
      ((MemoryImageButton)enumeration.nextElement()).setActive(true);
    }
  }
    
  public void showAllCards () {
    Enumeration enumeration = m_vectorImages.elements();
    
    while(enumeration.hasMoreElements()) {
      ((MemoryImageButton)enumeration.nextElement()).setActive(false);
    }
  }
    
  public boolean storeCard(int p_nPos) {
    boolean bOk=false;
    
    // Fills slot 1 when both are empty, otherwise slot 2; for example, picks 3 then 7 give slots 3
    // and 7, and a third pick returns false.
    if(m_nSelected1 == -1 || m_nSelected2 == -1) {
      if (m_nSelected1 == -1 && m_nSelected2 == -1) {
	m_nSelected1 = p_nPos;
      } else {
	m_nSelected2 = p_nPos;
      }
      
      bOk = true;
    } 
  
    return bOk;
  }
   
  public boolean hasTwoCards() {
    boolean bOk=false;

    if(m_nSelected1 != -1 && m_nSelected2 != -1) {
      bOk = true;
    } 
    
    return bOk;
  }

  public boolean isHit() {
    boolean bOk=false;
    
    if(m_nSelected1 != -1 && m_nSelected2 != -1) {
      // Equal ids make a match. On a mismatch both slots stay full, and further picks are refused
      // until hideSelectedCards clears them.
      if ( ((MemoryImageButton)m_vectorImages.elementAt(m_nSelected1)).getId().equals(
	   ((MemoryImageButton)m_vectorImages.elementAt(m_nSelected2)).getId()) ) {
	      
	m_nSelected1 = -1;
	m_nSelected2 = -1;
	bOk = true;
      }
    }

    return bOk;
  }
  
  public void hideSelectedCards() {
    if(m_nSelected1 != -1) {
      ((MemoryImageButton)m_vectorImages.elementAt(m_nSelected1)).setActive(true);
      m_nSelected1 = -1;
    }
    
    if(m_nSelected2 != -1) {
      ((MemoryImageButton)m_vectorImages.elementAt(m_nSelected2)).setActive(true);
      m_nSelected2 = -1;
    }
  }
    
  public void shuffle() {
    int nSize = m_vectorImages.size(), nPos1, nPos2, nX1, nY1, nX2, nY2;
    
    // let's shuffle a couple of times
    int nTimes = 60+(int)Math.floor(Calendar.getInstance().get( Calendar.SECOND)
		 * Math.random());
    
    // Runs 60 plus a random count below the current second of the minute, so 60 to 118 swaps; at
    // second 30 it is 60 to 89.
    for(int i=0; i < nTimes; i++) {
      // Rounding makes the two end indices half as likely as the others, and picking the same
      // index twice swaps a card with itself. At least one card is needed, since index 0 is read
      // even when the vector is empty.
      nPos1 = (int)Math.round(Math.random() * (nSize-1));
      nPos2 = (int)Math.round(Math.random() * (nSize-1));

      nX1 = ((MemoryImageButton)m_vectorImages.elementAt(nPos1)).getX();
      nY1 = ((MemoryImageButton)m_vectorImages.elementAt(nPos1)).getY();
      nX2 = ((MemoryImageButton)m_vectorImages.elementAt(nPos2)).getX();
      nY2 = ((MemoryImageButton)m_vectorImages.elementAt(nPos2)).getY();
      
      ((MemoryImageButton)m_vectorImages.elementAt(nPos1)).setPos(nX2, nY2);
      ((MemoryImageButton)m_vectorImages.elementAt(nPos2)).setPos(nX1, nY1);
    }
  }
}
