package app.rawresource;

/**
 * Listener of {@link DataSource} events.
 *
 * @param <S> The type of source reporting the events.
 */
public interface TransferListener<S> {

}
