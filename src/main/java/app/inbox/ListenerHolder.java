package app.inbox;

import app.callback.ResultCallback;

import r0.l_2;

/**
 * Only carries the listener and a kind; fetchUrl builds it with kind 0.
 */
public final class ListenerHolder implements l_2 {
    public final int kind;
    public final ResultCallback listener;

    public ListenerHolder(ResultCallback listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }
}
