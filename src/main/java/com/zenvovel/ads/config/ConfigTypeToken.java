/*
 * Captures Config as a Gson type so ConfigCache can parse its stored JSON back into a Config.
 */
package com.zenvovel.ads.config;

import com.google.gson.reflect.TypeToken;
import com.zenvovel.ads.config.models.Config;


public final class ConfigTypeToken extends TypeToken<Config> {
}
