/*
 * Declares suspending calls that fetch main indicators for a given sapCode, either as a detail
 * model with optional paging and sorting or as a widget model.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators

import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models.MainIndicatorsApiModel
import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models.MainIndicatorsDetailApiModel
import ru.x5.dalnetra.reporting.domain.utils.PageInfo
import ru.x5.dalnetra.reporting.domain.utils.SortInfo

interface TS5MainIndicatorsApi {
    /**
     * Получение головных показателей
     */
    suspend fun getMainIndicatorsDetailInfo(
        sapCode: String,
        pageInfo: PageInfo? = null,
        sortInfo: SortInfo? = null
    ): MainIndicatorsDetailApiModel

    /**
     * Takes only the sapCode, with no paging or sorting options, and returns the widget model
     * rather than the detail model.
     */
    suspend fun getMainIndicatorsWidgetInfo(sapCode: String): MainIndicatorsApiModel
}
