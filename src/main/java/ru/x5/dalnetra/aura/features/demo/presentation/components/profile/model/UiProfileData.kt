/*
 * Holds a profile's email, name and email verification flag, defaulting to empty.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile.model

data class UiProfileData(
    val email: String = "",
    val name: String = "",
    val isEmailVerified: Boolean = false
)
