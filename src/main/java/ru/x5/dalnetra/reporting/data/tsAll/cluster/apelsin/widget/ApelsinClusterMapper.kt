/*
 * Turns a deserialized widget response into the domain model. Text, color, period and timestamp
 * fields come from the result's data, and the detail flag comes from its config's base section.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget

import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget.ApelsinClusterDomain

internal object ApelsinClusterMapper : (ApelsinClusterResponse) -> ApelsinClusterDomain {
    override fun invoke(response: ApelsinClusterResponse): ApelsinClusterDomain = with(response.result) {
        // Safe calls let a missing result, data, config or base give null fields instead of
        // throwing.
        val data = this?.data
        val config = this?.config
        val base = config?.base

        ApelsinClusterDomain(
            hasDetail = base?.hasDetail,
            period = data?.period,
            weekPctText = data?.weekPctText,
            monthPctText = data?.monthPctText,
            yearPctText = data?.yearPctText,
            weekText = data?.weekText,
            monthText = data?.monthText,
            yearText = data?.yearText,
            detailWeekPctColor = data?.detailWeekPctColor,
            detailMonthPctColor = data?.detailMonthPctColor,
            detailYearPctColor = data?.detailYearPctColor,
            updatedAt = data?.updatedAt,
        )
    }
}
