/*
 * Draws a rounded, tinted row with an accent check icon next to caller-supplied secondary text,
 * styled only from UnaTheme tokens.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

@Composable
fun EmptyState(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The shape is given to background rather than clipped, so only the fill is rounded. Padding
    // follows background, so the fill also covers the padded area.
    Row(
        modifier = modifier
            .background(
                color = UnaTheme.colors.backgroundLevel1,
                shape = UnaTheme.shapes.medium,
            )
            .padding(UnaTheme.dimens.offset.dp12),
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is decorative; a null contentDescription leaves the text as the only accessible
        // content.
        UnaTheme.icons.x16.check.Icon(
            contentDescription = null,
            tint = UnaTheme.colors.accent,
        )
        Text(
            text = text,
            color = UnaTheme.colors.contentSecondary,
            style = UnaTheme.typography.bodySmall,
        )
    }
}
