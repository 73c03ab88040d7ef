/*
 * Defines one label lambda and a preview lambda, run with a FlowColumnScope receiver, that shows
 * one selected list button with that label and a no-op click handler.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object HaloSelectedListButtonSingletons {
    val hr01Pepyaka = @Composable { Text("HR01 Пепяка") }
    val preview: (@Composable FlowColumnScope.() -> Unit) = @Composable {
        HaloSelectedListButton(
            onClick = {},
            content = hr01Pepyaka,
        )
    }
}
