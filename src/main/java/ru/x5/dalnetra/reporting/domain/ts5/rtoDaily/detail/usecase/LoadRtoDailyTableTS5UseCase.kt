/*
 * Turns load parameters into a table request: page and page size are repackaged as paging
 * parameters and passed with sort and sap to the repository, whose Result is returned unchanged.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.usecase

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5LoadParams
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5TableModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.repository.RtoDailyTS5TableRepository

class LoadRtoDailyTableTS5UseCase(private val rtoDailyDetailRepository: RtoDailyTS5TableRepository) {

    suspend operator fun invoke(params: RtoDailyTS5LoadParams): Result<RtoDailyTS5TableModel> {

        // page and pageSize map straight to page and size, with no validation or offset arithmetic
        // here.
        val pagingParams = PagingParams(page = params.page, size = params.pageSize)

        return rtoDailyDetailRepository.getTable(
            paging = pagingParams, sort = params.sort, sap = params.sap
        )
    }
}
