/*
 * Keeps the full List<? extends String> type for Gson, since erasure removes it.
 */
package app.session;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
