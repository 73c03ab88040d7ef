/*
 * Sends analytics events for the resource requirement detail screen. Content-ready, sort clicks
 * and back clicks go straight to the injected Analytics under SECTION. The six lifecycle callbacks
 * are forwarded unchanged to a ComponentLifecycleAnalytics built over the same Analytics and
 * SECTION.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.ColumnsName

class ResourceDetailComponentAnalytics(private val analytics: Analytics) : ComponentLifecycleAnalyticEvents {

    /**
     * Because this is built with the same Analytics and SECTION, lifecycle events and click events
     * are reported under one screen.
     */
    private val lifecycleAnalytics = ComponentLifecycleAnalytics(analytics, SECTION)
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    /**
     * The column is turned into a metric name by toMetricName, and the order goes in an "order"
     * parameter as the enum constant's name. For example, VALUES with DEFAULT sends the sort
     * button "VAL" with order "DEFAULT".
     */
    fun clickSort(parameterName: ColumnsName, order: UISortOrder) {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.SortClick(parameterName.toMetricName())
            ) {
                set("order", order.name)
            }
        )
    }

    fun back() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                ReportingButton.BackClick
            )
        )
    }

    /**
     * This when is an exhaustive expression, so a new ColumnsName constant will not compile until
     * it gets a metric name here.
     */
    private fun ColumnsName.toMetricName(): String {
        return when (this) {
            ColumnsName.PARAMETERS -> "NAME_PARAMETER"
            ColumnsName.VALUES -> "VAL"
        }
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
