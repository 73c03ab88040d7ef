/*
 * Renders a full-width category row on a surface background, with a start-side checkbox that
 * toggles through onClick. The row's label is the category name, and every case-insensitive match
 * of searchQuery in it is coloured with the theme's attention colour. Caller-supplied slots sit
 * before and after the label inside the same horizontal row.
 */
package ru.x5.mrm.productCategories.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButton
import ru.x5.mrm.composeUiComponents.checkbox.AppCheckboxButtonPosition
import ru.x5.mrm.composeUiComponents.text.WrapTextContent

/**
 * The defaults for searchQuery, the two slots and onClick give a plain checkbox row with no
 * highlighting and no extra content.
 */
@Composable
fun CategoryCheckItem(
    name: String,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    beforeContent: @Composable (RowScope.() -> Unit) = {},
    afterContent: @Composable (RowScope.() -> Unit) = {},
    onClick: () -> Unit = {}
) {
    Box(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // The checkbox offset is derived from three theme sizes. For example, toolbarTitle 72,
        // side 16 and icon 24 give an offset of 32.
        val checkboxButtonOffset = AppTheme.dimens.offset.toolbarTitle -
                AppTheme.dimens.offset.side - AppTheme.dimens.size.icon
        AppCheckboxButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = MIN_ITEM_HEIGHT.dp),
            checked = isChecked,
            buttonPosition = AppCheckboxButtonPosition.Horizontal.START,
            buttonVerticalAlignment = Alignment.Top,
            buttonOffset = checkboxButtonOffset,
            paddings = PaddingValues(AppTheme.dimens.offset.side),
            onClick = onClick
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                beforeContent()
                WrapTextContent(
                    modifier = Modifier.weight(1f, false),
                    text = buildAnnotatedString {
                        val style = SpanStyle(AppTheme.colors.attention)
                        // Highlight every case-insensitive occurrence of the search query in the name
                        if (searchQuery.isNotEmpty()) {
                            // The escaped pattern treats the query literally, so characters such
                            // as dots or brackets match themselves. Matches do not overlap: "aa"
                            // in "aaa" is found only at index 0.
                            val indices = Regex(Regex.escape(searchQuery), RegexOption.IGNORE_CASE)
                                .findAll(name).map { it.range.first }.toList()
                            for (startIndex in indices) {
                                // The ranges are positions in name, which becomes the builder's
                                // only text on the next step. For example, "Milk" with the query
                                // "mil" styles indices 0 to 3.
                                addStyle(style, startIndex, startIndex + searchQuery.length)
                            }
                        }
                        append(name)
                    },
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                    textAlign = TextAlign.Start
                )
                afterContent()
            }
        }
    }
}

@Preview
@Composable
private fun CategoryCheckItemPreview() {
    AppTheme {
    }
}

/**
 * Minimum row height in dp, used so that short names still give a row of a fixed minimum height.
 */
private const val MIN_ITEM_HEIGHT = 56
