/*
 * Contract for Matomo tracking: setup, user properties, per-category dispatchers and reset.
 */
package ru.x5.mrm.analytics

interface MatomoAnalytics {
    fun setup()
    fun setProperties(username: String?, role: String?, sapCode: String?)
    fun create(analyticsCategory: AnalyticsCategory): MatomoEventDispatcher
    fun clear()
}
