/*
 * Sends analytics for the price tag verification scanner screen. The three click methods send
 * events straight through the injected Analytics, and each event is tagged with the same SECTION
 * screen. The lifecycle callbacks required by ComponentLifecycleAnalyticEvents are passed through
 * unchanged to a ComponentLifecycleAnalytics built for that screen. Callers drive open, close and
 * the visibility and focus methods from the component lifecycle, and this class adds no ordering
 * checks of its own.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.analytics.model.PriceTagsVerificationScannerButton

internal class PriceTagsVerificationScannerAnalytics(private val analytics: Analytics): ComponentLifecycleAnalyticEvents {

    /**
     * Built from the same Analytics and SECTION as the click events, so lifecycle and click events
     * are reported under one screen.
     */
    private val lifecycleAnalytics = ComponentLifecycleAnalytics(analytics, SECTION)
    private val widgetEvents = WidgetEvents()

    fun completeClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, PriceTagsVerificationScannerButton.Complete))
    }

    fun searchClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, PriceTagsVerificationScannerButton.Search))
    }

    fun printerSettingsClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, PriceTagsVerificationScannerButton.PrinterSettings))
    }

    override fun close() {
        lifecycleAnalytics.close()
    }

    override fun contentFocused() {
        lifecycleAnalytics.contentFocused()
    }

    override fun contentInvisible() {
        lifecycleAnalytics.contentInvisible()
    }

    override fun contentUnfocused() {
        lifecycleAnalytics.contentUnfocused()
    }

    override fun contentVisible() {
        lifecycleAnalytics.contentVisible()
    }

    override fun open() {
        lifecycleAnalytics.open()
    }
}
