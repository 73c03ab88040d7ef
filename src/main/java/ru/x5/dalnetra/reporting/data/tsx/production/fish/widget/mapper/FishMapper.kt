/*
 * Converts a FishResponse into the domain FishWidgetModel. Metric and text fields come from
 * result.data, and the detail flag comes from result.config.base.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.production.fish.widget.response.FishResponse
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.model.FishWidgetModel

/**
 * As a function-type object, it can be passed wherever a (FishResponse) -> FishWidgetModel is
 * expected or called like a function.
 */
object FishMapper : (FishResponse) -> FishWidgetModel {

    /**
     * Every field is read through safe calls, so a missing result, data, config or base yields
     * null for the affected fields instead of throwing. For example, a response whose result is
     * null maps to a model with all fields null.
     */
    override fun invoke(response: FishResponse): FishWidgetModel = with(response) {
        FishWidgetModel(
            completePlanPct = result?.data?.completePlanPct,
            completePlanRubText = result?.data?.completePlanRubText,
            completePlanWeightedPct = result?.data?.completePlanWeightedPct,
            completePlanWeightedKgText = result?.data?.completePlanWeightedKgText,
            mainColor = result?.data?.mainColor,
            hasDetail = result?.config?.base?.hasDetail,
            annotation1x3SummaryText = result?.data?.annotation1x3SummaryText,
            secondarySummaryText = result?.data?.secondarySummaryText,
            rtlTxnPctFmt = result?.data?.rtlTxnPctFmt,
            turnoverPctFmt = result?.data?.turnoverPctFmt,
            updatedAtFmt = result?.data?.updatedAtFmt
        )
    }
}
