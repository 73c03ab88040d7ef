/*
 * Describes the detail header as one of three states: loading, loaded with its UI model, or
 * failed.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model.CafeFrontMarginUI

/**
 * Because this is sealed, an exhaustive when must handle all three cases.
 */
sealed interface CafeFrontMarginHeaderState {
    data object Loading : CafeFrontMarginHeaderState
    data class Content(val ui: CafeFrontMarginUI) : CafeFrontMarginHeaderState
    data object Error : CafeFrontMarginHeaderState
}
