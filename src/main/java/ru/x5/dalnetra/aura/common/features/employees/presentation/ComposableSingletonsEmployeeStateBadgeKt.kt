/*
 * Defines one composable lambda that shows EmployeeStateBadge four times side by side on the theme
 * background, with m4 padding and m2 gaps. The first badge keeps its default colour, and the
 * others use the error, ext.color3 and secondary theme colours.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsEmployeeStateBadgeKt {

    internal val lambda_362098233: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .background(HaloTheme.colors.background)
                .padding(vertical = HaloTheme.spacings.m4, horizontal = HaloTheme.spacings.m4),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            verticalAlignment = Alignment.Top,
        ) {
            // No stateColor is passed, so this badge uses the default of EmployeeStateBadge.
            EmployeeStateBadge()
            EmployeeStateBadge(stateColor = HaloTheme.colors.error)
            EmployeeStateBadge(stateColor = HaloTheme.colors.ext.color3)
            EmployeeStateBadge(stateColor = HaloTheme.colors.secondary)
        }
    }
}
