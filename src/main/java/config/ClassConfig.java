/*
 * Gson fills items with plain strings, and a missing key leaves it null.
 */
package config;

import java.util.List;

/** The body of xiclasses.json, the class settings. */
public class ClassConfig {
    private List<String> items;

    public List<String> getItems() {
        return items;
    }
}
