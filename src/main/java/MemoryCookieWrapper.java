/*
 * Links the applet to the page's JavaScript through JSObject to store and read cookies, using the
 * Memory applet as the window handle. Construction runs a check that calls the script function
 * jsCheckForCookies with this wrapper as its argument. The enabled flag stays false unless
 * cbSetCookiesEnabled sets it, and setCookie and getCookie do nothing while it is false. getCookie
 * returns nothing itself; score strings come in through cbAddScore, which builds an entry and
 * passes it to the applet's highscore.
 */
import java.util.StringTokenizer;

import netscape.javascript.JSObject;

public class MemoryCookieWrapper {
    /**
     * False until cbSetCookiesEnabled says otherwise; every script call below is gated on it.
     */
    private boolean  m_bCookies=false;
    private Memory   m_memory;
    
    public MemoryCookieWrapper(Memory p_memory) {
	m_memory = p_memory;
	
	checkForCookies(); 
    }

    private void checkForCookies() {
	m_bCookies = false;
	
	// check if javascript + cookies is available
	try {
	    // Throws ClassNotFoundException when the JSObject class is unavailable, which jumps
	    // straight to the catch with cookies left off.
	    Class.forName("netscape.javascript.JSObject");
	    JSObject win = JSObject.getWindow(m_memory);
	    Object params[] = new Object[1];
	    params[0] = this;
	    win.call("jsCheckForCookies", params);    
	} catch(Exception e) {
	    System.err.println("Class "+e.getMessage()+" does not exists");
	    m_bCookies = false;
	 }
    }
    
    public void cbSetCookiesEnabled(boolean p_bState) {
	m_bCookies = p_bState;
    }
    
    public boolean cookiesEnabled() {
	return m_bCookies;
    }
    
    public void setCookie(String p_strName, String p_strValue) {
	if (m_bCookies) {
	    JSObject win = JSObject.getWindow(m_memory);
	    Object params[] = new Object[2];
	    params[0] = p_strName;
	    params[1] = p_strValue;
	    win.call("jsSetCookie", params);  
	}
    }
    
    public void getCookie(String p_strCookieName) {
	if (m_bCookies) {
	    JSObject win = JSObject.getWindow(m_memory);
	    Object params[] = new Object[2];
	    params[0] = this;
	    params[1] = p_strCookieName;
	    win.call("jsGetCookie", params);  
	}
    }

    /**
     * Expects exactly six ';'-separated fields: points, name, time, attempts, level, date.
     * StringTokenizer skips empty fields, so a blank field changes the count and the entry is
     * dropped; a non-numeric number also drops it silently.
     */
    public void cbAddScore(String p_strScore) {
	  StringTokenizer st = new StringTokenizer(p_strScore, ";");
	  
	  if (st.countTokens() == 6) {
	      try {
	      int    nPoints   = Integer.parseInt(st.nextToken());
	      String strName   = st.nextToken();
	      int    nTime     = Integer.parseInt(st.nextToken());
	      int    nAttempts = Integer.parseInt(st.nextToken());
	      int    nLevel    = Integer.parseInt(st.nextToken());
	      String strDate   = st.nextToken();
	      
	      // create an entry
	      MemoryScoreEntry entry = new MemoryScoreEntry(nPoints, strName, nTime, nAttempts, nLevel, strDate);
	      m_memory.addToHighscore(entry);
	     
	    } catch(NumberFormatException e) {
	    }
	  }
    }
}
