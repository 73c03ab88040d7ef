/*
 * Renders a themed, tappable row with a text label at the start and a build-icon button at the
 * end, and both trigger the same onClick callback. The preview shows it inside AppTheme with
 * placeholder text.
 */
package ru.x5.mrm.rollcages.manage.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun RcSection(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Because clickable comes after background and before both paddings, the whole padded area
    // responds to taps. SpaceBetween only pushes the icon to the far edge when the caller's
    // modifier makes the row wider than its content.
    Row(
        modifier = modifier
            .background(color = AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(vertical = AppTheme.dimens.offset.dp8)
            .padding(start = AppTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1,
        )
        // Receives the same onClick as the row, so tapping the icon or the label runs one
        // callback.
        IconButton(
            onClick = onClick,
            content = {
                Icon(
                    imageVector = Icons.Default.Build,
                    contentDescription = null,
                    tint = AppTheme.colors.textPrimary
                )
            }
        )
    }
}

@Preview
@Composable
private fun RcSectionPreview() {
    // RcSection reads AppTheme colors, dimens and typography, so the preview wraps it in AppTheme.
    AppTheme {
        RcSection(text = "Text", onClick = {})
    }
}
