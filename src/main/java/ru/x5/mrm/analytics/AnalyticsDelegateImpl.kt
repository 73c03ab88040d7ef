/*
 * Implements AnalyticsDelegate by resolving MatomoAnalytics from Koin and sending both post
 * overloads to one category-bound dispatcher.
 */
package ru.x5.mrm.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AnalyticsDelegateImpl(category: AnalyticsCategory) : KoinComponent, AnalyticsDelegate {

    /**
     * Resolved during construction, so Koin must already be started.
     */
    private val matomoEventDispatcher = get<MatomoAnalytics>().create(category)

    override fun postAnalyticsEvent(eventName: String) {
        // AnalyticsEvent.invoke wraps the name as an Action.
        matomoEventDispatcher.event(AnalyticsEvent(eventName))
    }

    override fun postAnalyticsEvent(event: AnalyticsEvent) {
        matomoEventDispatcher.event(event)
    }
}
