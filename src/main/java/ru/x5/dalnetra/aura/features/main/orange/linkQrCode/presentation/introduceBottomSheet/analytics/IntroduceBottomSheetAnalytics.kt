/*
 * Sends analytics events for the introduce bottom sheet. Lifecycle events are delegated to a
 * ComponentLifecycleAnalytics built from the same Analytics and the BottomSheet object. Each
 * explicit method builds one event from a factory and passes it to analytics.sendEvent. Every
 * event is tagged with BottomSheet, and click events also carry a Button object such as Scan or
 * Understand.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.BottomSheetEvents
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal class IntroduceBottomSheetAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    BottomSheet,
) {
    /**
     * The three event factories are created once per instance and reused by every send method
     * below.
     */
    private val fragmentEvents = FragmentEvents()
    private val bottomSheetEvents = BottomSheetEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(BottomSheet))
    }

    fun dismiss() {
        analytics.sendEvent(bottomSheetEvents.dismissed(BottomSheet))
    }

    fun scanButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(BottomSheet, Scan))
    }

    fun understandButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(BottomSheet, Understand))
    }
}
