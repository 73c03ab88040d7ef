/*
 * Turns a forecast response into the domain RtoForecast by copying its fields one to one.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoForecast

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecast

object RtoForecastMapper : (RtoForecastResponse) -> RtoForecast {
    override fun invoke(response: RtoForecastResponse) = RtoForecast(
        monthDt = response.monthDt,
        percentPredict = response.percentPredict?.toInt(),
        predictSum = response.predictSum,
        goalSum = response.goalSum?.toInt(),
        factSum = response.factSum,
        progress = response.progress,
        updatedAt = response.updatedAt
    )
}
