/*
 * Declares the contract of a sign-in screen built as an MVI component. User actions arrive as
 * Intent values, the screen renders from a single State, and navigation leaves through Route
 * values.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.enter

import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.model.UiEmailVerificationEnterState
import ru.x5.dalnetra.aura.features.demo.presentation.components.enter.model.UiEnterData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface DemoEnterScreenComponent :
    ScreenMviComponent<
        DemoEnterScreenComponent.Intent,
        DemoEnterScreenComponent.State,
        DemoEnterScreenComponent.Effect,
        DemoEnterScreenComponent.Route
    > {

    // The defaults describe an empty form: blank fields, no error texts, a disabled enter button
    // and a verification state of Initial.
    data class State(
        val data: UiEnterData = UiEnterData(),
        val uiEmailVerificationState: UiEmailVerificationEnterState = UiEmailVerificationEnterState.Initial
    ) : UiState

    // Field edits carry their text as a String value. The last three intents belong to the email
    // verification flow.
    sealed interface Intent : UiIntent {
        data object BackButtonClicked : Intent
        data class EmailChanged(val value: String) : Intent
        data class PasswordChanged(val value: String) : Intent
        data object EnterButtonClicked : Intent
        data object SendEmailVerificationClicked : Intent
        data object EmailVerificationTooManyAttemptsAccepted : Intent
        data object EmailVerificationCloseClicked : Intent
    }

    sealed interface Effect : UiEffect

    // Back and Home are the only destinations this screen can request.
    sealed interface Route : UiRoute {
        data object Back : Route
        data object Home : Route
    }
}
