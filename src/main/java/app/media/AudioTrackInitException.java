/*
 * An exception reporting that an AudioTrack could not be initialised. It keeps the track state,
 * the media format and whether the failure is recoverable. The sample rate, channel config and
 * buffer size appear only in the message text.
 */
package app.media;

public final class AudioTrackInitException extends Exception {
   public final int state;
   public final boolean recoverable;
   public final Format format;

   public AudioTrackInitException(int state, int sampleRate, int channelConfig, int bufferSize, Format format, boolean recoverable, RuntimeException cause) {
      // For example, state 0, rate 44100, config 12, buffer 8192 and recoverable true give
      // "AudioTrack init failed 0 Config(44100, 12, 8192) (recoverable)". When recoverable is
      // false, no suffix is added.
      super("AudioTrack init failed " + state + " Config(" + sampleRate + ", " + channelConfig + ", " + bufferSize + ")" + (!recoverable ? "" : " (recoverable)"), cause);
      this.state = state;
      this.recoverable = recoverable;
      this.format = format;
   }
}
