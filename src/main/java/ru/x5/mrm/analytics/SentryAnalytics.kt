/*
 * Contract for error reporting; captureError returns an identifier string.
 */
package ru.x5.mrm.analytics

interface SentryAnalytics {
    fun setUser(name: String)
    fun clearUser()
    fun `catch`(exception: Throwable)
    fun captureError(sentryError: SentryError): String
}
