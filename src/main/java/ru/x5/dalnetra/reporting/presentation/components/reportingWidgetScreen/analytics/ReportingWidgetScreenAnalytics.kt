/*
 * Sends analytics events for the reporting widget screen, each one tagged with SECTION. Lifecycle
 * events are delegated to ComponentLifecycleAnalytics, built with the same analytics and section.
 * Button clicks go through WidgetEvents.clicked with a ReportingButton, card visibility through
 * WidgetEvents.visible, and list scrolling and reaching the end through FragmentEvents. Widget
 * types are converted with toReportingWidgetType and sent by name.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingWidgetType.Companion.toReportingWidgetType
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.analytics.model.Widget
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingWidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

class ReportingWidgetScreenAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    private val widgetEvents = WidgetEvents()
    private val sectionEvents = FragmentEvents()
    fun refreshDetails() = analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.Refresh))
    /**
     * The widget type is mapped to its reporting widget type, and that type's name becomes the
     * click label.
     */
    fun clickWidget(key: WidgetType) = analytics.sendEvent(
        widgetEvents.clicked(SECTION, ReportingButton.WidgetClick(key.toReportingWidgetType().name))
    )
    fun backClicked() = analytics.sendEvent(widgetEvents.clicked(SECTION, ReportingButton.BackClick))
    /**
     * Despite the name, this sends a visibility event for the card and returns nothing.
     */
    fun isWidgetVisible(type: WidgetType) {
        val cardName = type.toReportingWidgetType().name
        analytics.sendEvent(widgetEvents.visible(SECTION, ReportingButton.WidgetCard(cardName)))
    }
    /**
     * The direction is fixed to DOWN regardless of how the list moved.
     */
    fun scrollList() = analytics.sendEvent(sectionEvents.slideList(SECTION, Action.SlideList.Direction.DOWN))

    fun reachedEndList() = analytics.sendEvent(sectionEvents.reachedEndList(SECTION))
}
