/*
 * Builds a 16 by 16 vector on the first read of the extension property, caches it in a
 * file-private variable and returns that instance on every later read. Its single even-odd path
 * repeats an outer outline and an inner contour and adds a third closed rectangle. Both inner
 * shapes render as holes, so only thin outlines and one bar are filled.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector once the getter has run; no code in this file clears it.
 */
private var _thumbsDownStroke: ImageVector? = null

val UnaIcons.x16.ThumbsDownStroke: ImageVector
    get() {
        // Returns the cached instance; !! cannot throw because the null check just passed.
        if (_thumbsDownStroke != null) {
            return _thumbsDownStroke!!
        }
        _thumbsDownStroke = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ThumbsDownStroke",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // With EvenOdd, a point is filled when it lies inside an odd number of subpaths, so
            // each subpath nested in the outer outline becomes a hole. The stroke settings are
            // inert because stroke is null.
            path(
                fill = SolidColor(Color(0xff000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(10.078f, 14.243f)
                curveTo(10.2019f, 15.482f, 8.63599f, 16.1206f, 7.85816f, 15.1483f)
                lineTo(5.13955f, 11.75f)
                horizontalLineTo(3.0f)
                curveTo(2.0335f, 11.75f, 1.25f, 10.9665f, 1.25f, 10.0f)
                verticalLineTo(4.0f)
                curveTo(1.25f, 3.0335f, 2.0335f, 2.25f, 3.0f, 2.25f)
                horizontalLineTo(5.5f)
                horizontalLineTo(6.25f)
                lineTo(11.6701f, 2.25003f)
                curveTo(12.5122f, 2.25003f, 13.2349f, 2.84982f, 13.3901f, 3.67752f)
                lineTo(14.5151f, 9.6775f)
                curveTo(14.717f, 10.7545f, 13.8908f, 11.75f, 12.7951f, 11.75f)
                horizontalLineTo(9.82874f)
                lineTo(10.078f, 14.243f)
                close()
                // This inner contour is a hole spanning x 6.25 to about 13. Its top edge at y 3.75
                // leaves a 1.5-unit rim below the outer edge at y 2.25.
                moveTo(6.25f, 3.75001f)
                verticalLineTo(10.6492f)
                curveTo(6.25f, 10.706f, 6.26932f, 10.761f, 6.30478f, 10.8054f)
                lineTo(8.50137f, 13.5511f)
                lineTo(8.25372f, 11.0746f)
                curveTo(8.23264f, 10.8638f, 8.30173f, 10.6539f, 8.44391f, 10.4967f)
                curveTo(8.58609f, 10.3396f, 8.7881f, 10.25f, 9.0f, 10.25f)
                horizontalLineTo(12.7951f)
                curveTo(12.9516f, 10.25f, 13.0696f, 10.1078f, 13.0408f, 9.95393f)
                lineTo(11.9158f, 3.95396f)
                curveTo(11.8936f, 3.83572f, 11.7904f, 3.75003f, 11.6701f, 3.75003f)
                lineTo(6.25f, 3.75001f)
                close()
                // This rectangle spans x 2.75 to 4.75 and y 3.75 to 10.25, with 0.25-radius
                // corners. It lies inside two subpaths, so it is unfilled. It leaves a 1.5-unit
                // border against the outer edges at x 1.25 and y 11.75, and a solid 1.5-wide bar
                // between x 4.75 and 6.25.
                moveTo(4.75f, 3.75f)
                horizontalLineTo(3.0f)
                curveTo(2.86193f, 3.75f, 2.75f, 3.86193f, 2.75f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(2.75f, 10.1381f, 2.86193f, 10.25f, 3.0f, 10.25f)
                horizontalLineTo(4.75f)
                verticalLineTo(3.75f)
                close()
            }
        }.build()
        return _thumbsDownStroke!!
    }
