/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24, built on first read
 * and then kept in a file-private variable. The getter returns the cached instance when present
 * and otherwise builds one path of three closed subpaths, stores it and returns it. Because the
 * viewport matches the default size, path units map one to one onto dp at 24 dp.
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
 * Holds the built icon, and stays null until the first read of the property.
 */
private var _thumbsDownOff: ImageVector? = null

public val UnaIcons.x24.ThumbsDownOff: ImageVector
    get() {
        if (_thumbsDownOff != null) {
            return _thumbsDownOff!!
        }
        _thumbsDownOff = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ThumbsDownOff",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Both later subpaths lie inside the first outline, so under EvenOdd they become holes
            // and only the band around them stays filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(13.3322f, 23.0f)
                curveTo(12.0865f, 23.0f, 11.4842f, 21.9809f, 11.2113f, 21.4743f)
                curveTo(11.2047f, 21.462f, 11.1983f, 21.4496f, 11.1923f, 21.4371f)
                curveTo(10.3549f, 19.7139f, 9.14646f, 18.1989f, 7.65511f, 17.0f)
                horizontalLineTo(5.0f)
                // This curve rounds the corner from (5, 17) to (2, 14) with radius 3. Each control
                // point sits 1.65685 from the corner, which is 0.55228 of the radius, the usual
                // cubic approximation of a quarter circle.
                curveTo(3.34315f, 17.0f, 2.0f, 15.6569f, 2.0f, 14.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 4.34315f, 3.34315f, 3.0f, 5.0f, 3.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(9.0f)
                // verticalLineTo keeps x at 9 and moves y only from 3.0 to 3.00021, so the next
                // horizontal edge to x 16.8172 runs at y 3.00021.
                verticalLineTo(3.00021f)
                horizontalLineTo(16.8172f)
                curveTo(17.4918f, 2.99233f, 18.1504f, 3.20601f, 18.6918f, 3.60859f)
                curveTo(19.2354f, 4.01273f, 19.6306f, 4.58474f, 19.8162f, 5.23615f)
                lineTo(19.822f, 5.25733f)
                lineTo(21.9128f, 13.2572f)
                lineTo(21.9183f, 13.2792f)
                curveTo(22.0255f, 13.7308f, 22.0272f, 14.2011f, 21.9233f, 14.6535f)
                curveTo(21.8195f, 15.1059f, 21.6128f, 15.5282f, 21.3195f, 15.8878f)
                curveTo(21.0261f, 16.2476f, 20.6539f, 16.535f, 20.2317f, 16.7277f)
                curveTo(19.8144f, 16.9182f, 19.3594f, 17.0113f, 18.901f, 17.0001f)
                // Runs an edge at y 17 from x 18.901 back to x 14.7602, after which the curves
                // climb toward y 23 to meet the start point.
                horizontalLineTo(14.7602f)
                curveTo(15.0506f, 17.7826f, 15.2123f, 18.4629f, 15.2914f, 19.0584f)
                curveTo(15.4168f, 20.0027f, 15.3273f, 20.6884f, 15.2625f, 21.1415f)
                lineTo(15.2618f, 21.1466f)
                curveTo(15.2044f, 21.5334f, 15.0613f, 21.9786f, 14.7509f, 22.347f)
                curveTo(14.4146f, 22.7459f, 13.9237f, 23.0f, 13.3322f, 23.0f)
                close()
                // The second subpath spans x 9 to about 20 and y 5 to about 21. The third subpath
                // ends at x 7, so a filled strip remains between x 7 and x 9.
                moveTo(9.0f, 5.00021f)
                horizontalLineTo(16.8236f)
                lineTo(16.8378f, 5.00011f)
                curveTo(17.0756f, 4.99673f, 17.3078f, 5.07178f, 17.4985f, 5.21356f)
                curveTo(17.6867f, 5.35351f, 17.8241f, 5.55076f, 17.8902f, 5.7754f)
                lineTo(19.9745f, 13.7502f)
                curveTo(20.0086f, 13.9001f, 20.0085f, 14.0559f, 19.9741f, 14.2059f)
                curveTo(19.9389f, 14.359f, 19.869f, 14.5019f, 19.7697f, 14.6237f)
                lineTo(19.7695f, 14.6239f)
                curveTo(19.6702f, 14.7457f, 19.5441f, 14.8431f, 19.401f, 14.9084f)
                curveTo(19.258f, 14.9737f, 19.1017f, 15.0052f, 18.9445f, 15.0005f)
                curveTo(18.9345f, 15.0002f, 18.9245f, 15.0001f, 18.9145f, 15.0001f)
                horizontalLineTo(13.2322f)
                curveTo(12.8855f, 15.0001f, 12.5637f, 15.1796f, 12.3815f, 15.4744f)
                curveTo(12.1993f, 15.7693f, 12.1827f, 16.1374f, 12.3378f, 16.4474f)
                curveTo(12.9665f, 17.7043f, 13.218f, 18.638f, 13.3088f, 19.3217f)
                curveTo(13.3983f, 19.9956f, 13.3382f, 20.4692f, 13.2831f, 20.8556f)
                curveTo(13.2773f, 20.8941f, 13.27f, 20.9276f, 13.2622f, 20.9561f)
                curveTo(13.19f, 20.8864f, 13.0999f, 20.7608f, 12.9814f, 20.543f)
                curveTo(12.0325f, 18.5976f, 10.6735f, 16.8829f, 9.0f, 15.5156f)
                verticalLineTo(5.00021f)
                close()
                // The third subpath covers x 4 to 7 and y 5 to 15, with unit-radius corners on the
                // left whose controls sit 0.44772 from the tangent point. Set against the outer
                // edges at x 2, y 3 and y 17, this leaves a filled border 2 units wide.
                moveTo(4.0f, 14.0f)
                curveTo(4.0f, 14.5523f, 4.44772f, 15.0f, 5.0f, 15.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 5.0f, 4.0f, 5.44772f, 4.0f, 6.0f)
                verticalLineTo(14.0f)
                close()
            }
        }.build()

        return _thumbsDownOff!!
    }
