/*
 * Shows a paginated list of Markdown items as cards, plus one trailing footer slot after the last
 * loaded item. MarkdownListComponent passes PaginatedList an item count, a key per index and an
 * item factory. The factory draws MarkdownItemCard for real indices and an empty box for the
 * footer. Each card fills ValueLabelCell pairs from the item and reports taps through callbacks
 * keyed by item id or PLU. Selection state belongs to the caller: the list only reads
 * isSelectionMode and selectedIds. In selection mode it turns off PLU and price taps and shows a
 * checkbox.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import org.jetbrains.compose.resources.stringResource
import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_list_item_date
import brilerel.features.markdown.presentation.generated.resources.md_list_item_markdown_price
import brilerel.features.markdown.presentation.generated.resources.md_list_item_min_markdown_price
import brilerel.features.markdown.presentation.generated.resources.md_list_item_plu
import brilerel.features.markdown.presentation.generated.resources.md_list_item_quantity
import brilerel.features.markdown.presentation.generated.resources.md_list_item_regular_price
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Holds no state of its own. Loading flags, items and limits come from paginationState. Every
 * gesture leaves through a callback: card taps, long presses and price taps carry the item id, and
 * PLU taps carry the PLU string.
 */
@Composable
fun MarkdownListComponent(
    paginationState: MarkdownListPaginationState,
    paginationActions: MarkdownListPaginationActions,
    isSelectionMode: Boolean,
    selectedIds: Set<Long>,
    onItemClick: (Long) -> Unit,
    onItemLongClick: (Long) -> Unit,
    onPriceClick: (Long) -> Unit,
    onPluClick: (String) -> Unit,
) {
    // The count is one more than the loaded items, so the last index is the footer. For example,
    // 20 items give 21 slots, and index 20 matches no item. It is recomputed whenever the items
    // list instance changes.
    val itemCount by remember(paginationState.items) {
        derivedStateOf { paginationState.items.size + 1 }
    }
    // The footer slot has no item, so its key is one above the largest item id. That key can change
    // as pages load, so the footer may be treated as a new entry after a page.
    val keyProvider: (Int) -> Long = { index ->
        paginationState.items.getOrNull(index)?.id
            ?: (paginationState.items.maxOfOrNull { it.id }?.plus(1) ?: 0L)
    }
    // Load-more stays on only while the loaded count is at least itemSizeLimit. With a limit of
    // 20, 15 loaded items turn it off. The pull-to-refresh indicator follows isFirstPageLoading
    // only.
    PaginatedList(
        modifier = Modifier.fillMaxSize(),
        key = keyProvider,
        itemCount = itemCount,
        isRefreshing = paginationState.isFirstPageLoading,
        contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
        isMoreEnabled = paginationState.items.size >= paginationState.itemSizeLimit,
        onRefresh = paginationActions.onRefresh,
        onLoadMore = paginationActions.onLoadMore,
        itemContentFactory = { index ->
            val item = paginationState.items.getOrNull(index)
            if (item != null) {
                // Whether the card is selected is decided here by looking up its id in
                // selectedIds, so the card never tracks selection itself.
                MarkdownItemCard(
                    item = item,
                    isSelectionMode = isSelectionMode,
                    isSelected = selectedIds.contains(item.id),
                    onItemClick = onItemClick,
                    onItemLongClick = onItemLongClick,
                    onPriceClick = onPriceClick,
                    onPluClick = onPluClick,
                )
            } else {
                // This branch is reached only for the footer index. An empty full-width box fills
                // the slot and animates like the cards around it.
                Box(
                    modifier = Modifier.animateItem()
                ) {
                    Spacer(modifier = Modifier.fillMaxWidth()) // Отрисовывается только в EMPTY, LOADING, успешная загрузка скрывает индикатор
                }
            }
        }
    )
}

/**
 * Draws one item as a rounded card. Tapping or long-pressing anywhere on the card sends the item
 * id to the matching callback. In selection mode the trailing checkbox sends the same id to
 * onItemClick.
 */
