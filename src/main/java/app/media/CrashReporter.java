/*
 * Turns an event plus an optional message and exception into a serialized CrashReport and sends it
 * as a LogEvent through the shared uploader. The constructor queues a ReporterTask on the host
 * executor; reportEvent waits on the static initLock before reading enabled and uploader, and does
 * nothing when reporting is off or no uploader is set.
 */
package app.media;

import android.os.ConditionVariable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

import logging.LogEvent;

public final class CrashReporter {
    public final ReporterHost host;
    /**
     * Boxed and unset until assigned; reading it while still null throws inside reportEvent, where
     * the catch swallows it.
     */
    public volatile Boolean enabled;
    public static final ConditionVariable initLock = new ConditionVariable();
    public static volatile LogClient uploader = null;
    public static volatile Random random = null;

    public CrashReporter(ReporterHost host) {
        this.host = host;
        host.executor.execute(new ReporterTask(this, 1));
    }

    public final void reportEvent(int eventCode, int eventFlag, long time, String message, Exception exception) {
        try {
            // Blocks every caller until initLock is opened; as the lock is static, one opening
            // releases all reporter instances.
            initLock.block();
            if (this.enabled.booleanValue() && uploader != null) {
                MessageBuilder builder = CrashReport.newBuilder();
                String packageName = this.host.context.getPackageName();
                // A builder whose instance was already built is copied before each setter, so the
                // earlier result stays unchanged; the same guard repeats before every field below.
                if (builder.built) {
                    builder.copyOnWrite();
                    builder.built = false;
                }
                CrashReport.setPackageName((CrashReport) builder.instance, packageName);
                if (builder.built) {
                    builder.copyOnWrite();
                    builder.built = false;
                }
                CrashReport.setEventTime((CrashReport) builder.instance, time);
                if (message != null) {
                    if (builder.built) {
                        builder.copyOnWrite();
                        builder.built = false;
                    }
                    CrashReport.setMessage((CrashReport) builder.instance, message);
                }
                if (exception != null) {
                    // The full stack trace text is captured by printing into an in-memory
                    // StringWriter.
                    StringWriter stringWriter = new StringWriter();
                    exception.printStackTrace(new PrintWriter(stringWriter));
                    String stackTrace = stringWriter.toString();
                    if (builder.built) {
                        builder.copyOnWrite();
                        builder.built = false;
                    }
                    CrashReport.setStackTrace((CrashReport) builder.instance, stackTrace);
                    String name = exception.getClass().getName();
                    if (builder.built) {
                        builder.copyOnWrite();
                        builder.built = false;
                    }
                    CrashReport.setExceptionClass((CrashReport) builder.instance, name);
                }
                LogClient client = uploader;
                byte[] bytes = ((CrashReport) builder.build()).toByteArray();
                client.getClass();
                LogEvent event = new LogEvent(client, bytes);
                event.eventCode = eventCode;
                // -1 means no flag, leaving the event's own value.
                if (eventFlag != -1) {
                    event.eventFlag = eventFlag;
                }
                event.log();
            }
        } catch (Exception ignored) {
        }
    }
}
