/*
 * Reports quick-actions analytics: lifecycle events come from a delegated
 * ComponentLifecycleAnalytics tagged with QuickActionsSection, and each public method sends one
 * event through the shared Analytics instance. The click methods build a widget-clicked event that
 * pairs that section with one Button object, while contentReady builds a fragment event.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * The same Analytics instance goes to the lifecycle delegate and is also kept for the direct sends
 * below, so all events reach one sink.
 */
class QuickActionsAnalytics(
    private val analytics: Analytics,
) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
        analytics = analytics,
        source = QuickActionsSection,
    ) {

    /**
     * The event builders are created once per instance and reused by every send.
     */
    private val fragmentEvents = FragmentEvents()

    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(
            event = fragmentEvents.contentReady(
                fragment = QuickActionsSection,
            )
        )
    }

    fun referralOrangeClicked() {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = QuickActionsSection,
                widget = ReferralOrangeButton,
            )
        )
    }

    fun takePhotoClicked() {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = QuickActionsSection,
                widget = TakePhotoButton,
            )
        )
    }

    fun printClicked() {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = QuickActionsSection,
                widget = PrintButton,
            )
        )
    }

    fun scannerClicked() {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = QuickActionsSection,
                widget = ScannerButton,
            )
        )
    }
}
