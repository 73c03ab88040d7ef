/*
 * Declares the contract of an MVI screen component that takes three button intents, holds no data
 * and leaves through one of three routes.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.initial

import ru.x5.dalnetra.aura.common.telemetry.trace.FullDisplayComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Binds the generic screen contract to the four nested types below and adds FullDisplayComponent.
 */
interface DemoInitialScreenComponent :
    ScreenMviComponent<DemoInitialScreenComponent.Intent, DemoInitialScreenComponent.State, DemoInitialScreenComponent.Effect, DemoInitialScreenComponent.Route>,
    FullDisplayComponent {

    sealed interface Intent : UiIntent {
        data object RegisterButtonClicked : Intent
        data object AlreadyX5EmployeeButtonClicked : Intent
        data object EnterButtonClicked : Intent
    }

    /**
     * A data object, so the screen has exactly one state value and nothing to update.
     */
    data object State : UiState

    /**
     * Has no subtypes, so no effect can be emitted.
     */
    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Registration : Route
        data object Entrance : Route
        data object Home : Route
    }
}
