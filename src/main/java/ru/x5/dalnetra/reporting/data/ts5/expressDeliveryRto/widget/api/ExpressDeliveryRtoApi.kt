/*
 * Declares a suspending call that loads express delivery RTO widget data for a store's SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.api

import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoResponse

interface ExpressDeliveryRtoApi {
    suspend fun getWidgetInfo(sapCode: String): ExpressDeliveryRtoResponse
}
