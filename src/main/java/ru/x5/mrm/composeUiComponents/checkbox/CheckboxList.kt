/*
 * Renders a lazy vertical list of checkbox rows showing only the items that pass the filter
 * predicate. Clicking a row reports the item's id and the inverse of its current checked flag. The
 * list keeps no checked state of its own, so a row changes only when the caller supplies updated
 * items.
 */
package ru.x5.mrm.composeUiComponents.checkbox

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

/*
* Список с флагом
* */

@Composable
fun CheckboxList(
	items: List<CheckboxListItem>,
	modifier: Modifier = Modifier,
	filter: (CheckboxListItem) -> Boolean = { true },
	onCheckChange: (id: Int, isChecked: Boolean) -> Unit,
	itemContent: @Composable RowScope.(CheckboxListItem) -> Unit = { DefaultCheckListItem(it) }
) {
	// Wrapping the filter in state lets a newly passed lambda take effect without a new item list.
	val filterState = rememberUpdatedState(filter)
	// Recomputes when the list instance changes or when the filter read inside the derived state
	// changes.
	val filteredItems = remember(items) {
		derivedStateOf { items.filter(filterState.value) }
	}

	LazyColumn(modifier = modifier) {
		items(filteredItems.value) { item ->
			AppCheckboxButton(
				paddings = PaddingValues(AppTheme.dimens.offset.side),
				checked = item.isChecked ,
				onClick = remember(onCheckChange, item) {
					{ onCheckChange(item.id, !item.isChecked) }
				}
			) {
				itemContent(item)
			}
		}
	}
}

/**
 * The label takes the row width left after the checkbox and is vertically centered.
 */
@Composable
fun RowScope.DefaultCheckListItem(item: CheckboxListItem){
	Text(text = item.name, modifier = Modifier
		.weight(1f)
		.align(Alignment.CenterVertically),
		color = AppTheme.colors.textPrimary,
		style = AppTheme.typography.body1
	)
}
