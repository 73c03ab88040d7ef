/*
 * Draws an employee status badge: a circle filled with the container color, holding a centered
 * legacy badge in the badge color, both defaulting to theme colors. A preview shows it inside the
 * theme with 16 dp padding.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

val EmployeeBadgeIconSize = 16.dp

@Deprecated(message = "")
@Composable
fun EmployeeStateBadge(
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.surface,
    badgeColor: Color = HaloTheme.colors.ext.color2,
) {
    // Padding comes after size and before clip and background, so the filled circle is 14 dp
    // inside a 16 dp footprint, leaving a 1 dp transparent ring.
    Box(
        modifier = modifier
            .size(EmployeeBadgeIconSize)
            .padding(1.dp)
            .clip(CircleShape)
            .background(containerColor),
        contentAlignment = Alignment.Center
    ) {
        LegacyBadge(
            modifier = Modifier,
            containerColor = badgeColor,
        )
    }
}

@Preview
@Composable
private fun EmployeeStateBadgePreview() {
    HaloTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            EmployeeStateBadge()
        }
    }
}
