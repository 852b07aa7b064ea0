/*
 * Holds one app's display texts, image address and package name, which Gson fills by field name;
 * any field missing from the JSON stays null.
 */
package config;

/** An app entry of xiapp.json or xi.json. */
public class FeaturedApp {
    private String name, desc1, desc2, desc3, imageUrl, packageName;

    public String getName() {
        return name;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}
