/*
 * Header progress as three cases: loading, failed, or content holding the loaded header data;
 * Loading and Error carry no payload.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateHeaderUi

sealed interface DefectRateHeaderState {
    data object Loading : DefectRateHeaderState
    data object Error : DefectRateHeaderState

    data class Content(
        val data: DefectRateHeaderUi,
    ) : DefectRateHeaderState
}
