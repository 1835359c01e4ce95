/*
 * Byte-source contract whose calls go in order: open for a DataSpec, then read into a buffer from
 * an offset, then close; getUri names what was opened.
 */
package app.rawresource;

import android.net.Uri;

import java.io.IOException;

/**
 * A source of bytes opened for one DataSpec.
 */
public interface DataSource {

    long open(DataSpec dataSpec) throws IOException;

    Uri getUri();

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;
}
