package unnamed;

import java.util.Map;

/**
 * Subclass that records the type Map<String, String> for a type token.
 */
class StringMapTypeToken extends TypeTokenBase<Map<String, String>> {
    public StringMapTypeToken() {
    }
}
