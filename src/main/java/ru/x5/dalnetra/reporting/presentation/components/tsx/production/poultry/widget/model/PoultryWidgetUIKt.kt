/*
 * Converts the domain poultry widget model into the display model. Each text field goes through
 * toUi, except the update time, which goes through toUiWithTime.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.model.PoultryWidgetModel

/**
 * A null hasDetail becomes false. Fields are copied by name, so a field added to both models also
 * needs a line here.
 */
internal fun PoultryWidgetModel.toUI(): PoultryWidgetUI = PoultryWidgetUI(
    title = title.toUi(),
    period = period.toUi(),
    hasDetail = hasDetail ?: false,
    primaryText = primaryText.toUi(),
    mainColor = mainColor.toUi(),
    updatedAt = updatedAt.toUiWithTime(),
    secondaryText = secondaryText.toUi(),
    secondarySummaryText = secondarySummaryText.toUi(),
    annotation1x2Text = annotation1x2Text.toUi(),
    annotation1x3Text =annotation1x3Text.toUi(),
    annotation1x3SummaryText = annotation1x3SummaryText.toUi(),
    poultryRtlTxnPctFmt = poultryRtlTxnPctFmt.toUi(),
    poultryTurnoverPctFmt = poultryTurnoverPctFmt.toUi(),

    )
