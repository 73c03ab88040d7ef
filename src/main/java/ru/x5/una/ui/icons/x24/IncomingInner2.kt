/*
 * Builds a 24 by 24 vector icon of a rounded frame holding a right-pointing arrow and a small
 * circle, and exposes it as an extension property on UnaIcons.x24. The getter builds the vector on
 * first read and caches it in the file-private _incomingInner2, so later reads skip the path work.
 * Every shape is a subpath of one black path with even-odd fill: the frame's inner subpath cuts a
 * hole, and the arrow and circle sit inside that hole and so draw solid. The preview renders the
 * icon in a Material3 Icon under UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The first access finds the cache null, builds the vector and stores it; later accesses return
 * the stored instance without rebuilding.
 */
public val UnaIcons.x24.IncomingInner2: ImageVector
    get() {
        if (_incomingInner2 != null) {
            return _incomingInner2!!
        }
        // The viewport is 24 units at 24 dp, so path coordinates map one to one onto dp.
        _incomingInner2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.IncomingInner2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer rectangle from x 1 to 23 and y 3 to 21 with corner radius 3, since 1 + 3 ×
                // (1 − 0.55228) ≈ 2.34315.
                moveTo(1f, 6f)
                curveTo(1f, 4.34315f, 2.34315f, 3f, 4f, 3f)
                horizontalLineTo(20f)
                curveTo(21.6569f, 3f, 23f, 4.34315f, 23f, 6f)
                verticalLineTo(18f)
                curveTo(23f, 19.6569f, 21.6569f, 21f, 20f, 21f)
                horizontalLineTo(4f)
                curveTo(2.34315f, 21f, 1f, 19.6569f, 1f, 18f)
                verticalLineTo(6f)
                close()
                // Inner rectangle from x 3 to 21 and y 5 to 19 with radius 1; even-odd makes it a
                // hole, leaving a frame 2 units thick.
                moveTo(4f, 5f)
                curveTo(3.44772f, 5f, 3f, 5.44772f, 3f, 6f)
                verticalLineTo(18f)
                curveTo(3f, 18.5523f, 3.44772f, 19f, 4f, 19f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 19f, 21f, 18.5523f, 21f, 18f)
                verticalLineTo(6f)
                curveTo(21f, 5.44772f, 20.5523f, 5f, 20f, 5f)
                horizontalLineTo(4f)
                close()
                // Arrow with a shaft from x 5 to about 10.59 between y 11 and 13, and two
                // 45-degree strokes with rounded ends meeting at the tip (14, 12).
                moveTo(5f, 12f)
                curveTo(5f, 11.4477f, 5.44772f, 11f, 6f, 11f)
                lineTo(10.5858f, 11f)
                lineTo(9.29289f, 9.70711f)
                curveTo(8.90237f, 9.31658f, 8.90237f, 8.68342f, 9.29289f, 8.29289f)
                curveTo(9.68342f, 7.90237f, 10.3166f, 7.90237f, 10.7071f, 8.29289f)
                // Rounded tip: the curves reach x 14 at y 12 and return on the mirrored stroke
                // down to (10.7071, 15.7071).
                lineTo(13.7071f, 11.2929f)
                curveTo(13.8946f, 11.4804f, 14f, 11.7348f, 14f, 12f)
                curveTo(14f, 12.2652f, 13.8946f, 12.5196f, 13.7071f, 12.7071f)
                lineTo(10.7071f, 15.7071f)
                curveTo(10.3166f, 16.0976f, 9.68342f, 16.0976f, 9.29289f, 15.7071f)
                curveTo(8.90237f, 15.3166f, 8.90237f, 14.6834f, 9.29289f, 14.2929f)
                lineTo(10.5858f, 13f)
                horizontalLineTo(6f)
                curveTo(5.44772f, 13f, 5f, 12.5523f, 5f, 12f)
                close()
                // Circle of radius 2 centred at (17, 12), right of the arrow tip and inside the
                // hole, so it fills solid.
                moveTo(17f, 10f)
                curveTo(15.8954f, 10f, 15f, 10.8954f, 15f, 12f)
                curveTo(15f, 13.1046f, 15.8954f, 14f, 17f, 14f)
                curveTo(18.1046f, 14f, 19f, 13.1046f, 19f, 12f)
                curveTo(19f, 10.8954f, 18.1046f, 10f, 17f, 10f)
                close()
            }
        }.build()

        return _incomingInner2!!
    }

/**
 * Backing cache for IncomingInner2; it holds null until the getter first runs and then keeps the
 * built vector.
 */
@Suppress("ObjectPropertyName")
private var _incomingInner2: androidx.compose.ui.graphics.vector.ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.IncomingInner2,
            contentDescription = "",
        )
    }
}
