/*
 * Defines a 24 by 24 dp Compose vector icon as an extension property on UnaIcons.x24. The getter
 * builds the ImageVector on its first read and stores it in a file-private field, so later reads
 * return that same instance instead of rebuilding the path. All shapes are subpaths of one black,
 * even-odd filled path. A private composable shows the icon inside UnaThemeV2 for previewing.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The UnaIcons.x24 receiver is never read; it only places the icon under that namespace, so the
 * unused-receiver warning is silenced.
 */
@Suppress("UnusedReceiverParameter")
public val UnaIcons.x24.HouseMoving: ImageVector
    get() {
        // A non-null cache means the vector was already built, so it is returned without repeating
        // the work below.
        if (_houseMoving != null) {
            return _houseMoving!!
        }
        // The viewport matches the default size, so one path unit equals one dp when the icon is
        // drawn at 24 dp.
        _houseMoving = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HouseMoving",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Under the even-odd rule, a region covered by an even number of subpaths is left
            // unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Roof outline: an open chevron about two units thick. Its outer apex is near (12,
                // 2.2), its inner apex is at (12, 4.27), and rounded ends sit near x 2 and x 22.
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
                // Walls: a U shape two units thick running from y 13 down to y 22. The tops of
                // both sides are rounded, and so are the two bottom corners.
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
                // A circle of radius 2 centred at (12, 17), built from four cubic quarter-arcs.
                moveTo(12.0f, 15.0f)
                curveTo(13.1046f, 15.0f, 14.0f, 15.8954f, 14.0f, 17.0f)
                curveTo(14.0f, 18.1046f, 13.1046f, 19.0f, 12.0f, 19.0f)
                curveTo(10.8954f, 19.0f, 10.0f, 18.1046f, 10.0f, 17.0f)
                curveTo(10.0f, 15.8954f, 10.8954f, 15.0f, 12.0f, 15.0f)
                close()
                // A downward arrow. Its shaft spans x 11 to 13 from y 7 to about 10.59, and its
                // head comes to a point at (12, 14).
                moveTo(13.0f, 7.0f)
                curveTo(13.0f, 6.44772f, 12.5523f, 6.0f, 12.0f, 6.0f)
                curveTo(11.4477f, 6.0f, 11.0f, 6.44772f, 11.0f, 7.0f)
                verticalLineTo(10.5858f)
                lineTo(9.70711f, 9.29289f)
                curveTo(9.31658f, 8.90237f, 8.68342f, 8.90237f, 8.29289f, 9.29289f)
                curveTo(7.90237f, 9.68342f, 7.90237f, 10.3166f, 8.29289f, 10.7071f)
                lineTo(11.2929f, 13.7071f)
                curveTo(11.4804f, 13.8946f, 11.7348f, 14.0f, 12.0f, 14.0f)
                curveTo(12.2652f, 14.0f, 12.5196f, 13.8946f, 12.7071f, 13.7071f)
                lineTo(15.7071f, 10.7071f)
                curveTo(16.0976f, 10.3166f, 16.0976f, 9.68342f, 15.7071f, 9.29289f)
                curveTo(15.3166f, 8.90237f, 14.6834f, 8.90237f, 14.2929f, 9.29289f)
                lineTo(13.0f, 10.5858f)
                verticalLineTo(7.0f)
                close()
            }
        }.build()
        return _houseMoving!!
    }

/**
 * Holds the built vector. It stays null until the getter first runs.
 */
private var _houseMoving: ImageVector? = null

/**
 * The null contentDescription makes the image decorative, so accessibility services skip it.
 */
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.HouseMoving, contentDescription = null)
    }
}
