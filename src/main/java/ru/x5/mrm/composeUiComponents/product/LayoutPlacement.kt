/*
 * Wraps the placement step of a custom layout. When invoked with a PlacementScope, it hands the
 * measurables and their matching placeables to the measurer, which positions them according to the
 * solved constraints.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class LayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(layoutScope: Placeable.PlacementScope) {
        measurer.performLayout(layoutScope, measurables, placeableMap)
    }
}
