/*
 * Holds the theme's six corner-based shapes together with a Material 3 Shapes value, so one set
 * serves both the design system's own components and Material components.
 */
package ru.x5.una.ui.theme.v2.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

class UnaShapes(
    val small: CornerBasedShape,
    val medium: CornerBasedShape,
    val mediumOver: CornerBasedShape,
    val large: CornerBasedShape,
    val extraLarge: CornerBasedShape,
    val circular: CornerBasedShape,
    val materialShapes: Shapes
) {
    /**
     * Derives the Material shapes from small, medium and large only; mediumOver, extraLarge and
     * circular are not passed on, so Material's extraSmall and extraLarge keep their library
     * defaults.
     */
    constructor(
        small: CornerBasedShape,
        medium: CornerBasedShape,
        mediumOver: CornerBasedShape,
        large: CornerBasedShape,
        extraLarge: CornerBasedShape,
        circular: CornerBasedShape
    ) : this(
        small = small,
        medium = medium,
        mediumOver = mediumOver,
        large = large,
        extraLarge = extraLarge,
        circular = circular,
        materialShapes = Shapes(
            small = small,
            medium = medium,
            large = large
        )
    )
}
