/*
 * Stand-in for the Java browser plug-in's bridge to the JavaScript of the page that holds an
 * applet: the code of the page's <script> elements runs in Nashorn, with a document whose cookie
 * property behaves as a browser's and is kept in a file (system property browser.cookies, by
 * default ~/.browser-cookies), so cookies survive a restart. Only the members called are here.
 */
package netscape.javascript;

import java.applet.Applet;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

public class JSObject {
  private static Map<Applet, JSObject> s_mapWindows = new WeakHashMap<>();
  private ScriptEngine m_engine = new ScriptEngineManager().getEngineByName("javascript");

  /** The window of the page that holds the applet. */
  public static synchronized JSObject getWindow(Applet p_applet) {
    return s_mapWindows.computeIfAbsent(p_applet, JSObject::new);
  }

  private JSObject(Applet p_applet) {
    try (InputStream in = p_applet.getDocumentBase().openStream()) {
      m_engine.put("document", new Document());
      Matcher script = Pattern.compile("<script[^>]*>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE)
                              .matcher(new String(in.readAllBytes()));
      while (script.find()) m_engine.eval(script.group(1));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** Runs the page's function p_strName with p_args. */
  public synchronized Object call(String p_strName, Object[] p_args) {
    try {
      return ((Invocable) m_engine).invokeFunction(p_strName, p_args);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** The page's document: only its cookies. */
  public static class Document {
    private File m_file = new File(System.getProperty("browser.cookies",
                                                      System.getProperty("user.home") + "/.browser-cookies"));

    /** All cookies as "n1=v1; n2=v2". */
    public String getCookie() throws IOException {
      Properties props = load();
      StringJoiner cookies = new StringJoiner("; ");
      for (String strName : props.stringPropertyNames()) cookies.add(strName + "=" + props.getProperty(strName));
      return cookies.toString();
    }

    /** "name=value; expires=..." stores name=value. */
    public void setCookie(String p_strCookie) throws IOException {
      Properties props = load();
      String[] arrStrPair = p_strCookie.split(";")[0].split("=", 2);
      props.setProperty(arrStrPair[0].trim(), arrStrPair.length > 1 ? arrStrPair[1].trim() : "");
      try (OutputStream out = new FileOutputStream(m_file)) {
        props.store(out, null);
      }
    }

    private Properties load() throws IOException {
      Properties props = new Properties();
      if (m_file.exists()) {
        try (InputStream in = new FileInputStream(m_file)) {
          props.load(in);
        }
      }
      return props;
    }
  }
}
