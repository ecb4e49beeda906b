package com.alravo.core.tracking;

import com.alravo.core.utils.IoUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Holds the tracker base addresses for each region plus a CDN list, decoded once at class load.
 */
public abstract class TrackingEndpoints {

    public static final ArrayList usServers;

    public static final ArrayList euServers;

    public static final ArrayList hkServers;

    public static final ArrayList cdnServers;

    static {
        // Entries are stored encoded and turned into usable strings by IoUtils.decode when the
        // lists are built.
        Iterable euIterable = CollectionsKt.listOf(new String[]{
                "aHR0cHM6Ly9ldS5tZXNoaWZ5LmNsb3Vk",
                "aHR0cHM6Ly9ldS5zd2FybWNsb3VkLm9yZw==",
                "aHR0cHM6Ly9ldS53ZWIzLWxhYi5jb206ODQ0Mw==",
                "aHR0cHM6Ly9ldS5nb29vZ29sLmNvbQ==",
                "aHR0cHM6Ly9ldS5wMnBlbmdpbmUubmV0",
                "aHR0cDovL2V1LnBlZXJodWIubmV0"
        });
        // The initial capacity comes from the source size, falling back to 10 when the size is
        // unknown.
        ArrayList euList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(euIterable, 10));
        for (String s : (Iterable<String>) euIterable) {
            euList.add(IoUtils.decode(s));
        }
        euServers = euList;

        Iterable hkIterable = CollectionsKt.listOf(new String[]{
                "aHR0cHM6Ly9oay5tZXNoaWZ5LmNsb3Vk",
                "aHR0cHM6Ly9oay5zd2FybWNsb3VkLm9yZw==",
                "aHR0cHM6Ly9oay53ZWIzLWxhYi5jb206MjA5Ng==",
                "aHR0cHM6Ly9oay5nb29vZ29sLmNvbQ==",
                "aHR0cHM6Ly9oay5wMnBlbmdpbmUubmV0",
                "aHR0cDovL2hrLnBlZXJodWIubmV0"
        });
        ArrayList hkList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hkIterable, 10));
        for (String s : (Iterable<String>) hkIterable) {
            hkList.add(IoUtils.decode(s));
        }
        hkServers = hkList;

        Iterable usIterable = CollectionsKt.listOf(new String[]{
                "aHR0cHM6Ly91cy5tZXNoaWZ5LmNsb3Vk",
                "aHR0cHM6Ly91cy5zd2FybWNsb3VkLm9yZw==",
                "aHR0cHM6Ly91cy53ZWIzLWxhYi5jb206ODQ0Mw==",
                "aHR0cHM6Ly91cy5nb29vZ29sLmNvbQ==",
                "aHR0cHM6Ly91cy5wMnBlbmdpbmUubmV0",
                "aHR0cDovL3VzLnBlZXJodWIubmV0"
        });
        ArrayList usList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(usIterable, 10));
        for (String s : (Iterable<String>) usIterable) {
            usList.add(IoUtils.decode(s));
        }
        usServers = usList;

        // The CDN list holds a single entry but is built the same way as the regional lists.
        Iterable cdnIterable = CollectionsKt.listOf(
                "aHR0cHM6Ly9nei5jZG5ieWUuY29t"
        );
        ArrayList cdnList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cdnIterable, 10));
        for (String s : (Iterable<String>) cdnIterable) {
            cdnList.add(IoUtils.decode(s));
        }
        cdnServers = cdnList;
    }
}
