/*
 * Holds the email and password values, an optional error text for each, and the enter button's
 * enabled flag.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.enter.model

data class UiEnterData(
    val email: String = "",
    val emailError: String? = null,
    val password: String = "",
    val passwordError: String? = null,
    val enterButtonEnabled: Boolean = false
)
