/*
 * Wraps Measurer2's placement step as a function on PlacementScope, so it can be used where a
 * placement block is expected. Calling it places the given measurables with the placeables stored
 * in the map.
 */
package ru.x5.una.features.products.common.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Размещает измеренные элементы [ProductCardPlaceholder] с помощью [Measurer2].
 */
internal class ProductCardPlaceholderLayout(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            // performLayout is an extension declared inside Measurer2, so with(measurer) supplies
            // that receiver while placementScope is the extension receiver.
            placementScope.performLayout(measurables, placeableMap)
        }
    }
}
