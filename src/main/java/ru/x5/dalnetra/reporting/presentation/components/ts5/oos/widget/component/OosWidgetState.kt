/*
 * Lists what the widget can show: loading, error, empty data, or Content carrying the mapped
 * OosUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model.OosUi

sealed interface OosWidgetState {

    data object Loading : OosWidgetState

    data object Error : OosWidgetState

    data object Empty : OosWidgetState

    data class Content(val oosUi: OosUi) : OosWidgetState
}
