/*
 * Shows a marked product's name with a secondary line beneath it holding its PLU, on a padded
 * surface-colored column. The caller passes the strings in MarkedProductDescriptionViewData, and
 * all colors, spacing and text styles come from AppTheme, so it must run inside AppTheme.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

@Composable
fun MarkedProductDescriptionView(
    data: MarkedProductDescriptionViewData
) {
    // Background is applied before padding, so the surface color also fills the padded margin
    // around the text.
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.surface)
            .padding(all = AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.name,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium
        )
        // The dp4 top padding is the only gap between the name line and the PLU line.
        Row(
            modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The PLU is uppercased before it is formatted into the plu string resource, and
            // weight(1f) makes this text fill the row's remaining width.
            Text(
                text = stringResource(R.string.plu, data.plu.uppercase()),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AcceptanceDescriptionViewPreview() {
    // The preview needs the AppTheme wrapper because the view reads its colors, dimensions and
    // typography from the theme.
    AppTheme {
        MarkedProductDescriptionView(
            MarkedProductDescriptionViewData(
                "Красное и белое, полусладкое красное 1,25 л",
                "4895152036473"
            )
        )
    }
}
