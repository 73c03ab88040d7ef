/*
 * Defines a 24 by 24 dp vector icon of a hand outline with a separate cuff panel on the left. Both
 * are drawn as one black path that uses the EvenOdd fill type. The outer silhouette is drawn
 * first, and two inner subpaths are then cut out of it as holes, which leaves strokes about 2
 * units wide. As in the other icon getters, the ImageVector is built on its first read and stored
 * in the private _thumbsDownOff field, and later reads return that same instance.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Works as a lazy cache: path parsing and building happen only while _thumbsDownOff is null.
 */
val UnaIcons.x24.ThumbsDownOff: ImageVector
    get() {
        // Once the field has been filled, this branch returns the stored vector and skips the
        // builder.
        if (_thumbsDownOff != null) {
            return _thumbsDownOff!!
        }
        _thumbsDownOff =
            Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ThumbsDownOff",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // The two inner subpaths lie inside the outer one, so EvenOdd leaves them empty
                // and only the band between the outlines is filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Traces the outer silhouette. It starts at the tip (13.33, 23) and runs to
                    // the wrist at (7.655, 17). It then goes around the left panel, whose corners
                    // have radius 3 from (2, 3) to (5, 17), and continues along the top edge at y
                    // 3. From there it follows the right side, sloping from (19.82, 5.26) to
                    // (21.91, 13.26), and turns under to y 17 before rising back up the thumb.
                    moveTo(13.3322f, 23.0f)
                    curveTo(12.0865f, 23.0f, 11.4842f, 21.9809f, 11.2113f, 21.4743f)
                    curveTo(11.2047f, 21.462f, 11.1983f, 21.4496f, 11.1923f, 21.4371f)
                    curveTo(10.3549f, 19.7139f, 9.14646f, 18.1989f, 7.65511f, 17.0f)
                    horizontalLineTo(5.0f)
                    // The control offset 1.657 (5 minus 3.34315) is 3 times about 0.5523, which is
                    // the usual cubic approximation of a quarter circle, so this corner is a
                    // radius 3 arc.
                    curveTo(3.34315f, 17.0f, 2.0f, 15.6569f, 2.0f, 14.0f)
                    verticalLineTo(6.0f)
                    curveTo(2.0f, 4.34315f, 3.34315f, 3.0f, 5.0f, 3.0f)
                    horizontalLineTo(8.0f)
                    horizontalLineTo(9.0f)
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
                    horizontalLineTo(14.7602f)
                    curveTo(15.0506f, 17.7826f, 15.2123f, 18.4629f, 15.2914f, 19.0584f)
                    curveTo(15.4168f, 20.0027f, 15.3273f, 20.6884f, 15.2625f, 21.1415f)
                    lineTo(15.2618f, 21.1466f)
                    curveTo(15.2044f, 21.5334f, 15.0613f, 21.9786f, 14.7509f, 22.347f)
                    curveTo(14.4146f, 22.7459f, 13.9237f, 23.0f, 13.3322f, 23.0f)
                    close()
                    // Hollows out the hand. The hole spans from x 9 to about 19.97 and from y 5 to
                    // 15, with a notch that follows the thumb up to about y 21. Its edges sit
                    // about 2 units inside the outer silhouette.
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
                    // The hole's left edge stays at x 9. This leaves a filled bar 2 units wide
                    // between the hand hole and the cuff hole, which starts at x 7.
                    curveTo(12.0325f, 18.5976f, 10.6735f, 16.8829f, 9.0f, 15.5156f)
                    verticalLineTo(5.00021f)
                    close()
                    // Hollows out the cuff, a box from x 4 to 7 and from y 5 to 15. Its left
                    // corners are radius 1 arcs (0.44772 is 1 minus 0.55228). Together with the
                    // outer edge at x 2, this leaves a frame 2 units wide.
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

/**
 * Starts as null and is written only by the getter above.
 */
@Suppress("ObjectPropertyName")
private var _thumbsDownOff: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
    }
}
