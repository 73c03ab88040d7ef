/*
 * Lists one-off effects emitted by the detail component; the only one asks the UI to close the
 * screen.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface OnlineSalesDetailEffect : UiEffect {

    /** Закрыть детальный экран. */
    data object NavigateToBackScreen : OnlineSalesDetailEffect
}