@Composable
private fun MarkdownItemCard(
    item: Markdown,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    onItemClick: (Long) -> Unit,
    onItemLongClick: (Long) -> Unit,
    onPriceClick: (Long) -> Unit,
    onPluClick: (String) -> Unit,
) {
    val priceFormat = priceFormatter()
    // The price can be tapped only when the item allows price editing and the list is not in
    // selection mode. PLU taps only require that selection mode is off.
    val isPriceClickable = item.isPriceEditable() && isSelectionMode.not()
    val isPluClickable = isSelectionMode.not()

    // Clip comes before background so the fill keeps the rounded corners. The click handler comes
    // before both paddings, so the padded area also responds to taps. The paddings add up, giving
    // m8 plus m4 horizontally and m6 plus m4 vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.onPrimary)
            .combinedClickable(
                onLongClick = remember(onItemLongClick, item) { { onItemLongClick(item.id) } },
                onClick = remember(onItemClick, item) { { onItemClick(item.id) } }
            )
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m6,
            )
            .padding(HaloTheme.spacings.m4),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
        ) {
            // Long names are cut to two lines with an ellipsis, so card height stays bounded.
            Text(
                text = item.itemName,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.titleMedium,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // When clickable, this cell sits inside the card's own click handler, and the
                // inner clickable takes the tap. The PLU value is always drawn in the primary
                // color, even in selection mode when it cannot be tapped.
                ValueLabelCell(
                    value = item.plu,
                    label = stringResource(Res.string.md_list_item_plu),
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            if (isPluClickable) Modifier.clickable(
                                onClick = remember(
                                    onPluClick,
                                    item
                                ) { { onPluClick(item.plu) } }
                            )
                            else Modifier
                        ),
                    valueColor = HaloTheme.colors.primary,
                )
                // The creation time is formatted with one shared LocalDateTimeFormat pattern, not
                // with the device locale.
                ValueLabelCell(
                    value = LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(item.creationDateTime),
                    label = stringResource(Res.string.md_list_item_date),
                    modifier = Modifier.weight(1f),
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                // The quantity is formatted according to the unit of measure code. The unit's name
                // is passed into the label string as a format argument, so the label states the
                // unit.
                ValueLabelCell(
                    value = formatValue(item.unitOfMeasureCode, item.quantity),
                    label = stringResource(
                        Res.string.md_list_item_quantity,
                        getName(item.unitOfMeasureCode)
                    ),
                    modifier = Modifier.weight(1f)
                )
                // All three prices use the one formatter created at the top of the card, so their
                // output matches.
                ValueLabelCell(
                    value = priceFormat.format(item.regularPrice),
                    label = stringResource(Res.string.md_list_item_regular_price),
                    modifier = Modifier.weight(1f)
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top
            ) {
                ValueLabelCell(
                    value = priceFormat.format(item.minMarkdownPrice),
                    label = stringResource(Res.string.md_list_item_min_markdown_price),
                    modifier = Modifier.weight(1f)
                )
                // The markdown price uses the primary color only when it can be tapped, so its
                // color shows whether it can be edited. Otherwise it uses onSurface like plain
                // values.
                ValueLabelCell(
                    value = priceFormat.format(item.markdownPrice),
                    label = stringResource(Res.string.md_list_item_markdown_price),
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            if (isPriceClickable) Modifier.clickable(
                                onClick = remember(
                                    onPriceClick,
                                    item
                                ) { { onPriceClick(item.id) } }
                            )
                            else Modifier
                        ),
                    valueColor = if (isPriceClickable) HaloTheme.colors.primary
                    else HaloTheme.colors.onSurface
                )
            }
        }
        // The checkbox ignores the Boolean it is given and calls onItemClick. Its checked state
        // changes only when the caller updates selectedIds, so the checkbox and a card tap toggle
        // selection the same way.
        if (isSelectionMode) {
            HaloCheckbox(
                checked = isSelected,
                onCheckedChange = remember(
                    onItemClick,
                    item
                ) { { _: Boolean -> onItemClick(item.id) } }
            )
        }
    }
}

/**
 * Stacks a value above a smaller secondary-colored label. The default Color.Unspecified lets the
 * value text use the color from its style. The cell's width and any click handling come from the
 * modifier the caller passes in.
 */
@Composable
private fun ValueLabelCell(
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    valueColor: Color = Color.Unspecified,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start,
    ) {
        // The text is not stretched to fill the column, so centering is visible only when a value
        // wraps onto more than one line.
        Text(
            value,
            color = valueColor,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge
        )
        Text(
            label,
            color = HaloTheme.colors.secondary,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodySmall
        )
    }
}
