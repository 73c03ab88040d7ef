/*
 * Declares a suspending fetch of express-delivery table rows for one store code, with optional
 * sorting, direction and filter arguments.
 */
package ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.api

import ru.x5.dalnetra.reporting.data.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoTableResponse

interface ExpressDeliveryRtoTableApi {
    suspend fun getExpressDeliveryRtoTable(
        sapCode: String,
        sortBy: String?,
        direction: String?,
        filterParam: String?
    ): List<ExpressDeliveryRtoTableResponse>
}
