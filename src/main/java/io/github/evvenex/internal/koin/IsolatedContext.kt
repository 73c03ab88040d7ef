package io.github.evvenex.internal.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication

/**
 * Axer's own Koin container, kept apart from the host app's.
 */
internal object IsolatedContext {
    private var koinApp: KoinApplication? = null

    val app: KoinApplication
        get() = checkNotNull(koinApp) { "Axer is not initialized" }

    val koin: Koin
        get() = app.koin

    val isInitialized: Boolean get() = koinApp != null

    @Synchronized
    fun initIfNotInited(app: KoinApplication) {
        if (koinApp == null) koinApp = app
    }
}
