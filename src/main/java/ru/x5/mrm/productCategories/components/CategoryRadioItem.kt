/*
 * Draws one full-width category row: a radio button on the left and the category name, with
 * optional caller slots before and after the name. Any case-insensitive occurrence of the search
 * query inside the name is coloured with the theme's attention colour. A tap, through the radio
 * button's onChecked, only forwards to onClick, so the caller owns and updates isChecked.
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
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import ru.x5.mrm.composeUiComponents.radio.AppRadioButtonPosition
import ru.x5.mrm.composeUiComponents.text.WrapTextContent

/**
 * Minimum row height in dp, so a short one-line name still yields a 56 dp tall row while long
 * names can grow it.
 */
private const val MIN_ITEM_HEIGHT = 56

@Composable
fun CategoryRadioItem(
    name: String,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    beforeContent: @Composable RowScope.() -> Unit = {},
    afterContent: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.surface),
        contentAlignment = Alignment.TopStart,
    ){
        // Derived from three theme dimensions on each composition and handed to the radio button
        // as its offset.
        val checkboxButtonOffset =
            AppTheme.dimens.offset.toolbarTitle - AppTheme.dimens.offset.side - AppTheme.dimens.size.icon

        AppRadioButton(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = MIN_ITEM_HEIGHT.dp),
            checked = isChecked,
            onChecked = { onClick() },
            buttonPosition = AppRadioButtonPosition.Horizontal.START,
            buttonVerticalAlignment = Alignment.Top,
            buttonOffset = checkboxButtonOffset,
            paddings = PaddingValues(all = AppTheme.dimens.offset.side)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // content that occurs before text
                beforeContent.invoke(this)

                // weight(1f, fill = false) lets the text shrink to its own width, so afterContent
                // sits right after the name and is not pushed to the row's end.
                WrapTextContent(
                    text = buildAnnotatedString {
                        val style = SpanStyle(
                            color = AppTheme.colors.attention
                        )
                        // Style ranges are positions in name; they line up because the builder is
                        // still empty and name is appended right after.
                        if (searchQuery.isNotEmpty()) {
                            // the query is matched literally, not as a pattern
                            val indexes = Regex(Regex.escape(searchQuery), RegexOption.IGNORE_CASE)
                                .findAll(name)
                                .map { it.range.first }
                                .toList()

                            // For name "Banana" and query "an", findAll yields non-overlapping
                            // matches at 1 and 3, giving styled ranges 1..3 and 3..5.
                            for (index in indexes) {
                                addStyle(style, index, index + searchQuery.length)
                            }
                        }
                        append(name)
                    },
                    modifier = Modifier.weight(1f, fill = false),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                    textAlign = TextAlign.Start,
                )

                // content that occurs after text
                afterContent.invoke(this)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CategoryRadioItemPreview() {
    AppTheme {

    }
}
