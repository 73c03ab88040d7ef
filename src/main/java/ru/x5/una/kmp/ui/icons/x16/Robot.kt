/*
 * Exposes a 16 by 16 dp vector icon as a read-only extension property on UnaIcons.x16, created on
 * first read and cached in a private file-level variable. Its single black even-odd path draws a
 * rounded body outline with side and top bumps, two round dots inside it and a pill-shaped bar
 * below them. Later reads skip the builder and return the stored instance.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.Robot: ImageVector
    get() {
        // A non-null cache short-circuits the getter, so the path commands run only while _robot
        // is still null; the !! relies on that check.
        if (_robot != null) {
            return _robot!!
        }
        // Viewport and default size are both 16, so path coordinates are in dp at the default
        // size.
        _robot = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Robot", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Under EvenOdd the inner rounded rectangle becomes a hole in the outer body, leaving
            // a 1.5-unit border. The dots and bar lie inside that hole, so a ray from them crosses
            // three subpaths and they are painted.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin
                    = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // Outer outline with corner radius 2.75 (4.66667 − 1.91667), side bumps reaching x
                // = 1 and x = 15 between y ≈ 6.32 and 9.68, and a top arc through y = 1 between x
                // ≈ 6.04 and 9.96; winding direction does not matter under EvenOdd.
                moveTo(6.04346f, 2.58333f)
                horizontalLineTo(4.66667f)
                curveTo(3.14788f, 2.58333f, 1.91667f, 3.81455f, 1.91667f, 5.33334f)
                verticalLineTo(6.31853f)
                curveTo(1.36512f, 6.67461f, 1.0f, 7.29466f, 1.0f, 8.0f)
                curveTo(1.0f, 8.70534f, 1.36512f, 9.32539f, 1.91667f, 9.68147f)
                verticalLineTo(12.0f)
                curveTo(1.91667f, 13.5188f, 3.14789f, 14.75f, 4.66667f, 14.75f)
                horizontalLineTo(11.3333f)
                curveTo(12.8521f, 14.75f, 14.0833f, 13.5188f, 14.0833f, 12.0f)
                verticalLineTo(9.68147f)
                curveTo(14.6349f, 9.32539f, 15.0f, 8.70533f, 15.0f, 8.0f)
                curveTo(15.0f, 7.29466f, 14.6349f, 6.67461f, 14.0833f, 6.31853f)
                verticalLineTo(5.33333f)
                curveTo(14.0833f, 3.81455f, 12.8521f, 2.58333f, 11.3333f, 2.58333f)
                horizontalLineTo(9.95654f)
                curveTo(9.76484f, 1.67875f, 8.96169f, 1.0f, 8.0f, 1.0f)
                curveTo(7.03831f, 1.0f, 6.23516f, 1.67875f, 6.04346f, 2.58333f)
                close()
                // Inner rounded rectangle inset 1.5 units on each side (3.41667 = 1.91667 + 1.5)
                // with corner radius 1.25; it is the hole that thins the body to a border.
                moveTo(4.66667f, 4.08333f)
                curveTo(3.97631f, 4.08333f, 3.41667f, 4.64298f, 3.41667f, 5.33334f)
                verticalLineTo(12.0f)
                curveTo(3.41667f, 12.6904f, 3.97631f, 13.25f, 4.66667f, 13.25f)
                horizontalLineTo(11.3333f)
                curveTo(12.0237f, 13.25f, 12.5833f, 12.6904f, 12.5833f, 12.0f)
                verticalLineTo(5.33333f)
                curveTo(12.5833f, 4.64298f, 12.0237f, 4.08333f, 11.3333f, 4.08333f)
                horizontalLineTo(4.66667f)
                close()
                // Left dot, radius 1 at (6, 7); the next subpath mirrors it at (10, 7).
                moveTo(7.00001f, 7.0f)
                curveTo(7.00001f, 7.55228f, 6.5523f, 8.0f, 6.00001f, 8.0f)
                curveTo(5.44773f, 8.0f, 5.00001f, 7.55228f, 5.00001f, 7.0f)
                curveTo(5.00001f, 6.44772f, 5.44773f, 6.0f, 6.00001f, 6.0f)
                curveTo(6.5523f, 6.0f, 7.00001f, 6.44772f, 7.00001f, 7.0f)
                close()
                moveTo(11.0f, 7.0f)
                curveTo(11.0f, 7.55228f, 10.5523f, 8.0f, 10.0f, 8.0f)
                curveTo(9.44773f, 8.0f, 9.00001f, 7.55228f, 9.00001f, 7.0f)
                curveTo(9.00001f, 6.44772f, 9.44773f, 6.0f, 10.0f, 6.0f)
                curveTo(10.5523f, 6.0f, 11.0f, 6.44772f, 11.0f, 7.0f)
                close()
                // Bar 1.5 units tall from y = 9.75 to 11.25, with straight edges from x = 6 to 10
                // and half-circle ends of radius 0.75.
                moveTo(6.00001f, 9.75f)
                curveTo(5.5858f, 9.75f, 5.25001f, 10.0858f, 5.25001f, 10.5f)
                curveTo(5.25001f, 10.9142f, 5.5858f, 11.25f, 6.00001f, 11.25f)
                horizontalLineTo(10.0f)
                curveTo(10.4142f, 11.25f, 10.75f, 10.9142f, 10.75f, 10.5f)
                curveTo(10.75f, 10.0858f, 10.4142f, 9.75f, 10.0f, 9.75f)
                horizontalLineTo(6.00001f)
                close()
            }
        }.build()

        // Non-null because the assignment above has just stored the built vector.
        return _robot!!
    }

/**
 * Silences the naming lint rule that flags the leading underscore in this backing property.
 */
@Suppress("ObjectPropertyName")
private var _robot: ImageVector? = null
