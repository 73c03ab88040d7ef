/*
 * Models the header as exactly one of three states, where only Content carries header data and
 * Loading and Error are single shared instances.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model.LossesTSHDHeaderUi

sealed interface LossesTSHDHeaderState {
    data object Loading : LossesTSHDHeaderState
    data class Content(val data: LossesTSHDHeaderUi) : LossesTSHDHeaderState
    data object Error : LossesTSHDHeaderState
}
