/*
 * Models the table as loading, content with table data, error or empty; only Content carries a
 * payload.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model.LossesTSHDTableUi

sealed interface LossesTSHDTableState {
    data object Loading : LossesTSHDTableState
    data class Content(val data: LossesTSHDTableUi) : LossesTSHDTableState
    data object Error : LossesTSHDTableState
    /**
     * Empty is a separate state with no data, apart from Content.
     */
    data object Empty : LossesTSHDTableState
}
