/*
 * Defines the four states the defect-rate table can be in. Only Content carries data, so a
 * renderer has to branch on the subtype before it can read any rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateListTableModelUi

sealed interface DefectRateTableState {
    data object Loading : DefectRateTableState
    data object Error : DefectRateTableState
    data object Empty : DefectRateTableState
    data class Content(val data: DefectRateListTableModelUi) : DefectRateTableState
}
