/*
 * Models the four states the losses detail table can be in, with Content carrying the
 * LossesTableUi to draw.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesTableUi

sealed interface LossesTableState {
    data object Loading : LossesTableState
    data object Empty : LossesTableState
    data object Error : LossesTableState
    data class Content(val data: LossesTableUi) : LossesTableState
}
