/*
 * Converts one category row of the TSX RTO forecast API response into its domain model. Each
 * metric field is copied unchanged, and nested child rows are converted with this same object.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.model.RtoForecastDetailTSXCategoryItemApiModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastCategoryItemDomainModel

internal object RtoForecastCategoryItemMapper :
    (RtoForecastDetailTSXCategoryItemApiModel) -> RtoForecastCategoryItemDomainModel {
    /**
     * Nested items are mapped by passing this object itself to map, so a tree of any depth is
     * converted top-down. A null items list at any level becomes an empty list, so domain code
     * never sees null children.
     */
    override fun invoke(apiModel: RtoForecastDetailTSXCategoryItemApiModel): RtoForecastCategoryItemDomainModel = RtoForecastCategoryItemDomainModel(
        name = apiModel.name,
        rtoCurrentPeriod = apiModel.rtoCurrentPeriod,
        rtoLastPeriod = apiModel.rtoLastPeriod,
        rtoLflPeriod = apiModel.rtoLflPeriod,
        rtoLastYear = apiModel.rtoLastYear,
        rtoLflYear = apiModel.rtoLflYear,
        ratioRtoCurrentPeriod = apiModel.ratioRtoCurrentPeriod,
        rtoRatioLflYear = apiModel.rtoRatioLflYear,
        penetrationRtoCurrentPeriod = apiModel.penetrationRtoCurrentPeriod,
        penetrationRtoLflYear = apiModel.penetrationRtoLflYear,
        items = apiModel.items?.map(RtoForecastCategoryItemMapper).orEmpty(),
    )
}
