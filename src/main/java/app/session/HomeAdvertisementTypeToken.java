/*
 * Captures the HomeAdvertisement type so Gson can deserialize JSON into it.
 */
package app.session;

import com.google.gson.reflect.TypeToken;

public final class HomeAdvertisementTypeToken extends TypeToken<HomeAdvertisement> {
}
