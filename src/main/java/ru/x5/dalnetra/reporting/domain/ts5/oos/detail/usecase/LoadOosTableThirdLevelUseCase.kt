/*
 * Loads one page of Oos PLU detail for a single category and ui3Id by turning the paging fields of
 * OosLoadParams into PagingParams for the detail repository.
 */
package ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase

import kotlin.Result
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategoryDetail
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.repository.OosDetailRepository

class LoadOosTableThirdLevelUseCase(
    private val oosDetailRepository: OosDetailRepository
) {
    suspend operator fun invoke(params: OosLoadParams, categoryId: String, ui3Id: String): Result<OosCategoryDetail>  {
        val pagerParams = PagingParams(page = params.page, size = params.pageSize)
        // Only page, pageSize and isWithRemainder are read from params, and the repository's
        // Result, success or failure, is returned without mapping.
        return oosDetailRepository.getOosPluDetail(pagerParams, categoryId, ui3Id, params.isWithRemainder)
    }
}
