package com.zenvovel.ads.identifier.modules

import android.content.Context
import com.zenvovel.ads.identifier.Identifier

/** One source of an advertising identifier; fetch throws when it has none. */
internal abstract class IdentifierModule {
    /**
     * Throw rather than return a placeholder, so IdentifierManager tries the next module.
     */
    abstract suspend fun fetch(context: Context): Identifier
}
