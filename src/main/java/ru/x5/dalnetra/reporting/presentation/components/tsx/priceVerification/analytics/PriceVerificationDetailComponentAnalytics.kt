/*
 * Sends analytics events for the price verification detail screen: content ready, back press,
 * reaching the list end, scrolling and sort clicks. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics, which is built with the same analytics and screen, so lifecycle and
 * widget events name the same screen. Each public method here builds exactly one event through
 * FragmentEvents or WidgetEvents and sends it at once.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailOrderFieldUI

class PriceVerificationDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(
            fragmentEvents.contentReady(screen)
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.BackClick
            )
        )
    }

    /**
     * Reaching the end of the list is reported as a click on the EndList widget.
     */
    fun trackEndList() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.EndList
            )
        )
    }

    /**
     * Scrolling is recorded as a SlideDown click event, not as a separate scroll event type.
     */
    fun scrollList() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.SlideDown
            )
        )
    }

    /**
     * The enum name of the sorted field becomes part of the widget id, and the direction's name is
     * added as the extra "order" parameter.
     */
    fun clickSort(parameter: PriceVerificationDetailOrderFieldUI, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = screen,
                widget = ReportingButton.SortClick(parameter.name)
            ) {
                set("order", order.name)
            }
        )
    }

}
