package com.zenvovel.ads.consent

import android.content.Context
import androidx.core.content.edit
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.ZenvovelSdk
import com.zenvovel.ads.common.PreferencesHelper
import com.zenvovel.ads.config.ConfigManager
import com.zenvovel.ads.consent.api.ConsentApiProvider
import com.zenvovel.ads.consent.factories.ConsentRequestFactory
import com.zenvovel.ads.consent.iab.IabConsentMapper
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.utils.JsonParser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The user's consent, kept in the SDK's preferences and sent to the server when it changes.
 * Without a consent, data may be collected unless the config says consent is required.
 */
object ConsentManager {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Only logs the failure. The consent stays saved on the device.
     */
    private val uploadFailed = CoroutineExceptionHandler { _, t -> ZenvovelLog.e("Consent not sent", t) }

    @JvmStatic
    fun get(context: Context): ConsentData? =
        PreferencesHelper.getPreferences(context).getString("consent", null)
            ?.let { runCatching { JsonParser.fromJson<ConsentData>(it, ConsentData::class.java) }.getOrNull() }

    @JvmStatic
    fun set(context: Context, consent: ConsentData) {
        // Saved first, so the local consent holds even when the upload is skipped or fails.
        PreferencesHelper.getPreferences(context).edit { putString("consent", JsonParser.toJson(consent)) }
        // Before initialize there is no asset key, so the consent is stored but not sent.
        val assetKey = ZenvovelSdk.assetKey ?: return
        scope.launch(uploadFailed) {
            ConsentApiProvider.getApi().consent(ConsentRequestFactory.create(context, assetKey, consent))
        }
    }

    @JvmStatic
    fun setTcString(context: Context, tcString: String) = set(context, IabConsentMapper.INSTANCE.toConsentData(tcString))

    /**
     * A saved consent decides on its own. Without one, collection is allowed unless the cached
     * config sets requiresConsent to true, and a missing config also allows it.
     */
    @JvmStatic
    fun canCollectData(context: Context) =
        get(context)?.gdpr ?: (ConfigManager.getCachedConfig(context)?.requiresConsent != true)

    /**
     * Needs data collection and a consent that does not refuse location. Having no saved consent
     * does not block it here.
     */
    @JvmStatic
    fun canCollectLocation(context: Context) = canCollectData(context) && get(context)?.location != false
}
