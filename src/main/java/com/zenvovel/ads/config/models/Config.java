/*
 * Holds a configuration of consent data, a list of network configs and a requires-consent flag,
 * and any of these may be null. @SerializedName maps the "consent", "networks" and
 * "requiresConsent" keys onto the fields. equals, hashCode and toString all cover the same three
 * fields, so equal configs always hash alike.
 */
package com.zenvovel.ads.config.models;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.zenvovel.ads.consent.models.ConsentData;
import com.zenvovel.ads.mediation.models.NetworkConfig;

import java.util.List;


public final class Config {
    @SerializedName("consent")
    private final ConsentData consent;
    @SerializedName("networks")
    private final List<NetworkConfig> networks;
    @SerializedName("requiresConsent")
    private final Boolean requiresConsent;

    public Config() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields end up null.
        this(null, null, null, 7, null);
    }

    public final List<NetworkConfig> getNetworks() {
        return networks;
    }

    public final Boolean getRequiresConsent() {
        return requiresConsent;
    }

    public Config(ConsentData consent, List<NetworkConfig> networks, Boolean requiresConsent) {
        this.consent = consent;
        this.networks = networks;
        this.requiresConsent = requiresConsent;
    }

    // Each bit set in the mask replaces the matching argument with its default (null).
    public Config(ConsentData consent, List networks, Boolean requiresConsent, int mask,
            DefaultConstructorMarker marker) {
        // For example, mask 2 keeps consent and requiresConsent but sets networks to null.
        this((mask & 1) != 0 ? null : consent, (mask & 2) != 0 ? null : networks,
                (mask & 4) != 0 ? null : requiresConsent);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Config)) {
            return false;
        }
        Config other = (Config) o;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so a field
        // that is null on both sides passes.
        if (!Intrinsics.areEqual(consent, other.consent)) {
            return false;
        }
        if (!Intrinsics.areEqual(networks, other.networks)) {
            return false;
        }
        if (!Intrinsics.areEqual(requiresConsent, other.requiresConsent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ConsentData consent = this.consent;
        // Folds the fields as ((consent*31)+networks)*31+requiresConsent, with null counting as 0.
        // A config with only requiresConsent set to TRUE hashes to 1231, and an all-null config
        // hashes to 0.
        int result = (consent == null ? 0 : consent.hashCode()) * 31;
        List<NetworkConfig> networks = this.networks;
        int combined = (result + (networks == null ? 0 : networks.hashCode())) * 31;
        Boolean requiresConsent = this.requiresConsent;
        return combined + (requiresConsent != null ? requiresConsent.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Config(consent=" + consent + ", networks=" + networks + ", requiresConsent=" + requiresConsent + ")";
    }
}
