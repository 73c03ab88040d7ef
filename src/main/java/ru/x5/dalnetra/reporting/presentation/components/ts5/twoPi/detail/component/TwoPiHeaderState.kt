/*
 * Header status in three cases: loading, content holding a TwoPiWidgetUi, or error; only Content
 * carries data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.model.TwoPiWidgetUi

sealed interface TwoPiHeaderState {
    data object Loading : TwoPiHeaderState
    data class Content(val data: TwoPiWidgetUi) : TwoPiHeaderState
    data object Error : TwoPiHeaderState
}
