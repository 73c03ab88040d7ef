/*
 * Reports user activity on the price tag verification document screen to the injected Analytics.
 * Each click method builds a clicked event from the WidgetEvents helper, tagged with SECTION and
 * one button object, and sends it. Lifecycle event methods come by delegation from a
 * ComponentLifecycleAnalytics built with the same Analytics and SECTION, so both kinds of events
 * share one sink and one screen tag.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.analytics.model.PriceTagsVerificationDocumentButton

internal class PriceTagsVerificationDocumentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * One helper per analytics instance, reused by every click method below.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * The click methods differ only in the button object, whose fixed name distinguishes the taps
     * in sent events.
     */
    fun printQueueClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = PriceTagsVerificationDocumentButton.PrintQueue
            )
        )
    }

    fun scannerClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = PriceTagsVerificationDocumentButton.Scanner
            )
        )
    }

    fun addToQueueClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = PriceTagsVerificationDocumentButton.AddToQueue
            )
        )
    }
}
