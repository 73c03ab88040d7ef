/*
 * Holds three composable lambdas that use StripedCircle and SolidProgressBar with shades of the
 * theme's color6. One draws a striped circle inside a FlowColumnScope. Another draws three
 * progress bars over the range 0 to 5E6. The third wraps that second lambda in a
 * CompositionLocalProvider, so the bars inherit the bodySmall text style and the outlineVariant
 * content color.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsSolidProgressBarKt {
    internal var lambda1926181097: @Composable FlowColumnScope.() -> Unit = {
        StripedCircle(
            contentColor = HaloTheme.colors.ext.color6Highest,
            contentColorStriped = HaloTheme.colors.ext.color6Lowest
        )
    }

    /**
     * The first value, 4E6, sits at 80% of the 0..5E6 range, while the other two bars sit exactly
     * at min and at max.
     */
    internal var lambda1182674499: @Composable () -> Unit = {
        SolidProgressBar(
            contentColor = HaloTheme.colors.ext.color6,
            contentColorStriped = HaloTheme.colors.ext.color6Highest,
            contentColorEmpty = HaloTheme.colors.ext.color6Lowest,
            value = 4E6f,
            min = 0f,
            max = 5E6f
        )
        SolidProgressBar(
            contentColor = HaloTheme.colors.ext.color6,
            contentColorStriped = HaloTheme.colors.ext.color6Highest,
            contentColorEmpty = HaloTheme.colors.ext.color6Lowest,
            value = 0f,
            min = 0f,
            max = 5E6f
        )
        SolidProgressBar(
            contentColor = HaloTheme.colors.ext.color6,
            contentColorStriped = HaloTheme.colors.ext.color6Highest,
            contentColorEmpty = HaloTheme.colors.ext.color6Lowest,
            value = 5E6f,
            min = 0f,
            max = 5E6f
        )
    }

    /**
     * The provided text style and content color apply only to the three bars drawn by
     * lambda1182674499 inside this provider.
     */
    internal var lambda628274429: @Composable FlowColumnScope.() -> Unit = {
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides HaloTheme.colors.outlineVariant,
            content = ComposableSingletonsSolidProgressBarKt.lambda1182674499
        )
    }
}
