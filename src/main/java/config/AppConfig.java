/*
 * Gson fills items from the JSON, and a missing items key leaves it null.
 */
package config;

import java.util.List;

/** The body of xiapp.json, the featured apps. */
public class AppConfig {
    private List<FeaturedApp> items;

    public List<FeaturedApp> getItems() {
        return items;
    }
}
