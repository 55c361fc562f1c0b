/*
 * Two-state image button: while active it shows the first image and answers hit tests inside that
 * image's bounds. While inactive it shows the second image and never reports focus. Containers use
 * the id string to find it.
 */
import java.awt.Graphics;
import java.awt.Image;

/**
 * Special Image class for button functionality
 *
 */
public class MemoryImageButton extends MemoryImage {
    private Image   m_image2;
    private String  m_strId = "";
    private boolean m_bActive = true;
    
    public MemoryImageButton(Image p_image1, Image p_image2, String p_strId, int p_nPosX, int p_nPosY, boolean p_bActive) {
	super(p_image1, p_nPosX, p_nPosY);
	m_image2 = p_image2;
	m_bActive = p_bActive;
	m_strId = p_strId;
    }

    public void setActive(boolean p_bActive) {
	m_bActive = p_bActive;
    }
    
    public String getId() {
	return m_strId;
    }
    
    public void paint(Graphics p_g) {
        if (m_bActive) {
	    p_g.drawImage(m_image1, m_nPosX, m_nPosY, this);
        } else {
	    p_g.drawImage(m_image2, m_nPosX, m_nPosY, this);
	}
    }
    
    /**
     * Bounds are half-open: with position 10 and width 20, x from 10 to 29 is inside and 30 is
     * not.
     */
    public boolean hasFocus(int p_x, int p_y) {
      boolean bInside = false;
      
      if(m_bActive) {
	if (   p_x >= m_nPosX
	    && p_y >= m_nPosY
	    && p_x < m_nPosX+m_image1.getWidth(this)
	    && p_y < m_nPosY+m_image1.getHeight(this) ) {
	    
	    bInside = true;	    
	  }
      }
      
      return bInside;
    }
}
