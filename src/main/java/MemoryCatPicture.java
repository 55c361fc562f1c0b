/*
 * Canvas fixed at 28 by 30 pixels that draws one given image at its top-left corner.
 */
import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public class MemoryCatPicture extends Canvas {
    private Image m_image;
    
    public MemoryCatPicture(Image p_image) {
	m_image = p_image;
	setSize(28, 30);
    }
    
    public void paint(Graphics p_g) {
	super.paint(p_g);
	p_g.drawImage(m_image, 0,0,this);
    }
}
