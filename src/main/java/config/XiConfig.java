/*
 * Same shape as AppConfig, and Gson leaves items null when the key is missing.
 */
package config;

import java.util.List;

/** The body of xi.json, the app links. */
public class XiConfig {
    private List<FeaturedApp> items;

    public List<FeaturedApp> getItems() {
        return items;
    }
}
