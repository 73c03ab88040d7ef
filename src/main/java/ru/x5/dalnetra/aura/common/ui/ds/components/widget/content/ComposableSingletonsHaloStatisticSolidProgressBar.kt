/*
 * Holds a composable that calls HaloStatisticSolidProgressBar three times, plus a
 * FlowColumn-scoped wrapper that runs it with bodySmall text style and outlineVariant content
 * color provided. The wrapper passes the first block straight in as the content of
 * CompositionLocalProvider, so those locals reach the calls only when they are composed through
 * it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared preview content for HaloStatisticSolidProgressBar.
internal object `ComposableSingletons$HaloStatisticSolidProgressBarKt` {

    /**
     * Every call shares 5 000 000 as the first argument, the same three color6 shades, Modifier
     * and 0f. The second argument is 4 000 000, then 0, then 5 000 000, giving ratios to the first
     * of 0.8, 0 and 1.
     */
    internal val `lambda$1379705604`: @Composable () -> Unit = {
        HaloStatisticSolidProgressBar(
            5_000_000f,
            4_000_000f,
            HaloTheme.colors.ext.color6,
            HaloTheme.colors.ext.color6Highest,
            HaloTheme.colors.ext.color6Lowest,
            Modifier,
            0f,
        )
        HaloStatisticSolidProgressBar(
            5_000_000f,
            0f,
            HaloTheme.colors.ext.color6,
            HaloTheme.colors.ext.color6Highest,
            HaloTheme.colors.ext.color6Lowest,
            Modifier,
            0f,
        )
        HaloStatisticSolidProgressBar(
            5_000_000f,
            5_000_000f,
            HaloTheme.colors.ext.color6,
            HaloTheme.colors.ext.color6Highest,
            HaloTheme.colors.ext.color6Lowest,
            Modifier,
            0f,
        )
    }

    /**
     * The providers apply only inside this call, so other content in the same FlowColumn keeps its
     * surrounding text style and color.
     */
    internal val `lambda$_1137881148`: @Composable FlowColumnScope.() -> Unit = {
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides HaloTheme.colors.outlineVariant,
            content = `lambda$1379705604`,
        )
    }
}
