/*
 * Defines the 24-unit "Sticker" icon as an extension property on UnaIcons.x24, built lazily from
 * one even-odd path and cached in the file-private _sticker field. The first read builds and
 * stores the ImageVector, and later reads return the stored instance. The path has four closed
 * subpaths: a large outer contour, two smaller contours inside it that the even-odd rule turns
 * into unfilled regions, and a tiny sliver. A private preview composable renders the icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Every read goes through this getter, and the null check on _sticker decides whether the builder
 * runs.
 */
val UnaIcons.x24.Sticker: ImageVector
    get() {
        // With a viewport matching the 24.dp default size, each path unit maps to one dp. At a
        // requested size of 36.dp, the point (12, 10.7587) draws at (18, about 16.14) dp.
        return _sticker ?: ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Sticker", defaultWidth = 24.dp, defaultHeight =
                24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Only the fill is drawn, because stroke is null and the width is 0. Icon replaces the
            // black with its tint colour.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // This subpath curves from (19.8375, 12.371) down to (12, 18.7587) and up to (4,
                // 10.7587), about 8 units from (12, 10.7587), then returns along a wavy upper
                // edge. Inside the outer contour it is filled an even number of times, so it shows
                // as empty.
                moveTo(19.8375f, 12.371f)
                curveTo(19.0915f, 16.0165f, 15.866f, 18.7587f, 12.0f, 18.7587f)
                curveTo(7.58172f, 18.7587f, 4.0f, 15.177f, 4.0f, 10.7587f)
                curveTo(4.0f, 9.18232f, 4.45554f, 7.71182f, 5.24375f, 6.47213f)
                curveTo(5.54507f, 5.99845f, 5.89502f, 5.55841f, 6.28677f, 5.1588f)
                curveTo(6.81289f, 4.62211f, 7.10116f, 4.49946f, 7.19338f, 4.47383f)
                curveTo(7.25475f, 4.49991f, 7.48706f, 4.61965f, 7.92711f, 5.12027f)
                curveTo(8.38732f, 5.64384f, 8.84926f, 6.31126f, 9.43407f, 7.1562f)
                // This lineTo spans less than 0.0002 units. It only joins two curves that end and
                // start at almost the same point.
                lineTo(9.43419f, 7.15638f)
                curveTo(9.5641f, 7.34406f, 9.70006f, 7.54051f, 9.84342f, 7.74608f)
                curveTo(10.5886f, 8.81473f, 11.4809f, 10.046f, 12.5718f, 11.1588f)
                curveTo(13.6525f, 12.2612f, 15.1573f, 12.3292f, 16.0791f, 12.2909f)
                curveTo(16.9575f, 12.2544f, 17.9237f, 12.0793f, 18.6952f, 11.9395f)
                curveTo(18.8054f, 11.9195f, 18.9116f, 11.9002f, 19.013f, 11.8822f)
                curveTo(19.387f, 11.8158f, 19.6926f, 11.767f, 19.9411f, 11.7341f)
                curveTo(19.915f, 11.9491f, 19.8803f, 12.1616f, 19.8375f, 12.371f)
                close()
                // This is a second inner contour between the first subpath and the outer edge.
                // Under the even-odd rule it also leaves an unfilled region.
                moveTo(19.5232f, 9.77198f)
                curveTo(19.1425f, 9.82631f, 18.7387f, 9.89914f, 18.3278f, 9.97326f)
                curveTo(16.6388f, 10.2779f, 14.8289f, 10.6043f, 14.0f, 9.75871f)
                curveTo(12.8643f, 8.60021f, 11.9408f, 7.26451f, 11.1049f, 6.05548f)
                curveTo(10.7204f, 5.49938f, 10.3545f, 4.97009f, 9.99494f, 4.49716f)
                curveTo(9.99922f, 4.4989f, 10.0035f, 4.50065f, 10.0078f, 4.5024f)
                curveTo(11.0614f, 4.93338f, 12.1633f, 5.5409f, 13.3874f, 6.21586f)
                lineTo(13.3876f, 6.21593f)
                curveTo(13.7625f, 6.42265f, 14.1489f, 6.6357f, 14.5489f, 6.85194f)
                curveTo(15.157f, 7.18069f, 15.7123f, 7.46578f, 16.2224f, 7.72769f)
                lineTo(16.2224f, 7.72772f)
                curveTo(17.2586f, 8.25975f, 18.1085f, 8.69611f, 18.8367f, 9.20835f)
                curveTo(19.1332f, 9.41687f, 19.3562f, 9.6029f, 19.5232f, 9.77198f)
                close()
                // The outer contour runs from (22, 10.7545) over the top-left to (2, 10.7587),
                // then along two curves 10 units from (12, 10.7587) through (12, 20.7587) and back
                // to x = 22. This gives the filled boundary that the inner contours cut into.
                moveTo(22.0f, 10.7545f)
                curveTo(21.9972f, 8.44591f, 19.6966f, 7.26321f, 16.9862f, 5.86988f)
                lineTo(16.9862f, 5.86987f)
                curveTo(16.5003f, 5.6201f, 16.0013f, 5.36356f, 15.5f, 5.09256f)
                curveTo(15.1422f, 4.89911f, 14.7831f, 4.70104f, 14.4245f, 4.50318f)
                lineTo(14.4244f, 4.50313f)
                curveTo(11.5729f, 2.92991f, 8.74634f, 1.37045f, 6.72958f, 2.25873f)
                curveTo(6.05663f, 2.67687f, 5.437f, 3.1727f, 4.8832f, 3.73368f)
                curveTo(4.875f, 3.74198f, 4.86679f, 3.75032f, 4.85857f, 3.75871f)
                curveTo(3.76914f, 4.87001f, 2.93706f, 6.2345f, 2.45874f, 7.75575f)
                curveTo(2.28847f, 8.29726f, 2.16303f, 8.85863f, 2.08677f, 9.43551f)
                curveTo(2.02954f, 9.86846f, 2.0f, 10.3101f, 2.0f, 10.7587f)
                // Every control point equals the current point, so this segment has zero length
                // and adds no area.
                curveTo(2.0f, 10.7587f, 2.0f, 10.7587f, 2.0f, 10.7587f)
                curveTo(2.0f, 16.2816f, 6.47715f, 20.7587f, 12.0f, 20.7587f)
                curveTo(17.5228f, 20.7587f, 22.0f, 16.2816f, 22.0f, 10.7587f)
                // This closes the 0.0042-unit gap between the end of the lower arc at y 10.7587
                // and the start point at y 10.7545.
                curveTo(22.0f, 10.7573f, 22.0f, 10.7559f, 22.0f, 10.7545f)
                close()
                // This closed sliver spans under 0.02 units, far less than a pixel at 24.dp, so
                // its even-odd toggle of the fill is not visible at normal sizes.
                moveTo(7.22648f, 4.46777f)
                curveTo(7.22642f, 4.46822f, 7.22148f, 4.4692f, 7.21182f, 4.46936f)
                curveTo(7.22171f, 4.4674f, 7.22654f, 4.46732f, 7.22648f, 4.46777f)
                close()
            }
        }.build().also { _sticker = it }
    }

/**
 * Stays null until the first read of Sticker, which builds the vector and assigns it in the also
 * block.
 */
private var _sticker: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The theme provides the content colour that Icon uses as its default tint. The null
    // contentDescription marks the icon as decorative for accessibility.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Sticker, contentDescription = null)
    }
}
