/*
 * Models the cafe production header as one of three exclusive states: loading, error, or content
 * holding the widget UI model to display.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model.CafeProductionWidgetUI

sealed interface CafeProductionHeaderState {
    data object Loading : CafeProductionHeaderState
    data class Content(val ui: CafeProductionWidgetUI) : CafeProductionHeaderState
    data object Error : CafeProductionHeaderState
}
