/*
 * Holds one reusable composable block, run in a FlowColumn scope, that calls
 * HaloStatisticComplexProgressBar three times in a row.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

// Shared preview content for HaloStatisticComplexProgressBar.
internal object `ComposableSingletons$HaloStatisticComplexProgressBarKt` {

    /**
     * Only the first argument changes across the calls, taking 50, 97 and 127, while the second
     * and third stay fixed at 95 and 100.
     */
    internal val `lambda$2026712910`: @Composable FlowColumnScope.() -> Unit = {
        HaloStatisticComplexProgressBar(50f, 95f, 100f)
        HaloStatisticComplexProgressBar(97f, 95f, 100f)
        HaloStatisticComplexProgressBar(127f, 95f, 100f)
    }
}
