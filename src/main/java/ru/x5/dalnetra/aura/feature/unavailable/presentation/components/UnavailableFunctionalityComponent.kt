package ru.x5.dalnetra.aura.feature.unavailable.presentation.components

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Tells the user, in an alert, that a feature is not available; it draws nothing else and holds
 * no state.
 */
interface UnavailableFunctionalityComponent : ScreenMviComponent<UiIntent, UnavailableFunctionalityComponent.State, UiEffect, UiRoute> {

    data object State : UiState
}
