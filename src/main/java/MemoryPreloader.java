/*
 * A small titled frame holds one centered label as a loading indicator. m_lblPreloader is public
 * so its text can be changed from outside, and closing the window only hides the frame.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowEvent;

public class MemoryPreloader extends Frame {
    public Label m_lblPreloader;
 
    public MemoryPreloader() {
        super("Memory game - Applet preloader");
            setBackground(new Color(0xFFFF99));
            initComponents();
            // This runs after pack() inside initComponents, so the fixed 300 by 100 size replaces
            // the packed size.
            setSize(300,100);
    }
    
    private void initComponents() {
            m_lblPreloader=new Label();
            addWindowListener(new MemoryPreloaderWindowListener(this));
            m_lblPreloader.setAlignment(Label.CENTER);
            m_lblPreloader.setText("MemoryPreloader ...");
            add(m_lblPreloader,BorderLayout.CENTER);
            pack();
    }


       final void exitForm(WindowEvent evt){
            setVisible(false);
       }

}
