/*
 * Models the header widget as exactly one of three states: loading, content carrying the widget
 * model, or error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.model.CookingWidgetModelUi

sealed interface CookingTSXHeaderState {

    data object Loading : CookingTSXHeaderState

    data class Content(val ui: CookingWidgetModelUi) : CookingTSXHeaderState

    data object Error : CookingTSXHeaderState
}
