/*
 * Flattens the forecast summary response into the common info domain model.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.mapper

import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastResponse
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RtoForecastCommonInfoDomainModel

object RtoForecastTS5Mapper : (RtoForecastResponse) -> RtoForecastCommonInfoDomainModel {
    override fun invoke(response: RtoForecastResponse): RtoForecastCommonInfoDomainModel = response.run {
        // Each field reads result?.data on its own, so a null result or data makes every field
        // null instead of throwing. dayDt and updateTime pass through unconverted, while the five
        // amount and percent fields go through toInt.
        RtoForecastCommonInfoDomainModel(
            dayDt = result?.data?.dayDt,
            updatedAt = result?.data?.updateTime,
            turnoverMotivationPlanPercent = result?.data?.turnoverMotivationPlanPercent?.toInt(),
            turnoverForecastRub = result?.data?.turnoverForecastRub?.toInt(),
            motivationPlanRub = result?.data?.motivationPlanRub?.toInt(),
            turnoverPercent = result?.data?.turnoverPercent?.toInt(),
            turnoverRub = result?.data?.turnoverRub?.toInt(),
        )
    }
}
