/*
 * Modifier element that builds a ThumbNode from an interaction source and a checked flag, and on
 * recomposition pushes new values into the existing node rather than recreating it.
 */
package ru.x5.una.kmp.ui.components.toggle

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.platform.InspectorInfo

/**
 * As a data class it gets equals over both fields, which Compose uses to decide whether update
 * must run.
 */
internal data class ThumbElement(
    val interactionSource: InteractionSource,
    val checked: Boolean,
) : ModifierNodeElement<ThumbNode>() {
    override fun create(): ThumbNode {
        return ThumbNode(interactionSource, checked)
    }

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        // Checked is compared before the assignment below, so measurement is invalidated only when
        // the flag actually flips.
        if (node.checked != checked) {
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
