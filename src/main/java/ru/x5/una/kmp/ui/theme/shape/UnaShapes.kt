/*
 * Groups six named app corner shapes with a Material3 Shapes set; the secondary constructor builds
 * that set from small, medium and large only, so Material's extraSmall and extraLarge keep library
 * defaults.
 */
package ru.x5.una.kmp.ui.theme.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

/**
 * The primary constructor lets a caller pass materialShapes that differ from the app's own shapes.
 */
class UnaShapes(
    val small: CornerBasedShape,
    val medium: CornerBasedShape,
    val mediumOver: CornerBasedShape,
    val large: CornerBasedShape,
    val extraLarge: CornerBasedShape,
    val circular: CornerBasedShape,
    val materialShapes: Shapes,
) {
    // Material shapes are derived from the small, medium and large shapes
    constructor(
        small: CornerBasedShape,
        medium: CornerBasedShape,
        mediumOver: CornerBasedShape,
        large: CornerBasedShape,
        extraLarge: CornerBasedShape,
        circular: CornerBasedShape,
    ) : this(
        small,
        medium,
        mediumOver,
        large,
        extraLarge,
        circular,
        Shapes(
            small = small,
            medium = medium,
            large = large
        )
    )
}
