/*
 * Defines the MVI contract of the AI chat onboarding screen: the two intents it accepts, a state
 * holding only which onboarding screen to show, and the routes it can leave by, with back handling
 * through BackHandlerOwner.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface AiChatOnboardingComponent : BackHandlerOwner,
    ScreenMviComponent<
        AiChatOnboardingComponent.Intent,
        AiChatOnboardingComponent.State,
        AiChatOnboardingComponent.Effect,
        AiChatOnboardingComponent.Route,
        > {

    sealed interface Route : UiRoute {
        /**
         * initialQuestion defaults to null, so the history route can be opened without a question
         * to carry over.
         */
        data class DialogsHistory(
            val initialQuestion: String? = null,
        ) : Route

        data class OpenChatWithQuestion(
            val question: String,
        ) : Route

        data object Back : Route
    }

    /**
     * A fresh State shows LoadingScreen until the component replaces screenToRender.
     */
    data class State(
        val screenToRender: OnboardingScreens = OnboardingScreens.LoadingScreen,
    ) : UiState

    /**
     * No effect variants are declared here.
     */
    sealed interface Effect : UiEffect
    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object Back : Intent
    }
}
