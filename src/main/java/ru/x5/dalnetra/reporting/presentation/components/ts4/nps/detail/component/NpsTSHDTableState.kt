/*
 * Represents the table as exactly one of four states; only Content carries data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDDetailUI

sealed interface NpsTSHDTableState {
    data class Content(val data: NpsTSHDDetailUI) : NpsTSHDTableState

    data object Loading : NpsTSHDTableState

    /**
     * Kept apart from Content, so a no-data result can be shown differently from a filled table.
     */
    data object Empty : NpsTSHDTableState

    data object Error : NpsTSHDTableState
}
