/*
 * Holds a single FlowColumn-scoped composable that calls HaloStatisticHeadline once with fixed
 * text.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared preview content for HaloStatisticHeadline.
internal object `ComposableSingletons$HaloStatisticHeadlineKt` {

    /**
     * Pairs a preformatted currency string with the theme's extended color6Highest color.
     */
    internal val `lambda$207975384`: @Composable FlowColumnScope.() -> Unit = {
        HaloStatisticHeadline("4 200 499₽", HaloTheme.colors.ext.color6Highest)
    }
}
