/*
 * Sends analytics for the EnterTn bottom sheet. Lifecycle events go through the delegated
 * ComponentLifecycleAnalytics, and changeTn and confirm each send a single click event for their
 * button.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.EnterTnBottomSheetButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.EnterTnBottomSheet

public class EnterTnBottomSheetAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    /**
     * Only builds click events; they are sent through the injected analytics, the same instance
     * the lifecycle delegate was given.
     */
    private val widgetEvents: WidgetEvents = WidgetEvents()

    public fun changeTn() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, EnterTnBottomSheetButton.ChangeTn),
        )
    }

    public fun confirm() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, EnterTnBottomSheetButton.Confirm),
        )
    }
}
