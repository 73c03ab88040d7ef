/*
 * Sends analytics events for the price-tag verification list screen. Lifecycle events are
 * delegated to ComponentLifecycleAnalytics, built with the same Analytics instance and section.
 * Each click method builds a widget click event from the section and a button identifier, then
 * sends it through that Analytics instance.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.analytics.model.PriceTagsVerificationListButton
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.analytics.model.PriceTagsVerificationListScreen

/**
 * Shared by the lifecycle delegate and both click events, so every event from this screen carries
 * the same screen identifier.
 */
private val SECTION = PriceTagsVerificationListScreen

class PriceTagsVerificationListAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * Created once per analytics object and reused for every click event.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * No document number is passed, so the event does not record which document was clicked.
     */
    fun documentClicked() {
        analytics.sendEvent(
            widgetEvents
                .clicked(
                    SECTION,
                    PriceTagsVerificationListButton.DocumentClick,
                )
        )
    }

    fun createDocumentClicked() {
        analytics.sendEvent(
            widgetEvents
                .clicked(
                    SECTION,
                    PriceTagsVerificationListButton.CreateDocument,
                )
        )
    }
}
