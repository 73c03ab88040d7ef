/*
 * Draws a round status dot sitting on a circular background, for use on employee screens. The
 * caller's modifier and two colors set its look; both colors default to theme values.
 */
package ru.x5.una.features.employees.common.ui.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.v2.badge.UnaBadge
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Minimum width and height of the whole badge; defaultMinSize applies it only where incoming
 * constraints set no minimum.
 */
private val UnaEmployeeBadgeSize = 16.dp

@Composable
internal fun EmployeeStateBadge(
    modifier: Modifier = Modifier,
    containerColor: Color = UnaThemeV2.colors.surface,
    badgeColor: Color = UnaThemeV2.colors.positive
) {
    // The 1.dp padding leaves a ring of containerColor around the badge
    Box(
        modifier = modifier
            .defaultMinSize(UnaEmployeeBadgeSize, UnaEmployeeBadgeSize)
            .padding(1.dp)
            .clip(CircleShape)
            .background(containerColor),
        contentAlignment = Alignment.Center
    ) {
        // A fresh Modifier is passed here, so the caller's modifier styles only the outer Box,
        // never the dot itself.
        UnaBadge(modifier = Modifier, containerColor = badgeColor)
    }
}

/**
 * Shows the badge with default colors in each mode PreviewUiModes declares.
 */
@PreviewUiModes
@Composable
private fun EmployeeStateBadgePreview() {
    UnaThemeV2 {
        EmployeeStateBadge()
    }
}
