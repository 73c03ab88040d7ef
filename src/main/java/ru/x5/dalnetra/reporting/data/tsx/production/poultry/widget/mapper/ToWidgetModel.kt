package ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.production.poultry.widget.model.PoultryWidgetResponse
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.model.PoultryWidgetModel

/**
 * Missing result, config, header, base or data never fails; the dependent fields just stay null.
 * No defaults are substituted here, so callers must handle null.
 */
internal fun PoultryWidgetResponse.toDomain(): PoultryWidgetModel {
    // time is taken from data.updatedAt.
    return PoultryWidgetModel(
        header = result?.config?.header?.title,
        subHeader = result?.config?.header?.period,
        hasDetail = result?.config?.base?.hasDetail,
        primaryText = result?.data?.primaryText,
        secondaryText = result?.data?.secondaryText,
        secondarySummaryText = result?.data?.secondarySummaryText,
        annotation1x2Text = result?.data?.annotation1x2Text,
        annotation1x3Text = result?.data?.annotation1x3Text,
        annotation1x3SummaryText = result?.data?.annotation1x3SummaryText,
        rtlTxnPctFmt = result?.data?.rtlTxnPctFmt,
        turnoverPctFmt = result?.data?.turnoverPctFmt,
        mainColor = result?.data?.mainColor,
        time = result?.data?.updatedAt
    )
}
