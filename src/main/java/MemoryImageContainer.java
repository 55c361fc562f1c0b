import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Vector container class for MemoryImages
 *
 */
public class MemoryImageContainer {
			
  protected Vector m_vectorImages;

  public MemoryImageContainer() {
    m_vectorImages = new Vector();
  }
  
  public void add(MemoryImage imageNew) {
    m_vectorImages.addElement(imageNew);
  }

  // call paint method of all vector components    
  public void paint(Graphics p_g) {
    // Painted in insertion order, so later images draw over earlier ones.
    Enumeration enumeration = m_vectorImages.elements();
    
    while(enumeration.hasMoreElements()) {
      ((MemoryImage)enumeration.nextElement()).paint(p_g);
    }
  }
}
