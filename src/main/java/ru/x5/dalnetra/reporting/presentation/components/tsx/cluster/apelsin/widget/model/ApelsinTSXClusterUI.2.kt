package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterDomain

/**
 * Maps the domain cluster to its UI model field by field. A null hasDetail becomes false, so a
 * missing flag means no detail.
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
