/*
 * Converts a paged TSX RTO forecast API response into its domain model, using the category mapper
 * for each result row.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.rtoForecast.detail.model.RtoForecastDetailTSXApiModel
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastDetailTSXDomainModel

internal object RtoForecastDetailTSXMapper :
    (RtoForecastDetailTSXApiModel) -> RtoForecastDetailTSXDomainModel {
    /**
     * A missing count becomes 0 and missing results become an empty list, while the next and
     * previous links stay nullable. The API property prev fills the domain field previous.
     */
    override fun invoke(apiModel: RtoForecastDetailTSXApiModel): RtoForecastDetailTSXDomainModel = RtoForecastDetailTSXDomainModel(
        count = apiModel.count ?: 0,
        next = apiModel.next,
        previous = apiModel.prev,
        items = apiModel.results?.map(RtoForecastCategoryItemMapper).orEmpty(),
    )
}
