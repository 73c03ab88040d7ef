/*
 * Previews six AppContentButton combinations of text, start icon and end icon, all driven by one
 * enabled flag so the whole set can be shown enabled or disabled. Every onClick is an empty
 * lambda, so the buttons only display and do nothing when tapped.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

// Lays out the content buttons in a column of two rows, with spacers
// between them.
@Composable
fun AppContentButtons(enabled: Boolean = true) {
    Column {
        // First row: text only, text with a start icon, then a start icon with no text.
        Row {
            AppContentButton(enabled = enabled, text = "Text", onClick = { },)
            // The side offset is placed only between neighbouring buttons, never before the first
            // or after the last.
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppContentButton(
                enabled = enabled,
                text = "Text",
                iconStart = { Icon() },
                onClick = { },
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppContentButton(
                enabled = enabled,
                iconStart = { Icon() },
                onClick = { },
            )
        }
        // The Column adds no spacing of its own, so this dp8 top padding is the only vertical gap
        // between the rows.
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8),
        ) {
            AppContentButton(
                enabled = enabled,
                text = "Text",
                onClick = { },
                iconEnd = { Icon() },
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppContentButton(
                modifier = Modifier,
                enabled = enabled,
                text = "Text",
                onClick = { },
                iconStart = { Icon() },
                iconEnd = { Icon() },
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // This is the only button given both icons and no text.
            AppContentButton(
                enabled = enabled,
                onClick = { },
                iconStart = { Icon() },
                iconEnd = { Icon() },
            )
        }
    }
}
