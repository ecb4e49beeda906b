/*
 * Mutable, chainable builder for AdRequestSettings: fields start at Integer.MAX_VALUE limits,
 * empty tag lists and empty collections, setters change them and return this, and build hands the
 * builder itself to the AdRequestSettings constructor. copyFrom loads an existing settings object
 * back in, so a settings value can be changed and rebuilt. The entries map is keyed by each
 * entry's key, and the key's id groups keys, so replaceEntry can drop every key with that id
 * before inserting.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public class AdRequestConfig {
    public int idleCount;
    public boolean silent;
    public int minDuration;
    public int maxDuration;
    public int minRetries;
    public int maxRetries;
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int timeout;
    public int retryCount;
    public boolean autoReload;
    public boolean cacheEnabled;
    public TagList includeTags;
    public TagList excludeTags;
    public int sessionLimit;
    public TagList blockedTags;
    public int sessionStart;
    public int sessionEnd;
    public TagList requiredTags;
    public LifecycleMode lifecycle;
    public TagList allowedTags;
    public int retainCount;
    public boolean useDefaults;
    public int sessionMode;
    public boolean debugEnabled;
    public boolean verbose;
    public boolean strictMode;
    /**
     * Maps each EntryKey to its ConfigEntry; addEntry replaces only an equal key, while
     * replaceEntry clears every key with the same id.
     */
    public HashMap entries;
    /**
     * Ids switched on through setIdEnabled; each id is held at most once.
     */
    public HashSet enabledIds;

    public AdRequestConfig() {
        this.minDuration = Integer.MAX_VALUE;
        this.maxDuration = Integer.MAX_VALUE;
        this.minRetries = Integer.MAX_VALUE;
        this.maxRetries = Integer.MAX_VALUE;
        this.timeout = Integer.MAX_VALUE;
        this.retryCount = Integer.MAX_VALUE;
        this.autoReload = true;
        this.cacheEnabled = true;
        TagCursor emptyCursor = TagList.EMPTY_CURSOR;
        ArrayTagList empty = ArrayTagList.EMPTY;
        // All tag lists start as the same ArrayTagList.EMPTY instance.
        this.includeTags = empty;
        this.excludeTags = empty;
        this.sessionLimit = 0;
        this.blockedTags = empty;
        this.idleCount = 0;
        this.sessionStart = Integer.MAX_VALUE;
        this.sessionEnd = Integer.MAX_VALUE;
        this.requiredTags = empty;
        this.lifecycle = LifecycleMode.DEFAULT;
        this.allowedTags = empty;
        this.retainCount = 0;
        this.useDefaults = true;
        this.sessionMode = 0;
        this.debugEnabled = false;
        this.verbose = false;
        this.strictMode = false;
        this.silent = false;
        this.entries = new HashMap();
        this.enabledIds = new HashSet();
    }

    /**
     * Normalizes each string in order; a null element throws NullPointerException before any list
     * is built, and an empty array builds a list from no tags.
     */
    public static ArrayTagList fromStrings(String[] strArr) {
        TagListBuilder builder = TagList.builder();
        for (String str : strArr) {
            Objects.requireNonNull(str);
            builder.add(TagNormalizer.normalize(str));
        }
        return builder.build();
    }

    /**
     * Stores under entry.key, replacing an entry with an equal key while leaving other keys that
     * share its id in place.
     */
    public void addEntry(ConfigEntry entry) {
        this.entries.put(entry.key, entry);
    }

    public AdRequestSettings build() {
        return new AdRequestSettings(this);
    }

    public AdRequestConfig removeEntriesById(int id) {
        // Removes through the iterator, so the map can shrink during the loop without
        // ConcurrentModificationException.
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            if (((ConfigEntry) it.next()).key.id == id) {
                it.remove();
            }
        }
        return this;
    }

    /**
     * Overwrites every field; enabledIds and entries get new collections, so later edits here
     * leave settings untouched, while tag lists and lifecycle stay shared references.
     */
    public final void copyFrom(AdRequestSettings settings) {
        this.minDuration = settings.minDuration;
        this.maxDuration = settings.maxDuration;
        this.minRetries = settings.minRetries;
        this.maxRetries = settings.maxRetries;
        this.minWidth = settings.minWidth;
        this.minHeight = settings.minHeight;
        this.maxWidth = settings.maxWidth;
        this.maxHeight = settings.maxHeight;
        this.timeout = settings.timeout;
        this.retryCount = settings.retryCount;
        this.autoReload = settings.autoReload;
        this.cacheEnabled = settings.cacheEnabled;
        this.includeTags = settings.includeTags;
        this.excludeTags = settings.excludeTags;
        this.sessionLimit = settings.sessionLimit;
        this.blockedTags = settings.blockedTags;
        this.idleCount = settings.idleCount;
        this.sessionStart = settings.sessionStart;
        this.sessionEnd = settings.sessionEnd;
        this.requiredTags = settings.requiredTags;
        this.lifecycle = settings.lifecycle;
        this.allowedTags = settings.allowedTags;
        this.retainCount = settings.retainCount;
        this.useDefaults = settings.useDefaults;
        this.sessionMode = settings.sessionMode;
        this.debugEnabled = settings.debugEnabled;
        this.verbose = settings.verbose;
        this.strictMode = settings.strictMode;
        this.silent = settings.silent;
        this.enabledIds = new HashSet(settings.enabledIds);
        this.entries = new HashMap(settings.entries);
    }

    public AdRequestConfig useDefaultMode() {
        this.sessionMode = -3;
        return this;
    }

    public AdRequestConfig replaceEntry(ConfigEntry entry) {
        EntryKey key = entry.key;
        // Dropping by id first leaves this entry as the only one for key.id; with keys A and B
        // both of id 5, both go before the new id-5 key is stored.
        removeEntriesById(key.id);
        this.entries.put(key, entry);
        return this;
    }

    public AdRequestConfig reset() {
        // Calls setAllowedTags with no strings, so allowedTags becomes an empty list and
        // useDefaults false.
        return setAllowedTags();
    }

    public AdRequestConfig setAllowedTags(String... strArr) {
        // Any explicit call, even one with no strings, turns useDefaults off.
        this.allowedTags = fromStrings(strArr);
        this.useDefaults = false;
        return this;
    }

    public AdRequestConfig clearTags() {
        // Resets only retainCount, leaving every tag list as it is, and turns useDefaults off.
        this.retainCount = 0;
        this.useDefaults = false;
        return this;
    }

    public AdRequestConfig setIdEnabled(int id, boolean enabled) {
        if (enabled) {
            // Adding an id that is already present, or removing one that is absent, leaves the set
            // unchanged.
            this.enabledIds.add(Integer.valueOf(id));
        } else {
            this.enabledIds.remove(Integer.valueOf(id));
        }
        return this;
    }

    // Leaves every field at its Java default.
    public AdRequestConfig(int i) {}
}
