/*
 * Shows a confirmation dialog before a reclamation is deleted. Localized strings are loaded first,
 * and the delete handler runs only when the user confirms.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_delete_confirmation_dialog_message
import brilerel.features.incomings.presentation.generated.resources.txt_attention
import brilerel.features.incomings.presentation.generated.resources.txt_cancel

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation

/**
 * The attention string is used as the title and the formatted delete message as the body, despite
 * the local variable names.
 */
internal suspend fun DefaultReclamationsHomeComponent.showDeleteReclamationConfirmation(
    reclamation: Reclamation
) {
    val message = getString(Res.string.txt_attention)
    // A null reclamation number becomes an empty string argument.
    val content = getString(
        Res.string.reclamation_delete_confirmation_dialog_message,
        reclamation.reclamationNumber ?: ""
    )
    val negativeButton = getString(Res.string.txt_cancel)

    showConfirmationDialog(
        message = content,
        title = message,
        negativeButton = negativeButton,
        onConfirm = {
            handleDeleteReclamationConfirmed(reclamation)
        }
    )
}
