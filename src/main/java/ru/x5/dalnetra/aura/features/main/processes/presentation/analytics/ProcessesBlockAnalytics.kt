/*
 * Reports user activity in the processes block to analytics, tagging every event with the
 * Processes section. Click and content-ready methods build an event with FragmentEvents or
 * WidgetEvents and send it straight through the injected Analytics. Lifecycle callbacks are
 * forwarded unchanged to a ComponentLifecycleAnalytics bound to the same Analytics and section.
 */
package ru.x5.dalnetra.aura.features.main.processes.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Card
import ru.x5.dalnetra.aura.common.analytics.model.Section
import ru.x5.dalnetra.aura.features.main.processes.presentation.model.UiProcessType
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * One shared section value, so content, click and lifecycle events all land under the same
 * section.
 */
private val SECTION = Section.Processes

class ProcessesBlockAnalytics(private val analytics: Analytics) : ComponentLifecycleAnalyticEvents {

    /**
     * Built from the same analytics instance, so lifecycle events go to the same sink as the click
     * events.
     */
    private val lifecycleAnalytics: ComponentLifecycleAnalytics = ComponentLifecycleAnalytics(analytics, SECTION)

    private val fragmentEvents: FragmentEvents = FragmentEvents()
    private val widgetEvents: WidgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SECTION))
    }

    fun allProcessesClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = Button.AllProcesses,
            )
        )
    }

    /**
     * Adds type.name under the key "type" so clicks on different process cards can be told apart.
     */
    fun processCardClick(type: UiProcessType) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = Card.Process,
            ) {
                set("type", type.name)
            }
        )
    }

    fun retryLoadingClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = Button.Retry,
            )
        )
    }

    /**
     * Each lifecycle override only delegates; this class adds no events of its own here.
     */
    override fun open() {
        lifecycleAnalytics.open()
    }

    override fun close() {
        lifecycleAnalytics.close()
    }

    override fun contentVisible() {
        lifecycleAnalytics.contentVisible()
    }

    override fun contentInvisible() {
        lifecycleAnalytics.contentInvisible()
    }

    override fun contentFocused() {
        lifecycleAnalytics.contentFocused()
    }

    override fun contentUnfocused() {
        lifecycleAnalytics.contentUnfocused()
    }
}
