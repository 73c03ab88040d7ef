/*
 * Lists the actions the detail component accepts as intents: picking a date range, sorting by a
 * field, refreshing, pull-to-refresh and opening the period calendar sheet.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.component

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.reporting.presentation.components.ts4.serviceSpeed.detail.model.ServiceSpeedDetailSortFieldUI

sealed interface ServiceSpeedDetailIntent : UiIntent {

    /**
     * Both dates default to null, so either end may be left unset.
     */
    data class DatePicker(
        val dateFrom: LocalDate? = null,
        val dateTo: LocalDate? = null,
    ) : ServiceSpeedDetailIntent

    data class SortBy(val field: ServiceSpeedDetailSortFieldUI) : ServiceSpeedDetailIntent

    data object Refresh : ServiceSpeedDetailIntent

    data object PullToRefresh : ServiceSpeedDetailIntent

    data object OpenCalendarSheetPeriod: ServiceSpeedDetailIntent

}
