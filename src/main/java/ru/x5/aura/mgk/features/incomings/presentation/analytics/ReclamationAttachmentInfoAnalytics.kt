/*
 * Sends a click event for the delete button of the ReclamationAttachmentInfo screen. Lifecycle
 * events are forwarded by Kotlin delegation to a ComponentLifecycleAnalytics that shares this
 * screen and analytics instance.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationAttachmentInfoButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Both the delegate and delete() read this value, so changing it moves lifecycle and click events
 * together.
 */
private val SECTION = ReclamationScreen.ReclamationAttachmentInfo

class ReclamationAttachmentInfoAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    /**
     * Sends one event per call, with no check against repeats.
     */
    fun delete() {
        val widget = ReclamationAttachmentInfoButton.Delete
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }
}
