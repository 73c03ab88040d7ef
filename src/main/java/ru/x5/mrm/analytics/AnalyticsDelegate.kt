/*
 * Contract for posting analytics events, either by bare name or as a prebuilt event.
 */
package ru.x5.mrm.analytics

interface AnalyticsDelegate {
    fun postAnalyticsEvent(eventName: String)
    fun postAnalyticsEvent(event: AnalyticsEvent)
}
