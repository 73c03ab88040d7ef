/*
 * Holds one fixed composable lambda drawing PriceCheckManualEnterButton with a click handler that
 * does nothing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$PriceCheckManualEnterButtonKt` {
    internal val `lambda$-116250153`: @Composable () -> Unit = {
        PriceCheckManualEnterButton(
            onClick = {},
        )
    }
}
