/*
 * Sends analytics events for the link QR code scanner screen through one Analytics instance and
 * tags each event with SOURCE. Lifecycle events come from the ComponentLifecycleAnalytics
 * delegate. The explicit methods build their events from the shared FragmentEvents and
 * WidgetEvents builders, or from a composed event name.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.analytics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Subject
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

/**
 * The same analytics instance goes both to the delegate and to the explicit methods, so lifecycle
 * events and screen events reach one sink under one source.
 */
internal class LinkQrCodeScannerAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SOURCE),
    AnalyticsFacadeScope {

    private val widgetEvents = WidgetEvents()
    private val fragmentEvents = FragmentEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SOURCE))
    }

    fun backClick() {
        analytics.sendEvent(widgetEvents.clicked(SOURCE, Button.Back))
    }

    fun qrScanned() {
        // Unlike the other two methods, no shared builder is used here: the event name is composed
        // directly from the source, the QR subject and the scanned action.
        analytics.sendEvent(AnalyticsEvent(eventName(SOURCE, Subject.QR, Action.Scanned)))
    }
}
