/*
 * Declares the contract for a loadable media period. It is prepared with a callback, selects
 * tracks into sample stream handles, seeks using seek settings, and reports discontinuities and
 * track groups. It also manages buffered and next-load positions, partly by overriding
 * LoadableSource methods.
 */
package ads.client;

public interface MediaPeriod extends LoadableSource {
    long getAdjustedSeekPositionUs(long positionUs);

    @Override
    long getBufferedPositionUs();

    @Override
    long getNextLoadPositionUs();

    TrackGroupList getTrackGroups();

    @Override
    boolean isLoading();

    void maybeThrowPrepareError();

    @Override
    void reevaluateBuffer(long positionUs);

    long readDiscontinuity();

    @Override
    boolean continueLoading(long positionUs);

    long seekToUs(long positionUs, SeekSettings seekSettings);

    void prepare(PrepareCallback callback, long positionUs);

    long selectTracks(TrackSelectionSpec[] selections, boolean[] retainFlags, SampleStreamHandle[] streams, boolean[] resetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);
}
