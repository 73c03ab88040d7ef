/*
 * Shows an incident notice as one horizontal row: a small warning icon followed by localized text,
 * both tinted with the theme's secondary colors so the marker reads as supporting information.
 */
package ru.x5.mrm.fivepost.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

@Composable
fun IncidentMarker(
    modifier: Modifier = Modifier,
) {
    // The fixed gap between icon and text comes from the theme's offset scale, and vertical
    // centering keeps the icon level with the text line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            icon = AppTheme.icons.x16.warningOutlined,
            tint = AppTheme.colors.iconSecondary,
        )
        Text(
            text = stringResource(R.string.five_post_incident_marker_text),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary,
        )
    }
}

@Preview
@Composable
private fun IncidentMarkerPreview() {
    // The preview is wrapped in AppTheme because the marker reads its dimensions, icons, colors
    // and typography from that theme.
    AppTheme {
        IncidentMarker()
    }
}
