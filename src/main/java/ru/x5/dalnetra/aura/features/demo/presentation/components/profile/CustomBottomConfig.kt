/*
 * Declares the serializable configurations for a custom bottom sheet; there is one case, profile
 * deletion.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile

import kotlinx.serialization.Serializable

@Serializable
sealed interface CustomBottomConfig {
    @Serializable
    data object ProfileDeletionConfig : CustomBottomConfig
}
