/*
 * Draws a tappable row with a negative-tinted exchange icon and a fixed load-error message from
 * resources, passing taps to onClick. The layout matches EmptyState; only the click handling, icon
 * and text source differ.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import ru.x5.una.features.main.presentation.R
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

@Composable
fun LoadingErrorState(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Modifier order matters here. Clip comes first, so the click ripple and the background both
    // stay inside the medium shape. Padding comes last, so the whole padded area takes taps.
    Row(
        modifier = modifier
            .clip(UnaTheme.shapes.medium)
            .clickable(onClick = onClick)
            .background(UnaTheme.colors.backgroundLevel1)
            .padding(UnaTheme.dimens.offset.dp12),
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.Top,
    ) {
        UnaTheme.icons.x16.exchange.Icon(
            contentDescription = null,
            tint = UnaTheme.colors.negative,
        )
        // The message comes from string resources, so callers cannot change it.
        Text(
            text = stringResource(id = R.string.features_main__load_error),
            color = UnaTheme.colors.contentSecondary,
            style = UnaTheme.typography.bodySmall,
        )
    }
}
