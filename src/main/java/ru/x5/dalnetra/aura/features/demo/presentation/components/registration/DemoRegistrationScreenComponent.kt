/*
 * Defines the contract for a registration screen built as an MVI screen component. User actions
 * come in as Intent values, the screen renders from a single State, and navigation leaves through
 * Route values.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.registration

import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.model.UiEmailVerificationRegistrationState
import ru.x5.dalnetra.aura.features.demo.presentation.components.registration.model.UiRegistrationData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface DemoRegistrationScreenComponent : ScreenMviComponent<DemoRegistrationScreenComponent.Intent, DemoRegistrationScreenComponent.State, DemoRegistrationScreenComponent.Effect, DemoRegistrationScreenComponent.Route> {
    /**
     * Both fields have defaults, so State() is the starting screen: a default-constructed
     * UiRegistrationData and the Initial email-verification state.
     */
    data class State(
        val data: UiRegistrationData = UiRegistrationData(),
        val uiEmailVerificationRegistrationState: UiEmailVerificationRegistrationState = UiEmailVerificationRegistrationState.Initial,
    ) : UiState

    sealed interface Effect : UiEffect

    /**
     * Text-field changes carry their new value in the intent, so the component can rebuild State
     * from each intent alone.
     */
    sealed interface Intent : UiIntent {
        data object BackButtonClicked : Intent

        data class EmailChanged(val value: String) : Intent

        data class PasswordChanged(val value: String) : Intent

        data class PasswordAgainChanged(val value: String) : Intent

        data class AgreementCheckboxSelected(val value: Boolean) : Intent

        data object RegisterButtonClicked : Intent
        data object EmailVerificationAccepted : Intent
        data object EmailVerificationTooManyAttemptsAccepted : Intent
    }

    /**
     * Two destinations are declared here, Back and Entrance.
     */
    sealed interface Route : UiRoute {
        data object Back : Route
        data object Entrance : Route
    }
}
