/*
 * Reports analytics for the capex categories screen through one NcpAnalytics instance. A category
 * click becomes a widget "clicked" event tagged with the category name. Lifecycle callbacks are
 * handed to a ComponentLifecycleAnalytics helper built for the same screen.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexCard
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexScreen

private const val ATTRIBUTE_NAME = "name"
/**
 * Used by both the lifecycle helper and the click event, so every event sent from this class
 * carries the same screen.
 */
private val SCREEN = CapexScreen.Categories

class CategoriesAnalytics(private val analytics: NcpAnalytics) : ComponentLifecycleAnalyticEvents {

    private val componentAnalytics = ComponentLifecycleAnalytics(analytics, SCREEN)
    private val widgetEvents = WidgetEvents()

    /**
     * Builds a clicked event for the Category card, sets the "name" attribute to the given name
     * inside the builder block, then sends it.
     */
    fun categoryItemClick(name: String) {
        analytics.sendEvent(
            widgetEvents.clicked(
                SCREEN,
                CapexCard.Category,
            ) {
                set(ATTRIBUTE_NAME, name)
            }
        )
    }

    // region Component lifecycle
    override fun open() = componentAnalytics.open()
    /**
     * Like open, each lifecycle override forwards to the helper and adds nothing of its own.
     */
    override fun close() = componentAnalytics.close()
    override fun contentVisible() = componentAnalytics.contentVisible()
    override fun contentInvisible() = componentAnalytics.contentInvisible()
    override fun contentFocused() = componentAnalytics.contentFocused()
    override fun contentUnfocused() = componentAnalytics.contentUnfocused()
    // endregion
}
