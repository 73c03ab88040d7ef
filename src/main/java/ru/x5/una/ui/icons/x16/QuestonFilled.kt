/*
 * Defines a 16 by 16 dp icon as an extension property on UnaIcons.x16: a solid disc with two
 * shapes cut out of it by even-odd filling, plus a design-time preview. The getter builds the
 * ImageVector on first read, keeps it in the file-private _questonFilled field, and returns that
 * instance on every later read. The preview renders it through Material3 Icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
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

public val UnaIcons.x16.QuestonFilled: ImageVector
    get() {
        // Later reads skip the builder and reuse the cached vector.
        if (_questonFilled != null) {
            return _questonFilled!!
        }
        _questonFilled =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.QuestonFilled",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f,
            ).apply {
                // EvenOdd is what makes the two inner subpaths transparent: each lies wholly
                // inside the disc, so its area is covered twice and left unfilled. Stroke is null,
                // so the stroke arguments have no effect.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Disc of radius 7 centred at (8, 8), drawn as four cubic quarter arcs; the
                    // 3.866 control offset is 7 times 0.5523, the standard cubic circle
                    // approximation.
                    moveTo(8.0f, 15.0f)
                    curveTo(11.866f, 15.0f, 15.0f, 11.866f, 15.0f, 8.0f)
                    curveTo(15.0f, 4.13401f, 11.866f, 1.0f, 8.0f, 1.0f)
                    curveTo(4.13401f, 1.0f, 1.0f, 4.13401f, 1.0f, 8.0f)
                    curveTo(1.0f, 11.866f, 4.13401f, 15.0f, 8.0f, 15.0f)
                    close()
                    // Outline of a curved band about 1.5 units thick, with outer edge at y 4.25
                    // and inner edge at y 5.75 at the top; it arcs from near (5.9, 5.5) over to
                    // the right and back to end near (7.5, 9.0), and semicircular curves cap both
                    // ends.
                    moveTo(5.92755f, 5.46787f)
                    curveTo(6.30075f, 4.72148f, 7.06361f, 4.25f, 7.8981f, 4.25f)
                    curveTo(8.48241f, 4.25f, 9.04279f, 4.48212f, 9.45596f, 4.89528f)
                    // Short straight segments join consecutive arcs of the band so that its edge
                    // stays one unbroken contour.
                    lineTo(9.57993f, 5.01926f)
                    curveTo(10.009f, 5.44831f, 10.25f, 6.03021f, 10.25f, 6.63698f)
                    curveTo(10.25f, 6.99214f, 10.1673f, 7.34244f, 10.0085f, 7.66011f)
                    lineTo(9.96354f, 7.75f)
                    curveTo(9.70097f, 8.27514f, 9.27515f, 8.70095f, 8.75001f, 8.96353f)
                    lineTo(8.33542f, 9.17082f)
                    curveTo(7.96494f, 9.35606f, 7.51443f, 9.20589f, 7.32919f, 8.83541f)
                    curveTo(7.14395f, 8.46493f, 7.29412f, 8.01442f, 7.6646f, 7.82918f)
                    lineTo(8.07919f, 7.62188f)
                    curveTo(8.31404f, 7.50446f, 8.50447f, 7.31403f, 8.6219f, 7.07918f)
                    lineTo(8.66684f, 6.98929f)
                    curveTo(8.72154f, 6.8799f, 8.75001f, 6.75928f, 8.75001f, 6.63698f)
                    curveTo(8.75001f, 6.42804f, 8.66701f, 6.22766f, 8.51927f, 6.07992f)
                    lineTo(8.3953f, 5.95595f)
                    curveTo(8.26343f, 5.82408f, 8.08459f, 5.75f, 7.8981f, 5.75f)
                    curveTo(7.63177f, 5.75f, 7.3883f, 5.90047f, 7.26919f, 6.13869f)
                    lineTo(7.17083f, 6.33541f)
                    curveTo(6.98559f, 6.70589f, 6.53509f, 6.85606f, 6.1646f, 6.67082f)
                    curveTo(5.79412f, 6.48558f, 5.64395f, 6.03507f, 5.82919f, 5.66459f)
                    lineTo(5.92755f, 5.46787f)
                    close()
                    // Circle of radius 1 centred at (8, 11), below the band; its 0.5523 control
                    // offset matches that radius.
                    moveTo(9.00001f, 11.0f)
                    curveTo(9.00001f, 11.5523f, 8.5523f, 12.0f, 8.00001f, 12.0f)
                    curveTo(7.44773f, 12.0f, 7.00001f, 11.5523f, 7.00001f, 11.0f)
                    curveTo(7.00001f, 10.4477f, 7.44773f, 10.0f, 8.00001f, 10.0f)
                    curveTo(8.5523f, 10.0f, 9.00001f, 10.4477f, 9.00001f, 11.0f)
                    close()
                }
            }.build()
        // Non-null because the assignment above has just completed.
        return _questonFilled!!
    }

/**
 * Design-time preview only; contentDescription is null, so no accessibility label is set.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.QuestonFilled, contentDescription = null)
    }
}

/**
 * Holds the built vector; null until QuestonFilled is first read, and private to this file, so
 * only that getter writes it.
 */
private var _questonFilled: ImageVector? = null
