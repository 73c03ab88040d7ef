/*
 * Paging and period filters for the referral table: page 1, size 30, no period and isCompleted
 * false by default.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi

data class ApelsinReferralFilterState(
    val page: Int = 1,
    val isCompleted: Boolean = false,
    val selectedPeriod: CalendarItemUi? = null,
    val pageSize: Int = 30,
)
