/*
 * Tracks the external incomings add-excise-box screen. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics, and two methods send click events for the ShowShortageConfirm and
 * Confirm buttons, all under the same section.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ExternalIncomingsAddExciseBoxButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.ExternalIncomingsAddExciseBox

public class ExternalIncomingsAddExciseBoxAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents: WidgetEvents = WidgetEvents()

    /**
     * Sends the ShowShortageConfirm click; this method and confirm are independent, so a user
     * pressing both produces two separate events.
     */
    public fun showShortageConfirm() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, ExternalIncomingsAddExciseBoxButton.ShowShortageConfirm),
        )
    }

    public fun confirm() {
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, ExternalIncomingsAddExciseBoxButton.Confirm),
        )
    }
}
