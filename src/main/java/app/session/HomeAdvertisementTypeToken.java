package app.session;

import types.GenericTypeHolder;

/**
 * The concrete subclass keeps HomeAdvertisement readable through getGenericSuperclass at runtime.
 */
public final class HomeAdvertisementTypeToken extends GenericTypeHolder<HomeAdvertisement> {
}
