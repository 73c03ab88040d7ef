/*
 * Lists the email verification states the sign-in screen can show, with Initial as the default.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.enter.model

sealed interface UiEmailVerificationEnterState {
    data object Initial : UiEmailVerificationEnterState
    data object EmailHasNotBeenVerifiedYet : UiEmailVerificationEnterState
    data object TooManyAttempts : UiEmailVerificationEnterState
}
