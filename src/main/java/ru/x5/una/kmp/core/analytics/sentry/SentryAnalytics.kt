/*
 * Contract for setting the Sentry user and reporting errors as text ids.
 */
package ru.x5.una.kmp.core.analytics.sentry

internal interface SentryAnalytics {
    fun setUser(name: String)
    fun clearUser()
    fun captureError(throwable: Throwable): String
}
