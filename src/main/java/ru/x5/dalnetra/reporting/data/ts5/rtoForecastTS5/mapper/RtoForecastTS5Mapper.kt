package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.mapper

import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RtoForecastResponse
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RtoForecastCommonInfoDomainModel

object RtoForecastTS5Mapper : (RtoForecastResponse) -> RtoForecastCommonInfoDomainModel {
    override fun invoke(response: RtoForecastResponse): RtoForecastCommonInfoDomainModel = response.run {
        // If result or data is absent, every field is null rather than failing; the numeric fields
        // are converted with toInt.
        RtoForecastCommonInfoDomainModel(
            date = result?.data?.dayDt,
            dateTime = result?.data?.updateTime,
            dynamics = result?.data?.turnoverMotivationPlanPercent?.toInt(),
            forecast = result?.data?.turnoverForecastRub?.toInt(),
            plan = result?.data?.motivationPlanRub?.toInt(),
            percentsToTurnover = result?.data?.turnoverPercent?.toInt(),
            fact = result?.data?.turnoverRub?.toInt(),
        )
    }
}
