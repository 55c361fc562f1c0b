/*
 * Draws one image at a position kept in its own fields. getX and getY are overridden to report
 * that position rather than AWT component bounds, and setPos moves it.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Image class
 *
 */
public class MemoryImage extends Component{
     protected Image m_image1;
     protected int m_nPosX=0, m_nPosY=0;
     
     public MemoryImage(Image p_image1, int p_nPosX, int p_nPosY) {
          m_image1 = p_image1;
	  m_nPosX  = p_nPosX;
	  m_nPosY  = p_nPosY;
     }
     
     public void paint(Graphics p_g) {
          p_g.drawImage(m_image1, m_nPosX, m_nPosY, this);
     }

     public int getX() {
       return m_nPosX;
     }
     
     public int getY() {
       return m_nPosY;
     }
     
     public void setPos(int p_nPosX, int p_nPosY) {
	 m_nPosX = p_nPosX;
	 m_nPosY = p_nPosY;
     }
}
