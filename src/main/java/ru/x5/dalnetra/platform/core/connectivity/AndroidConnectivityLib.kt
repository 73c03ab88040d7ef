package ru.x5.dalnetra.platform.core.connectivity

import android.content.Context

/**
 * Provides the Android Context required by the connectivity library.
 *
 * By default, [initialize] is called automatically on app startup via androidx.startup.
 *
 * You can also initialize manually from your Application class:
 *
 * ```
 * AndroidConnectivityLib.initialize(context)
 * ```
 */
public object AndroidConnectivityLib {
    private var backingContext: Context? = null

    /**
     * Initializes the library with the given context.
     *
     * Safe to call multiple times — subsequent calls replace the stored context.
     */
    public fun initialize(context: Context) {
        // Keeps the application context rather than the one passed in, so handing in an Activity
        // does not hold that Activity for the life of the process.
        backingContext = context.applicationContext
    }

    /**
     * Null until initialize runs, or again after resetForTests; use requireContext where a context
     * is mandatory.
     */
    internal val appContext: Context?
        get() = backingContext

    internal fun requireContext(): Context =
        checkNotNull(backingContext) {
            """
            Connectivity library requires Android initialization before createConnectivitySupervisor(...) can be used.

            By default the library auto-initializes through androidx.startup. If Startup is disabled, either:
                1. re-enable the library initializer for androidx.startup;
                2. call AndroidConnectivityLib.initialize(appContext) manually from your Application class before creating the supervisor.
            """.trimIndent()
        }

    /**
     * Returns to the uninitialized state, so requireContext throws until initialize is called
     * again.
     */
    internal fun resetForTests() {
        backingContext = null
    }
}
