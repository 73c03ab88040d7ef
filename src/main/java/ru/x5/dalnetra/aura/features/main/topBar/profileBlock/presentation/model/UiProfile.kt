package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.model

/**
 * UI model of user profile
 */
data class UiProfile(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val photoUrl: String?,
)
