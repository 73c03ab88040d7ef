/*
 * Sends analytics events for the orange referral details screen, tagging each with one screen
 * source and taking lifecycle events from a delegated helper.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Every event sent here, including the delegated lifecycle ones, is attributed to this screen.
 */
private val SOURCE = Screen.OrangeReferral

class ReferralDetailsAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SOURCE
) {
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SOURCE))
    }

    fun copyClick() {
        // The click methods differ only in their Button value.
        analytics.sendEvent(widgetEvents.clicked(SOURCE, Button.Copy))
    }

    fun shareClick() {
        analytics.sendEvent(widgetEvents.clicked(SOURCE, Button.Share))
    }

    fun backClick() {
        analytics.sendEvent(widgetEvents.clicked(SOURCE, Button.Back))
    }

    fun statisticsClick() {
        analytics.sendEvent(widgetEvents.clicked(SOURCE, Button.Statistics))
    }
}
