/*
 * Gson TypeToken subclass that captures the generic type Map<String, String>, which Gson needs for
 * deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, String>> {
    public StringMapTypeToken() {
    }
}
