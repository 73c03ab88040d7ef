/*
 * Draws a clickable rounded surface with a shadow, holding a text label followed by a tinted icon,
 * all styled from UnaTheme tokens.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon

/**
 * The caller's modifier applies only to the outer Surface; the inner Row always uses its own fixed
 * padding.
 */
@Composable
fun ElevatedButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    icon: UnaIcon,
    onClick: () -> Unit,
) {
    // Giving onClick to the Surface makes the whole card, padding included, the touch target.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = UnaTheme.shapes.medium,
        color = UnaTheme.colors.surface,
        shadowElevation = UnaTheme.elevations.level2,
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = UnaTheme.dimens.offset.dp12,
                vertical = UnaTheme.dimens.offset.dp8
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp4)
        ) {
            // The label comes first, so the icon sits after it, with the Row's dp4 spacing between
            // them.
            Text(
                text,
                style = UnaTheme.typography.labelLarge,
                color = UnaTheme.colors.contentPrimary,
            )
            // The icon has no content description, so accessibility services read only the label
            // text.
            icon.Icon(tint = UnaTheme.colors.accent, contentDescription = null)
        }
    }
}
