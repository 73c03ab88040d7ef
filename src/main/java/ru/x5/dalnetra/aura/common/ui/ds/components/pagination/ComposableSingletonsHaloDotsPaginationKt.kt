/*
 * Holds one composable lambda that lays out six seven-dot HaloDotsPagination rows in a flow
 * column, comparing dot spacing, size and colours.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.pagination

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The suppressed checks cover Modifier parameters; neither the lambda nor its calls pass a
 * Modifier.
 */
@Suppress("ModifierParameter", "ModifierMissing")
object `ComposableSingletons$HaloDotsPaginationKt` {
    /**
     * The five 48.dp rows vary only spacing (0, 1, 1.3, 3, 6); the first row uses 32.dp, and the
     * last row swaps in theme colours.
     */
    internal val `lambda$-2025943225`: @Composable FlowColumnScope.() -> Unit =
        {
            HaloDotsPagination(count = 7, spacing = 3f, size = 32.dp)
            HaloDotsPagination(count = 7, spacing = 0f, size = 48.dp)
            HaloDotsPagination(count = 7, spacing = 1f, size = 48.dp)
            HaloDotsPagination(count = 7, spacing = 1.3f, size = 48.dp)
            HaloDotsPagination(count = 7, spacing = 6f, size = 48.dp)
            HaloDotsPagination(
                count = 7,
                spacing = 3f,
                size = 48.dp,
                activeColor = HaloTheme.colors.primary,
                inactiveColor = HaloTheme.colors.surfaceContainerHigh
            )
        }
}
