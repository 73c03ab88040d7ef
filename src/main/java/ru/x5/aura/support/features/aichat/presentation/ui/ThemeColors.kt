/*
 * Builds Material3 ButtonColors from the HaloTheme palette for three button styles, plus one fixed
 * colour. The three builders read HaloTheme.colors, so they must be called inside composition.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun secondaryButtonColors() = ButtonColors(
    containerColor = HaloTheme.colors.ext.color5Lowest,
    contentColor = HaloTheme.colors.ext.color5High,
    disabledContainerColor = HaloTheme.colors.ext.color5Low,
    disabledContentColor = HaloTheme.colors.ext.color8,
)

@Composable
fun primaryButtonColors() = ButtonColors(
    containerColor = HaloTheme.colors.ext.color5High,
    contentColor = HaloTheme.colors.onPrimary,
    disabledContainerColor = HaloTheme.colors.surfaceContainerHigh,
    disabledContentColor = HaloTheme.colors.onSurfaceVariant,
)

/**
 * Shares its disabled colours with primaryButtonColors, so only the enabled state tells the two
 * apart.
 */
@Composable
fun navBarButtonColors() = ButtonColors(
    containerColor = HaloTheme.colors.onBackground,
    contentColor = HaloTheme.colors.onPrimary,
    disabledContainerColor = HaloTheme.colors.surfaceContainerHigh,
    disabledContentColor = HaloTheme.colors.onSurfaceVariant,
)

/**
 * A literal rather than a theme colour, so it ignores theme changes and can be called outside
 * composition.
 */
fun aiBackColor() = Color(0xFF1E0938)
