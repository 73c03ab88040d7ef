/*
 * One-off effects the detail component can emit. The only one is navigating back.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface RtoForecastDetailEffect : UiEffect {
    data object NavigateToBackScreen : RtoForecastDetailEffect
}
