/*
 * Reports clicks on the product details screen's add-to-cart and quantity-change buttons to
 * NcpAnalytics. Screen lifecycle events are delegated to a ComponentLifecycleAnalytics that is
 * bound to the same analytics and to SCREEN. Each click method builds a clicked event through
 * WidgetEvents, attaches the product's plu and its quantities as text from one shared formatter,
 * and sends the event at once.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexButton
import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter

class ProductDetailsAnalytics(
    private val analytics: NcpAnalytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {

    private val widgetEvents = WidgetEvents()

    /**
     * A single formatter is reused, so every quantity attribute in every event is rendered in the
     * same format.
     */
    private val quantityFormatter: DecimalFormat = quantityFormatter()

    fun addToCartClick(plu: String, quantity: Double) {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = SCREEN,
                widget = CapexButton.AddToCart
            ) {
                set(ATTRIBUTE_PLU, plu)
                set(ATTRIBUTE_QUANTITY, quantity.format(quantityFormatter))
            }
        )
    }

    /**
     * Both quantities go into one event, so the direction and size of the change can be read from
     * it. Both methods report under SCREEN, with different CapexButton widgets.
     */
    fun quantityChange(plu: String, oldQuantity: Double, newQuantity: Double) {
        analytics.sendEvent(
            event = widgetEvents.clicked(
                fragment = SCREEN,
                widget = CapexButton.QuantityChange
            ) {
                set(ATTRIBUTE_PLU, plu)
                set(ATTRIBUTE_OLD_QUANTITY, oldQuantity.format(quantityFormatter))
                set(ATTRIBUTE_NEW_QUANTITY, newQuantity.format(quantityFormatter))
            }
        )
    }
}
