/*
 * Models the write-off widget as exactly one of four states; because the hierarchy is sealed, a
 * `when` over it can cover every case without an else branch.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * UI состояние компонента виджета
 */
sealed class WidgetWriteOffUiState : UiState {

    /**
     * Carries every display value as a string rather than a number, and `isWriteOffsNormal`
     * defaults to false.
     */
    data class Content(
        val monthTitle: String = "".toUi(),
        val percentWriteOff: String = "".toUi(),
        val valueWriteOff: String = "".toUi(),
        val deltaWriteOff: String = "".toUi(),
        val isWriteOffsNormal: Boolean = false,
    ) : WidgetWriteOffUiState()

    data object Empty : WidgetWriteOffUiState()

    data object Loading : WidgetWriteOffUiState()

    data object Error : WidgetWriteOffUiState()
}
