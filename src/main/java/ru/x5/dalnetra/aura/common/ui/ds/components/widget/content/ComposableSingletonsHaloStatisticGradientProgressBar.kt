/*
 * Keeps a composable that calls HaloStatisticGradientProgressBar once, plus a FlowColumn-scoped
 * wrapper that runs that composable with the theme's bodySmall text style and outlineVariant
 * content color provided.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared preview content for HaloStatisticGradientProgressBar.
internal object `ComposableSingletons$HaloStatisticGradientProgressBarKt` {

    /**
     * It has no receiver, so it matches the content slot of CompositionLocalProvider below and can
     * be passed there as is, with arguments 0, 100 and 54.
     */
    internal val `lambda$_490624404`: @Composable () -> Unit = {
        HaloStatisticGradientProgressBar(0f, 100f, 54f)
    }

    /**
     * The text style and content color are overridden only for the nested block, and outside this
     * call those locals keep their previous values.
     */
    internal val `lambda$1965934380`: @Composable FlowColumnScope.() -> Unit = {
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides HaloTheme.colors.outlineVariant,
            content = `lambda$_490624404`,
        )
    }
}
