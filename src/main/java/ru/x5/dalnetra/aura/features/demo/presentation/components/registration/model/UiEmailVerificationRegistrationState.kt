/*
 * Models the registration email-verification step as one of three fixed states carrying no data.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.registration.model

sealed interface UiEmailVerificationRegistrationState {
    data object Initial : UiEmailVerificationRegistrationState
    data object Sent : UiEmailVerificationRegistrationState
    data object TooManyAttempts : UiEmailVerificationRegistrationState
}
