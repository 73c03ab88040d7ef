/*
 * Shows a horizontally scrolling row of filter chips, taken from a snapshot list of
 * UiContentFilter, with an optional reset-all chip in front. Each chip's callbacks receive the
 * filter's id, and a callback the caller omits stays null. A preview composes the row inside
 * AppTheme using sample filters from getFilterItems.
 */
package ru.x5.mrm.composeUiComponents.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import java.util.UUID
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.chip.AppChip

/**
 * Prefixed to each filter id to form that chip's LazyRow key, so id "a1" gives key
 * "ContentFilter_a1".
 */
private const val KEY_FILTER_ITEM_PREFIX = "ContentFilter_"
private const val KEY_FILTER_RESET_ALL = "ContentFilter_ResetAll"

@Composable
fun AppContentFiltersRow(
    items: SnapshotStateList<UiContentFilter>,
    modifier: Modifier = Modifier,
    onFilterClick: ((String) -> Unit)? = null,
    onFilterDeleteClick: ((String) -> Unit)? = null,
    onResetAll: (() -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.background5
) {
    // Remembered so the scroll position survives recomposition when items change.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.size.listItemMinHeight)
            .background(backgroundColor),
        contentPadding = PaddingValues(horizontal = AppTheme.dimens.offset.side),
        state = listState,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
    ) {
        // The reset chip exists only when onResetAll is given, and it always comes before the
        // filter chips.
        if (onResetAll != null) {
            item(key = KEY_FILTER_RESET_ALL) {
                AppChip(
                    text = null,
                    modifier = Modifier.animateItem(),
                    left = { IconResetFilters() },
                    onClick = onResetAll,
                )
            }
        }
        // Keys must be unique within the row, so filter ids must be distinct. Stable keys let
        // animateItem follow each chip as filters are added, removed or reordered.
        items(
            items,
            key = { item -> KEY_FILTER_ITEM_PREFIX + item.id }
        ) { item ->
            val onClick = onFilterClick?.let { { onFilterClick(item.id) } }
            // Wrapping with let keeps the click and delete lambdas null when no callback was
            // given, instead of passing an empty lambda.
            val onDeleteClick = onFilterDeleteClick?.let { { onFilterDeleteClick(item.id) } }
            // joinToString uses ", " between labels, so ["A", "B"] shows "A, B" and an empty list
            // shows "".
            AppChip(
                text = item.labels.joinToString(),
                modifier = Modifier.animateItem(),
                onClick = onClick,
                onDelete = onDeleteClick
            )
        }
    }
}

@Composable
@Preview
private fun AppContentFiltersPreview() {
    AppTheme {
        AppContentFiltersRow(items = getFilterItems())
    }
}

/**
 * New random UUIDs are made on every call, so the ids are distinct. Because the preview passes no
 * callbacks, no reset chip appears.
 */
private fun getFilterItems() = mutableStateListOf(
    UiContentFilter(
        id = UUID.randomUUID().toString(),
        labels = listOf("First item")
    ),
    UiContentFilter(
        id = UUID.randomUUID().toString(),
        labels = listOf(
            "Second item (1)",
            "Second item (2)",
            "Second item (3)"
        )
    ),
    UiContentFilter(
        id = UUID.randomUUID().toString(),
        labels = listOf("Third item")
    ),
    UiContentFilter(
        id = UUID.randomUUID().toString(),
        labels = listOf("Fourth item")
    ),
    UiContentFilter(
        id = UUID.randomUUID().toString(),
        labels = listOf("Fifth item")
    ),
)
