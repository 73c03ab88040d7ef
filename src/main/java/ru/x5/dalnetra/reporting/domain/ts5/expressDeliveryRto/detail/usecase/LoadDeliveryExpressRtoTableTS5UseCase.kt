/*
 * Loads the table rows by passing the sort from the load params and the filter string straight to
 * the repository, with no extra logic.
 */
package ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoItemModel
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.repository.ExpressDeliveryRtoTableRepository

class LoadDeliveryExpressRtoTableTS5UseCase(
    private val rtoDailyDetailRepository: ExpressDeliveryRtoTableRepository
) {
    suspend operator fun invoke(
        params: ExpressDeliveryRtoLoadParams,
        filterParam: String
    ): Result<List<ExpressDeliveryRtoItemModel>> {
        // The non-null filterParam fills a parameter that also accepts null, and the Result,
        // success or failure, is returned unchanged.
        return rtoDailyDetailRepository.getTable(params.sort, filterParam)
    }
}
