/*
 * Shows a confirmation dialog for cancelling the given ids, with a message pluralised by their
 * count, and runs handlePerformCancel with those ids when the user confirms.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_cancel_message
import brilerel.features.markdown.presentation.generated.resources.txt_attention
import brilerel.features.markdown.presentation.generated.resources.txt_cancel
import brilerel.features.markdown.presentation.generated.resources.txt_yes

import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString

internal suspend fun DefaultMarkdownListComponent.confirmCancel(ids: List<Long>) {
    // Unlike activation, confirming calls the cancel handler directly rather than only storing a
    // state change.
    showConfirmationDialog(
        title = getString(Res.string.txt_attention),
        message = getPluralString(Res.plurals.md_cancel_message, ids.size, ids.size),
        confirmText = getString(Res.string.txt_yes),
        dismissText = getString(Res.string.txt_cancel),
        onConfirm = {
            handlePerformCancel(ids)
        }
    )
}
