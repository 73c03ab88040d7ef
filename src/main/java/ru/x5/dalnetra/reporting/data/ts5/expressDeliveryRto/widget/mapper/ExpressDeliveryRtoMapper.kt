/*
 * Turns the serialized express delivery RTO response into the domain widget item by copying each
 * of its six fields one to one, without converting values or replacing nulls with defaults.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.mapper

import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoResponse
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoWidgetItem

/**
 * Implementing Function1 lets this single object be passed wherever a response-to-item function is
 * expected.
 */
internal object ExpressDeliveryRtoMapper :
    Function1<ExpressDeliveryRtoResponse, ExpressDeliveryRtoWidgetItem> {

    override fun invoke(response: ExpressDeliveryRtoResponse): ExpressDeliveryRtoWidgetItem =
        ExpressDeliveryRtoWidgetItem(
            actualDate = response.actualDate,
            rtoRub = response.rtoRub,
            rtoPrc = response.rtoPrc,
            orderQty = response.orderQty,
            avgCheck = response.avgCheck,
            updatedAt = response.updatedAt
        )
}
