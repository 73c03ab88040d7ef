/*
 * Supplies a 24 by 24 dp icon on HaloIcons.X24. The first read builds a single black path filled
 * with the even-odd rule and keeps it in a file-private variable, so every later read returns that
 * same ImageVector. The path is an outline of three radius-4 circles joined by two slanted arms.
 * It also holds three radius-2 circles on the same centres, which the even-odd rule cuts out,
 * leaving rings.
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
 * Holds the built icon. It is null only until the first read of the property below, and this
 * getter is its only writer.
 */
private var cachedShare: ImageVector? = null

val HaloIcons.X24.Share: ImageVector
    get() {
        if (cachedShare != null) {
            return cachedShare!!
        }
        // The viewport units match the 24 dp default size one to one, so the path coordinates
        // below are dp at the default size.
        cachedShare = ImageVector.Builder(
            name = "Medium.Share",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd is what turns the nested radius-2 circles into holes; under NonZero their
            // winding direction would decide whether they are holes or filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Radius-2 circle around (17, 6), drawn as four quarter arcs. The offset 1.105 is
                // about 2 × 0.5523, the usual cubic control distance for a quarter circle.
                moveTo(15.0f, 6.0f)
                curveTo(15.0f, 7.105f, 15.895f, 8.0f, 17.0f, 8.0f)
                curveTo(18.105f, 8.0f, 19.0f, 7.105f, 19.0f, 6.0f)
                curveTo(19.0f, 4.895f, 18.105f, 4.0f, 17.0f, 4.0f)
                curveTo(15.895f, 4.0f, 15.0f, 4.895f, 15.0f, 6.0f)
                close()
                // Outer outline: the radius-4 circle at (17, 6), with control offset 2.209 ≈ 4 ×
                // 0.5523, runs along an arm to the radius-4 circle at (6, 12), then along a second
                // arm to the radius-4 circle at (17, 18). It then returns along the inner edges of
                // both arms.
                moveTo(14.001f, 8.647f)
                curveTo(14.734f, 9.477f, 15.806f, 10.0f, 17.0f, 10.0f)
                curveTo(19.209f, 10.0f, 21.0f, 8.209f, 21.0f, 6.0f)
                curveTo(21.0f, 3.791f, 19.209f, 2.0f, 17.0f, 2.0f)
                curveTo(14.791f, 2.0f, 13.0f, 3.791f, 13.0f, 6.0f)
                curveTo(13.0f, 6.296f, 13.032f, 6.585f, 13.093f, 6.863f)
                lineTo(9.51f, 8.878f)
                lineTo(8.885f, 9.23f)
                curveTo(8.157f, 8.472f, 7.134f, 8.0f, 6.0f, 8.0f)
                curveTo(3.791f, 8.0f, 2.0f, 9.791f, 2.0f, 12.0f)
                curveTo(2.0f, 14.209f, 3.791f, 16.0f, 6.0f, 16.0f)
                curveTo(7.134f, 16.0f, 8.157f, 15.528f, 8.885f, 14.77f)
                lineTo(9.51f, 15.122f)
                lineTo(13.093f, 17.137f)
                curveTo(13.032f, 17.415f, 13.0f, 17.704f, 13.0f, 18.0f)
                curveTo(13.0f, 20.209f, 14.791f, 22.0f, 17.0f, 22.0f)
                curveTo(19.209f, 22.0f, 21.0f, 20.209f, 21.0f, 18.0f)
                curveTo(21.0f, 15.791f, 19.209f, 14.0f, 17.0f, 14.0f)
                curveTo(15.806f, 14.0f, 14.734f, 14.523f, 14.001f, 15.353f)
                lineTo(10.49f, 13.378f)
                lineTo(9.867f, 13.028f)
                curveTo(9.954f, 12.7f, 10.0f, 12.355f, 10.0f, 12.0f)
                curveTo(10.0f, 11.645f, 9.954f, 11.3f, 9.867f, 10.972f)
                lineTo(10.49f, 10.622f)
                lineTo(14.001f, 8.647f)
                close()
                // Hole punched in the circle at (6, 12).
                moveTo(4.0f, 12.0f)
                curveTo(4.0f, 13.105f, 4.895f, 14.0f, 6.0f, 14.0f)
                curveTo(7.105f, 14.0f, 8.0f, 13.105f, 8.0f, 12.0f)
                curveTo(8.0f, 10.895f, 7.105f, 10.0f, 6.0f, 10.0f)
                curveTo(4.895f, 10.0f, 4.0f, 10.895f, 4.0f, 12.0f)
                close()
                // Hole punched in the circle at (17, 18).
                moveTo(17.0f, 20.0f)
                curveTo(15.895f, 20.0f, 15.0f, 19.105f, 15.0f, 18.0f)
                curveTo(15.0f, 16.895f, 15.895f, 16.0f, 17.0f, 16.0f)
                curveTo(18.105f, 16.0f, 19.0f, 16.895f, 19.0f, 18.0f)
                curveTo(19.0f, 19.105f, 18.105f, 20.0f, 17.0f, 20.0f)
                close()
            }
        }.build()
        // Non-null here because the assignment above has just stored the built vector.
        return cachedShare!!
    }
