/*
 * Builds one fixed FishWidgetModelUi anew on each provide() call. Every value except the hasDetail
 * flag is finished display text, so numbers, currency and time reach the model already formatted.
 */
package unnamed

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.model.FishWidgetModelUi

/**
 * Sample widget data for the fish widget preview.
 */
object FishWidgetDataProvider {
    fun provide(): FishWidgetModelUi = FishWidgetModelUi(
        completePlanPct = "87 %",
        completePlanRubText = "43 500 ₽ из 50 000 ₽",
        completePlanWeightedPct = "91 %",
        completePlanWeightedKgText = "45,5 кг из 50 кг",
        hasDetail = true,
        mainColor = "GREEN",
        annotation1x3SummaryText = "Выполнение плана",
        secondarySummaryText = "Взвешенный товар",
        rtlTxnPctFmt = "3,2 %",
        turnoverPctFmt = "2,8 %",
        updatedAtFmt = "14 сентября, 15:44",
    )
}
