/*
 * Draws a full-width clickable row with a leading document icon, a one-line label and a trailing
 * chevron, and the whole row reports taps through onClick.
 */
package ru.x5.una.features.main.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.una.features.main.presentation.R
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModesMinWidth

@Composable
fun StoreManagementButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier goes after fillMaxWidth and before clickable, so padding passed in
    // lies outside the tappable area while the row still spans the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both icons have no content description, so the label text is what describes the row for
        // accessibility.
        UnaTheme.icons.x24.documentExclamation.Icon(
            modifier = Modifier
                .padding(
                    start = UnaTheme.dimens.offset.side,
                    top = UnaTheme.dimens.offset.dp20,
                    end = UnaTheme.dimens.offset.dp8,
                    bottom = UnaTheme.dimens.offset.dp20
                ),
            tint = UnaTheme.colors.contentTertiary,
            contentDescription = null
        )
        // weight(5f) is the only weight in the row, so the column takes all width left after the
        // two icons whatever the factor is, which pushes the chevron to the end.
        Column(
            modifier = Modifier
                .padding(
                    start = UnaTheme.dimens.offset.dp8,
                    top = UnaTheme.dimens.offset.dp12,
                    end = UnaTheme.dimens.offset.dp8,
                    bottom = UnaTheme.dimens.offset.dp12
                )
                .weight(5f),
        ) {
            // Long labels are cut to one line with an ellipsis instead of making the row taller.
            Text(
                text = stringResource(R.string.features_main__order_in_exploitation),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = UnaTheme.colors.contentPrimary,
                style = UnaTheme.typography.bodyMedium
            )
        }
        UnaTheme.icons.x24.chevronRight.Icon(
            modifier = Modifier
                .padding(
                    end = UnaTheme.dimens.offset.dp8
                ),
            tint = UnaTheme.colors.contentTertiary,
            contentDescription = null
        )
    }
}

@PreviewUiModesMinWidth
@Composable
private fun HomeActionCardPreview() {
    UnaTheme {
    }
}
