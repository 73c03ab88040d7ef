/*
 * Builds a 16 by 16 dp vector the first time the Calendar extension property is read, stores it in
 * a file-private field, and returns that same ImageVector on every later read. Its one black path
 * uses even-odd fill, so nested subpaths cut holes: an outer rounded outline, two cut-outs inside
 * it with a solid bar left between them, and five dots filled back in.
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
 * Null until the first read of Calendar, then holds the built vector; nothing here resets it.
 */
private var _calendar: ImageVector? = null

val UnaIcons.x16.Calendar: ImageVector
    get() {
        if (_calendar != null) {
            return _calendar!!
        }
        // The viewport equals the default size, so one path unit draws as one dp at 16 dp, and
        // other sizes scale all coordinates evenly.
        _calendar = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Calendar",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter settings draw nothing; only
            // the fill shows.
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
                // Strip from x 2.75 to 13.25 and y 2.75 to 4.25 with rounded top corners; lying
                // inside the outer outline, it is covered twice and left empty.
                moveTo(4.0f, 2.75001f)
                curveTo(3.30964f, 2.75001f, 2.75f, 3.30965f, 2.75f, 4.00001f)
                verticalLineTo(4.25001f)
                horizontalLineTo(13.25f)
                verticalLineTo(4.00001f)
                curveTo(13.25f, 3.30965f, 12.6904f, 2.75001f, 12.0f, 2.75001f)
                horizontalLineTo(4.0f)
                close()
                // Lower cut-out spans y 5.75 to 13.25; the 1.5-unit bar from y 4.25 to 5.75 is
                // covered only by the outer outline and stays filled.
                moveTo(13.25f, 5.75001f)
                horizontalLineTo(2.75f)
                verticalLineTo(12.0f)
                curveTo(2.75f, 12.6904f, 3.30964f, 13.25f, 4.0f, 13.25f)
                horizontalLineTo(12.0f)
                curveTo(12.6904f, 13.25f, 13.25f, 12.6904f, 13.25f, 12.0f)
                verticalLineTo(5.75001f)
                close()
                // Outer outline spans 1.25 to 14.75 on both axes with corner radius 2.75.
                moveTo(1.25f, 5.00001f)
                verticalLineTo(12.0f)
                curveTo(1.25f, 13.5188f, 2.48122f, 14.75f, 4.0f, 14.75f)
                horizontalLineTo(12.0f)
                curveTo(13.5188f, 14.75f, 14.75f, 13.5188f, 14.75f, 12.0f)
                verticalLineTo(5.00001f)
                verticalLineTo(4.00001f)
                curveTo(14.75f, 2.48122f, 13.5188f, 1.25001f, 12.0f, 1.25001f)
                horizontalLineTo(4.0f)
                curveTo(2.48122f, 1.25001f, 1.25f, 2.48122f, 1.25f, 4.00001f)
                verticalLineTo(5.00001f)
                close()
                // Each dot is a circle of radius 0.75 made of four cubic curves whose control
                // points sit 0.41421 from the ends, about 0.552 of the radius. Inside the lower
                // cut-out each dot is covered three times, an odd count, so it is filled; this one
                // is centred at (4.75, 7.75).
                moveTo(5.5f, 7.75001f)
                curveTo(5.5f, 8.16422f, 5.16421f, 8.50001f, 4.75f, 8.50001f)
                curveTo(4.33579f, 8.50001f, 4.0f, 8.16422f, 4.0f, 7.75001f)
                curveTo(4.0f, 7.33579f, 4.33579f, 7.00001f, 4.75f, 7.00001f)
                curveTo(5.16421f, 7.00001f, 5.5f, 7.33579f, 5.5f, 7.75001f)
                close()
                moveTo(5.5f, 10.75f)
                curveTo(5.5f, 11.1642f, 5.16421f, 11.5f, 4.75f, 11.5f)
                curveTo(4.33579f, 11.5f, 4.0f, 11.1642f, 4.0f, 10.75f)
                curveTo(4.0f, 10.3358f, 4.33579f, 10.0f, 4.75f, 10.0f)
                curveTo(5.16421f, 10.0f, 5.5f, 10.3358f, 5.5f, 10.75f)
                close()
                moveTo(8.0f, 8.50001f)
                curveTo(8.41421f, 8.50001f, 8.75f, 8.16422f, 8.75f, 7.75001f)
                curveTo(8.75f, 7.33579f, 8.41421f, 7.00001f, 8.0f, 7.00001f)
                curveTo(7.58579f, 7.00001f, 7.25f, 7.33579f, 7.25f, 7.75001f)
                curveTo(7.25f, 8.16422f, 7.58579f, 8.50001f, 8.0f, 8.50001f)
                close()
                moveTo(8.75f, 10.75f)
                curveTo(8.75f, 11.1642f, 8.41421f, 11.5f, 8.0f, 11.5f)
                curveTo(7.58579f, 11.5f, 7.25f, 11.1642f, 7.25f, 10.75f)
                curveTo(7.25f, 10.3358f, 7.58579f, 10.0f, 8.0f, 10.0f)
                curveTo(8.41421f, 10.0f, 8.75f, 10.3358f, 8.75f, 10.75f)
                close()
                // Last dot, centred at (11.25, 7.75); the dot centres are at x 4.75, 8 and 11.25,
                // with no dot at (11.25, 10.75).
                moveTo(11.25f, 8.50001f)
                curveTo(11.6642f, 8.50001f, 12.0f, 8.16422f, 12.0f, 7.75001f)
                curveTo(12.0f, 7.33579f, 11.6642f, 7.00001f, 11.25f, 7.00001f)
                curveTo(10.8358f, 7.00001f, 10.5f, 7.33579f, 10.5f, 7.75001f)
                curveTo(10.5f, 8.16422f, 10.8358f, 8.50001f, 11.25f, 8.50001f)
                close()
            }
        }.build()

        return _calendar!!
    }
