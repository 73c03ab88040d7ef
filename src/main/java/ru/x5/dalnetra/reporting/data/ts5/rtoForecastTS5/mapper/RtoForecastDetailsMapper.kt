/*
 * Builds one page of forecast details from the response, mapping each row with
 * RtoForecastDetailsItemMapper.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.mapper

import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastDetailResponse
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RTOForecastDetailsDomainModel

object RtoForecastDetailsMapper : (RtoForecastDetailResponse) -> RTOForecastDetailsDomainModel {
    override fun invoke(apiModel: RtoForecastDetailResponse): RTOForecastDetailsDomainModel {
        // A missing result or data gives an empty list, and missing pagination reads as the last
        // page.
        return RTOForecastDetailsDomainModel(
            items = apiModel.result?.data?.map { RtoForecastDetailsItemMapper(it) }.orEmpty(),
            isLast = apiModel.result?.pagination?.isLast ?: true,
        )
    }
}
