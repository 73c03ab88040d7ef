/*
 * Holds one composable lambda that stacks two HaloClearableListButton calls in a Column, one
 * passing null and one passing a text value. The same theme m8 spacing is used for both the outer
 * padding and the gap between the buttons.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object `ComposableSingletons$HaloClearableListButtonKt` {
    // Shows the button once without a value and once with a selected value.
    internal val `lambda$1588553316`: @Composable () -> Unit = @Composable {
        val spacings = HaloTheme.spacings
        val modifier = Modifier.padding(spacings.m8)
        val spacedBy = Arrangement.spacedBy(HaloTheme.spacings.m8)

        Column(modifier = modifier, verticalArrangement = spacedBy) {
            // Both callbacks are empty lambdas wrapped in remember, so each call site keeps the
            // same instance across recompositions instead of building a new lambda every time.
            HaloClearableListButton("Получатель", null, remember { { } }, remember { { } })
            HaloClearableListButton("Получатель", "РЦ Софьино", remember { { } }, remember { { } })
        }
    }
}
