/*
 * Suspending data source for main indicators, read by the two load use cases: one call gives a
 * widget summary, the other a detail model.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.repository

import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDetailDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDomainModel
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

interface TS5MainIndicatorsRepository {

    suspend fun getWidgetInfo(): MainIndicatorsDomainModel

    /**
     * Both paging and sorting are nullable, but the shown caller always passes a paging value.
     */
    suspend fun getDetailInfo(
        paging: PageInfo?,
        sorting: SortInfo?
    ): MainIndicatorsDetailDomainModel
}
