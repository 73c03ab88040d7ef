/*
 * Maps a domain month-period model into its display form. Both dates become strings, the name
 * passes through toUi, and the visible label is built from the start date rather than from the
 * name.
 */
@file:JvmName("EbitdarPrevPeriodsTSXUIKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiName
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsMonthTSXModel

fun EbitdarPrevPeriodsMonthTSXModel.toUi(): EbitdarPrevPeriodsMonthTSXUI {
    // displayName is derived from dateFrom alone, so dateTo and name never change the label.
    return EbitdarPrevPeriodsMonthTSXUI(
        dateFrom = this.dateFrom.toString(),
        dateTo = this.dateTo.toString(),
        name = this.name.toUi(),
        displayName = this.dateFrom.toUiName().uppercaseFirst()
    )
}
