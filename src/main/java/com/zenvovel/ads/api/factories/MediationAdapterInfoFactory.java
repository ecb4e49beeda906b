/*
 * Describes each mediation adapter registered with MediationManager as an id, network version and
 * adapter version. The list method calls the per-adapter method for every map entry and drops any
 * adapter whose description throws. A failure reading only the network version keeps the adapter,
 * with a null network version.
 */
package com.zenvovel.ads.api.factories;

import kotlin.Result;
import kotlin.ResultKt;
import com.zenvovel.ads.api.submodels.MediationAdapterInfo;
import com.zenvovel.ads.mediation.MediationAdapter;
import com.zenvovel.ads.mediation.managers.MediationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


public final class MediationAdapterInfoFactory {
    public static final MediationAdapterInfoFactory INSTANCE = new MediationAdapterInfoFactory();

    private MediationAdapterInfoFactory() {}

    /** Builds the info of every registered adapter, skipping the ones that fail. */
    public final List<MediationAdapterInfo> getMediationAdapterInfos() {
        Map<String, MediationAdapter> adapters = MediationManager.INSTANCE.getAdapters();
        ArrayList<MediationAdapterInfo> list = new ArrayList<>();
        // Output order follows the map's iteration order; an empty map yields an empty list, never
        // null.
        for (Map.Entry<String, MediationAdapter> entry : adapters.entrySet()) {
            Object result;
            try {
                result = INSTANCE.getMediationAdapterInfo(entry.getValue());
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result instanceof Result.Failure) {
                result = null;
            }
            if (result != null) {
                list.add((MediationAdapterInfo) result);
            }
        }
        return list;
    }

    public final MediationAdapterInfo getMediationAdapterInfo(MediationAdapter adapter) {
        // Exceptions from getId or getVersion are not caught here, so the calling loop skips this
        // adapter entirely.
        String id = adapter.getId();
        Object networkVersion;
        try {
            networkVersion = adapter.getNetworkVersion();
        } catch (Throwable e) {
            networkVersion = ResultKt.createFailure(e);
        }
        // For example, if getNetworkVersion throws, the entry is still built, with a null network
        // version.
        String safeNetworkVersion = (String) (networkVersion instanceof Result.Failure ? null : networkVersion);
        String version = adapter.getVersion();
        return new MediationAdapterInfo(id, safeNetworkVersion, version);
    }
}
