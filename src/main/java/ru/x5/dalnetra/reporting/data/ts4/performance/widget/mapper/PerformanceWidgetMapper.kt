/*
 * Converts a widget network response into the domain performance item by copying each field of its
 * nested result data one to one, with no reformatting.
 */
package ru.x5.dalnetra.reporting.data.ts4.performance.widget.mapper

import ru.x5.dalnetra.reporting.data.ts4.performance.widget.model.PerformanceWidgetResponse
import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.model.PerformanceWidgetItem

/**
 * As a plain function type, the object can be passed anywhere a response-to-item mapper is
 * expected.
 */
object PerformanceWidgetMapper : (PerformanceWidgetResponse) -> PerformanceWidgetItem {

    override fun invoke(response: PerformanceWidgetResponse): PerformanceWidgetItem {
        // If result or data is missing, the safe calls yield an item with every field null instead
        // of throwing.
        val data = response.result?.data
        return PerformanceWidgetItem(
            numberWeek = data?.numberWeek,
            retHhPrc = data?.retHhPrc,
            retHhFact = data?.retHhFact,
            retHhPlan = data?.retHhPlan,
            factRet = data?.factRet,
            hhFact = data?.hhFact,
            deltaPrevWeekPrc = data?.deltaPrevWeekPrc,
            primaryColor = data?.primaryColor,
            deltaColor = data?.deltaColor,
            factPlanDeltaFormat = data?.factPlanDeltaFormat,
            firstDayOfWeek = data?.firstDayOfWeek,
            updatedAt = data?.updatedAt,
        )
    }
}
