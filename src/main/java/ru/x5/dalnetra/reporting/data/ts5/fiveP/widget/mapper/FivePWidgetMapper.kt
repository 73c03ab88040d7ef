/*
 * Converts a 5P widget network response into the domain widget item by copying each data field
 * across in order.
 */
package ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.mapper

import ru.x5.dalnetra.reporting.data.ts5.fiveP.widget.model.FivePWidgetResponse
import ru.x5.dalnetra.reporting.domain.ts5.fiveP.model.FivePWidgetItem

object FivePWidgetMapper : (FivePWidgetResponse) -> FivePWidgetItem {
    override fun invoke(response: FivePWidgetResponse): FivePWidgetItem {
        // A null result or null data gives an item whose fields are all null rather than an error.
        val result = response.result
        // The arguments are positional, so their order must match the parameter order of
        // FivePWidgetItem's constructor.
        return FivePWidgetItem(
            result?.data?.weekNum,
            result?.data?.metricFivePPct,
            result?.data?.minValue,
            result?.data?.maxValue,
            result?.data?.mainColor,
            result?.data?.targetFivePText,
            result?.data?.targetFivePColor,
            result?.data?.dynamicValuePrevWeekPrc,
            result?.data?.dynamicValuePrevWeekColor,
            result?.data?.updatedAt,
        )
    }
}
