/*
 * Lays out five QuantityCounter instances in one top-start column on the theme surface colour,
 * each given a fixed value and a no-op onValueChange, so any change a counter reports is dropped
 * and the shown values stay as written.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun QuantityCounterSample() {
    // Padding comes after background in the chain, so the surface colour also fills the m8 inset
    // around the counters.
    Column(
        modifier = Modifier
            .background(color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed values run 0, 1, 99 and 999, so each counter shows one more digit than the one
        // before.
        QuantityCounter(
            value = 0,
            onValueChange = {},
        )

        // Spacers sit only between neighbours, giving an m8 gap with no extra space after the last
        // counter.
        Spacer(Modifier.height(height = HaloTheme.spacings.m8))

        QuantityCounter(
            value = 1,
            onValueChange = {},
        )

        Spacer(Modifier.height(height = HaloTheme.spacings.m8))

        QuantityCounter(
            value = 99,
            onValueChange = {},
        )

        Spacer(Modifier.height(height = HaloTheme.spacings.m8))

        QuantityCounter(
            value = 999,
            onValueChange = {},
        )

        Spacer(Modifier.height(height = HaloTheme.spacings.m8))

        // The only counter given no number and the only one with error set to true.
        QuantityCounter(
            value = null,
            onValueChange = {},
            error = true,
        )
    }
}
