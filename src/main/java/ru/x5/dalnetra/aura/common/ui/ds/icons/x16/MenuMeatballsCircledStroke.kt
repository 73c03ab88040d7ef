/*
 * Builds a 16 by 16 dp black ring with three solid dots inside it, once, caches it in the file's
 * private var and returns the same instance afterwards. All shapes share one NonZero path. The
 * direction each contour is traced in decides whether it adds ink or removes it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for this icon; null until the first read of MenuMeatballsCircledStroke.
 */
private var imageVector: ImageVector? = null

public val HaloIcons.X16.MenuMeatballsCircledStroke: ImageVector
    get() {
        if (imageVector != null) {
            return imageVector!!
        }
        imageVector = ImageVector.Builder(
            name = "Small.MenuMeatballsCircledStroke",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // With NonZero the outer circle gives +1, the inner circle -1 and each dot +1. The
            // ring band sums to 1 and is filled, the space between the ring and the dots sums to 0
            // and stays empty, and the dots sum to 1 and are filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer edge of the ring, radius 7 around (8,8), traced clockwise on screen.
                moveTo(8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
                curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
                close()
                // Inner edge of radius 5.6, traced top, left, bottom, right, which is
                // counterclockwise and leaves a band 1.4 units wide.
                moveTo(8f, 2.4f)
                curveTo(4.907f, 2.4f, 2.4f, 4.907f, 2.4f, 8f)
                curveTo(2.4f, 11.093f, 4.907f, 13.6f, 8f, 13.6f)
                curveTo(11.093f, 13.6f, 13.6f, 11.093f, 13.6f, 8f)
                curveTo(13.6f, 4.907f, 11.093f, 2.4f, 8f, 2.4f)
                close()
                // Left dot of radius 1.05 around (4.85,8), traced clockwise like the outer circle;
                // its span from 3.8 to 5.9 lies inside the inner edge, which starts at x=2.4.
                moveTo(4.85f, 6.95f)
                curveTo(5.43f, 6.95f, 5.9f, 7.42f, 5.9f, 8f)
                curveTo(5.9f, 8.58f, 5.43f, 9.049f, 4.85f, 9.05f)
                curveTo(4.27f, 9.05f, 3.8f, 8.58f, 3.8f, 8f)
                curveTo(3.8f, 7.42f, 4.271f, 6.95f, 4.85f, 6.95f)
                close()
                // Middle dot around (8,8), with the same radius and direction.
                moveTo(8f, 6.95f)
                curveTo(8.58f, 6.95f, 9.05f, 7.42f, 9.05f, 8f)
                curveTo(9.05f, 8.58f, 8.58f, 9.05f, 8f, 9.05f)
                curveTo(7.42f, 9.05f, 6.95f, 8.58f, 6.95f, 8f)
                curveTo(6.95f, 7.42f, 7.42f, 6.95f, 8f, 6.95f)
                close()
                // Right dot around (11.15,8), mirroring the left dot about x=8 (8 - 4.85 = 3.15,
                // and 8 + 3.15 = 11.15).
                moveTo(11.15f, 6.95f)
                curveTo(11.73f, 6.95f, 12.2f, 7.42f, 12.2f, 8f)
                curveTo(12.2f, 8.58f, 11.73f, 9.05f, 11.15f, 9.05f)
                curveTo(10.57f, 9.05f, 10.1f, 8.58f, 10.1f, 8f)
                curveTo(10.101f, 7.42f, 10.57f, 6.95f, 11.15f, 6.95f)
                close()
            }
        }.build()
        return imageVector!!
    }
