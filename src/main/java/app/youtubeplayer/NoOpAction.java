/*
 * Kotlin zero-argument function that does nothing and returns Unit; INSTANCE is its shared object.
 */
package app.youtubeplayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-op action.
 */
public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        // Arity 0.
        super(0);
    }
}
