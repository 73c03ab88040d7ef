/*
 * Reduces a set of measured children to one width or height that fits the given layout
 * constraints, for custom layouts.
 */
package ru.x5.mrm.composeUiComponents.ktx

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * With bounded width, child widths 40 and 120 under constraints 50..100 give 100 here and 50 from
 * minWidthInConstraints; the collection must then be non-empty, since maxOf and minOf throw on an
 * empty one.
 */
fun Collection<Placeable>.maxWidthInConstraints(constraints: Constraints): Int {
    return if (constraints.hasBoundedWidth) {
        maxOf { it.width }.coerceIn(constraints.minWidth, constraints.maxWidth)
    } else {
        // Unbounded width means maxWidth is Constraints.Infinity, returned as is without reading
        // the children.
        constraints.maxWidth
    }
}

fun Collection<Placeable>.minWidthInConstraints(constraints: Constraints): Int {
    return if (constraints.hasBoundedWidth) {
        minOf { it.width }.coerceIn(constraints.minWidth, constraints.maxWidth)
    } else {
        constraints.minWidth
    }
}

fun Collection<Placeable>.maxHeightInConstraints(constraints: Constraints): Int {
    return if (constraints.hasBoundedHeight) {
        maxOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
    } else {
        constraints.maxHeight
    }
}

fun Collection<Placeable>.minHeightInConstraints(constraints: Constraints): Int {
    return if (constraints.hasBoundedHeight) {
        minOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
    } else {
        constraints.minHeight
    }
}
