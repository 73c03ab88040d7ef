/*
 * Maps a cooking widget response onto the domain model field by field. Every value except
 * hasDetail comes from result.data, and hasDetail comes from result.config.base. A missing result,
 * data, config or base nulls the fields that depend on it instead of failing.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.production.cooking.widget.model.CookingWidgetTSXResponse
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.model.CookingWidgetModel

/**
 * As an object implementing the function type, it can be passed wherever a mapper function is
 * expected and needs no instance.
 */
object CookingMapperData : (CookingWidgetTSXResponse) -> CookingWidgetModel {
    override fun invoke(response: CookingWidgetTSXResponse): CookingWidgetModel {
        val data = response.result
        // Because of the safe calls, a response with no result gives a model with every field
        // null.
        return CookingWidgetModel(
            completePlanPct = data?.data?.completePlanPct,
            completePlanRubText = data?.data?.completePlanRubText,
            completePlanWeightedPct = data?.data?.completePlanWeightedPct,
            completePlanWeightedKgText = data?.data?.completePlanWeightedKgText,
            mainColor = data?.data?.mainColor,
            hasDetail = data?.config?.base?.hasDetail,
            annotation1x3SummaryText = data?.data?.annotation1x3SummaryText,
            secondarySummaryText = data?.data?.secondarySummaryText,
            annotation2x3Text = data?.data?.annotation2x3Text,
            annotation2x3SummaryText = data?.data?.annotation2x3SummaryText,
            annotation2x2Text = data?.data?.annotation2x2Text,
            rtlTxnPctFmt = data?.data?.rtlTxnPctFmt,
            turnoverPctFmt = data?.data?.turnoverPctFmt,
            updatedAtFmt = data?.data?.updatedAtFmt
        )
    }
}
