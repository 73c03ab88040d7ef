/*
 * Copies each field of the network response into the domain model one to one, with null values
 * passed through unchanged.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.model.RtoDailyResponse
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.model.RtoDaily

/**
 * As a function type, this object can be passed directly wherever a response-to-model mapping
 * function is expected.
 */
internal object RtoDailyMapper : (RtoDailyResponse) -> RtoDaily {
    override fun invoke(response: RtoDailyResponse): RtoDaily = RtoDaily(
        salesToday = response.salesToday,
        plan = response.plan,
        planImplementation = response.planImplementation,
        updatedAt = response.updatedAt,
    )
}
