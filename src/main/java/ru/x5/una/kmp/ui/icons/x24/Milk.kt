/*
 * Builds a 24 by 24 vector icon once and caches it in a private file-level variable for reuse. The
 * drawing is one black even-odd path. The first subpath is the filled outer silhouette: a box
 * whose top is narrowed by slanted shoulders. The four later subpaths lie inside it and are
 * punched out as holes: two tall panels, an upper region with a notch, and a small triangle.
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
 * The vector is built only while the cache is null. Later reads return the stored instance.
 */
val UnaIcons.x24.Milk: ImageVector
    get() {
        return _milk ?: ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Milk",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Under EvenOdd, each of the four inner subpaths is enclosed twice, counting the outer
            // outline, so each one renders as an opening.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer outline starts with a top cap from x 6.5 to 18 and y 2 to 5.72. The
                // right shoulder slants to (20.86, 10.49), and the right side runs down x 21 to a
                // rounded corner at y 23. The bottom edge runs to x 4, the left side rises along x
                // 3, and the left shoulder slants from (3.19, 10.42) back to (6.5, 5.68).
                moveTo(6.5f, 3f)
                curveTo(6.5f, 2.44772f, 6.94772f, 2f, 7.5f, 2f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 2f, 18f, 2.44772f, 18f, 3f)
                verticalLineTo(5.72302f)
                lineTo(20.8575f, 10.4855f)
                curveTo(20.9507f, 10.6409f, 21f, 10.8188f, 21f, 11f)
                lineTo(21f, 11.0043f)
                lineTo(21f, 22f)
                curveTo(21f, 22.5523f, 20.5523f, 23f, 20f, 23f)
                horizontalLineTo(15f)
                horizontalLineTo(14f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 23f, 3f, 22.5523f, 3f, 22f)
                verticalLineTo(11.0003f)
                curveTo(3f, 11.0001f, 3f, 10.9999f, 3f, 10.9997f)
                curveTo(3.00006f, 10.7821f, 3.06966f, 10.5806f, 3.1878f, 10.4165f)
                lineTo(6.5f, 5.68478f)
                verticalLineTo(3f)
                close()
                // This hole is a near-rectangle from x 5 to 13 and y 12 to 21. Its top edge tilts
                // slightly, from 12.0003 to 12.0023.
                moveTo(5f, 12.0003f)
                verticalLineTo(21f)
                horizontalLineTo(13f)
                verticalLineTo(12.0023f)
                lineTo(5f, 12.0003f)
                close()
                // This upper hole sits between the shoulders and the panels. Its rounded notch
                // from x 11 to 12 around y 5 to 7 cuts into the edge, so a small tab stays filled
                // at its left.
                moveTo(13.4324f, 10.0024f)
                lineTo(5.92032f, 10.0005f)
                lineTo(8.01818f, 7.00354f)
                lineTo(11f, 7.00354f)
                curveTo(11.5523f, 7.00354f, 12f, 6.55583f, 12f, 6.00354f)
                curveTo(12f, 5.45126f, 11.5523f, 5.00354f, 11f, 5.00354f)
                lineTo(8.5f, 5.00354f)
                verticalLineTo(4f)
                horizontalLineTo(16f)
                verticalLineTo(5.72302f)
                lineTo(13.4324f, 10.0024f)
                close()
                // The second panel hole spans x 15 to 19 and y 12 to 21. A 2-unit filled strip
                // separates it from the first panel.
                moveTo(15f, 12.0028f)
                verticalLineTo(21f)
                horizontalLineTo(19f)
                verticalLineTo(12.0038f)
                lineTo(15f, 12.0028f)
                close()
                // This small triangle hole has its apex at (17, 7.94) and a base near y 10. It
                // sits inside the right shoulder.
                moveTo(18.236f, 10.0036f)
                lineTo(15.7644f, 10.003f)
                lineTo(17f, 7.94365f)
                lineTo(18.236f, 10.0036f)
                close()
            }
        }.build().also { _milk = it }
    }

/**
 * This is the cache backing the getter. It stays null until the first read.
 */
private var _milk: ImageVector? = null
