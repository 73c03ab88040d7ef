/*
 * Asks the user to confirm activating the given ids with a dialog whose message is pluralised by
 * their count, and on confirmation records the activation in component state.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_activate_message
import brilerel.features.markdown.presentation.generated.resources.txt_attention
import brilerel.features.markdown.presentation.generated.resources.txt_cancel
import brilerel.features.markdown.presentation.generated.resources.txt_yes

import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString

internal suspend fun DefaultMarkdownListComponent.confirmActivate(ids: List<Long>) {
    // The id count is passed twice, once to pick the plural form and once as the format argument,
    // so three ids show the form for 3 with 3 in the text.
    showConfirmationDialog(
        title = getString(Res.string.txt_attention),
        message = getPluralString(Res.plurals.md_activate_message, ids.size, ids.size),
        confirmText = getString(Res.string.txt_yes),
        dismissText = getString(Res.string.txt_cancel),
        onConfirm = {
            updateState {
                // Confirming only stores the flag and the ids; no update is made here when the
                // dialog is dismissed.
                it.copy(
                    isActivated = true,
                    ids = ids
                )
            }
        }
    )
}
