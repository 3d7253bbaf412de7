package ads.client;

/**
 * A source that loads media ahead of playback. Positions are in microseconds.
 */
public interface LoadableSource {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean isLoading();

    void reevaluateBuffer(long positionUs);

    boolean continueLoading(long positionUs);
}
