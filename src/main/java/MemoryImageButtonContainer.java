/*
 * Adds hit-testing and lookup by id over a vector of buttons; every element is cast to
 * MemoryImageButton, so only buttons may be stored.
 */
import java.util.Enumeration;

/**
 * Special Vector container class for MemoryImageButtons
 *
 */
public class MemoryImageButtonContainer extends MemoryImageContainer {
			
    public boolean hasFocus(int p_x, int p_y) {
      boolean bInside = false;

      Enumeration enumeration = m_vectorImages.elements();
      while(enumeration.hasMoreElements()) {
        if(((MemoryImageButton)enumeration.nextElement()).hasFocus(p_x,p_y)) 
          bInside = true;
      }

      return bInside;
    }
    
    /**
     * Checks every button without stopping, so where several overlap the last one in vector order
     * wins; with no hit it returns the empty string.
     */
    public String getClickId(int p_x, int p_y) {
	String strId = "";
	
	for(int i=0; i < m_vectorImages.size(); i++) {
	  if (((MemoryImageButton)m_vectorImages.elementAt(i)).hasFocus(p_x, p_y)) 
	    strId = ((MemoryImageButton)m_vectorImages.elementAt(i)).getId();
	}
	
	return strId;
    }
    
    /**
     * Changes every button with a matching id, not only the first.
     */
    public void setActive(String p_strId, boolean p_bActive) {
	for(int i=0; i < m_vectorImages.size(); i++) {
	  if (((MemoryImageButton)m_vectorImages.elementAt(i)).getId().equals(p_strId))
	    ((MemoryImageButton)m_vectorImages.elementAt(i)).setActive(p_bActive);
	}
    }
}
