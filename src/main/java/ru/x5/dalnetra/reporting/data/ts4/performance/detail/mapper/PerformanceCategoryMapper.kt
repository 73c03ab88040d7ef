/*
 * Copies each field of one decoded category row into the domain PerformanceCategory without
 * change, nulls included. The object is itself the function that PerformanceDetailMapper passes to
 * map.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.detail.mapper

import ru.x5.dalnetra.reporting.data.ts4.performance.detail.model.PerformanceCategoryResponse
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceCategory

object PerformanceCategoryMapper : (PerformanceCategoryResponse) -> PerformanceCategory {
    /**
     * No defaults or conversions are applied, so a field missing in the JSON stays null here.
     */
    override fun invoke(response: PerformanceCategoryResponse): PerformanceCategory =
        PerformanceCategory(
            retFact = response.retFact,
            hhFact = response.hhFact,
            retHhFact = response.retHhFact,
            retHhPlan = response.retHhPlan,
            retHhPrc = response.retHhPrc,
            period = response.period,
            periodDay = response.periodDay,
        )
}
