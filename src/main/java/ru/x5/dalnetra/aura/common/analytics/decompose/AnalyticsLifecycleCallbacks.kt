/*
 * Forwards each Essenty lifecycle transition to the matching analytics hook: create opens, start
 * shows, resume focuses, pause unfocuses, stop hides, destroy closes.
 */
package ru.x5.dalnetra.aura.common.analytics.decompose

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class AnalyticsLifecycleCallbacks(
    analytics: Lazy<ComponentLifecycleAnalyticEvents>,
): Lifecycle.Callbacks {

    /**
     * Delegates to the Lazy, so a factory-backed events object is built on the first callback.
     */
    private val analytics by analytics

    override fun onCreate() {
        analytics.open()
    }

    override fun onStart() {
        analytics.contentVisible()
    }

    override fun onResume() {
        analytics.contentFocused()
    }

    override fun onPause() {
        analytics.contentUnfocused()
    }

    override fun onStop() {
        analytics.contentInvisible()
    }

    override fun onDestroy() {
        analytics.close()
    }
}
