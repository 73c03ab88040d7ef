/*
 * Holds the password entry, its optional error message and whether the delete button is enabled.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion.model

data class UiProfileDeletionData(
    val password: String = "",
    val passwordError: String? = null,
    val deleteButtonEnabled: Boolean = false
)
