package unnamed;

// Fixed values the app compares its settings with.
public final class ConfigKeys {

    // The version of this build, compared with the newest version the settings name.
    public static final String versionName = "1.0";

    // The markers a scraped link ends with, naming the kind of page it came from; hidden
    // strings, blank in this copy.
    public static final String adsType = StringTable.decode("");
    /**
     * These fields are set once, when the class first loads, so StringTable must work by then.
     */
    public static final String videoType = StringTable.decode("");
    public static final String displayType = StringTable.decode("");

    // The list types a server config names (DispatchTask's list loaders): the default, the
    // whole list and one section; hidden strings, blank in this copy.
    public static final String DEFAULT_VALUE = StringTable.decode("");
    public static final String TYPE_ALL = StringTable.decode("");
    public static final String TYPE_SECTION = StringTable.decode("");

    // The address of the settings a config load saves (DispatchRunnable3 kind 25); a hidden
    // string, blank in this copy.
    public static final String current = StringTable.decode("");

    /**
     * Private, because the class only holds constants.
     */
    private ConfigKeys() {
    }
}
