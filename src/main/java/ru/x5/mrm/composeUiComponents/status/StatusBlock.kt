/*
 * Draws a one-line status strip: an icon and a message, both tinted with the caller's color, and
 * an optional uppercase text button at the end. The button only shows when buttonText is given,
 * and a tap calls onButtonClick if it is set. The preview renders the four mix of check/accent and
 * cross/red, each with and without a button.
 */
package ru.x5.mrm.composeUiComponents.status

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon

@Composable
fun StatusBlock(
    text: String,
    icon: AppIcon,
    color: Color,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // The caller's modifier goes on this Row only, and children are spaced dp8 apart and centred
    // vertically.
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the start side is padded, and requiredSize keeps the icon at iconSmall even if the
        // row's constraints differ.
        Icon(
            icon = icon,
            modifier = Modifier
                .padding(start = AppTheme.dimens.offset.side)
                .requiredSize(AppTheme.dimens.size.iconSmall),
            tint = color
        )
        // weight(1F) gives the message all width left over after the icon and button, so the
        // button stays pinned to the end.
        Text(
            text = text,
            modifier = Modifier
                .weight(1F)
                .padding(vertical = AppTheme.dimens.offset.side),
            color = color,
            style = AppTheme.typography.body2,
            overflow = TextOverflow.Ellipsis
        )
        // With a null onButtonClick the button still shows and takes taps, which then do nothing.
        if (buttonText != null) {
            Text(
                text = buttonText.uppercase(),
                modifier = Modifier
                    .padding(AppTheme.dimens.offset.dp8)
                    .clip(AppTheme.shapes.small)
                    .clickable { onButtonClick?.invoke() }
                    .padding(AppTheme.dimens.offset.dp8),
                color = AppTheme.colors.accent,
                style = AppTheme.typography.button,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun StatusBlockPreview() {
    // Wrapping in AppTheme supplies the theme values that StatusBlock reads.
    AppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            StatusBlock(
                text = "text",
                icon = AppTheme.icons.x24.check,
                color = AppTheme.colors.accent,
            )
            StatusBlock(
                text = "text",
                icon = AppTheme.icons.x24.check,
                color = AppTheme.colors.accent,
                buttonText = "button",
            )
            StatusBlock(
                text = "text",
                icon = AppTheme.icons.x24.cross,
                color = Color.Red,
            )
            StatusBlock(
                text = "text",
                icon = AppTheme.icons.x24.cross,
                color = Color.Red,
                buttonText = "button",
            )
        }
    }
}
