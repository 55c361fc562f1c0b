/*
 * Turns a window-close request on the preloader frame into a call to its exitForm, which hides the
 * frame instead of disposing it.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MemoryPreloaderWindowListener extends WindowAdapter{
            private final MemoryPreloader preloader;
            MemoryPreloaderWindowListener(MemoryPreloader preloader){
                this.preloader=preloader;
            }
            public void windowClosing(final WindowEvent evt){
                preloader.exitForm(evt);
            }
        }
