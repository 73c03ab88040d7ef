/*
 * Defines one reusable composable lambda whose body emits no UI.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments

import androidx.compose.runtime.Composable

internal val attachmentContentImageLambda: @Composable() () -> Unit = @Composable {
}
