/*
 * Table section states, which add an Empty case that the header states lack. Empty is kept
 * separate from Content, which holds the table model.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthDetailTableUi

sealed interface LossesMonthTableState {
    object Loading : LossesMonthTableState
    object Error : LossesMonthTableState
    object Empty : LossesMonthTableState
    data class Content(val data: LossesMonthDetailTableUi) : LossesMonthTableState
}
