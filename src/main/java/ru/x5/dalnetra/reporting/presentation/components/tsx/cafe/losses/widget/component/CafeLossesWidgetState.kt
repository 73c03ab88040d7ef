/*
 * Four exclusive display states for the widget; the component replaces one with another whole.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.model.CafeLossesUi

sealed interface CafeLossesWidgetState {

    data object Loading : CafeLossesWidgetState

    data class Content(val cafeLossesUi: CafeLossesUi) : CafeLossesWidgetState

    /**
     * Chosen when an exception passes widgetEmptyData; other exceptions give Error.
     */
    data object Empty : CafeLossesWidgetState

    data object Error : CafeLossesWidgetState
}
