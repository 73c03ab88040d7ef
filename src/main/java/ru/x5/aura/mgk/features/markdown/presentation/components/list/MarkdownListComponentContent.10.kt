/*
 * Renders the markdown list's empty state and a design-time preview of the list content. The empty
 * state centers a message from string resources and hands the refresh callback to the shared
 * empty-state component. The preview feeds the list three sample markdowns built by one helper,
 * all in the IN_SALE status, with every callback left as a no-op.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_list_empty
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownStatus
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState

/**
 * Used for the empty list; onRefresh is passed through unchanged as the second argument of
 * HaloEmptyState.
 */
@Composable
private fun EmptyState(onRefresh: () -> Unit) {
    // Filling the whole available area and centering keeps the message in the middle, whatever
    // size the caller gives.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The text is resolved from the md_list_empty resource at composition time, so it follows
        // the current locale.
        HaloEmptyState(
            stringResource(Res.string.md_list_empty),
            onRefresh,
        )
    }
}

// ─── Preview ──────────────────────────────────────────────────────────────────

@Preview
@Composable
private fun MarkdownListContentPreview() {
    HaloThemeFlowColumnPreview {
        // The seven empty lambdas fill the callbacks by position, so their order must match
        // MarkdownListContent's parameters. selectedStatus IN_SALE matches each sample's status.
        // For example, id 1000234 gives the type "MD-1000234".
        MarkdownListContent(
            MarkdownListComponent.State(
                selectedStatus = MarkdownStatus.IN_SALE,
                items = persistentListOf(
                    previewMarkdown(1000234, "Пакетированная продукция"),
                    previewMarkdown(1000235, "Пакетированная продукция двойной тариф"),
                    previewMarkdown(1000236, "Лимонад Тарханский 0,5 лимон пэт"),
                ),
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}

// Builds a sample markdown item for previews.
private fun previewMarkdown(id: Long, name: String) = Markdown(
    id = id,
    storageId = null,
    type = "MD-$id",
    materialCode = "10023",
    markdownName = name,
    status = MarkdownStatus.IN_SALE,
    createdAt = LocalDateTime(2025, 4, 9, 11, 14, 0),
    from = 1.0,
    uom = UomCode.ST,
    price = 900.63,
    priceMarkdown = 15.0,
    priceDelta = 765.54,
    totalPrice = 765.54,
    totalPriceWoMarkdown = 900.0,
    indivisible = false,
    sgr = emptyList(),
    currencyCode = null,
)
