/*
 * Builds and caches a 24 by 24 vector image the same way: the first read of Reset3 fills the
 * file-private _reset3, and later reads return it. Two paths are drawn in order: a solid black
 * ring on the left half, then a black stroke two units wide on the right. The stroke forms a
 * horizontal line with two slanted ends meeting at x 13.5, pointing toward the ring.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.Reset3: ImageVector
    get() {
        // Returns the already built image, so the two paths are assembled only once.
        if (_reset3 != null) {
            return _reset3!!
        }
        _reset3 = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Reset3",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // First path is fill only. Its outer contour runs from (6.50, 18.18) around through x
            // 1.88 to 11.13 and up to y 5.13.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(6.50352f, 18.18f)
                curveTo(5.00352f, 18.18f, 3.85752f, 17.616f, 3.06552f, 16.488f)
                curveTo(2.27352f, 15.348f, 1.87752f, 13.728f, 1.87752f, 11.628f)
                curveTo(1.87752f, 10.212f, 2.05152f, 9.024f, 2.39952f, 8.064f)
                curveTo(2.75952f, 7.092f, 3.28152f, 6.36f, 3.96552f, 5.868f)
                curveTo(4.66152f, 5.376f, 5.50752f, 5.13f, 6.50352f, 5.13f)
                curveTo(8.01552f, 5.13f, 9.16152f, 5.682f, 9.94152f, 6.786f)
                curveTo(10.7335f, 7.89f, 11.1295f, 9.498f, 11.1295f, 11.61f)
                curveTo(11.1295f, 13.014f, 10.9495f, 14.208f, 10.5895f, 15.192f)
                curveTo(10.2415f, 16.164f, 9.72552f, 16.908f, 9.04152f, 17.424f)
                curveTo(8.35752f, 17.928f, 7.51152f, 18.18f, 6.50352f, 18.18f)
                close()
                // Inner contour wound opposite to the outer one, so under NonZero the region
                // between x 4.11 and 8.90 stays empty.
                moveTo(6.50352f, 16.29f)
                curveTo(7.31952f, 16.29f, 7.91952f, 15.912f, 8.30352f, 15.156f)
                curveTo(8.69952f, 14.4f, 8.89752f, 13.218f, 8.89752f, 11.61f)
                curveTo(8.89752f, 10.002f, 8.69952f, 8.838f, 8.30352f, 8.118f)
                curveTo(7.91952f, 7.386f, 7.31952f, 7.02f, 6.50352f, 7.02f)
                curveTo(5.69952f, 7.02f, 5.09952f, 7.386f, 4.70352f, 8.118f)
                curveTo(4.30752f, 8.838f, 4.10952f, 10.002f, 4.10952f, 11.61f)
                curveTo(4.10952f, 13.218f, 4.30752f, 14.4f, 4.70352f, 15.156f)
                curveTo(5.09952f, 15.912f, 5.69952f, 16.29f, 6.50352f, 16.29f)
                close()
            }
            // Second path is stroke only. With width 2 and round caps, each line end extends 1
            // unit past its endpoint, so the line ending at x 22 reaches x 23, still inside the
            // 24-unit viewport.
            path(
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Horizontal line at the ring's vertical centre height y 12, running leftward from
                // x 22 to 13.5.
                moveTo(22.0f, 12.0f)
                horizontalLineTo(13.5f)
                // Restarting at the same point makes each slanted stroke its own subpath, each
                // going 3 units right and 3 up or down to (16.5, 9) and (16.5, 15).
                moveTo(13.5f, 12.0f)
                lineTo(16.5f, 9.0f)
                moveTo(13.5f, 12.0f)
                lineTo(16.5f, 15.0f)
            }
        }.build()

        // Assigned just above, so the assertion holds.
        return _reset3!!
    }

/**
 * Backing cache for the Reset3 getter; it is null until the first read.
 */
private var _reset3: ImageVector? = null
