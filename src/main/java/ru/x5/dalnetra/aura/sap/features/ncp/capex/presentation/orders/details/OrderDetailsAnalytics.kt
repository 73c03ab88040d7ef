/*
 * Sends analytics events for the order request details screen through NcpAnalytics. Lifecycle
 * events are delegated to a ComponentLifecycleAnalytics bound to the same analytics and screen.
 * contentReady and productClick build fragment and widget events tagged with that screen and send
 * them right away.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexCard
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderStatus
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.capex.CapexScreen

/**
 * Shared by the lifecycle delegate and both event methods, so every event from this class names
 * the same screen.
 */
private val SCREEN =
    CapexScreen.OrderRequestDetails

private const val ATTRIBUTE_NUMBER = "number"

private const val ATTRIBUTE_STATUS = "status"

private const val ATTRIBUTE_CREATED_AT = "createdAt"

private const val ATTRIBUTE_PLU = "plu"

public class OrderDetailsAnalytics(
    private val analytics: NcpAnalytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {
    /**
     * Builders for the two event kinds this class sends itself; the send always goes through
     * analytics.
     */
    private val widgetEvents = WidgetEvents()
    private val fragmentEvents = FragmentEvents()

    public fun contentReady(
        number: String,
        status: OrderStatus?,
        createdAt: LocalDateTime
    ) {
        analytics.sendEvent(
            fragmentEvents.contentReady(SCREEN) {
                set(ATTRIBUTE_NUMBER, number)
                // A null status leaves out the status attribute entirely instead of sending an
                // empty value.
                if (status != null) {
                    set(ATTRIBUTE_STATUS, status.name)
                }
                set(ATTRIBUTE_CREATED_AT, createdAt.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm))
            }
        )
    }

    /**
     * Reports a click on a product card, identified only by its plu under the plu attribute.
     */
    public fun productClick(plu: String) {
        analytics.sendEvent(
            widgetEvents.clicked(SCREEN, CapexCard.Product) {
                set(ATTRIBUTE_PLU, plu)
            }
        )
    }
}
