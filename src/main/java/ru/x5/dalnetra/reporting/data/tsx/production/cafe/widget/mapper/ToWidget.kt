/*
 * Flattens the nested response into the domain model in one pass: title and period come from the
 * header, hasDetail from base, and the two annotation settings from body under result.config,
 * while every text, percentage, color and update time comes from result.data.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.production.cafe.widget.model.CafeProductionResponse
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.model.CafeProduction

/**
 * Safe calls throughout mean a missing result, config, data or section yields null for the
 * affected fields instead of throwing; no defaults are applied, so nulls reach CafeProduction
 * unchanged.
 */
fun CafeProductionResponse.toDomain() =
    CafeProduction(
        title = result?.config?.header?.title,
        period = result?.config?.header?.period,
        hasDetail = result?.config?.base?.hasDetail,
        primaryText = result?.data?.primaryText,
        secondaryText = result?.data?.secondaryText,
        secondarySummaryText = result?.data?.secondarySummaryText,
        annotation1x1 = result?.config?.body?.annotation1x1,
        annotation1x2 = result?.config?.body?.annotation1x2,
        annotation1x2Text = result?.data?.annotation1x2Text,
        annotation1x3Text = result?.data?.annotation1x3Text,
        annotation1x4Text = result?.data?.annotation1x4Text,
        annotation1x5Text = result?.data?.annotation1x5Text,
        annotation1x3SummaryText = result?.data?.annotation1x3SummaryText,
        annotation1x4SummaryText = result?.data?.annotation1x4SummaryText,
        rtlTxnPctFmt = result?.data?.rtlTxnPctFmt,
        turnoverPctFmt = result?.data?.turnoverPctFmt,
        mainColor = result?.data?.mainColor,
        updatedAtFmt = result?.data?.updatedAtFmt,
    )
