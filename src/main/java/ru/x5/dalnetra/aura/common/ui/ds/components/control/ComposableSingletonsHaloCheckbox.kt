/*
 * Holds one shared composable block that lays out HaloCheckbox instances inside a FlowColumnScope
 * in three groups: three with null callbacks, then a group with callbacks that includes one
 * stateful tri-state box, then three with enabled set to false. Narrow white 24 by 1 dp Spacers
 * separate the groups, and callers get the block through the getter rather than the private field.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.control

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsHaloCheckbox {
    /**
     * The block is built once when the object is initialised, so every caller of the getter
     * receives the same lambda instance.
     */
    private val lambda1597173774: @Composable FlowColumnScope.() -> Unit = {
        HaloCheckbox(checked = true, onCheckedChange = null)
        HaloCheckbox(state = ToggleableState.Indeterminate, onClick = null)
        HaloCheckbox(checked = false, onCheckedChange = null)
        Spacer(modifier = Modifier.size(24.dp, 1.dp).background(color = Color.White))
        HaloCheckbox(checked = true, onCheckedChange = { })
        HaloCheckbox(state = ToggleableState.Indeterminate, onClick = { })
        var toggleState by remember { mutableStateOf(ToggleableState.Off) }
        HaloCheckbox(
            state = toggleState,
            onClick = {
                // Cycles On -> Indeterminate -> Off -> On
                toggleState = when (toggleState) {
                    // The state starts at the remembered Off, so clicks give On, then
                    // Indeterminate, then Off again. Remember keeps the value across
                    // recompositions; without it, each recomposition would reset the box to Off.
                    ToggleableState.On -> ToggleableState.Indeterminate
                    ToggleableState.Indeterminate -> ToggleableState.Off
                    ToggleableState.Off -> ToggleableState.On
                }
            },
        )
        Spacer(modifier = Modifier.size(24.dp, 1.dp).background(color = Color.White))
        HaloCheckbox(checked = true, onCheckedChange = null, enabled = false)
        HaloCheckbox(state = ToggleableState.Indeterminate, onClick = null, enabled = false)
        HaloCheckbox(checked = false, onCheckedChange = null, enabled = false)
    }

    internal fun getLambda1597173774(): @Composable FlowColumnScope.() -> Unit {
        return lambda1597173774
    }
}
