/*
 * Asks for confirmation before deleting the given markdowns. It loads the localized title, message
 * and button texts, then opens a confirmation dialog whose confirm action passes the same targets
 * to handlePerformDelete.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_delete_message
import brilerel.features.markdown.presentation.generated.resources.txt_attention
import brilerel.features.markdown.presentation.generated.resources.txt_cancel
import brilerel.features.markdown.presentation.generated.resources.txt_yes
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown

private suspend fun DefaultMarkdownListComponent.confirmDelete(targets: List<Markdown>) {
    // All texts are fetched by suspend calls before the dialog opens. targets.size is passed
    // twice: once to choose the plural form and once as the format argument. With 3 targets, the
    // form for 3 is chosen and 3 is written into the message.
    showConfirmationDialog(
        title = getString(Res.string.txt_attention),
        message = getPluralString(Res.plurals.md_delete_message, targets.size, targets.size),
        confirmButtonText = getString(Res.string.txt_yes),
        cancelButtonText = getString(Res.string.txt_cancel),
        action = { handlePerformDelete(targets) },
    )
}
