/*
 * Lists the intents the SRTO detail component accepts: pull-to-refresh, refresh, opening the
 * calendar period sheet, and a date pick that carries an optional range.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent

sealed interface SrtoDetailIntent : UiIntent {

    data object PullToRefresh : SrtoDetailIntent

    data object Refresh : SrtoDetailIntent

    data object OpenCalendarSheetPeriod : SrtoDetailIntent

    data class DatePicker(
        val dateFrom: LocalDate? = null,
        val dateTo: LocalDate? = null,
    ) : SrtoDetailIntent
}
