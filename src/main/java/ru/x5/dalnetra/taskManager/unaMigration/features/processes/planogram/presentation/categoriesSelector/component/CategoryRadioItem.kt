/*
 * Renders one category as a radio-button list row whose title is the category name, with each
 * case-insensitive match of the search query shown in a theme highlight color. The previews show a
 * checked, highlighted row and an unchecked plain one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Selection state and clicks pass straight to HaloRadioButtonListSelect; only the title text is
 * built here.
 */
@Composable
fun CategoryRadioItem(
    name: String,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    onClick: () -> Unit = {},
) {
    HaloRadioButtonListSelect(
        onClick = onClick,
        modifier = Modifier.then(modifier),
        selected = isChecked,
        titleContent = {
            Text(
                text = buildAnnotatedString {
                    val highlightStyle = SpanStyle(color = HaloTheme.colors.ext.color3)
                    // An empty query skips matching, so the name shows with no highlight.
                    // Regex.escape makes the query match literally, so a query such as "a.b"
                    // matches only that exact text.
                    if (searchQuery.isNotEmpty()) {
                        // Highlight every case-insensitive occurrence of the query in the name
                        Regex.escape(searchQuery).toRegex(RegexOption.IGNORE_CASE)
                            .findAll(name)
                            .map { it.range.first }
                            .forEach { index ->
                                addStyle(highlightStyle, index, index + searchQuery.length)
                            }
                    }
                    // Each highlight spans the query's length from a match start. For example,
                    // "Dairy products" with the query "dairy" matches at 0 and styles characters 0
                    // to 5, which is "Dairy".
                    append(name)
                },
            )
        },
    )
}

@Preview
@Composable
private fun CategoryRadioItemPreview() {
    HaloThemeFlowColumnPreview {
        CategoryRadioItem(
            name = "Dairy products",
            isChecked = true,
            searchQuery = "dairy",
        )
        CategoryRadioItem(
            name = "Bakery",
            isChecked = false,
        )
    }
}
