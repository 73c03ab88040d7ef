/*
 * Provides one shared composable block that places four HaloRadioButton instances in a
 * FlowColumnScope, covering every combination of selected and enabled. The click handlers are
 * empty, so selection never changes, and the getter returns the same instance each time.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.control

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHaloRadioButton {
    private val lambdaMinus1330548906: @Composable FlowColumnScope.() -> Unit = {
        HaloRadioButton(selected = false, onClick = { }, enabled = true)
        HaloRadioButton(selected = true, onClick = { }, enabled = true)
        HaloRadioButton(selected = false, onClick = { }, enabled = false)
        HaloRadioButton(selected = true, onClick = { }, enabled = false)
    }

    internal fun getLambdaMinus1330548906(): @Composable FlowColumnScope.() -> Unit {
        return lambdaMinus1330548906
    }
}
