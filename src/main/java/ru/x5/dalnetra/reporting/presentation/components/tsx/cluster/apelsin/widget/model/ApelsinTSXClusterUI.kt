/*
 * Holds the display texts for the Apelsin cluster widget and builds them from the domain model.
 * Every string field defaults to "н/д", so a default-constructed instance shows that text in every
 * slot. toUi fills each field from the domain field of the same name.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterDomain

data class ApelsinTSXClusterUI(
    val hasDetail: Boolean = false,
    val period: String = "н/д",
    val mainColor: String = "н/д",
    // details
    val weekPctText: String = "н/д",
    val weekFactPlanText: String = "н/д",
    val mtdPctText: String = "н/д",
    val mtdFactPlanText: String = "н/д",
    val ytdPctText: String = "н/д",
    val ytdFactPlanText: String = "н/д",
    // details update time and colors
    val detailUpdatedAtText: String = "н/д",
    val detailWeekPctColor: String = "н/д",
    val detailMonthPctColor: String = "н/д",
    val detailYearPctColor: String = "н/д"
)

/**
 * hasDetail is the only field that does not go through the noData toUi extension. A null domain
 * value becomes false. Every other field is passed through that extension from the matching domain
 * value.
 */
fun ApelsinTSXClusterDomain.toUi(): ApelsinTSXClusterUI {
    return with(this) {
        ApelsinTSXClusterUI(
            hasDetail = hasDetail ?: false,
            period = period.toUi(),
            mainColor = mainColor.toUi(),
            weekPctText = weekPctText.toUi(),
            weekFactPlanText = weekFactPlanText.toUi(),
            mtdPctText = mtdPctText.toUi(),
            mtdFactPlanText = mtdFactPlanText.toUi(),
            ytdPctText = ytdPctText.toUi(),
            ytdFactPlanText = ytdFactPlanText.toUi(),
            detailUpdatedAtText = detailUpdatedAtText.toUi(),
            detailWeekPctColor = detailWeekPctColor.toUi(),
            detailMonthPctColor = detailMonthPctColor.toUi(),
            detailYearPctColor = detailYearPctColor.toUi()
        )
    }
}
