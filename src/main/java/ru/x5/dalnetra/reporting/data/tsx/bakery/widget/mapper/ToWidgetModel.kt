/*
 * Maps a bakery TSX network response to the domain model. It copies header title and period, the
 * base detail flag and the 1x1 and 2x1 annotations from the config section. Every other text,
 * percentage, colour and update time comes from the data section.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model.BakeryTSXResponse
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.model.BakeryTSXModel

/**
 * Every field is read through a null-safe chain, so a missing result or section gives null for
 * that field and no error; a null result gives a model with every field null.
 */
fun BakeryTSXResponse.toDomain() = BakeryTSXModel(
    title = result?.config?.header?.title,
    period = result?.config?.header?.period,
    hasDetail = result?.config?.base?.hasDetail,
    primaryText = result?.data?.primaryText,
    secondaryText = result?.data?.secondaryText,
    secondarySummaryText = result?.data?.secondarySummaryText,
    annotation1x1Text = result?.config?.body?.annotation1x1,
    annotation1x2Text = result?.data?.annotation1x2Text,
    annotation1x3Text = result?.data?.annotation1x3Text,
    annotation1x3SummaryText = result?.data?.annotation1x3SummaryText,
    annotation2x1Text = result?.config?.body?.annotation2x1,
    annotation2x2Text = result?.data?.annotation2x2Text,
    annotation2x3Text = result?.data?.annotation2x3Text,
    annotation2x3SummaryText = result?.data?.annotation2x3SummaryText,
    breadRtlTxnPctFmt = result?.data?.breadRtlTxnPctFmt,
    breadTurnoverPctFmt = result?.data?.breadTurnoverPctFmt,
    mainColor = result?.data?.mainColor,
    updatedAt = result?.data?.updatedAt,
)
