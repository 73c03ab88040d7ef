package ru.x5.mrm.composeResources.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Shapes

/**
 * Extension for standard material shapes. Use this as default in your UI-elements.
 *
 * @property small - default small shape, which contains: {topEnd, topStart, bottomEnd, bottomStart}
 * @property medium - default medium shape, contains all elements as [small]
 * @property large - default large shape, contains all elements as [small]
 * @property materialShapes - wrapper for material shapes, using for unexpected situations, not recommend to use.
 * @property bottomSheet - default shape for bottom sheet, which use [large] as base, but without bottom corners
 * @constructor Create shapes for JUIT
 */
data class AppShapes(
    val small: CornerBasedShape,
    val medium: CornerBasedShape,
    val large: CornerBasedShape,
    // For unsupported open or customize shapes
    val materialShapes: Shapes,
) {

    /**
     * Builds materialShapes from the same three shapes so Material components match them. Shapes'
     * other sizes keep their library defaults.
     */
    constructor(
        small: CornerBasedShape,
        medium: CornerBasedShape,
        large: CornerBasedShape,
    ) : this(
        small = small,
        medium = medium,
        large = large,
        materialShapes = Shapes(
            small = small,
            medium = medium,
            large = large,
        ),
    )

    /**
     * Computed on every read, so it always follows the current large shape. Top corners keep
     * large's radii; bottom corners become 0 percent, so they are square.
     */
    val bottomSheet: CornerBasedShape
        get() = large.copy(
            bottomEnd = CornerSize(0),
            bottomStart = CornerSize(0),
        )
}
