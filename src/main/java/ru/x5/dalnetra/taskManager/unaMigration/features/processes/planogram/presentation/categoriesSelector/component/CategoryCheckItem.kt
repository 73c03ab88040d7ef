/*
 * Draws one selectable category row: a checkbox, optional caller slots before and after the text,
 * and the category name with every case-insensitive match of the search query coloured. The row
 * keeps no checked state of its own, because `isChecked` comes from the caller. A tap on the row
 * and a tap on the checkbox both call the same `onClick`, so the caller decides what toggling
 * means.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component

import androidx.compose.foundation.clickable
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
 * Minimum row height in dp, so rows with one-line names keep a steady size.
 */
private const val MIN_ITEM_HEIGHT = 56

@Composable
fun CategoryCheckItem(
    name: String,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    beforeContent: @Composable RowScope.() -> Unit = {},
    afterContent: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit = {}
) {
    // Making the whole box clickable means taps on the slots and the text also reach `onClick`.
    Box(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = MIN_ITEM_HEIGHT.dp)
                .padding(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new checked value is ignored and only `onClick` is forwarded, so the checkbox
            // shows whatever `isChecked` the caller passes next.
            HaloCheckbox(
                checked = isChecked,
                onCheckedChange = { onClick() }
            )

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))

            beforeContent()

            // With `fill = false` the text takes at most the remaining width without stretching,
            // so `afterContent` sits right after a short name.
            LegacyWrapTextContent(
                modifier = Modifier.weight(1f, false),
                text = buildAnnotatedString {
                    // With an empty query no span is added and the name shows in plain colour.
                    if (searchQuery.isNotEmpty()) {
                        // The query is matched literally, not as a pattern
                        val containsIndexes: List<Int> =
                            Regex(Regex.escape(searchQuery), RegexOption.IGNORE_CASE).findAll(name)
                                .map { it.range.first }
                                .toList()

                        // `findAll` returns only non-overlapping matches, so for name "aaa" and
                        // query "aa" only 0..2 is coloured; for "Milk" and "mil" the span is 0..3.
                        containsIndexes.forEach { index ->
                            addStyle(
                                style = SpanStyle(color = HaloTheme.colors.ext.color3),
                                start = index,
                                end = index + searchQuery.length
                            )
                        }
                    }

                    // The name is appended once and unchanged, so the spans only recolour parts of
                    // it.
                    append(name)
                },
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                style = HaloTheme.typography.bodyLarge
            )

            afterContent()
        }
    }
}

@Preview
@Composable
private fun CategoryCheckItemPreview() {
    HaloThemeFlowColumnPreview {

    }
}
