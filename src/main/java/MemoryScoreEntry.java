/*
 * Holds one highscore record and renders it three ways: as a fixed-width text row that lines up
 * with getFormatedHeader, as a semicolon-separated string for a cookie, and as a URL query string.
 * Only the constructors set the fields, and the second constructor replaces an empty date with the
 * current time.
 */
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MemoryScoreEntry
{
	private int m_nPoints;
	private int m_nLevel;
	private int m_nAttempts;
	private int m_nTime;
	private String m_strName;
	private String m_strDate;

	public MemoryScoreEntry()
	{
		m_nPoints = 0;
		m_strName = "";
		m_nTime = 0;
		m_nAttempts = 0;
		m_nLevel = 0;
		m_strDate = "";
	}

	public MemoryScoreEntry(int nPoints, String strName, int nTime, int nAttempts, int nLevel, String strDate)
	{
		m_nPoints = nPoints;
		m_strName = strName;
		m_nTime = nTime;
		m_nAttempts = nAttempts;
		m_nLevel = nLevel;

		// An empty date marks a new score, which is stamped with the current local time as
		// dd.MM.yyyy HH:mm. That is 16 characters and fits the 17-wide date column. A null date
		// throws NullPointerException here.
		if (strDate.length() == 0)
		{
			// use current date
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
			Date now = new Date();
			m_strDate = dateFormat.format(now);
		}
		else
		{
			m_strDate = strDate;
		}
	}

	public int getPoints()
	{
		return m_nPoints;
	}

	public String getFormatedHeader()
	{
		StringBuffer sbEntry = new StringBuffer();

		sbEntry.append(getFormatedString("Points", 7));		// 0123456 [7] chars
		sbEntry.append(getFormatedString("Name",22));
		sbEntry.append(getFormatedString("Time",5));
		sbEntry.append(getFormatedString("Att.",5));
		sbEntry.append(getFormatedString("Lev.",5));
		sbEntry.append(getFormatedString("Date",17));

		return sbEntry.toString();
	}

	public String getFormatedScore()
	{
		StringBuffer sbEntry = new StringBuffer();

		// using a constant character length
		sbEntry.append(getFormatedString("" + m_nPoints, 7));		// 0123456 [7] chars
		sbEntry.append(getFormatedString(m_strName,22));
		sbEntry.append(getFormatedString("" + m_nTime,5));
		sbEntry.append(getFormatedString("" + m_nAttempts,5));
		sbEntry.append(getFormatedString("" + m_nLevel,5));
		sbEntry.append(getFormatedString(m_strDate,17));

		return sbEntry.toString();
	}

	/**
	 * Pads with spaces and then cuts to exactly nLength so the columns line up. For example,
	 * points 42 at width 7 become 42 plus five spaces, and a 30-character name is cut to 22.
	 */
	private String getFormatedString(String strSrc, int nLength)
	{
		String string = strSrc;
		while (string.length() < nLength)
		{
			string += " ";
		}

		return string.substring(0, nLength);
	}

	public String getCookieScore()
	{
		String strScore = "" + m_nPoints +";";
		// The name is cut to 22 characters and then trimmed, the same limit the text row uses.
		strScore += getFormatedString(m_strName, 22).trim() +";";
		strScore += m_nTime +";";
		strScore += m_nAttempts +";";
		strScore += m_nLevel +";";
		strScore += m_strDate;

		return strScore;
	}

	public String getURLScore()
	{
		String strScore = "?p=" + m_nPoints;
		strScore += "&n=" + URLEncoder.encode(m_strName);
		strScore += "&d=" + URLEncoder.encode(m_strDate);
		strScore += "&l=" + m_nLevel;
		strScore += "&t=" + m_nTime;
		strScore += "&a=" + m_nAttempts;

		return strScore;
	}
}
