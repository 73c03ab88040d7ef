/*
 * Sends analytics events for the category catalog screen and tags the content-ready, add-to-cart
 * and quantity-change events with the category name given at construction. Lifecycle events are
 * delegated to ComponentLifecycleAnalytics for the same screen. Content-ready and click events are
 * built with FragmentEvents and WidgetEvents builders and sent through NcpAnalytics. Quantities
 * are turned into strings with one shared formatter before they are attached.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexButton
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexCard
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter

internal class CatalogAnalytics(
    private val analytics: NcpAnalytics,
    private val categoryName: String,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {

    private val widgetEvents = WidgetEvents()

    private val fragmentEvents = FragmentEvents()

    /**
     * Created once per instance, so every quantity attribute in these events uses the same
     * formatting.
     */
    private val quantityFormatter = quantityFormatter()

    fun contentReady() {
        analytics.sendEvent(
            fragmentEvents.contentReady(SCREEN) {
                set(ATTRIBUTE_CATEGORY_NAME, categoryName)
            },
        )
    }

    fun addToCartClick(
        plu: String,
        quantity: Double,
    ) {
        analytics.sendEvent(
            widgetEvents.clicked(SCREEN, CapexButton.AddToCart) {
                set(ATTRIBUTE_CATEGORY_NAME, categoryName)
                set(ATTRIBUTE_PLU, plu)
                set(ATTRIBUTE_QUANTITY, quantity.format(quantityFormatter))
            },
        )
    }

    /**
     * Sends both the previous and the new quantity, so one event is enough to rebuild the change.
     */
    fun quantityChange(
        plu: String,
        oldQuantity: Double,
        newQuantity: Double,
    ) {
        analytics.sendEvent(
            widgetEvents.clicked(SCREEN, CapexButton.QuantityChange) {
                set(ATTRIBUTE_CATEGORY_NAME, categoryName)
                set(ATTRIBUTE_PLU, plu)
                set(ATTRIBUTE_OLD_QUANTITY, oldQuantity.format(quantityFormatter))
                set(ATTRIBUTE_NEW_QUANTITY, newQuantity.format(quantityFormatter))
            },
        )
    }

    /**
     * Unlike the other events here, a product click carries only the PLU and not the category
     * name.
     */
    fun productClick(plu: String) {
        analytics.sendEvent(
            widgetEvents.clicked(SCREEN, CapexCard.Product) {
                set(ATTRIBUTE_PLU, plu)
            },
        )
    }
}
