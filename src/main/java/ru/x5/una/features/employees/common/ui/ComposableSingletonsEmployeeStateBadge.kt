/*
 * Renders one top-aligned row of EmployeeStateBadge samples, spaced dp8 apart on the level-0
 * background. The first badge uses default arguments, and the other three set redBadge to the
 * theme's negative, attention and info colours.
 */
package ru.x5.una.features.employees.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.una.ui.theme.UnaTheme

internal val employeeStateBadgesPreview: @Composable () -> Unit
    get() = {
        Row(
            modifier = Modifier
                .background(color = UnaTheme.colors.backgroundLevel0)
                .padding(
                    horizontal = UnaTheme.dimens.offset.side,
                    vertical = UnaTheme.dimens.offset.dp16
                ),
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp8),
            verticalAlignment = Alignment.Top
        ) {
            // With no arguments this shows EmployeeStateBadge's own defaults, as a baseline for
            // the coloured badges.
            EmployeeStateBadge()
            EmployeeStateBadge(redBadge = UnaTheme.colors.negative)
            EmployeeStateBadge(redBadge = UnaTheme.colors.attention)
            EmployeeStateBadge(redBadge = UnaTheme.colors.info)
        }
    }
