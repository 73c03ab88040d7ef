/*
 * Shows EmployeeStateBadge in a single row, once with its default color and then once each with
 * the negative, attention and info theme colors. The badges are spaced by dp8 and aligned to the
 * top.
 */
package ru.x5.una.features.employees.common.ui.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal object ComposableSingletonsEmployeeStateBadge {
    val badgesPreviewContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.background(UnaThemeV2.colors.backgroundLevel0).padding(horizontal = UnaThemeV2.dimens.side, vertical = UnaThemeV2.dimens.dp16),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // With no color argument, this badge uses EmployeeStateBadge's default color.
            EmployeeStateBadge()
            EmployeeStateBadge(color = UnaThemeV2.colors.negative)
            EmployeeStateBadge(color = UnaThemeV2.colors.attention)
            EmployeeStateBadge(color = UnaThemeV2.colors.info)
        }
    }
}
