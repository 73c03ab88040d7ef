/*
 * Renders one selectable category row: a checkbox, optional caller-supplied slots before and after
 * the name, and the name with any search-query matches tinted. Tapping the row or the checkbox
 * calls the same onClick, so the caller keeps the checked state and passes it back through
 * isChecked.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyWrapTextContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Minimum row height in dp; rows whose names wrap onto several lines grow taller than this.
 */
private const val MIN_ITEM_HEIGHT = 56

@Composable
fun CategoryCheckItem(
    name: String,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    searchQuery : String = "",
    beforeContent: @Composable RowScope.() -> Unit = {},
    afterContent: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The clickable Box makes the whole row, padding included, one tap target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = MIN_ITEM_HEIGHT.dp)
                .padding(all = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox's new value is ignored; onClick is expected to make the caller flip
            // isChecked.
            HaloCheckbox(
                checked = isChecked,
                onCheckedChange = { onClick() }
            )
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            beforeContent()
            // Highlights every case-insensitive occurrence of the search query in the name
            val annotatedString = buildAnnotatedString {
                val highlightColor = SpanStyle(color = HaloTheme.colors.ext.color3)
                // An empty query skips highlighting, so the name is appended with no styles.
                if (searchQuery.isNotEmpty()) {
                    // Escaping makes the query match literally, so "a.b" matches only that text
                    // and not "axb".
                    val regex = Regex(Regex.escape(searchQuery), RegexOption.IGNORE_CASE)
                    val indexes = regex.findAll(name)
                        .map { it.range.first }
                        .toList()
                    // Each match start gets a span as long as the query; for query "ca" in "Cats
                    // and cats", characters 0-1 and 9-10 are tinted. Ranges added before append
                    // still apply to the name appended next.
                    for (index in indexes) {
                        addStyle(highlightColor, index, index + searchQuery.length)
                    }
                }
                append(name)
            }

            // Weight with fill = false lets a long name shrink and wrap to leave room for
            // afterContent, while a short name keeps its natural width.
            LegacyWrapTextContent(
                text = annotatedString,
                modifier = Modifier.weight(1f, fill = false),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                style = HaloTheme.typography.bodyLarge
            )
            afterContent()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CategoryCheckItemPreview() {
    HaloThemeFlowColumnPreview {
    }
}
