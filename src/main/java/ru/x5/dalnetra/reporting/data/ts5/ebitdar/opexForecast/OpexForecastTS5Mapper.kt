/*
 * Copies every field of the network response one-to-one into the domain model, with no conversion
 * or defaults.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexForecast

import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexForecast.OpexForecastTS5

/**
 * As a function object, it can be called like OpexForecastTS5Mapper(response) or passed wherever a
 * mapping function is expected.
 */
object OpexForecastTS5Mapper : (OpexForecastTS5Response) -> OpexForecastTS5 {
	override fun invoke(response: OpexForecastTS5Response): OpexForecastTS5 {
		return OpexForecastTS5(
			monthDt = response.monthDt,
			monthName = response.monthName,
			forecastPct = response.forecastPct,
			forecastValues = response.forecastValues,
			message = response.message,
			planValuesPct = response.planValuesPct,
			planValues = response.planValues,
			colorState = response.colorState
		)
	}
}
