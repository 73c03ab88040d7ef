/*
 * Flattens the nested widget response into the domain model, taking the detail flag from the
 * config section and every other field from the data section.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterResponse
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterDomain

/**
 * Safe calls mean a missing result, config, base or data object yields nulls for the fields it
 * supplies instead of throwing; values pass through unchanged.
 */
internal fun ApelsinTSXClusterResponse.toDomain(): ApelsinTSXClusterDomain {
    return ApelsinTSXClusterDomain(
        hasDetail = result?.config?.base?.hasDetail,
        period = result?.data?.period,
        mainColor = result?.data?.mainColor,
        weekPctText = result?.data?.weekPctText,
        weekFactPlanText = result?.data?.weekFactPlanText,
        mtdPctText = result?.data?.mtdPctText,
        mtdFactPlanText = result?.data?.mtdFactPlanText,
        ytdPctText = result?.data?.ytdPctText,
        ytdFactPlanText = result?.data?.ytdFactPlanText,
        detailUpdatedAtText = result?.data?.detailUpdatedAtText,
        detailWeekPctColor = result?.data?.detailWeekPctColor,
        detailMonthPctColor = result?.data?.detailMonthPctColor,
        detailYearPctColor = result?.data?.detailYearPctColor
    )
}
