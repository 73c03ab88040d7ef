/*
 * Defines a 24 by 24 vector icon as an extension property on UnaIcons.x24 and builds it lazily.
 * The first read assembles one filled path and stores it in a file-private nullable field, and
 * every later read returns that same stored instance. The path draws a rounded-rectangle outline,
 * two rows of four dots and a wide bar below them. A private preview composable reads the property
 * inside UnaThemeV2.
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
 * Callers get the same ImageVector on every read once the first build has succeeded.
 */
val UnaIcons.x24.Keyboard: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level var, so the non-null assertion is still
        // needed after this check.
        if (_keyboard != null) {
            return _keyboard!!
        }
        // The 24f viewport matches the 24.dp default size, so one path unit maps to one dp.
        _keyboard = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Keyboard",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd filling lets the inner rectangle traced later cut a hole in the outer one,
            // which leaves only the ring between them painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer rounded rectangle spans (1,3) to (23,21) with corner radius 4. The
                // control offset 2.79086 equals 5 minus 4 times about 0.5523, the usual Bezier
                // quarter-circle factor.
                moveTo(5f, 3f)
                curveTo(2.79086f, 3f, 1f, 4.79086f, 1f, 7f)
                verticalLineTo(17f)
                curveTo(1f, 19.2091f, 2.79086f, 21f, 5f, 21f)
                horizontalLineTo(19f)
                curveTo(21.2091f, 21f, 23f, 19.2091f, 23f, 17f)
                verticalLineTo(7f)
                curveTo(23f, 4.79086f, 21.2091f, 3f, 19f, 3f)
                horizontalLineTo(5f)
                close()
                // The inner rectangle spans (3,5) to (21,19) with radius 2, so the visible outline
                // is 2 units thick.
                moveTo(3f, 7f)
                curveTo(3f, 5.89543f, 3.89543f, 5f, 5f, 5f)
                horizontalLineTo(19f)
                curveTo(20.1046f, 5f, 21f, 5.89543f, 21f, 7f)
                verticalLineTo(17f)
                curveTo(21f, 18.1046f, 20.1046f, 19f, 19f, 19f)
                horizontalLineTo(5f)
                curveTo(3.89543f, 19f, 3f, 18.1046f, 3f, 17f)
                verticalLineTo(7f)
                close()
                // Each of these closed loops is a radius-1 circle, centred at x 6, 10, 14 and 18
                // on y 8.
                moveTo(6f, 9f)
                curveTo(6.55228f, 9f, 7f, 8.55228f, 7f, 8f)
                curveTo(7f, 7.44772f, 6.55228f, 7f, 6f, 7f)
                curveTo(5.44772f, 7f, 5f, 7.44772f, 5f, 8f)
                curveTo(5f, 8.55228f, 5.44772f, 9f, 6f, 9f)
                close()
                moveTo(11f, 8f)
                curveTo(11f, 8.55228f, 10.5523f, 9f, 10f, 9f)
                curveTo(9.44771f, 9f, 9f, 8.55228f, 9f, 8f)
                curveTo(9f, 7.44772f, 9.44771f, 7f, 10f, 7f)
                curveTo(10.5523f, 7f, 11f, 7.44772f, 11f, 8f)
                close()
                moveTo(14f, 9f)
                curveTo(14.5523f, 9f, 15f, 8.55228f, 15f, 8f)
                curveTo(15f, 7.44772f, 14.5523f, 7f, 14f, 7f)
                curveTo(13.4477f, 7f, 13f, 7.44772f, 13f, 8f)
                curveTo(13f, 8.55228f, 13.4477f, 9f, 14f, 9f)
                close()
                moveTo(19f, 8f)
                curveTo(19f, 8.55228f, 18.5523f, 9f, 18f, 9f)
                curveTo(17.4477f, 9f, 17f, 8.55228f, 17f, 8f)
                curveTo(17f, 7.44772f, 17.4477f, 7f, 18f, 7f)
                curveTo(18.5523f, 7f, 19f, 7.44772f, 19f, 8f)
                close()
                // The second row repeats the same four circles one row lower, at y 12.
                moveTo(6f, 13f)
                curveTo(6.55228f, 13f, 7f, 12.5523f, 7f, 12f)
                curveTo(7f, 11.4477f, 6.55228f, 11f, 6f, 11f)
                curveTo(5.44772f, 11f, 5f, 11.4477f, 5f, 12f)
                curveTo(5f, 12.5523f, 5.44772f, 13f, 6f, 13f)
                close()
                moveTo(11f, 12f)
                curveTo(11f, 12.5523f, 10.5523f, 13f, 10f, 13f)
                curveTo(9.44771f, 13f, 9f, 12.5523f, 9f, 12f)
                curveTo(9f, 11.4477f, 9.44771f, 11f, 10f, 11f)
                curveTo(10.5523f, 11f, 11f, 11.4477f, 11f, 12f)
                close()
                moveTo(14f, 13f)
                curveTo(14.5523f, 13f, 15f, 12.5523f, 15f, 12f)
                curveTo(15f, 11.4477f, 14.5523f, 11f, 14f, 11f)
                curveTo(13.4477f, 11f, 13f, 11.4477f, 13f, 12f)
                curveTo(13f, 12.5523f, 13.4477f, 13f, 14f, 13f)
                close()
                moveTo(19f, 12f)
                curveTo(19f, 12.5523f, 18.5523f, 13f, 18f, 13f)
                curveTo(17.4477f, 13f, 17f, 12.5523f, 17f, 12f)
                curveTo(17f, 11.4477f, 17.4477f, 11f, 18f, 11f)
                curveTo(18.5523f, 11f, 19f, 11.4477f, 19f, 12f)
                close()
                // The capsule runs from x 7 to 17 between y 15 and 17, with round ends of radius
                // 1.
                moveTo(8f, 15f)
                curveTo(7.44772f, 15f, 7f, 15.4477f, 7f, 16f)
                curveTo(7f, 16.5523f, 7.44772f, 17f, 8f, 17f)
                horizontalLineTo(16f)
                curveTo(16.5523f, 17f, 17f, 16.5523f, 17f, 16f)
                curveTo(17f, 15.4477f, 16.5523f, 15f, 16f, 15f)
                horizontalLineTo(8f)
                close()
            }
        }.build()
        // This returns the vector that the apply block just built and stored in the field.
        return _keyboard!!
    }

/**
 * The field stays null until the first read of the property and is never cleared afterwards.
 */
private var _keyboard: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Reading the property inside the theme makes the icon build and be cached during the preview.
    UnaThemeV2 {
        UnaIcons.x24.Keyboard
    }
}
