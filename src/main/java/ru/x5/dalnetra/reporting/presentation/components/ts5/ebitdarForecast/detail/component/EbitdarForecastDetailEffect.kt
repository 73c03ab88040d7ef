/*
 * Declares the effects the detail component emits; its only case asks the UI to go back.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface EbitdarForecastDetailEffect : UiEffect {
    data object NavigateToBackScreen : EbitdarForecastDetailEffect
}
