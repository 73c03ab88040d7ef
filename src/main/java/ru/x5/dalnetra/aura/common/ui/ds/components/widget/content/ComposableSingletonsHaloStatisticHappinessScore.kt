/*
 * Provides one FlowColumn-scoped composable that calls HaloStatisticHappinessScore three times,
 * one after another.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

// Shared preview content for HaloStatisticHappinessScore.
internal object `ComposableSingletons$HaloStatisticHappinessScoreKt` {

    /**
     * The integer argument falls from 96 to 60 to 34, and only the middle call passes true as the
     * flag.
     */
    internal val `lambda$_1021814286`: @Composable FlowColumnScope.() -> Unit = {
        HaloStatisticHappinessScore(96, false)
        HaloStatisticHappinessScore(60, true)
        HaloStatisticHappinessScore(34, false)
    }
}
