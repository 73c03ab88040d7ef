/*
 * Renders a pallet identifier block: a secondary-colored caption label above the identifier text,
 * with a small positive-tinted shield icon after the text when the data is flagged confidential.
 * The preview shows the confidential case inside the app theme, so both the text and the icon
 * appear.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

/**
 * The caller's modifier applies only to the outer Surface, while the inner Column always fills the
 * Surface's width.
 */
@Composable
fun PalletIdentifier(modifier: Modifier = Modifier, data: PalletIdentifierData) {
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(R.string.pallet_identifier),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
            )
            // The Row aligns children to the top, but the icon overrides this with its own
            // CenterVertically alignment so it sits centered against the identifier line.
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = data.identifier,
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textPrimary,
                )
                // When the flag is false nothing is drawn here, so no space is reserved after the
                // text.
                if (data.isConfidential) {
                    Icon(
                        icon = AppTheme.icons.x16.checkShieldFilled,
                        modifier = Modifier
                            .padding(start = AppTheme.dimens.offset.dp8)
                            .size(AppTheme.dimens.size.iconSmall)
                            .align(Alignment.CenterVertically),
                        tint = AppTheme.colors.positive,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PalletIdentifierPreview() {
    // The component reads its colors, typography, dimensions and icons from AppTheme, so the
    // preview is wrapped in it.
    AppTheme {
        PalletIdentifier(
            modifier = Modifier,
            data = PalletIdentifierData(
                identifier = "PalletIdentifier", isConfidential = true,
            )
        )
    }
}
