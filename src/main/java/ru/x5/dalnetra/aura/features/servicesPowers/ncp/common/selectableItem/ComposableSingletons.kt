/*
 * Holds fixed composable lambdas that draw two SelectableItem rows stacked in a column, one
 * selected and one not, each with a text body and a HaloRadioButton whose checked state matches
 * the row's selected flag. The first lambda uses the other two as its row bodies.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.selectableItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloRadioButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object `ComposableSingletons$SelectableItemKt` {
    internal val `lambda$-44807464`: @Composable (() -> Unit) = {
        Column(verticalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m6)) {
            SelectableItem(
                body = `lambda$-1408068437`,
                selected = true,
                onSelect = remember { {} },
            ) {
                // checked mirrors this row's selected = true, and because its change callback is
                // empty, tapping it leaves the state unchanged.
                HaloRadioButton(
                    checked = true,
                    onCheckedChange = remember { {} },
                )
            }
            SelectableItem(
                body = `lambda$1792757780`,
                selected = false,
                onSelect = remember { {} },
            ) {
                HaloRadioButton(
                    checked = false,
                    onCheckedChange = remember { {} },
                )
            }
        }
    }

    /**
     * Body of the first, selected row.
     */
    internal val `lambda$-1408068437`: @Composable (() -> Unit) = {
        Text(text = "Какой-то текст")
    }

    /**
     * Body of the second, unselected row.
     */
    internal val `lambda$1792757780`: @Composable (() -> Unit) = {
        Text(text = "Какой-то другой текст")
    }
}
