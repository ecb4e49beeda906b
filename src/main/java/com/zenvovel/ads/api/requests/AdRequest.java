/*
 * Holds the data sent with an ad request as a Gson-mapped object. Each field is written under the
 * JSON key given by its @SerializedName, and the identifier fields inherited from
 * DeviceIdentifiers go into the same object. A caller fills it section by section through the
 * setters before it is serialized; only the app section can be read back.
 */
package com.zenvovel.ads.api.requests;

import com.google.gson.annotations.SerializedName;
import com.zenvovel.ads.api.submodels.AppInfo;
import com.zenvovel.ads.api.submodels.BatteryInfo;
import com.zenvovel.ads.api.submodels.CellularInfo;
import com.zenvovel.ads.api.submodels.DeviceInfo;
import com.zenvovel.ads.api.submodels.GoogleInfo;
import com.zenvovel.ads.api.submodels.InstalledApp;
import com.zenvovel.ads.api.submodels.LocationInfo;
import com.zenvovel.ads.api.submodels.MediationInfo;
import com.zenvovel.ads.api.submodels.NetworkInfo;
import com.zenvovel.ads.api.submodels.UserInfo;
import com.zenvovel.ads.consent.models.ConsentData;

import java.util.List;


/**
 * Inheriting from DeviceIdentifiers puts assetKey, auid, udid and udidType at the top level of the
 * same JSON object, next to the sections declared here.
 */
public class AdRequest extends DeviceIdentifiers {

    @SerializedName("app")
    private AppInfo app;

    /**
     * The list is stored as passed, not copied, so changes the caller makes to it before
     * serialization show up in the request.
     */
    @SerializedName("apps")
    private List<InstalledApp> apps;

    @SerializedName("battery")
    private BatteryInfo battery;

    @SerializedName("cellular")
    private CellularInfo cellular;

    @SerializedName("consent")
    private ConsentData consent;

    @SerializedName("device")
    private DeviceInfo device;

    @SerializedName("google")
    private GoogleInfo google;

    @SerializedName("location")
    private LocationInfo location;

    @SerializedName("mediation")
    private MediationInfo mediation;

    @SerializedName("network")
    private NetworkInfo network;

    @SerializedName("user")
    private UserInfo user;

    /**
     * This is the only getter; every other section can only be written from outside the class.
     */
    public final AppInfo getApp() {
        return this.app;
    }

    public final void setApp(AppInfo appInfo) {
        this.app = appInfo;
    }

    public final void setApps(List<InstalledApp> list) {
        this.apps = list;
    }

    public final void setBattery(BatteryInfo batteryInfo) {
        this.battery = batteryInfo;
    }

    public final void setCellular(CellularInfo cellularInfo) {
        this.cellular = cellularInfo;
    }

    public final void setConsent(ConsentData consentData) {
        this.consent = consentData;
    }

    public final void setDevice(DeviceInfo deviceInfo) {
        this.device = deviceInfo;
    }

    public final void setGoogle(GoogleInfo googleInfo) {
        this.google = googleInfo;
    }

    public final void setLocation(LocationInfo locationInfo) {
        this.location = locationInfo;
    }

    public final void setMediation(MediationInfo mediationInfo) {
        this.mediation = mediationInfo;
    }

    public final void setNetwork(NetworkInfo networkInfo) {
        this.network = networkInfo;
    }

    public final void setUser(UserInfo userInfo) {
        this.user = userInfo;
    }
}
