/*
 * The header is in exactly one of three states, and only Content holds LossesHeaderUi data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesHeaderUi

sealed interface LossesHeaderState {
    data object Loading : LossesHeaderState
    data object Error : LossesHeaderState
    data class Content(val data: LossesHeaderUi) : LossesHeaderState
}
