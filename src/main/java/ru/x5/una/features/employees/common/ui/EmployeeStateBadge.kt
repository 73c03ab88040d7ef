/*
 * Draws a small circular status badge: a circle filled with the container color, with a centered
 * badge in the badge color.
 */
package ru.x5.una.features.employees.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.badge.UnaBadge
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

@Composable
fun EmployeeStateBadge(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaTheme.colors.surface,
    badgeColor: Color = UnaTheme.colors.positive,
) {
    // Padding comes after size, so the clipped, filled circle sits 1dp inside the icon size and
    // leaves a transparent ring; clip must come before background or the fill would stay square.
    Box(
        modifier = modifier
            .size(UnaTheme.dimens.size.iconSmall)
            .padding(1.dp)
            .clip(CircleShape)
            .background(containerColor),
        contentAlignment = Alignment.Center
    ) {
        UnaBadge(
            modifier = Modifier,
            containerColor = badgeColor
        )
    }
}

/**
 * Renders the badge with its default surface and positive colors inside UnaTheme.
 */
@PreviewUiModes
@Composable
private fun EmployeeStateBadgePreview() {
    UnaTheme {
        EmployeeStateBadge()
    }
}
