/*
 * Streams an Android raw resource named by a rawresource URI whose last path segment is the
 * integer resource id. open parses the id, opens the resource's file descriptor, moves to the
 * resource's start offset plus the requested position, and sets bytesRemaining from the requested
 * or stored length. read caps each read to bytesRemaining and counts it down, and close releases
 * the stream and descriptor. A non-null listener is cast to TransferTracker and told of the start,
 * each read and the end. I/O failures surface as RawResourceDataSourceException.
 */
package app.rawresource;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link DataSource} for reading from a raw resource.
 */
public final class RawResourceDataSource implements DataSource {

    /**
     * Thrown when a raw resource cannot be opened, read or closed.
     */
    public static class RawResourceDataSourceException extends IOException {

        public RawResourceDataSourceException(IOException cause) {
            super(cause);
        }

        public RawResourceDataSourceException(String message) {
            super(message);
        }

    }

    public final Resources resources;
    public final TransferListener<? super RawResourceDataSource> listener;

    public Uri uri;
    public AssetFileDescriptor assetFileDescriptor;
    public InputStream inputStream;

    public boolean opened;
    /**
     * -1 means the length is unknown and reads are unbounded. Otherwise it counts down, and at 0
     * read returns -1.
     */
    public long bytesRemaining;

    /**
     * @param context             A context.
     * @param listener An optional listener.
     */
    public RawResourceDataSource(Context context, TransferListener<? super RawResourceDataSource> listener) {
        resources = context.getResources();
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        try {
            uri = dataSpec.uri;

            // TextUtils.equals with a null scheme compares unequal to the literal, so a URI
            // without a scheme is rejected here.
            if (!TextUtils.equals("rawresource", uri.getScheme())) {
                throw new RawResourceDataSourceException("URI must use scheme rawresource");
            }

            int resourceId;
            try {
                // getLastPathSegment can be null, and Integer.parseInt(null) throws
                // NumberFormatException, so a URI with no path also reaches this catch.
                resourceId = Integer.parseInt(uri.getLastPathSegment());
            } catch (NumberFormatException e) {
                throw new RawResourceDataSourceException("Resource identifier must be an integer.");
            }

            assetFileDescriptor = resources.openRawResourceFd(resourceId);
            inputStream = new FileInputStream(assetFileDescriptor.getFileDescriptor());
            // The descriptor covers a region of a larger file, so the stream must first be moved
            // to getStartOffset before the requested position is applied.
            inputStream.skip(assetFileDescriptor.getStartOffset());
            // Skipping fewer bytes than requested means the position lies past the data. The
            // EOFException is wrapped by the outer catch.
            if (inputStream.skip(dataSpec.position) < dataSpec.position) {
                throw new EOFException();
            }

            // A requested length of -1 means read to the end. Example: descriptor length 1000 and
            // position 200 leave 800. An unknown descriptor length leaves -1.
            if (dataSpec.length != -1) {
                bytesRemaining = dataSpec.length;
            } else {
                long assetFileDescriptorLength = assetFileDescriptor.getLength();
                bytesRemaining = assetFileDescriptorLength == AssetFileDescriptor.UNKNOWN_LENGTH
                        ? -1 : assetFileDescriptorLength - dataSpec.position;
            }
        } catch (IOException e) {
            throw new RawResourceDataSourceException(e);
        }

        // opened is set only after every step above succeeded. So close sends onTransferEnd only
        // for a source that also sent onTransferStart.
        opened = true;
        if (listener != null) {
            ((TransferTracker) listener).onTransferStart(this, dataSpec);
        }

        return bytesRemaining;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws RawResourceDataSourceException {
        // A zero-length request returns 0 before the end check, even when nothing remains.
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        int bytesRead;
        try {
            if (bytesRemaining != -1) {
                // Example: 100 bytes remaining and a 4096-byte request read at most 100. The
                // minimum never exceeds readLength, so the int cast cannot overflow.
                readLength = (int) Math.min(bytesRemaining, readLength);
            }
            bytesRead = inputStream.read(buffer, offset, readLength);
        } catch (IOException e) {
            throw new RawResourceDataSourceException(e);
        }

        // End of stream with a known remaining count means the data ran short, which is an error.
        // With an unknown count it is the normal end.
        if (bytesRead == -1) {
            if (bytesRemaining != -1) {
                // End of stream reached having not read sufficient data.
                throw new RawResourceDataSourceException(new EOFException());
            }
            return -1;
        }

        if (bytesRemaining != -1) {
            bytesRemaining -= bytesRead;
        }
        if (listener != null) {
            ((TransferTracker) listener).onBytesTransferred(this, bytesRead);
        }
        return bytesRead;
    }

    @Override
    public void close() throws RawResourceDataSourceException {
        // close may follow a failed or partial open, so each resource is null-checked and then
        // reset.
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new RawResourceDataSourceException(e);
        } finally {
            inputStream = null;
            try {
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e) {
                throw new RawResourceDataSourceException(e);
            } finally {
                assetFileDescriptor = null;
                if (opened) {
                    opened = false;
                    if (listener != null) {
                        ((TransferTracker) listener).onTransferEnd(this);
                    }
                }
            }
        }
    }

}
