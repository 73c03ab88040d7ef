/*
 * Declares the source of table rows, queried with an optional sort and an optional filter string.
 */
package ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.repository

import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoItemModel
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSort

interface ExpressDeliveryRtoTableRepository {
    /**
     * Both arguments are nullable, so any implementation must handle a missing sort or filter.
     */
    suspend fun getTable(
        sort: ExpressDeliveryRtoSort?,
        filterParam: String?
    ): Result<List<ExpressDeliveryRtoItemModel>>
}
