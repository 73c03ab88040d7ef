/*
 * Chooses one of two row widgets from isMultiChoice and gives both the same name, checked state,
 * modifier and search query; only the radio row builds its own text, using the theme's ext.color3.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.model.UiCategory
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.platform.core.ui.utils.compose.text.buildQueriedAnnotatedString
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * One category row: a checkbox row when several may be chosen, a radio row otherwise. A tap
 * reports the category with its current checked state.
 */
@Composable
internal fun CategoryItem(
    category: UiCategory,
    isMultiChoice: Boolean,
    searchQuery: String,
    onCategoryChange: (Int, isChecked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Neither branch flips the flag: tapping an already checked category with id 5 calls
    // onCategoryChange(5, true), so the receiver decides the new state.
    if (isMultiChoice) {
        CategoryCheckItem(
            name = category.name,
            isChecked = category.isChecked,
            modifier = modifier,
            searchQuery = searchQuery,
            onClick = { onCategoryChange(category.id, category.isChecked) },
        )
    } else {
        HaloRadioButtonListSelect(
            onClick = { onCategoryChange(category.id, category.isChecked) },
            selected = category.isChecked,
            modifier = modifier,
        ) {
            // The label is rebuilt from the name and the query on every recomposition.
            Text(text = buildQueriedAnnotatedString(category.name, searchQuery, HaloTheme.colors.ext.color3))
        }
    }
}
