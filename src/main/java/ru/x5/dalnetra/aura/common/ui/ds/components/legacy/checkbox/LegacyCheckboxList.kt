package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.checkbox

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Renders list or scrollable list of checkbox items.
 *
 * [items] List of all items in list.
 * [modifier] Any custom modifier that should be applied to whole composable.
 * [filter] Any filter to hide items.
 * [onCheckChange] Binary lambda to be invoked when checkbox is pressed. [id] - identifier from [items] that was
 * selected, [isChecked] - is selected status value for checkbox, a new value after check change, being passed.
 *
 * Custom content can be declared in [itemContent] as [CheckboxListItem] wrapper may hold application specific
 * data.
 */
@Composable
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
fun LegacyCheckboxList(
    items: List<CheckboxListItem>,
    modifier: Modifier = Modifier,
    filter: (CheckboxListItem) -> Boolean = { true },
    onCheckChange: (id: Int, isChecked: Boolean) -> Unit,
    itemContent: @Composable RowScope.(CheckboxListItem) -> Unit = { DefaultCheckListItem(it) }
) {
    // Holding the filter in updated state lets a new lambda from each recomposition reach the
    // derived list without rebuilding it.
    val filterLambda by rememberUpdatedState(filter)
    // Rebuilt only when a new items list is passed. Otherwise it refilters when the filter changes
    // or snapshot state read inside it changes.
    val filteredItems by remember(items) {
        derivedStateOf { items.filter { filterLambda(it) } }
    }

    LazyColumn(
        modifier = modifier,
    ) {
        // The checked value is never stored here: the callback gets the inverse of item.isChecked.
        // The box stays as it was until the caller passes items with the new value.
        items(filteredItems) { item ->
            LegacyCheckboxButton(
                checked = item.isChecked,
                onClick = { onCheckChange(item.id, !item.isChecked) },
                paddings = PaddingValues(HaloTheme.spacings.m8),

                content = { itemContent(item) }
            )
        }
    }
}

@Composable
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
fun RowScope.DefaultCheckListItem(item: CheckboxListItem, modifier: Modifier = Modifier) {
    // Weight 1f fills the row width left beside the checkbox.
    Text(
        modifier = modifier
            .weight(weight = 1f)
            .align(Alignment.CenterVertically),
        text = item.name,
        style = HaloTheme.typography.bodyLarge,
        color = HaloTheme.colors.onSurface,
    )
}
