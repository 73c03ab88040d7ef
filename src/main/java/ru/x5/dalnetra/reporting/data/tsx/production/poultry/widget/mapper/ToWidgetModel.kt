/*
 * Flattens a nested widget response into the flat domain widget model: header title and period,
 * the base detail flag, and the data texts, percentages, colour and update time are copied field
 * by field.
 */
package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model.PoultryWidgetResponse
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.model.PoultryWidgetModel

internal fun PoultryWidgetResponse.toDomain(): PoultryWidgetModel {
    // Every value is read through safe calls, so a null result, config, header, base or data
    // yields null model fields instead of throwing. The two percentage fields gain a poultry
    // prefix.
    return PoultryWidgetModel(
        title = result?.config?.header?.title,
        period = result?.config?.header?.period,
        hasDetail = result?.config?.base?.hasDetail,
        primaryText = result?.data?.primaryText,
        secondaryText = result?.data?.secondaryText,
        secondarySummaryText = result?.data?.secondarySummaryText,
        annotation1x2Text = result?.data?.annotation1x2Text,
        annotation1x3Text = result?.data?.annotation1x3Text,
        annotation1x3SummaryText = result?.data?.annotation1x3SummaryText,
        poultryRtlTxnPctFmt = result?.data?.rtlTxnPctFmt,
        poultryTurnoverPctFmt = result?.data?.turnoverPctFmt,
        mainColor = result?.data?.mainColor,
        updatedAt = result?.data?.updatedAt
    )
}
