/*
 * Converts a deserialized meat TSX widget response into the domain model by copying header, base
 * and data fields one to one, with no formatting or defaults added.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.model.MeatTsxResponse
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.model.MeatTsxModel

/**
 * Each field is read through a safe-call chain, so a missing result, config, header, base or data
 * object gives null for every field beneath it instead of throwing.
 */
fun MeatTsxResponse.toDomain(): MeatTsxModel {
    return MeatTsxModel(
        title = result?.config?.header?.title,
        period = result?.config?.header?.period,
        hasDetail = result?.config?.base?.hasDetail,
        executionPlanRbPct = result?.data?.executionPlanRbPct,
        primaryText = result?.data?.primaryText,
        mainColor = result?.data?.mainColor,
        secondaryText = result?.data?.secondaryText,
        secondarySummaryText = result?.data?.secondarySummaryText,
        annotation1x2Text = result?.data?.annotation1x2Text,
        annotation1x3Text = result?.data?.annotation1x3Text,
        annotation1x3SummaryText = result?.data?.annotation1x3SummaryText,
        updatedAtFmt = result?.data?.updatedAtFmt,
        rtlTxnPctFmt = result?.data?.rtlTxnPctFmt,
        turnoverPctFmt = result?.data?.turnoverPctFmt,
        updatedAt = result?.data?.updatedAt
    )
}
