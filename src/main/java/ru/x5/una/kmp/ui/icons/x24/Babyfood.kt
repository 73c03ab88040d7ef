/*
 * Builds a 24 by 24 dp baby-food jar icon once and returns the cached instance on later reads. A
 * single filled path draws the jar's outer silhouette and then three inner subpaths. With the
 * even-odd fill rule, those inner subpaths become holes, which leaves an outlined lid, neck band
 * and body. The body hole is traced with notches so that three measuring marks stay filled.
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
 * The first read builds the vector and stores it in _babyfood. Every later read returns the stored
 * instance.
 */
public val UnaIcons.x24.Babyfood: ImageVector
    get() {
        if (_babyfood != null) return _babyfood!!

        _babyfood = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Babyfood",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // EvenOdd fill means each inner subpath below, lying inside the outer silhouette, is
            // covered twice and drawn empty. Anything inside the silhouette but outside those
            // subpaths is covered once and stays filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer silhouette is built in three parts. The lid spans x 9 to 15 from y 1,
                // the shoulder spans x 6 to 18 from y 5, and the body spans x 5 to 19 down to y 23
                // with radius-3 lower corners.
                moveTo(12f, 1f)
                curveTo(10.3431f, 1f, 9f, 2.34315f, 9f, 4f)
                verticalLineTo(5f)
                curveTo(7.34315f, 5f, 6f, 6.34315f, 6f, 8f)
                verticalLineTo(8.76389f)
                curveTo(5.38625f, 9.31321f, 5f, 10.1115f, 5f, 11f)
                verticalLineTo(20f)
                curveTo(5f, 21.6569f, 6.34315f, 23f, 8f, 23f)
                horizontalLineTo(16f)
                curveTo(17.6569f, 23f, 19f, 21.6569f, 19f, 20f)
                verticalLineTo(11f)
                curveTo(19f, 10.1115f, 18.6137f, 9.31321f, 18f, 8.76389f)
                verticalLineTo(8f)
                curveTo(18f, 6.34315f, 16.6569f, 5f, 15f, 5f)
                verticalLineTo(4f)
                curveTo(15f, 2.34315f, 13.6569f, 1f, 12f, 1f)
                close()
                // This cuts the lid's hole, spanning x 11 to 13 and y 3 to 5 with a rounded top.
                // It leaves a 2-unit wall.
                moveTo(13f, 5f)
                verticalLineTo(4f)
                curveTo(13f, 3.44772f, 12.5523f, 3f, 12f, 3f)
                curveTo(11.4477f, 3f, 11f, 3.44772f, 11f, 4f)
                verticalLineTo(5f)
                horizontalLineTo(13f)
                close()
                // This cuts a 1-unit-high hole for the neck band, running from x 8 to 16 at y 7 to
                // 8.
                moveTo(15f, 7f)
                curveTo(15.5523f, 7f, 16f, 7.44772f, 16f, 8f)
                horizontalLineTo(8f)
                curveTo(8f, 7.44772f, 8.44772f, 7f, 9f, 7f)
                horizontalLineTo(15f)
                close()
                // This cuts the body hole, spanning x 7 to 17 and y 10 to 21 with radius-1
                // corners. On its way up the left edge, the hole detours around three marks.
                moveTo(7f, 11f)
                curveTo(7f, 10.4477f, 7.44772f, 10f, 8f, 10f)
                horizontalLineTo(16f)
                curveTo(16.5523f, 10f, 17f, 10.4477f, 17f, 11f)
                verticalLineTo(20f)
                curveTo(17f, 20.5523f, 16.5523f, 21f, 16f, 21f)
                horizontalLineTo(8f)
                curveTo(7.44772f, 21f, 7f, 20.5523f, 7f, 20f)
                // Each mark is a region the hole skips, so it stays filled. Each is 1.5 units tall
                // with a rounded right end. The marks are centred at y 18, 15 and 12 and reach x
                // 10, 9 and 10, which gives lengths of 3, 2 and 3 units from the wall at x 7.
                verticalLineTo(18.75f)
                horizontalLineTo(10f)
                curveTo(10.4142f, 18.75f, 10.75f, 18.4142f, 10.75f, 18f)
                curveTo(10.75f, 17.5858f, 10.4142f, 17.25f, 10f, 17.25f)
                horizontalLineTo(7f)
                verticalLineTo(15.75f)
                horizontalLineTo(9f)
                curveTo(9.41421f, 15.75f, 9.75f, 15.4142f, 9.75f, 15f)
                curveTo(9.75f, 14.5858f, 9.41421f, 14.25f, 9f, 14.25f)
                horizontalLineTo(7f)
                verticalLineTo(12.75f)
                horizontalLineTo(10f)
                curveTo(10.4142f, 12.75f, 10.75f, 12.4142f, 10.75f, 12f)
                curveTo(10.75f, 11.5858f, 10.4142f, 11.25f, 10f, 11.25f)
                horizontalLineTo(7f)
                verticalLineTo(11f)
                close()
            }
        }.build()

        return _babyfood!!
    }

/**
 * This is the cache behind the getter and stays null until the first read.
 */
private var _babyfood: ImageVector? = null
