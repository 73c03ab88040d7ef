/*
 * Models the header as one of three states: Loading, Error, or Content wrapping a PoultryWidgetUI.
 * PoultryDetailState starts it at Loading.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model.PoultryWidgetUI

sealed interface PoultryHeaderState {
    data class Content(val ui: PoultryWidgetUI) : PoultryHeaderState

    data object Loading : PoultryHeaderState
    data object Error : PoultryHeaderState
}
