/*
 * Supplies a 24 by 24 dp vector icon as an extension property on UnaIcons.x24, built on first read
 * and then served from a private file-level cache. The getter returns _houseMoving when it is
 * already set. Otherwise it runs the ImageVector builder, which emits one black even-odd path made
 * of four closed subpaths: roof, walls, a small circle and a downward arrow. It then stores the
 * vector and returns it, so later reads reuse that instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.HouseMoving: ImageVector
    get() {
        // Returning the stored vector avoids rebuilding all four subpaths on every read.
        if (_houseMoving != null) {
            return _houseMoving!!
        }
        // Viewport equals the default size, so path coordinates are in dp at the default size.
        _houseMoving = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HouseMoving", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Roof subpath: a chevron from the outer peak near y 2.2 out to both eaves near x
                // 2 and 22, with rounded eave ends. It closes back through the inner apex at (12,
                // 4.26686).
                moveTo(12.614f, 2.21065f)
                curveTo(12.2529f, 1.92978f, 11.7472f, 1.92978f, 11.3861f, 2.21065f)
                lineTo(2.3861f, 9.21065f)
                curveTo(1.95016f, 9.54972f, 1.87162f, 10.178f, 2.21069f, 10.6139f)
                curveTo(2.54976f, 11.0499f, 3.17804f, 11.1284f, 3.61399f, 10.7894f)
                lineTo(12.0f, 4.26686f)
                lineTo(20.3861f, 10.7894f)
                curveTo(20.8221f, 11.1284f, 21.4503f, 11.0499f, 21.7894f, 10.6139f)
                curveTo(22.1285f, 10.178f, 22.0499f, 9.54972f, 21.614f, 9.21065f)
                lineTo(12.614f, 2.21065f)
                close()
                // Wall subpath: a U shape open at the top, with outer edges at x 4 and 20 and
                // bottom at y 22. Its inner edges sit at x 6 and 18 and y 20, and its top ends are
                // rounded with radius 1.
                moveTo(20.0001f, 13.0f)
                curveTo(20.0001f, 12.4477f, 19.5524f, 12.0f, 19.0001f, 12.0f)
                curveTo(18.4478f, 12.0f, 18.0001f, 12.4477f, 18.0001f, 13.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(14.0001f)
                lineTo(10.0001f, 20.0f)
                horizontalLineTo(6.00012f)
                lineTo(6.00012f, 13.0f)
                curveTo(6.00012f, 12.4477f, 5.55241f, 12.0f, 5.00012f, 12.0f)
                curveTo(4.44784f, 12.0f, 4.00012f, 12.4477f, 4.00012f, 13.0f)
                lineTo(4.00012f, 20.0f)
                curveTo(4.00012f, 21.1046f, 4.89555f, 22.0f, 6.00012f, 22.0f)
                horizontalLineTo(10.0001f)
                lineTo(14.0001f, 22.0f)
                horizontalLineTo(18.0001f)
                curveTo(19.1047f, 22.0f, 20.0001f, 21.1046f, 20.0001f, 20.0f)
                verticalLineTo(13.0f)
                close()
                // Circle of radius 2 centred at (12, 17), drawn as four curve segments. It sits
                // inside the U opening and touches neither the wall nor the arrow, whose tip ends
                // at y 14.
                moveTo(12.0f, 15.0f)
                curveTo(13.1046f, 15.0f, 14.0f, 15.8954f, 14.0f, 17.0f)
                curveTo(14.0f, 18.1046f, 13.1046f, 19.0f, 12.0f, 19.0f)
                curveTo(10.8954f, 19.0f, 10.0f, 18.1046f, 10.0f, 17.0f)
                curveTo(10.0f, 15.8954f, 10.8954f, 15.0f, 12.0f, 15.0f)
                close()
                // Downward arrow: shaft between x 11 and 13 from y 7 down to its head. 10.5858 is
                // 12 minus √2, the y where each 45° inner arm edge meets the shaft edge.
                moveTo(13.0f, 7.0f)
                curveTo(13.0f, 6.44772f, 12.5523f, 6.0f, 12.0f, 6.0f)
                curveTo(11.4477f, 6.0f, 11.0f, 6.44772f, 11.0f, 7.0f)
                verticalLineTo(10.5858f)
                lineTo(9.70711f, 9.29289f)
                curveTo(9.31658f, 8.90237f, 8.68342f, 8.90237f, 8.29289f, 9.29289f)
                curveTo(7.90237f, 9.68342f, 7.90237f, 10.3166f, 8.29289f, 10.7071f)
                lineTo(11.2929f, 13.7071f)
                // These two curves round the arrow tip with an arc of radius 1 centred at (12, 13)
                // instead of a sharp point.
                curveTo(11.4804f, 13.8946f, 11.7348f, 14.0f, 12.0f, 14.0f)
                curveTo(12.2652f, 14.0f, 12.5196f, 13.8946f, 12.7071f, 13.7071f)
                lineTo(15.7071f, 10.7071f)
                curveTo(16.0976f, 10.3166f, 16.0976f, 9.68342f, 15.7071f, 9.29289f)
                curveTo(15.3166f, 8.90237f, 14.6834f, 8.90237f, 14.2929f, 9.29289f)
                lineTo(13.0f, 10.5858f)
                verticalLineTo(7.0f)
                close()
            }
        }
        .build()
        // Reached only on the first read, after the builder result has been assigned.
        return _houseMoving!!
    }

/**
 * Backing cache for the getter, private to this file; it starts null and is assigned when the
 * getter finds it null.
 */
private var _houseMoving: ImageVector? = null
