/**
 * A thread that starts itself on construction, sleeps the given milliseconds if positive, then
 * calls timeExpired on Memory, even if interrupted.
 */
public class MemoryTimer extends Thread
{
	private int m_nTimeout = -1;
	private Memory m_memory = null;

	public MemoryTimer(int nTimeout, Memory memory)
	{
		m_nTimeout = nTimeout;
		m_memory = memory;
		start();
	}

	public void run()
	{
		// sleep time
		if (m_nTimeout > 0)
		{
			try
			{
				Thread.sleep(m_nTimeout);
			}
			catch (InterruptedException IE) {}
		}

		// notify that the time has expired
		m_memory.timeExpired();
	}
}
