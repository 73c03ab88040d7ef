/*
 * Placement lambda for a custom layout. When invoked, it passes the measurables and placeable map
 * it was built with to the measurer's performLayout.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacer(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        measurer.performLayout(layout, measurables, placeableMap)
    }
}
