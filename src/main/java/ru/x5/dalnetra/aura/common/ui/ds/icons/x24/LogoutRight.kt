/*
 * Builds a 24×24 icon of an open door frame with a right-pointing arrow and memoizes it. The
 * getter returns the file-private cached vector when set; otherwise it builds one black path of
 * two contours with even-odd filling and stores the result. Later reads reuse that same object.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Icon «Выйти вправо», built on first access and cached.
 */
public val HaloIcons.X24.LogoutRight: ImageVector
    get() {
        // A non-null cache skips the builder, so only a read that finds the cache still null pays
        // the build cost.
        cachedLogoutRight?.let { return it }
        return ImageVector.Builder(
            name = "Medium.LogoutRight",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer frame (door)
                moveTo(6.0f, 5.0f)
                // Control points offset by 0.552 approximate a quarter circle of radius 1 (the
                // usual cubic Bézier circle constant), rounding the inner corner from (6,5) to
                // (7,4).
                curveTo(6.0f, 4.4480f, 6.4480f, 4.0f, 7.0f, 4.0f)
                horizontalLineTo(15.0f)
                curveTo(15.5520f, 4.0f, 16.0f, 4.4480f, 16.0f, 5.0f)
                // The right side stops at y 5.5 and turns back through a half-round end centred at
                // (17, 5.5), leaving the frame open for the arrow.
                verticalLineTo(5.5f)
                curveTo(16.0f, 6.0520f, 16.4480f, 6.5f, 17.0f, 6.5f)
                curveTo(17.5520f, 6.5f, 18.0f, 6.0520f, 18.0f, 5.5f)
                verticalLineTo(5.0f)
                // Outer corners use offset 1.657, the same constant scaled to radius 3.
                curveTo(18.0f, 3.3430f, 16.6570f, 2.0f, 15.0f, 2.0f)
                horizontalLineTo(7.0f)
                curveTo(5.3430f, 2.0f, 4.0f, 3.3430f, 4.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(4.0f, 20.6570f, 5.3430f, 22.0f, 7.0f, 22.0f)
                horizontalLineTo(15.0f)
                curveTo(16.6570f, 22.0f, 18.0f, 20.6570f, 18.0f, 19.0f)
                // The lower stub mirrors the upper one, so the opening spans y 6.5 to 17.5.
                verticalLineTo(18.5f)
                curveTo(18.0f, 17.9480f, 17.5520f, 17.5f, 17.0f, 17.5f)
                curveTo(16.4480f, 17.5f, 16.0f, 17.9480f, 16.0f, 18.5f)
                verticalLineTo(19.0f)
                curveTo(16.0f, 19.5520f, 15.5520f, 20.0f, 15.0f, 20.0f)
                horizontalLineTo(7.0f)
                curveTo(6.4480f, 20.0f, 6.0f, 19.5520f, 6.0f, 19.0f)
                verticalLineTo(5.0f)
                close()

                // Exit arrow
                moveTo(11.0f, 11.0f)
                // The arrow lies within that opening (y about 8 to 16), so it never overlaps the
                // frame and even-odd filling leaves both solid.
                curveTo(10.4480f, 11.0f, 10.0f, 11.4480f, 10.0f, 12.0f)
                curveTo(10.0f, 12.5520f, 10.4480f, 13.0f, 11.0f, 13.0f)
                // The shaft runs from x 11 to 17.586 between y 11 and 13, and the barbs meet at a
                // rounded tip near x 21.
                lineTo(17.5860f, 13.0f)
                lineTo(16.2930f, 14.2930f)
                curveTo(15.9020f, 14.6830f, 15.9020f, 15.3170f, 16.2930f, 15.7070f)
                curveTo(16.6830f, 16.0980f, 17.3170f, 16.0980f, 17.7070f, 15.7070f)
                lineTo(20.7070f, 12.7070f)
                curveTo(21.0980f, 12.3170f, 21.0980f, 11.6830f, 20.7070f, 11.2930f)
                lineTo(17.7070f, 8.2930f)
                curveTo(17.3170f, 7.9020f, 16.6830f, 7.9020f, 16.2930f, 8.2930f)
                curveTo(15.9020f, 8.6830f, 15.9020f, 9.3170f, 16.2930f, 9.7070f)
                lineTo(17.5860f, 11.0f)
                horizontalLineTo(11.0f)
                close()
            }
        }.build().also { cachedLogoutRight = it }
    }

/**
 * Memo slot used only by this getter; it is null until the first read.
 */
private var cachedLogoutRight: ImageVector? = null
