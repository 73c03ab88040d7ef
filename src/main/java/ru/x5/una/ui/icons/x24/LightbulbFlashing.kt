/*
 * Builds a 24 dp lightbulb icon with rays as a vector image and exposes it as an extension
 * property on UnaIcons.x24, caching it in a file-level variable. The first read of the property
 * draws every contour into one path, builds the ImageVector and stores it. Every later read
 * returns the stored instance without rebuilding. A private preview function wraps empty content
 * in the UnaThemeV2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built icon; null until the getter first runs, then set once at the end of that run
 * and never cleared, so every later read of the property returns this same ImageVector object.
 */
private var _lightbulbFlashing: ImageVector? = null

/**
 * Getter that returns the cached vector when present and otherwise builds it from a single filled
 * path of closed contours: the small bar above the bulb, the bulb with its notched inner outline,
 * the base plate, the left and right dashes and four diagonal rays.
 */
val UnaIcons.x24.LightbulbFlashing: ImageVector
    get() {
        // On a non-null cache, apply runs its lambda and the return inside it exits the whole
        // getter with the cached value. On null, apply is skipped and execution falls through to
        // building the vector.
        _lightbulbFlashing?.apply { return this }

        // Width and height both feed the default size in dp and the viewport size in plain floats,
        // so one path unit equals one dp. All coordinates below are meant for a 0..24 square; for
        // example, the left dash spans x 1 to 4 around y 12.
        val iconWidth = 24.dp
        val iconHeight = 24.dp

        // Fill is opaque black with no stroke, so the stroke settings have no visible effect.
        // EvenOdd fill matters because the inner bulb contour (x 7..17) lies inside the outer one
        // (x 5..19). A point between them crosses one boundary and is filled, while a point inside
        // both crosses two and stays empty, so the inside of the bulb is left unfilled. The base
        // plate contour (y 19..21) sits in a gap of the outer contour that runs down to y 23, so
        // it also stays empty. Reordering or merging contours can change which areas are filled.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LightbulbFlashing",
            defaultWidth = iconWidth,
            defaultHeight = iconHeight,
            viewportWidth = iconWidth.value,
            viewportHeight = iconHeight.value
        ).path(
            fill = SolidColor(Color(0xFF000000)),
            pathFillType = PathFillType.EvenOdd,
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4f, pathBuilder = {
                moveTo(13.0f, 2.0f)
                curveTo(13.0f, 1.44772f, 12.5523f, 1.0f, 12.0f, 1.0f)
                curveTo(11.4477f, 1.0f, 11.0f, 1.44772f, 11.0f, 2.0f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 3.55228f, 11.4477f, 4.0f, 12.0f, 4.0f)
                curveTo(12.5523f, 4.0f, 13.0f, 3.55228f, 13.0f, 3.0f)
                verticalLineTo(2.0f)
                close()
                moveTo(15.4344f, 15.6339f)
                curveTo(16.401f, 14.7199f, 17.0f, 13.4315f, 17.0f, 12.0f)
                curveTo(17.0f, 9.23858f, 14.7614f, 7.0f, 12.0f, 7.0f)
                curveTo(9.23858f, 7.0f, 7.0f, 9.23858f, 7.0f, 12.0f)
                curveTo(7.0f, 13.4315f, 7.59898f, 14.7199f, 8.56563f, 15.6339f)
                curveTo(8.94894f, 15.9963f, 9.31351f, 16.457f, 9.57919f, 17.0f)
                horizontalLineTo(10.7802f)
                lineTo(10.0235f, 13.2164f)
                curveTo(10.015f, 13.1779f, 10.0087f, 13.1385f, 10.0048f, 13.0985f)
                curveTo(9.99317f, 12.9824f, 10.0021f, 12.8682f, 10.029f, 12.7598f)
                curveTo(10.0652f, 12.6131f, 10.1337f, 12.4792f, 10.2266f, 12.366f)
                curveTo(10.3194f, 12.2527f, 10.4373f, 12.1592f, 10.5741f, 12.095f)
                curveTo(10.6751f, 12.0474f, 10.7854f, 12.0161f, 10.9015f, 12.0048f)
                curveTo(10.9415f, 12.0008f, 10.9813f, 11.9992f, 11.0206f, 12.0f)
                horizontalLineTo(13.0f)
                curveTo(13.5523f, 12.0f, 14.0f, 12.4477f, 14.0f, 13.0f)
                curveTo(14.0f, 13.5523f, 13.5523f, 14.0f, 13.0f, 14.0f)
                horizontalLineTo(12.2198f)
                lineTo(12.8198f, 17.0f)
                horizontalLineTo(14.4208f)
                curveTo(14.6865f, 16.457f, 15.0511f, 15.9963f, 15.4344f, 15.6339f)
                close()
                moveTo(11.9793f, 19.0f)
                curveTo(11.9924f, 19.0003f, 12.0054f, 19.0003f, 12.0185f, 19.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(11.9793f)
                close()
                moveTo(16.8085f, 17.0871f)
                curveTo(16.3334f, 17.5363f, 16.0f, 18.1349f, 16.0f, 18.7887f)
                verticalLineTo(21.0f)
                curveTo(16.0f, 22.1046f, 15.1046f, 23.0f, 14.0f, 23.0f)
                horizontalLineTo(10.0f)
                curveTo(8.89543f, 23.0f, 8.0f, 22.1046f, 8.0f, 21.0f)
                verticalLineTo(18.7887f)
                curveTo(8.0f, 18.1349f, 7.66659f, 17.5363f, 7.19153f, 17.0871f)
                curveTo(5.84201f, 15.8111f, 5.0f, 14.0039f, 5.0f, 12.0f)
                curveTo(5.0f, 8.13401f, 8.13401f, 5.0f, 12.0f, 5.0f)
                curveTo(15.866f, 5.0f, 19.0f, 8.13401f, 19.0f, 12.0f)
                curveTo(19.0f, 14.0039f, 18.158f, 15.8111f, 16.8085f, 17.0871f)
                close()
                moveTo(2.0f, 11.0f)
                curveTo(1.44772f, 11.0f, 1.0f, 11.4477f, 1.0f, 12.0f)
                curveTo(1.0f, 12.5523f, 1.44772f, 13.0f, 2.0f, 13.0f)
                horizontalLineTo(3.0f)
                curveTo(3.55228f, 13.0f, 4.0f, 12.5523f, 4.0f, 12.0f)
                curveTo(4.0f, 11.4477f, 3.55228f, 11.0f, 3.0f, 11.0f)
                horizontalLineTo(2.0f)
                close()
                moveTo(20.0f, 12.0f)
                curveTo(20.0f, 11.4477f, 20.4477f, 11.0f, 21.0f, 11.0f)
                horizontalLineTo(22.0f)
                curveTo(22.5523f, 11.0f, 23.0f, 11.4477f, 23.0f, 12.0f)
                curveTo(23.0f, 12.5523f, 22.5523f, 13.0f, 22.0f, 13.0f)
                horizontalLineTo(21.0f)
                curveTo(20.4477f, 13.0f, 20.0f, 12.5523f, 20.0f, 12.0f)
                close()
                moveTo(20.2071f, 3.79289f)
                curveTo(20.5976f, 4.18342f, 20.5976f, 4.81658f, 20.2071f, 5.20711f)
                lineTo(19.7071f, 5.70711f)
                curveTo(19.3166f, 6.09763f, 18.6834f, 6.09763f, 18.2929f, 5.70711f)
                curveTo(17.9024f, 5.31658f, 17.9024f, 4.68342f, 18.2929f, 4.29289f)
                lineTo(18.7929f, 3.79289f)
                curveTo(19.1834f, 3.40237f, 19.8166f, 3.40237f, 20.2071f, 3.79289f)
                close()
                moveTo(18.7929f, 20.2071f)
                curveTo(19.1834f, 20.5976f, 19.8166f, 20.5976f, 20.2071f, 20.2071f)
                curveTo(20.5976f, 19.8166f, 20.5976f, 19.1834f, 20.2071f, 18.7929f)
                lineTo(19.7071f, 18.2929f)
                curveTo(19.3166f, 17.9024f, 18.6834f, 17.9024f, 18.2929f, 18.2929f)
                curveTo(17.9024f, 18.6834f, 17.9024f, 19.3166f, 18.2929f, 19.7071f)
                lineTo(18.7929f, 20.2071f)
                close()
                moveTo(3.79289f, 3.79289f)
                curveTo(4.18342f, 3.40237f, 4.81658f, 3.40237f, 5.20711f, 3.79289f)
                lineTo(5.70711f, 4.29289f)
                curveTo(6.09763f, 4.68342f, 6.09763f, 5.31658f, 5.70711f, 5.70711f)
                curveTo(5.31658f, 6.09763f, 4.68342f, 6.09763f, 4.29289f, 5.70711f)
                lineTo(3.79289f, 5.20711f)
                curveTo(3.40237f, 4.81658f, 3.40237f, 4.18342f, 3.79289f, 3.79289f)
                close()
                moveTo(3.79289f, 18.7929f)
                curveTo(3.40237f, 19.1834f, 3.40237f, 19.8166f, 3.79289f, 20.2071f)
                curveTo(4.18342f, 20.5976f, 4.81658f, 20.5976f, 5.20711f, 20.2071f)
                lineTo(5.70711f, 19.7071f)
                curveTo(6.09763f, 19.3166f, 6.09763f, 18.6834f, 5.70711f, 18.2929f)
                curveTo(5.31658f, 17.9024f, 4.68342f, 17.9024f, 4.29289f, 18.2929f)
                lineTo(3.79289f, 18.7929f)
                close()
            }
        ).build().also {
            // Stores the freshly built vector before it is returned, so the next read takes the
            // early return above instead of rebuilding the path.
            _lightbulbFlashing = it
        }
    }

/**
 * Private design-time preview picked up by the Compose tooling through the Preview annotation; it
 * is not reachable from other files.
 */
@Composable
@Preview
private fun IconPreview() {
    // The theme is called with an empty content lambda.
    UnaThemeV2 {
    }
}
