package filter;

import com.google.gson.Gson;

/**
 * The car-model filter mapper: its code was inlined into ResultHandler kind 2, which reads the
 * Gson that parses each filter's item list from here.
 */
public final class FilterItemMapper {
    public final Gson gsonProvider;

    public FilterItemMapper(Gson gsonProvider) {
        this.gsonProvider = gsonProvider;
    }
}
