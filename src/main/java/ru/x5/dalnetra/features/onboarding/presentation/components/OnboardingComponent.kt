/*
 * Defines the onboarding screen's contract as a BaseScreenComponent that also reports full
 * display. Its state is either Loading or Content, which holds the slides and the page to start
 * on. Intents report a close click or a page change, and the single Finished route ends the flow.
 */
package ru.x5.dalnetra.features.onboarding.presentation.components

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.FullDisplayComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface OnboardingComponent :
    BaseScreenComponent<
            OnboardingComponent.Intent,
            OnboardingComponent.State,
            OnboardingComponent.Effect,
            OnboardingComponent.Route
            >,
    FullDisplayComponent {

    sealed interface State : UiState {
        data object Loading : State

        data class Content(
            val onboardingSlides: List<UiOnboardingSlide>,
            val initialPageIndex: Int,
        ) : State
    }

    sealed interface Intent : UiIntent {
        data object CloseOnboardingClicked : Intent
        data class PageChanged(val pageIndex: Int) : Intent
    }

    sealed interface Route : UiRoute {
        data object Finished : Route
    }

    // Effect is one data object with no fields, so every effect this screen emits is the same
    // value.
    data object Effect : UiEffect
}
