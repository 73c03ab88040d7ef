/*
 * Modifier element that passes the interaction source and checked flag to a ThumbNode. Compose
 * calls create for a new node and update for an existing one. Because this is a data class,
 * equality over both properties decides when update runs.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.toggle

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.platform.InspectorInfo

internal data class ThumbElement(
    val interactionSource: InteractionSource,
    val checked: Boolean,
) : ModifierNodeElement<ThumbNode>() {

    override fun create() = ThumbNode(interactionSource, checked)

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        // Checked is compared before it is overwritten, so measurement is invalidated only when
        // the toggle state actually flips. A change to the interaction source alone does not
        // trigger a remeasure.
        if (node.checked != checked) { // Only invalidate when needed
            node.invalidateMeasurement()
        }
        node.checked = checked
        node.update()
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "switchThumb"
        properties["interactionSource"] = interactionSource
        properties["checked"] = checked
    }
}
