/*
 * Draws a 24 dp bell icon as a Compose ImageVector and exposes it as an extension property on
 * HaloIcons.X24. The first read of the property builds the vector and stores it in a file-private
 * variable, and every later read returns that stored instance. The single path holds three
 * contours: the bell's outer edge, a clapper shape below it and the bell's inner edge. Even-odd
 * filling turns the region between the outer and inner edges into a filled outline about 2 units
 * thick.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector once the getter has run; null only until the first read.
 */
private var _Bell: ImageVector? = null

public val HaloIcons.X24.Bell: ImageVector
        get() {
            // Returns the stored vector so the path data is parsed and built only on the first
            // read.
            if (_Bell != null) {
                return _Bell!!
            }
            // The viewport is 24 by 24 units at a default size of 24 by 24 dp, so one path unit
            // maps to one dp at default size.
            _Bell = ImageVector.Builder(
                name = "Medium.Bell",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Solid black fill with no stroke; the tint applied where the icon is drawn can
                // replace the colour. EvenOdd matters here: the inner contour lies wholly inside
                // the outer one, so points inside both are crossed twice and stay empty.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
                ) {
                    // Outer edge: starts on the knob at the top (around x 12, y 2), runs down the
                    // right side, flares to the rounded base at y 19 between x 5.362 and 18.638,
                    // and returns up the left side.
                    moveTo(10.5f, 2.402f)
                    curveTo(10.956f, 2.139f, 11.473f, 2f, 12f, 2f)
                    curveTo(12.527f, 2f, 13.044f, 2.139f, 13.5f, 2.402f)
                    curveTo(13.956f, 2.665f, 14.335f, 3.044f, 14.598f, 3.5f)
                    curveTo(14.62f, 3.539f, 14.64f, 3.578f, 14.657f, 3.619f)
                    curveTo(16.638f, 4.599f, 18f, 6.64f, 18f, 9f)
                    verticalLineTo(11.547f)
                    curveTo(18f, 12.488f, 18.418f, 13.38f, 19.14f, 13.982f)
                    lineTo(20.15f, 14.823f)
                    curveTo(20.689f, 15.272f, 21f, 15.937f, 21f, 16.638f)
                    curveTo(21f, 17.942f, 19.942f, 19f, 18.638f, 19f)
                    horizontalLineTo(5.362f)
                    curveTo(4.058f, 19f, 3f, 17.942f, 3f, 16.638f)
                    curveTo(3f, 15.937f, 3.311f, 15.272f, 3.85f, 14.823f)
                    lineTo(4.86f, 13.982f)
                    curveTo(5.582f, 13.38f, 6f, 12.488f, 6f, 11.547f)
                    verticalLineTo(9f)
                    curveTo(6f, 6.64f, 7.362f, 4.599f, 9.343f, 3.619f)
                    curveTo(9.36f, 3.578f, 9.38f, 3.539f, 9.402f, 3.5f)
                    curveTo(9.665f, 3.044f, 10.044f, 2.665f, 10.5f, 2.402f)
                    close()
                    // Clapper: a separate half-round shape spanning y 20 to 22 below the base, so
                    // it does not overlap the body and is filled solid.
                    moveTo(12f, 22f)
                    curveTo(10.718f, 22f, 9.599f, 21.196f, 9f, 20f)
                    horizontalLineTo(15f)
                    curveTo(14.401f, 21.196f, 13.282f, 22f, 12f, 22f)
                    close()
                    // Inner edge, inset 2 units from the outer one (sides at x 8 and 16, base at y
                    // 17); under the even-odd rule it becomes the hollow inside the bell.
                    moveTo(8f, 9f)
                    curveTo(8f, 6.791f, 9.791f, 5f, 12f, 5f)
                    curveTo(14.209f, 5f, 16f, 6.791f, 16f, 9f)
                    verticalLineTo(11.547f)
                    curveTo(16f, 13.081f, 16.681f, 14.536f, 17.86f, 15.518f)
                    lineTo(18.87f, 16.36f)
                    curveTo(18.952f, 16.429f, 19f, 16.531f, 19f, 16.638f)
                    curveTo(19f, 16.838f, 18.838f, 17f, 18.638f, 17f)
                    horizontalLineTo(5.362f)
                    curveTo(5.162f, 17f, 5f, 16.838f, 5f, 16.638f)
                    curveTo(5f, 16.531f, 5.048f, 16.429f, 5.13f, 16.36f)
                    lineTo(6.14f, 15.518f)
                    curveTo(7.319f, 14.536f, 8f, 13.081f, 8f, 11.547f)
                    verticalLineTo(9f)
                    close()
                }
            }.build()

            return _Bell!!
        }
