/*
 * Loads the bakery detail table from the repository for the given load parameters; as a suspend
 * operator, callers invoke it directly with the params.
 */
package ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.usecase

import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model.BakeryLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model.BakeryTableDetail
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.repository.BakeryDetailRepository

class LoadBakeryDetailUseCase(
    private val repository: BakeryDetailRepository,
) {

    /**
     * Passes only the sort and page size to the repository and returns its Result unchanged, so a
     * failure reaches the caller as a failed Result.
     */
    suspend operator fun invoke(params: BakeryLoadParams): Result<BakeryTableDetail> {
        return repository.getBakeryTableDetail(
            sort = params.sort,
            pageSize = params.pageSize,
        )
    }
}
