/*
 * Supplies one shared composable block that shows HaloSortingArrows in a FlowColumnScope: all four
 * combinations of sortedAsc and enabled with a null onClick, then, after a 16 by 1 dp white
 * Spacer, one disabled ascending instance with an empty click handler.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.control

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsHaloSortingArrows {
    private val lambdaMinus2030072494: @Composable FlowColumnScope.() -> Unit = {
        HaloSortingArrows(sortedAsc = true, enabled = true, onClick = null)
        HaloSortingArrows(sortedAsc = false, enabled = true, onClick = null)
        HaloSortingArrows(sortedAsc = true, enabled = false, onClick = null)
        HaloSortingArrows(sortedAsc = false, enabled = false, onClick = null)
        Spacer(modifier = Modifier.size(16.dp, 1.dp).background(color = Color.White))
        HaloSortingArrows(sortedAsc = true, enabled = false, onClick = { })
    }

    /**
     * Returns the same lambda held in the private field, which is built once when the object is
     * initialised.
     */
    internal fun getLambdaMinus2030072494(): @Composable FlowColumnScope.() -> Unit {
        return lambdaMinus2030072494
    }
}
