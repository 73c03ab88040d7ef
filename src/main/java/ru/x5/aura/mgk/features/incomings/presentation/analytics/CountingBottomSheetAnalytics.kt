/*
 * Reports analytics for the counting bottom sheet. Lifecycle events come from the delegated
 * ComponentLifecycleAnalytics, while its two methods each send one click event for a button,
 * tagged with the same section.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.CountingBottomSheetButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Shared by the lifecycle delegate and the click events so both report under one section.
 */
private val SECTION = IncomingsScreen.CountingBottomSheet

public class CountingBottomSheetAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents: WidgetEvents = WidgetEvents()

    public fun sumOrApply() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, CountingBottomSheetButton.SumOrApply),
        )
    }

    public fun change() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, CountingBottomSheetButton.Change),
        )
    }
}
