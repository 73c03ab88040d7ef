/*
 * Sends analytics events for the reporting block and tags each one with the shared SECTION source.
 * Widget click and widget visibility events turn a WidgetType into a ReportingWidgetType and send
 * its name as the card name. Opening the section, scrolling the list and reaching its end go
 * through FragmentEvents. Lifecycle calls are passed unchanged to a ComponentLifecycleAnalytics
 * built with the same analytics instance and source.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingBlock.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingWidgetType.Companion.toReportingWidgetType
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingWidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

class ReportingBlockAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents {

    /**
     * Built with the same analytics and SECTION, so lifecycle events report the same source as the
     * block's own events.
     */
    private val componentLifecycleAnalytics: ComponentLifecycleAnalytics = ComponentLifecycleAnalytics(
        analytics = analytics,
        source = SECTION
    )
    private val sectionEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    /**
     * Sends a click event wrapped in ReportingButton.WidgetClick, keyed by the ReportingWidgetType
     * name.
     */
    fun clickWidget(type: WidgetType) {
        val cardName = type.toReportingWidgetType().name
        analytics.sendEvent(
            widgetEvents.clicked(SECTION, ReportingButton.WidgetClick(cardName))
        )
    }

    /**
     * Sends a section opened event, not a widget click.
     */
    fun clickAllWidgets() {
        analytics.sendEvent(sectionEvents.opened(SECTION))
    }

    /**
     * Returns nothing and only sends an event; it uses ReportingButton.WidgetCard, whereas
     * clickWidget uses WidgetClick.
     */
    fun isWidgetVisible(type: WidgetType) {
        val cardName = type.toReportingWidgetType().name
        analytics.sendEvent(
            widgetEvents.visible(SECTION, ReportingButton.WidgetCard(cardName))
        )
    }

    /**
     * The direction is always RIGHT, because the method takes no direction argument.
     */
    fun scrollList() {
        analytics.sendEvent(sectionEvents.slideList(SECTION, Action.SlideList.Direction.RIGHT))
    }

    fun reachedEndList() {
        analytics.sendEvent(sectionEvents.reachedEndList(SECTION))
    }

    /**
     * These lifecycle overrides only forward to componentLifecycleAnalytics.
     */
    override fun close() {
        componentLifecycleAnalytics.close()
    }

    override fun contentFocused() {
        componentLifecycleAnalytics.contentFocused()
    }

    override fun contentInvisible() {
        componentLifecycleAnalytics.contentInvisible()
    }

    override fun contentUnfocused() {
        componentLifecycleAnalytics.contentUnfocused()
    }

    override fun contentVisible() {
        componentLifecycleAnalytics.contentVisible()
    }

    override fun open() {
        componentLifecycleAnalytics.open()
    }
}
