/*
 * Stand-in for a Java-enabled web browser, which can't be had here: reads the page's <applet> tag
 * and <param> tags, and shows the applet in a frame with a status line under it.
 * Run as: java Browser PAGE [name=value ...]; the name=value arguments add or override parameters.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike a browser's applet context, isActive is always true, appletResize is ignored,
 * getAudioClip, getApplet and getStream give null, setStream keeps nothing, and showDocument only
 * prints the address and target.
 */
public class Browser implements AppletStub, AppletContext {
  private URL                 m_urlPage;
  private Map<String, String> m_mapParams = new HashMap<>();
  private Label               m_labelStatus = new Label();
  private Applet              m_applet;

  public static void main(String[] p_args) throws Exception {
    open(p_args);
  }

  /** Opens the page p_args[0], starts its applet and returns it. */
  public static Applet open(String... p_args) throws Exception {
    return new Browser(p_args).m_applet;
  }

  private Browser(String[] p_args) throws Exception {
    File filePage = new File(p_args[0]);
    m_urlPage = filePage.toURI().toURL();
    String strPage = Files.readString(filePage.toPath());
    String strTag = find("<applet([^>]*)>", strPage).group(1);

    Matcher param = Pattern.compile("<param\\s+name=\"([^\"]*)\"\\s+value=\"([^\"]*)\"",
                                    Pattern.CASE_INSENSITIVE).matcher(strPage);
    while (param.find()) m_mapParams.put(param.group(1), param.group(2));
    for (int i = 1; i < p_args.length; i++) {
      String[] arrStrParam = p_args[i].split("=", 2);
      m_mapParams.put(arrStrParam[0], arrStrParam[1]);
    }

    String strCode = find("\\bcode=\"([^\"]*)\"", strTag).group(1).replaceFirst("\\.class$", "");
    m_applet = (Applet) Class.forName(strCode).getDeclaredConstructor().newInstance();
    m_applet.setStub(this);
    m_applet.setPreferredSize(new Dimension(Integer.parseInt(find("\\bwidth=\"(\\d+)\"", strTag).group(1)),
                                            Integer.parseInt(find("\\bheight=\"(\\d+)\"", strTag).group(1))));

    Frame frame = new Frame(p_args[0]);
    frame.add(m_applet, BorderLayout.CENTER);
    frame.add(m_labelStatus, BorderLayout.SOUTH);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent p_event) {
        m_applet.stop();
        m_applet.destroy();
        System.exit(0);
      }
    });
    m_applet.init();
    m_applet.start();
    frame.pack();
    frame.setVisible(true);
  }

  private static Matcher find(String p_strRegex, String p_strText) {
    Matcher matcher = Pattern.compile(p_strRegex, Pattern.CASE_INSENSITIVE).matcher(p_strText);
    if (!matcher.find()) throw new IllegalArgumentException("not found: " + p_strRegex);
    return matcher;
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return m_urlPage; }
  public URL getCodeBase() {
    try {
      return new URL(m_urlPage, ".");
    } catch (MalformedURLException e) {
      throw new IllegalStateException(e);
    }
  }
  public String getParameter(String p_strName) { return m_mapParams.get(p_strName); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int p_nWidth, int p_nHeight) { }

  // AppletContext
  public AudioClip getAudioClip(URL p_url) { return null; }
  public Image getImage(URL p_url) { return Toolkit.getDefaultToolkit().getImage(p_url); }
  public Applet getApplet(String p_strName) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(m_applet)); }
  public void showDocument(URL p_url) { showDocument(p_url, "_self"); }
  /** No browser is here to open it: prints what it was asked to open. */
  public void showDocument(URL p_url, String p_strTarget) {
    System.out.println("showDocument " + p_url + " " + p_strTarget);
  }
  public void showStatus(String p_strStatus) {
    m_labelStatus.setText(p_strStatus);
    System.out.println(p_strStatus);
  }
  public void setStream(String p_strKey, InputStream p_stream) { }
  public InputStream getStream(String p_strKey) { return null; }
  public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
