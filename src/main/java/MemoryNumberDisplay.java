import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Number Image class
 *
 */
public class MemoryNumberDisplay extends Component {
  Image m_arrImageNumber[];
  int   m_nPosX, m_nPosY, m_nMaxDigits, m_nValue;
     
  public MemoryNumberDisplay(Image p_arrImageNumber[], int p_nPosX, int p_nPosY, int p_nMaxDigits, int p_nValue) {
    m_arrImageNumber = p_arrImageNumber;
    m_nPosX          = p_nPosX;
    m_nPosY          = p_nPosY;
    m_nMaxDigits     = p_nMaxDigits;
    m_nValue         = p_nValue;
  }
     
  public void setValue(int p_nValue) {
    m_nValue = p_nValue;
  }
     
  public void paint(Graphics p_g) {
    // The value is left-padded with spaces to m_nMaxDigits, and longer values are drawn in full.
    // For example, 7 with 3 digits gives "  7".
    String strValue=""+m_nValue;
    int  posx=m_nPosX, nStringPos;
          
    // append spaces to left side if neccessary
    while(strValue.length() < m_nMaxDigits) strValue = " "+strValue;
         
    // display strValue digit by digit
    for(int i=0; i < strValue.length(); i++) {
      nStringPos = "0123456789".indexOf(strValue.charAt(i));
         
      // Index 10 is used for spaces and a minus sign alike, so the array needs 11 images.
      if(nStringPos >= 0 && nStringPos <= 9) {
        p_g.drawImage(m_arrImageNumber[nStringPos], posx, m_nPosY, this);
      } else {
        // any other character is drawn with the image at index 10
        p_g.drawImage(m_arrImageNumber[10], posx, m_nPosY, this);
      }          
      // Every glyph advances by the width of image 10, so all images should be equally wide.
      posx+=m_arrImageNumber[10].getWidth(this);
    }
  }
}
