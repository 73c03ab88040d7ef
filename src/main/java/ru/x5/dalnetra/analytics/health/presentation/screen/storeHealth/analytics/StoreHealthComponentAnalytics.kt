/*
 * Sends analytics events for the store health detail screen. Each method builds one event from
 * FragmentEvents or WidgetEvents, tags it with SECTION and passes it straight to
 * analytics.sendEvent, so no state is kept between calls. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics under the same SECTION source.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.analytics

import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthButton
import ru.x5.dalnetra.analytics.health.presentation.components.analytics.model.HealthScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Filter values reported by clickCompletedFilter: OPERATION when filtering is on, ALL otherwise.
 */
private const val ALL_FILTER = "ALL"

private const val OPERATION_FILTER = "OPERATION"

private const val ATTRIBUTE_BLOCK_NAME = "blockName"

/**
 * Shared by the lifecycle delegate and every event below, so all events report the same screen.
 */
private val SECTION = HealthScreen.StoreHealthDetail

internal class StoreHealthComponentAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION
) {

    private val fragmentEvents = FragmentEvents()

    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.BackClick))
    }

    /**
     * The block id goes into the button model, and the name is sent as a separate blockName
     * attribute.
     */
    fun expandBlock(id: Int, name: String) {
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.BlockExpand(blockId = id)) {
            set(ATTRIBUTE_BLOCK_NAME, name)
        })
    }

    fun clickBlock(id: Int, name: String) {
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.BlockClick(blockId = id)) {
            set(ATTRIBUTE_BLOCK_NAME, name)
        })
    }

    fun selectWeek() {
        // The period type is a fixed literal; this method takes no argument.
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.BottomSheetSelect("WEEKS")))
    }

    /**
     * For example, isFiltered = true sends Filters("OPERATION"), and false sends Filters("ALL").
     */
    fun clickCompletedFilter(isFiltered: Boolean) {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION, HealthButton.Filters(
                    if (isFiltered) OPERATION_FILTER else ALL_FILTER
                )
            )
        )
    }

    fun clickWebViewButton() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, HealthButton.WebViewClick))
    }
}
