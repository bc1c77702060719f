package filter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of an "input" filter's item list.
 */
public final class InputItemListType extends TypeToken<List<String>> {
}
