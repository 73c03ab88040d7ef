/*
 * Effects emitted to the UI; the only one asks to navigate back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface CashierSpeedDetailEffect : UiEffect {
    data object NavigateToBackScreen : CashierSpeedDetailEffect
}
