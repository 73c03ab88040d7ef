/*
 * One-off events from the detail screen; the only one asks to navigate back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface DefectRateDetailEffect : UiEffect {
    data object NavigateToBackScreen : DefectRateDetailEffect
}
