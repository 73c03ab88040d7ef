/*
 * Defines a 16 by 16 vector icon of three horizontal bars as an extension property on
 * UnaIcons.x16. The icon is built the first time it is read and then served from a private
 * file-level cache. A private preview renders it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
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
 * The preview shows the icon at its 16 dp default size, because Image gets no size modifier.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        val icon = UnaIcons.x16.Burger
        Image(imageVector = icon, contentDescription = null)
    }
}


/**
 * On the first read the vector is built and stored in _burger. Every later read returns that same
 * instance without rebuilding.
 */
val UnaIcons.x16.Burger: ImageVector
    get() {
        if (_burger != null) {
            return _burger!!
        }
        _burger = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Burger",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Three separate closed subpaths share one black fill, and since none overlaps
            // another, EvenOdd fills each one fully. The stroke settings have no effect because
            // stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each bar is a capsule from x 2.25 to 13.75 and 1.5 units tall. Its straight
                // edges run from x 3 to 13 and its ends are half circles of radius 0.75, where
                // 0.41421 is the control offset for each quarter arc. The bars sit at y 4, 8 and
                // 12, 4 units apart.
                moveTo(2.25f, 4.0f)
                curveTo(2.25f, 3.58579f, 2.58579f, 3.25f, 3.0f, 3.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 3.25f, 13.75f, 3.58579f, 13.75f, 4.0f)
                curveTo(13.75f, 4.41421f, 13.4142f, 4.75f, 13.0f, 4.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 4.75f, 2.25f, 4.41421f, 2.25f, 4.0f)
                close()
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 7.25f, 13.75f, 7.58579f, 13.75f, 8.0f)
                curveTo(13.75f, 8.41421f, 13.4142f, 8.75f, 13.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
                close()
                // The third bar starts at its left straight-edge end, (3, 11.25), instead of at
                // the tip, so it draws the left cap first. Its shape matches the other two bars.
                moveTo(3.0f, 11.25f)
                curveTo(2.58579f, 11.25f, 2.25f, 11.5858f, 2.25f, 12.0f)
                curveTo(2.25f, 12.4142f, 2.58579f, 12.75f, 3.0f, 12.75f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 12.75f, 13.75f, 12.4142f, 13.75f, 12.0f)
                curveTo(13.75f, 11.5858f, 13.4142f, 11.25f, 13.0f, 11.25f)
                horizontalLineTo(3.0f)
                close()
            }
        }.build()

        // The assertion holds because _burger was set just above.
        return _burger!!
    }

/**
 * This is the file-private cache for Burger, null until the first read.
 */
@Suppress("ObjectPropertyName")
private var _burger: ImageVector? = null
