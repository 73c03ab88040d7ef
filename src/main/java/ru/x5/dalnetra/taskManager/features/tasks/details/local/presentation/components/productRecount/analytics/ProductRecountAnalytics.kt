/*
 * Sends analytics events for the product recount screen. Each click method wraps a
 * ProductRecountButton in a widgetEvents.clicked event tagged with SECTION and passes it to
 * Analytics.sendEvent. Component lifecycle events are delegated to a ComponentLifecycleAnalytics
 * built from the same analytics and SECTION, so click and lifecycle events share one screen name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.analytics.model.ProductRecountButton
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.analytics.model.ProductRecountScreen

private val SECTION = ProductRecountScreen

/**
 * The constructor parameter goes to the delegate and is also kept below as a property, because a
 * plain parameter is not visible inside the method bodies.
 */
internal class ProductRecountAnalytics(
    analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val analytics = analytics

    private val widgetEvents = WidgetEvents()

    fun imageClicked() {
        analytics.sendEvent(
            widgetEvents
                .clicked(SECTION, ProductRecountButton.Image)
        )
    }

    fun plusClicked(unit: ProductUnit) {
        analytics.sendEvent(
            widgetEvents
                .clicked(SECTION, ProductRecountButton.Plus(unit.eventName()))
        )
    }

    fun minusClicked(unit: ProductUnit) {
        analytics.sendEvent(
            widgetEvents
                .clicked(SECTION, ProductRecountButton.Minus(unit.eventName()))
        )
    }

    fun scannerClicked() {
        analytics.sendEvent(
            widgetEvents
                .clicked(SECTION, ProductRecountButton.Scanner)
        )
    }

    /**
     * Builds the unit suffix for button names: KG becomes "KG_UNIT", so
     * plusClicked(ProductUnit.KG) reports a button named "PLUS_KG_UNIT". The when has no else
     * branch, so a new enum value will not compile until it gets a case here.
     */
    private fun ProductUnit.eventName() = when (this) {
        ProductUnit.ST -> "ST"
        ProductUnit.KG -> "KG"
        ProductUnit.UP -> "UP"
    } + "_UNIT"
}
