/*
 * Lazily builds and caches a 24 by 24 dp black vector icon on UnaIcons.x24, with a Compose
 * preview. The getter returns the file-private field when it is set. Otherwise it builds a
 * single-path ImageVector, stores it and returns it, so every later read gets that same instance.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The receiver only scopes the property name and is never used, hence the suppression.
 */
@Suppress("UnusedReceiverParameter")
val UnaIcons.x24.ULeft: ImageVector
    get() {
        if (_uLeft != null) {
            return _uLeft!!
        }
        _uLeft = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ULeft",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black with no stroke. The outline is one closed contour, so
            // EvenOdd and NonZero would fill it the same way.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The contour starts at (9.70711,4.29289) and runs to (14,8). From there it makes
                // a half-turn of radius 6 around (14,14) down to (14,20), then goes left to
                // (9,20). The inner edge comes back at radius 4, from (14,18) to (14,10), so the
                // band is 2 units thick.
                moveTo(9.70711f, 4.29289f)
                curveTo(10.0976f, 4.68342f, 10.0976f, 5.31658f, 9.70711f, 5.70711f)
                lineTo(7.41421f, 8f)
                lineTo(14f, 8f)
                curveTo(17.3137f, 8f, 20f, 10.6863f, 20f, 14f)
                curveTo(20f, 17.3137f, 17.3137f, 20f, 14f, 20f)
                horizontalLineTo(9f)
                curveTo(8.44772f, 20f, 8f, 19.5523f, 8f, 19f)
                curveTo(8f, 18.4477f, 8.44772f, 18f, 9f, 18f)
                horizontalLineTo(14f)
                curveTo(16.2091f, 18f, 18f, 16.2091f, 18f, 14f)
                curveTo(18f, 11.7909f, 16.2091f, 10f, 14f, 10f)
                lineTo(7.41421f, 10f)
                lineTo(9.70711f, 12.2929f)
                curveTo(10.0976f, 12.6834f, 10.0976f, 13.3166f, 9.70711f, 13.7071f)
                curveTo(9.31658f, 14.0976f, 8.68342f, 14.0976f, 8.29289f, 13.7071f)
                // Two 45-degree edges meet at a rounded tip near (4,9), entering from
                // (8.29289,13.7071) and leaving toward (8.29289,4.29289).
                lineTo(4.29289f, 9.70711f)
                curveTo(3.90237f, 9.31658f, 3.90237f, 8.68342f, 4.29289f, 8.29289f)
                lineTo(8.29289f, 4.29289f)
                curveTo(8.68342f, 3.90237f, 9.31658f, 3.90237f, 9.70711f, 4.29289f)
                close()
            }
        }.build()

        // The field was assigned just above, so this non-null assertion holds.
        return _uLeft!!
    }

/**
 * Stays null until the first read of the property.
 */
private var _uLeft: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ULeft, contentDescription = null)
    }
}
