package logging;

/** Stand-in for the Play services logger's event: the stand-in logs nowhere. */
public class LogEvent {
    public final Object client;
    public final byte[] payload;
    public int eventCode;
    public int eventFlag;

    public LogEvent(Object client, byte[] payload) {
        this.client = client;
        this.payload = payload;
    }

    public void log() {
    }
}
