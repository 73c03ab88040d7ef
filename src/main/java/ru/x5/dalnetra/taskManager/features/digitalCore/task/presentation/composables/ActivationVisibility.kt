/*
 * Holds two visibility flags as one value: one for the call-to-action button and one for the top
 * toggle.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

internal data class ActivationVisibility(
    val ctaButtonShown: Boolean,
    val topToggleShown: Boolean,
)
