/*
 * Turns the api's list reply into a single ServiceSpeed by taking only its first entry.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.widget

import ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget.ServiceSpeed

/**
 * Because it is a Function1 object, it is invoked like a function, as in ServiceSpeedMapper(list)
 * in the repository.
 */
object ServiceSpeedMapper : Function1<List<ServiceSpeedResponse>, ServiceSpeed> {
    override fun invoke(response: List<ServiceSpeedResponse>): ServiceSpeed {
        // Without data, the remaining fields keep their constructor defaults
        val entry = response.firstOrNull()
            ?: return ServiceSpeed(periodDate = null, scanSpeed = null)
        return ServiceSpeed(
            periodDate = entry.periodDate,
            metricDate = entry.metricDate,
            scanSpeed = entry.scanSpeed,
            scanSpeedPct = entry.scanSpeedPct,
            scanSpeedPlan = entry.scanSpeedPlan
        )
    }
}
