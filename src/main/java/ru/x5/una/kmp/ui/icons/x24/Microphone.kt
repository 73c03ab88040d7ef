/*
 * Builds the 24 by 24 microphone vector icon once, on first access, and keeps it in a private
 * file-level variable so later reads return the same ImageVector. The picture is a single black
 * path filled with the even-odd rule. A capsule outline forms the microphone head, and a U-shaped
 * holder with a stem and a base bar sits below it. Because of even-odd filling, the inner capsule
 * becomes a hole, which leaves the head drawn as a ring.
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
 * The getter returns the cached vector when there is one; otherwise it builds the vector, stores
 * it through also, and returns it, so building happens only while the cache is null.
 */
val UnaIcons.x24.Microphone: ImageVector
    get() {
        // The viewport is 24 units on a 24 dp default size, so one path unit maps to one dp and
        // every coordinate below is in dp at default size.
        return _microphone ?: ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Microphone",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect; the shape comes from the fill alone. EvenOdd makes each region enclosed an
            // even number of times transparent.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The inner capsule spans x 10 to 14 and y 4 to 13 with radius 2 ends. The control
                // offset 1.1046 equals 2 × 0.5523, the usual cubic approximation of a quarter
                // circle.
                moveTo(10f, 11f)
                curveTo(10f, 12.1046f, 10.8954f, 13f, 12f, 13f)
                curveTo(13.1046f, 13f, 14f, 12.1046f, 14f, 11f)
                verticalLineTo(6f)
                curveTo(14f, 4.89543f, 13.1046f, 4f, 12f, 4f)
                curveTo(10.8954f, 4f, 10f, 4.89543f, 10f, 6f)
                verticalLineTo(11f)
                close()
                // The outer capsule spans x 8 to 16 and y 2 to 15. It encloses the inner one, so
                // even-odd leaves only the 2-unit band between them filled.
                moveTo(8f, 11f)
                curveTo(8f, 12.5064f, 8.83269f, 13.8183f, 10.0629f, 14.5005f)
                curveTo(10.6368f, 14.8188f, 11.2972f, 15f, 12f, 15f)
                curveTo(14.2091f, 15f, 16f, 13.2091f, 16f, 11f)
                verticalLineTo(6f)
                curveTo(16f, 3.79086f, 14.2091f, 2f, 12f, 2f)
                curveTo(9.79086f, 2f, 8f, 3.79086f, 8f, 6f)
                verticalLineTo(11f)
                close()
                // The holder is one closed outline around centre (12, 11). It starts with a
                // radius-1 cap at (6, 11), then an outer arc of radius 7 from (5, 11) down to (11,
                // 17.93). From there a stem 2 units wide drops to y 20, and a base bar runs from x
                // 6 to 18 and y 20 to 22 with rounded ends. The outline climbs back up at x 13 and
                // arcs out to (19, 11).
                moveTo(7f, 11f)
                curveTo(7f, 10.4477f, 6.55228f, 10f, 6f, 10f)
                curveTo(5.44772f, 10f, 5f, 10.4477f, 5f, 11f)
                curveTo(5f, 11.9193f, 5.18106f, 12.8295f, 5.53284f, 13.6788f)
                curveTo(5.88463f, 14.5281f, 6.40024f, 15.2997f, 7.05025f, 15.9497f)
                curveTo(7.70026f, 16.5998f, 8.47194f, 17.1154f, 9.32122f, 17.4672f)
                curveTo(9.86065f, 17.6906f, 10.4247f, 17.8452f, 11f, 17.9282f)
                verticalLineTo(20f)
                horizontalLineTo(7f)
                curveTo(6.44771f, 20f, 6f, 20.4477f, 6f, 21f)
                curveTo(6f, 21.5523f, 6.44771f, 22f, 7f, 22f)
                horizontalLineTo(12f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 22f, 18f, 21.5523f, 18f, 21f)
                curveTo(18f, 20.4477f, 17.5523f, 20f, 17f, 20f)
                horizontalLineTo(13f)
                verticalLineTo(17.9282f)
                curveTo(13.5753f, 17.8452f, 14.1393f, 17.6906f, 14.6788f, 17.4672f)
                curveTo(15.5281f, 17.1154f, 16.2997f, 16.5998f, 16.9497f, 15.9497f)
                curveTo(17.5998f, 15.2997f, 18.1154f, 14.5281f, 18.4672f, 13.6788f)
                curveTo(18.8189f, 12.8295f, 19f, 11.9193f, 19f, 11f)
                curveTo(19f, 10.4477f, 18.5523f, 10f, 18f, 10f)
                curveTo(17.4477f, 10f, 17f, 10.4477f, 17f, 11f)
                // The return trip is the inner arc of radius 5, from (17, 11) through (12, 16) to
                // (7, 11). This gives the holder a constant thickness of 2 units.
                curveTo(17f, 11.6566f, 16.8707f, 12.3068f, 16.6194f, 12.9134f)
                curveTo(16.3681f, 13.52f, 15.9998f, 14.0712f, 15.5355f, 14.5355f)
                curveTo(15.0712f, 14.9998f, 14.52f, 15.3681f, 13.9134f, 15.6194f)
                curveTo(13.3068f, 15.8707f, 12.6566f, 16f, 12f, 16f)
                curveTo(11.3434f, 16f, 10.6932f, 15.8707f, 10.0866f, 15.6194f)
                curveTo(9.47995f, 15.3681f, 8.92876f, 14.9998f, 8.46447f, 14.5355f)
                curveTo(8.00017f, 14.0712f, 7.63188f, 13.52f, 7.3806f, 12.9134f)
                curveTo(7.12933f, 12.3068f, 7f, 11.6566f, 7f, 11f)
                close()
            }
        }.build().also { _microphone = it }
    }

/**
 * This is the cache backing the getter. It stays null until the first read.
 */
private var _microphone: ImageVector? = null
