/*
 * Holds an immutable multivariant streaming playlist made of variants plus audio, video, subtitle
 * and closed-caption renditions. The constructor wraps every list and map as unmodifiable and
 * gathers a deduplicated list of all referenced URIs. copy rebuilds the playlist keeping only the
 * entries named by a list of Selection objects.
 */
package unnamed;

import android.net.Uri;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MultivariantPlaylist extends BasePlaylist {
    public static final MultivariantPlaylist EMPTY;
    public final List allUrls;
    public final List variants;
    public final List audioRenditions;
    public final List videoRenditions;
    public final List subtitleRenditions;
    public final List closedCaptionRenditions;
    public final DrmData drmData;
    public final List sessionKeys;
    public final Map variantInfos;
    public final List muxedFormats;

    static {
        List list = Collections.EMPTY_LIST;
        // Shared empty instance: an empty URL, empty lists, no DRM data and an empty variant-info
        // map.
        EMPTY = new MultivariantPlaylist("", list, list, list, list, list, list, null, list, false, Collections.EMPTY_MAP, list);
    }

    public MultivariantPlaylist(String str, List list, List list2, List list3, List list4, List list5, List list6, DrmData drmData, List list7, boolean z, Map map, List list8) {
        super(str, list, z);
        // URIs are gathered in a fixed order: variants first, then audio, video, subtitle and
        // closed-caption renditions. A URI is kept only at its first appearance, checked with
        // contains, so equal URIs are never listed twice.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list2.size(); i++) {
            Uri uri = ((Variant) list2.get(i)).url;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
        addUniqueUris(list3, arrayList);
        addUniqueUris(list4, arrayList);
        addUniqueUris(list5, arrayList);
        addUniqueUris(list6, arrayList);
        this.allUrls = DesugarCollections.unmodifiableList(arrayList);
        this.variants = DesugarCollections.unmodifiableList(list2);
        this.audioRenditions = DesugarCollections.unmodifiableList(list3);
        this.videoRenditions = DesugarCollections.unmodifiableList(list4);
        this.subtitleRenditions = DesugarCollections.unmodifiableList(list5);
        this.closedCaptionRenditions = DesugarCollections.unmodifiableList(list6);
        this.drmData = drmData;
        // Only sessionKeys may stay null. Every other list and the map must be non-null, or
        // wrapping them fails.
        this.sessionKeys = list7 != null ? DesugarCollections.unmodifiableList(list7) : null;
        this.variantInfos = DesugarCollections.unmodifiableMap(map);
        this.muxedFormats = DesugarCollections.unmodifiableList(list8);
    }

    public static void addUniqueUris(List list, ArrayList arrayList) {
        for (int i = 0; i < list.size(); i++) {
            Uri uri = ((Rendition) list.get(i)).url;
            if (!arrayList.contains(uri)) {
                arrayList.add(uri);
            }
        }
    }

    /**
     * Keeps each element of list whose position matches the index of some selection with the given
     * type, in source order. The inner break stops duplicate selections from adding an element
     * twice. For example, selections (0,2), (0,0), (1,0) over variants [a,b,c] with type 0 give
     * [a,c].
     */
    public static ArrayList collectMatching(int i, List list, List list2) {
        ArrayList arrayList = new ArrayList(list2.size());
        for (int i2 = 0; i2 < list.size(); i2++) {
            Object obj = list.get(i2);
            for (int i3 = 0; i3 < list2.size(); i3++) {
                Selection selection = (Selection) list2.get(i3);
                if (selection.type == i && selection.index == i2) {
                    arrayList.add(obj);
                    break;
                }
            }
        }
        return arrayList;
    }

    @Override // unnamed.BasePlaylist
    public final Object copy(List list) {
        // Selection type 0 filters variants, type 1 filters video renditions and type 2 filters
        // subtitle renditions. Audio and closed-caption renditions are replaced by empty lists, so
        // their URIs drop out of the copy's allUrls.
        ArrayList collectMatching = collectMatching(0, this.variants, list);
        List list2 = Collections.EMPTY_LIST;
        return new MultivariantPlaylist(this.url, this.tags, collectMatching, list2, collectMatching(1, this.videoRenditions, list), collectMatching(2, this.subtitleRenditions, list), list2, this.drmData, this.sessionKeys, this.hasIndependentSegments, this.variantInfos, this.muxedFormats);
    }
}
