/*
 * Sends analytics events for the link QR code block, and every event is tagged with SOURCE.
 * Lifecycle events come by delegation to a ComponentLifecycleAnalytics built from the same
 * analytics and SOURCE. The methods below send content-ready and click events made by the two
 * event builder fields.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class LinkQrCodeBlockAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SOURCE) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SOURCE))
    }

    fun barcodeIconClick() {
        // The target is BARCODE_ICON, so icon clicks are reported apart from block clicks.
        analytics.sendEvent(widgetEvents.clicked(SOURCE, BARCODE_ICON))
    }

    fun blockClick() {
        // The target is the CARD widget, which stands for the whole block.
        analytics.sendEvent(widgetEvents.clicked(SOURCE, CARD))
    }
}
