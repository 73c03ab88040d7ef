package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.model.UiCategory

/**
 * One category of the selector: a check row when several can be chosen, a radio row otherwise. A
 * tap reports the category's id and the check state it should take.
 */
@Composable
internal fun CategoriesListItem(
    item: UiCategory,
    isMultiChoice: Boolean,
    searchQuery: String,
    onCategoryChange: (Int, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (isMultiChoice) {
        CategoryCheckItem(
            name = item.name,
            isChecked = item.isChecked,
            modifier = modifier,
            searchQuery = searchQuery,
            onClick = { onCategoryChange(item.id, !item.isChecked) },
        )
    } else {
        CategoryRadioItem(
            name = item.name,
            isChecked = item.isChecked,
            modifier = modifier,
            searchQuery = searchQuery,
            onClick = { onCategoryChange(item.id, !item.isChecked) },
        )
    }
}
