/*
 * Reports analytics for the print price tag screen: a print button click becomes a widget click
 * event sent through the injected Analytics, and every lifecycle callback is handed to a
 * ComponentLifecycleAnalytics built from the same Analytics and screen. Both paths use one shared
 * screen value, so click and lifecycle events carry the same screen.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.analytics.model.PrintPriceTagButtons
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.analytics.model.PrintPriceTagScreen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private alias so the lifecycle helper and the click event refer to the same screen object.
 */
private val SCREEN = PrintPriceTagScreen

class PrintPriceTagAnalytics(private val analytics: Analytics) : ComponentLifecycleAnalyticEvents {

    private val componentLifecycleAnalytics = ComponentLifecycleAnalytics(analytics, SCREEN)
    private val widgetEvents = WidgetEvents()

    /**
     * Builds the click event from the screen and the Print button, then sends it directly rather
     * than through the lifecycle helper.
     */
    fun printButtonClick() = analytics.sendEvent(
        widgetEvents.clicked(SCREEN, PrintPriceTagButtons.Print)
    )

    /**
     * Each lifecycle override forwards to the helper unchanged, adding no logic of its own.
     */
    override fun close() = componentLifecycleAnalytics.close()

    override fun contentFocused() = componentLifecycleAnalytics.contentFocused()

    override fun contentInvisible() = componentLifecycleAnalytics.contentInvisible()

    override fun contentUnfocused() = componentLifecycleAnalytics.contentUnfocused()

    override fun contentVisible() = componentLifecycleAnalytics.contentVisible()

    override fun open() = componentLifecycleAnalytics.open()

}
