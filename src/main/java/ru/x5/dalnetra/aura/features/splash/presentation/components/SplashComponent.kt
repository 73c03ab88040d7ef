/*
 * Declares the splash screen's MVI contract by binding BaseScreenComponent to its own intent,
 * state, effect and route types. State is a single data object, and Intent and Effect declare no
 * subtypes here, so Route carries the screen's outcomes.
 */
package ru.x5.dalnetra.aura.features.splash.presentation.components

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface SplashComponent : BaseScreenComponent<
        SplashComponent.Intent,
        SplashComponent.State,
        SplashComponent.Effect,
        SplashComponent.Route
        > {

    sealed interface Route : UiRoute {
        data object ShouldOpenOnboarding : Route
        data object NeedAuthorization : Route
        data object DemoInitial : Route
        data object DemoHome : Route
        data object ConfigurationLoadingComplete : Route
        data object Deauthorized : Route
        /**
         * This is the only route that carries data: the Throwable is passed on to whoever handles
         * the route.
         */
        data class Error(val throwable: Throwable) : Route
    }

    data object State : UiState
    sealed interface Intent : UiIntent
    sealed interface Effect : UiEffect
}
