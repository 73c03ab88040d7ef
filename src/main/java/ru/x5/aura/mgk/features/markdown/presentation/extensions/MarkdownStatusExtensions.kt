/*
 * Turns a markdown status into a localized label for Compose UI: the when expression picks the
 * string resource for the status, and stringResource resolves it for the current locale, so
 * callers must be inside a composable.
 */
package ru.x5.aura.mgk.features.markdown.presentation.extensions

import androidx.compose.runtime.Composable
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_status_canceled
import brilerel.features.markdown.presentation.generated.resources.md_status_canceled_expired
import brilerel.features.markdown.presentation.generated.resources.md_status_in_sale
import brilerel.features.markdown.presentation.generated.resources.md_status_inactive
import brilerel.features.markdown.presentation.generated.resources.md_status_sold
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus

@Composable
internal fun MarkdownStatus.displayName(): String {
    // The when has no else branch, so it must cover every MarkdownStatus case; a newly added case
    // will not compile until it is mapped to a resource here.
    val res = when (this) {
        MarkdownStatus.IN_SALE -> Res.string.md_status_in_sale
        MarkdownStatus.NOT_ACTIVE -> Res.string.md_status_inactive
        MarkdownStatus.SOLD -> Res.string.md_status_sold
        MarkdownStatus.CANCELLED -> Res.string.md_status_canceled
        MarkdownStatus.CANCELLED_EXPIRED -> Res.string.md_status_canceled_expired
    }
    // stringResource is itself composable, which is why this extension needs the @Composable
    // annotation.
    return stringResource(res)
}
