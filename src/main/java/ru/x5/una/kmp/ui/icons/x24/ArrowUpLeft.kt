/*
 * Supplies an arrow pointing up and to the left as an extension property on UnaIcons.x24. It is
 * built once on the first read into a single black-filled outline and reused afterwards.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector after the first read of ArrowUpLeft; until then it is null and the getter
 * builds it.
 */
private var cachedArrowUpLeft: ImageVector? = null

val UnaIcons.x24.ArrowUpLeft: ImageVector
    get() {
        if (cachedArrowUpLeft != null) return cachedArrowUpLeft!!
        cachedArrowUpLeft = ImageVector.Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowUpLeft",
            24.dp,
            24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                        // Starts at the corner point (7.05, 6.05). From there one 2-unit-thick arm
                        // runs right to x 15.54 and another runs down to y 15.54, each with a
                        // rounded end.
                        moveTo(7.05029f, 6.05023f)
                        horizontalLineTo(15.5356f)
                        curveTo(16.0879f, 6.05023f, 16.5356f, 6.49795f, 16.5356f, 7.05023f)
                        curveTo(16.5356f, 7.60252f, 16.0879f, 8.05023f, 15.5356f, 8.05023f)
                        horizontalLineTo(9.46451f)
                        // The diagonal shaft leaves the inner corner at 45 degrees, going from
                        // (9.46, 8.05) to (17.66, 16.24), which is 8.19 units on each axis.
                        lineTo(17.6569f, 16.2426f)
                        curveTo(18.0474f, 16.6331f, 18.0474f, 17.2663f, 17.6569f, 17.6568f)
                        curveTo(17.2664f, 18.0474f, 16.6332f, 18.0474f, 16.2427f, 17.6568f)
                        lineTo(8.05029f, 9.46445f)
                        verticalLineTo(15.5355f)
                        curveTo(8.05029f, 16.0878f, 7.60258f, 16.5355f, 7.05029f, 16.5355f)
                        curveTo(6.49801f, 16.5355f, 6.05029f, 16.0878f, 6.05029f, 15.5355f)
                        verticalLineTo(7.05023f)
                        curveTo(6.05029f, 6.49795f, 6.49801f, 6.05023f, 7.05029f, 6.05023f)
                        close()
                    }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()
        return cachedArrowUpLeft!!
    }
