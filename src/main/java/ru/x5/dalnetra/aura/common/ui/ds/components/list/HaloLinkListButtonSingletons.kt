/*
 * Defines one Russian label lambda and a preview lambda, run with a FlowColumnScope receiver, that
 * shows one link list button with that label and a no-op click.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object HaloLinkListButtonSingletons {
    val chooseStore = @Composable { Text("Выбрать магазин") }
    val preview: (@Composable FlowColumnScope.() -> Unit) = @Composable {
        HaloLinkListButton(
            onClick = {},
            content = chooseStore,
        )
    }
}
