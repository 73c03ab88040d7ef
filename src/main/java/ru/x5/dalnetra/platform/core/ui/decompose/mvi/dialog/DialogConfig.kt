/*
 * Describes dialog content as a closed, serializable set of immutable value types, each with an
 * optional title, a required message and one, two or three button labels.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog

import kotlinx.serialization.Serializable

/**
 * Being sealed, a when over DialogConfig can cover every case without an else branch.
 */
@Serializable
sealed interface DialogConfig {
    @Serializable
    data class Alert(
        val title: String? = null,
        val message: String,
        val buttonText: String,
    ) : DialogConfig

    @Serializable
    data class Confirmation(
        val title: String? = null,
        val message: String,
        val positiveButtonText: String,
        val negativeButtonText: String,
    ) : DialogConfig

    @Serializable
    data class Action(
        val title: String? = null,
        val message: String,
        val firstButtonText: String,
        val secondButtonText: String,
        val thirdButtonText: String,
    ) : DialogConfig
}
