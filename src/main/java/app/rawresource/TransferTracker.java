/*
 * Each callback receives the source S it concerns, and the start callback also gets the DataSpec
 * being read.
 */
package app.rawresource;

/**
 * A TransferListener told of each transfer's start, bytes and end.
 */
public interface TransferTracker<S> extends TransferListener<S> {

    void onTransferStart(S source, DataSpec dataSpec);

    void onBytesTransferred(S source, int bytesTransferred);

    void onTransferEnd(S source);
}
