/*
 * Converts a detail API response into the domain model, mapping every item with
 * MainIndicatorDetailItemMapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators.mapper

import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models.MainIndicatorsDetailApiModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorsDetailDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.PaginationDomainModel

object MainIndicatorDetailMapper:(MainIndicatorsDetailApiModel) -> MainIndicatorsDetailDomainModel{
    override fun invoke(apiModel: MainIndicatorsDetailApiModel): MainIndicatorsDetailDomainModel {
        // A null items list becomes an empty list; pagination is always the fixed
        // PaginationDomainModel(100,10,1) and is not read from the response.
        return MainIndicatorsDetailDomainModel(
            items = apiModel.items?.map { MainIndicatorDetailItemMapper(it) }?: emptyList(),
            pagination = PaginationDomainModel(100,10,1)
        )
    }
}
