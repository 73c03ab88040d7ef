/*
 * Draws a horizontal divider for the profile screen, with its top gap, thickness and color taken
 * from HaloTheme tokens.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ProfileDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(top = HaloTheme.spacings.m8),
        thickness = HaloTheme.spacings.m0,
        color = HaloTheme.colors.surfaceContainerHighest,
    )
}
