/*
 * Builds a 24-unit vector icon of a closed padlock with a check mark on its body and exposes it as
 * an extension property. The first read creates the ImageVector and stores it in a file-private
 * field, and later reads return that stored instance. The drawing is one black path of three
 * nested outlines under the even-odd rule: the lock silhouette, a hole that hollows out the body,
 * and the check mark drawn filled inside that hole.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * The getter builds the icon lazily: when the backing field is still null it builds the vector,
 * stores it, and returns it.
 */
val UnaIcons.x24.LockpadCheck: ImageVector
    get() {
        if (_lockpadCheck != null) {
            return _lockpadCheck!!
        }
        // The default size of 24dp matches the 24-unit viewport, so one path unit is one dp at the
        // default size.
        _lockpadCheck = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadCheck",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black and stroke is null, so the stroke settings have no visible
            // effect. EvenOdd makes each nested subpath flip between filled and empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer silhouette: the two curves form a radius-6 half circle centred on (12,7),
                // running from (6,7) over (12,1) to (18,7). A short curve at y=9 then meets the
                // body, whose outline spans x 3 to 21 down to y=23 with radius-4 bottom corners.
                moveTo(6f, 7f)
                curveTo(6f, 3.68629f, 8.68629f, 1f, 12f, 1f)
                curveTo(15.3137f, 1f, 18f, 3.68629f, 18f, 7f)
                verticalLineTo(9f)
                curveTo(18f, 9.04201f, 17.9974f, 9.08342f, 17.9924f, 9.12407f)
                curveTo(19.7215f, 9.56545f, 21f, 11.1334f, 21f, 13f)
                verticalLineTo(19f)
                curveTo(21f, 21.2091f, 19.2091f, 23f, 17f, 23f)
                horizontalLineTo(7f)
                curveTo(4.79086f, 23f, 3f, 21.2091f, 3f, 19f)
                verticalLineTo(13f)
                curveTo(3f, 11.1334f, 4.27853f, 9.56545f, 6.00762f, 9.12407f)
                curveTo(6.00259f, 9.08342f, 6f, 9.04201f, 6f, 9f)
                verticalLineTo(7f)
                close()
                // Shackle opening: x 8 to 16 and y 3 to 9 under a radius-4 arc. It lies inside the
                // silhouette, so even-odd leaves it empty.
                moveTo(16f, 7f)
                verticalLineTo(9f)
                horizontalLineTo(8f)
                verticalLineTo(7f)
                curveTo(8f, 4.79086f, 9.79086f, 3f, 12f, 3f)
                curveTo(14.2091f, 3f, 16f, 4.79086f, 16f, 7f)
                close()
                // Rectangle
                moveTo(7f, 11f)
                // Inner rectangle: x 5 to 19 and y 11 to 21 with radius-2 corners. It sits inside
                // the body, so it is cut out and leaves a 2-unit wall.
                curveTo(5.89543f, 11f, 5f, 11.8954f, 5f, 13f)
                verticalLineTo(19f)
                curveTo(5f, 20.1046f, 5.89543f, 21f, 7f, 21f)
                horizontalLineTo(17f)
                curveTo(18.1046f, 21f, 19f, 20.1046f, 19f, 19f)
                verticalLineTo(13f)
                curveTo(19f, 11.8954f, 18.1046f, 11f, 17f, 11f)
                horizontalLineTo(7f)
                close()
                // Check mark
                moveTo(15.7071f, 14.7071f)
                curveTo(16.0976f, 14.3166f, 16.0976f, 13.6834f, 15.7071f, 13.2929f)
                curveTo(15.3166f, 12.9024f, 14.6834f, 12.9024f, 14.2929f, 13.2929f)
                lineTo(11f, 16.5858f)
                lineTo(9.70711f, 15.2929f)
                curveTo(9.31658f, 14.9024f, 8.68342f, 14.9024f, 8.29289f, 15.2929f)
                curveTo(7.90237f, 15.6834f, 7.90237f, 16.3166f, 8.29289f, 16.7071f)
                lineTo(10.2929f, 18.7071f)
                curveTo(10.6834f, 19.0976f, 11.3166f, 19.0976f, 11.7071f, 18.7071f)
                lineTo(15.7071f, 14.7071f)
                close()
            }
        }.build()

        // Returns the instance stored above.
        return _lockpadCheck!!
    }

/**
 * Backing cache for the getter. It is null until the first read.
 */
private var _lockpadCheck: ImageVector? = null
