/*
 * One-off UI effects for the detail screen; the only case signals navigation back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface LossesMonthDetailEffect : UiEffect {
    data object NavigateBack : LossesMonthDetailEffect
}
