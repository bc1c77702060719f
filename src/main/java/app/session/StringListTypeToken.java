package app.session;

import java.util.List;

import types.GenericTypeHolder;

/**
 * The concrete subclass keeps the List<? extends String> argument readable through reflection.
 */
public final class StringListTypeToken extends GenericTypeHolder<List<? extends String>> {
}
