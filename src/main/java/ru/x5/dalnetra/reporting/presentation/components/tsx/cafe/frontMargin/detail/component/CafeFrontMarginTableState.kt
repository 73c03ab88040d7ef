/*
 * Describes the detail table as loading, loaded with its UI model, empty, or failed.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginTableUI

sealed interface CafeFrontMarginTableState {
    data object Loading : CafeFrontMarginTableState
    data class Content(val data: CafeFrontMarginTableUI) : CafeFrontMarginTableState
    /**
     * Empty is a separate case from Content and carries no table data.
     */
    data object Empty : CafeFrontMarginTableState
    data object Error : CafeFrontMarginTableState
}
