/*
 * Placement lambda that runs Measurer2's performLayout over the measurables and the shared
 * placeableMap; performLayout is a member extension on the placement scope, which is why it is
 * called inside the with block.
 */
package ru.x5.mrm.composeUiComponents.product

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class MeasurerLayoutLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }
}
