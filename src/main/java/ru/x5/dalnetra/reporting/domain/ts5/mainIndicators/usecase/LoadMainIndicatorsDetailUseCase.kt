/*
 * Use case that loads the main-indicators detail model through the repository, fixing paging and
 * forwarding only the caller's sorting.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.usecase

import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDetailDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.repository.TS5MainIndicatorsRepository
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

class LoadMainIndicatorsDetailUseCase(
    private val repository: TS5MainIndicatorsRepository
) {
    /**
     * Paging is fixed to PageInfo.allItems, so callers cannot pick another page; a null sorting is
     * passed on unchanged.
     */
    suspend operator fun invoke(sorting: SortInfo?): MainIndicatorsDetailDomainModel {
        return repository.getDetailInfo(
            paging = PageInfo.allItems,
            sorting = sorting
        )
    }
}
