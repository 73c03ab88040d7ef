/*
 * Adapts the app's Sentry reporter to the KMP interface. It forwards the user calls as they are
 * and wraps each throwable in a SentryError.
 */
package ru.x5.mrm.analytics

/**
 * Bridge for [ru.x5.mrm.analytics.SentryAnalytics] to [ru.x5.una.kmp.core.analytics.sentry.SentryAnalytics]
 */
class SentryAnalyticsKMPBridge(
    private val analytics: ru.x5.mrm.analytics.SentryAnalytics
): ru.x5.una.kmp.core.analytics.sentry.SentryAnalytics {

    override fun setUser(name: String) {
        analytics.setUser(name)
    }

    override fun clearUser() {
        analytics.clearUser()
    }

    /**
     * Only the throwable is set, so the event message comes from the throwable and it gets no
     * request tags or extras.
     */
    override fun captureError(throwable: Throwable): String =
        analytics.captureError(SentryError(throwable))
}
