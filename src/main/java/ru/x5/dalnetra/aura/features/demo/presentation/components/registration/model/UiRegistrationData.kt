/*
 * Holds the registration form's field values, per-field error texts, agreement flag and button
 * state as one immutable value, defaulting to an empty form.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.registration.model

data class UiRegistrationData(
    val email: String = "",
    val emailError: String? = null,
    val password: String = "",
    val passwordError: String? = null,
    val passwordAgain: String = "",
    val passwordAgainError: String? = null,
    val agreementSelected: Boolean = false,
    val registerButtonEnabled: Boolean = false,
)
