/*
 * Holds sample label lambdas and one preview lambda that shows the link, selected and
 * external-link list buttons in that order, each with a no-op click handler and its own label.
 * Because the lambdas are object fields, each is built once and every reference reuses that
 * instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.list

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BasicListButtonSingletons {
    val linkListButton: (@Composable () -> Unit) = @Composable { Text("LinkListButton") }
    val selectedListButton: (@Composable () -> Unit) = @Composable { Text("SelectedListButton") }
    val externalLinkListButton: (@Composable () -> Unit) = @Composable { Text("ExternalLinkListButton") }
    /**
     * The FlowColumnScope receiver means this can only be invoked from inside a FlowColumn content
     * block.
     */
    val preview: (@Composable FlowColumnScope.() -> Unit) = @Composable {
        HaloLinkListButton(
            onClick = {},
            content = linkListButton,
        )
        HaloSelectedListButton(
            onClick = {},
            content = selectedListButton,
        )
        HaloExternalLinkListButton(
            onClick = {},
            content = externalLinkListButton,
        )
    }
}
