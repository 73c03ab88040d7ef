/*
 * Builds a 24×24 envelope icon and memoizes it in a file-private slot that the getter fills on
 * first read. One black path holds three contours under the even-odd rule: an outer rounded
 * rectangle, an inner one, and a V-shaped flap. A point in the border lies inside one contour and
 * is filled. A point in the hole lies inside two and is empty, and a point on the flap lies inside
 * three and is filled.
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
 * Icon «Письмо», built on first access and cached.
 */
public val HaloIcons.X24.Mail: ImageVector
    get() {
        // Returns the cached vector without rebuilding when one exists.
        cachedMail?.let { return it }
        return ImageVector.Builder(
            name = "Medium.Mail",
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
                // Envelope outer
                moveTo(5.0f, 3.0f)
                // The outer rectangle spans x 2–22 and y 3–21, with corners of radius 3 (control
                // offset 1.657).
                curveTo(3.3430f, 3.0f, 2.0f, 4.3430f, 2.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 19.6570f, 3.3430f, 21.0f, 5.0f, 21.0f)
                horizontalLineTo(19.0f)
                curveTo(20.6570f, 21.0f, 22.0f, 19.6570f, 22.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(22.0f, 4.3430f, 20.6570f, 3.0f, 19.0f, 3.0f)
                horizontalLineTo(5.0f)
                close()
                // Inner hole
                moveTo(4.0f, 6.0f)
                curveTo(4.0f, 5.4480f, 4.4480f, 5.0f, 5.0f, 5.0f)
                horizontalLineTo(19.0f)
                curveTo(19.5520f, 5.0f, 20.0f, 5.4480f, 20.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(20.0f, 18.5520f, 19.5520f, 19.0f, 19.0f, 19.0f)
                horizontalLineTo(5.0f)
                curveTo(4.4480f, 19.0f, 4.0f, 18.5520f, 4.0f, 18.0f)
                verticalLineTo(6.0f)
                close()

                // Flap
                moveTo(7.5150f, 7.1430f)
                curveTo(7.0410f, 6.8580f, 6.4270f, 7.0120f, 6.1430f, 7.4850f)
                curveTo(5.8580f, 7.9590f, 6.0120f, 8.5730f, 6.4850f, 8.8570f)
                // The flap is a thick V with rounded ends near (7, 8) and (17, 8), an outer apex
                // rounded near (12, 12), and an inner apex at (12, 9.834).
                lineTo(11.4860f, 11.8580f)
                curveTo(11.8020f, 12.0470f, 12.1980f, 12.0470f, 12.5140f, 11.8580f)
                lineTo(17.5140f, 8.8570f)
                curveTo(17.9880f, 8.5730f, 18.1420f, 7.9590f, 17.8580f, 7.4850f)
                curveTo(17.5730f, 7.0120f, 16.9590f, 6.8580f, 16.4860f, 7.1430f)
                lineTo(12.0f, 9.8340f)
                lineTo(7.5150f, 7.1430f)
                close()
            }
        }.build().also { cachedMail = it }
    }

/**
 * Memo slot for this getter only; it stays null until the first read.
 */
private var cachedMail: ImageVector? = null
