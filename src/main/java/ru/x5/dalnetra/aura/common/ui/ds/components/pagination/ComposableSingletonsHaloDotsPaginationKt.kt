package ru.x5.dalnetra.aura.common.ui.ds.components.pagination

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The modifier lint checks are suppressed because this lambda takes no Modifier.
 */
@Suppress("ModifierParameter", "ModifierMissing")
object `ComposableSingletons$HaloDotsPaginationKt` {
    /**
     * Shows seven dots with the enabled dot at offsets 0f to 6f and sizes 32.dp and 48.dp; the last call sets
     * enabled and disabled colors from HaloTheme.
     */
    internal val `lambda$-2025943225`: @Composable FlowColumnScope.() -> Unit =
        {
            HaloDotsPagination(count = 7, enabledDotOffset = 3f, squareWithDotSize = 32.dp)
            HaloDotsPagination(count = 7, enabledDotOffset = 0f, squareWithDotSize = 48.dp)
            HaloDotsPagination(count = 7, enabledDotOffset = 1f, squareWithDotSize = 48.dp)
            HaloDotsPagination(count = 7, enabledDotOffset = 1.3f, squareWithDotSize = 48.dp)
            HaloDotsPagination(count = 7, enabledDotOffset = 6f, squareWithDotSize = 48.dp)
            HaloDotsPagination(
                count = 7,
                enabledDotOffset = 3f,
                squareWithDotSize = 48.dp,
                enabledColor = HaloTheme.colors.primary,
                disabledColor = HaloTheme.colors.surfaceContainerHigh
            )
        }
}
