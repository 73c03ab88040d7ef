/*
 * Renders one checklist row from a UiCheckListItem as a leading icon, a fixed gap and a title that
 * fills the remaining width. The isDone flag switches the icon and the title style together. A
 * done item shows a positive-tinted check and a struck-through title in the additional text color.
 * An open item shows a dot and primary text. A preview stacks sample items inside the theme.
 */
package ru.x5.mrm.composeUiComponents.checkList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

@Composable
fun CheckListItem(data: UiCheckListItem, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // isDone is tested here and again for the text, so any change to one branch's styling
        // should be matched in the other to keep icon and title consistent.
        if (data.isDone) {
            Icon(AppTheme.icons.x24.check, tint = AppTheme.colors.positive)
        } else {
            Icon(AppTheme.icons.x24.dot, tint = AppTheme.colors.iconSecondary)
        }
        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.iconText))
        if (data.isDone) {
            // weight(1f) gives the title whatever width the icon and spacer leave, so long titles
            // wrap inside the row and are cut with an ellipsis after two lines.
            Text(
                modifier =
                    Modifier.weight(1f)
                        .padding(
                            top = AppTheme.dimens.offset.dp2,
                        ),
                text = data.title,
                color = AppTheme.colors.textAdditional,
                textDecoration = TextDecoration.LineThrough,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        } else {
            // Same layout as the done branch, without the strikethrough and with the primary text
            // color.
            Text(
                modifier =
                    Modifier.weight(1f)
                        .padding(
                            top = AppTheme.dimens.offset.dp2,
                        ),
                text = data.title,
                color = AppTheme.colors.textPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Preview
@Composable
private fun CheckListItemPreview() {
    // The repeated titles run past two lines to show the ellipsis cut in both states.
    val items =
        listOf(
            UiCheckListItem(title = "Check list item 1"),
            UiCheckListItem(title = "Check list item 2: Done", isDone = true),
            UiCheckListItem(
                title = "Check list item 3 ".repeat(20),
            ),
            UiCheckListItem(
                title = "Check list item 2: Done ".repeat(20),
                isDone = true,
            ),
        )
    AppTheme {
        Column(
            modifier =
                Modifier
                    .background(AppTheme.colors.surface)
                    .padding(AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            items.forEachIndexed { index, item ->
                CheckListItem(item)
                // Spacers go only between items, so four items get three gaps.
                if (index != items.size - 1) {
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                }
            }
        }
    }
}
