package zj.health.patient.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public final class ParseUtil {

    private ParseUtil() {
    }

    /**
     * Adds one T, built by its (JSONObject) constructor, for each object of the array to out, and
     * returns out. A null array adds nothing.
     */
    @SuppressWarnings("unchecked")
    public static <T> List parseList(List out, JSONArray array, Class<T> type) {
        if (array != null) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    out.add(type.getConstructor(JSONObject.class).newInstance(array.optJSONObject(i)));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type + " has no public (JSONObject) constructor", e);
            }
        }
        return out;
    }
}
