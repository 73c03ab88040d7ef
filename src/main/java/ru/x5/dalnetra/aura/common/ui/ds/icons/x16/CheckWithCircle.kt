/*
 * Builds, on first read, the 16 by 16 dp outlined check icon: a black ring around a filled tick.
 * It caches the icon in a file-private field that the getter fills on its first call and returns
 * afterwards. The deprecated Check alias also returns this vector.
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

@Suppress(
    "ObjectPropertyName",
    "UnusedReceiverParameter",
)
public val HaloIcons.X16.CheckWithCircle: ImageVector
    get() {
        if (_checkWithCircle != null) {
            return _checkWithCircle!!
        }
        _checkWithCircle = ImageVector.Builder(
            name = "Small.Check",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // With EvenOdd, the three closed subpaths alternate. Between radius 5.5 and 7, a point
            // crosses one outline and is painted. Inside the inner circle it crosses two and stays
            // empty. Inside the tick it crosses three and is painted again.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 5.5 around (8, 8), spanning 2.5 to 13.5.
                moveTo(13.5f, 8f)
                curveTo(13.5f, 11.038f, 11.038f, 13.5f, 8f, 13.5f)
                curveTo(4.962f, 13.5f, 2.5f, 11.038f, 2.5f, 8f)
                curveTo(2.5f, 4.962f, 4.962f, 2.5f, 8f, 2.5f)
                curveTo(11.038f, 2.5f, 13.5f, 4.962f, 13.5f, 8f)
                close()
                // Outer circle of radius 7, spanning 1 to 15, so the ring is 1.5 units wide.
                moveTo(15f, 8f)
                curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
                curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
                curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
                curveTo(11.866f, 1f, 15f, 4.134f, 15f, 8f)
                close()
                // The tick has its inner corner at (7.5, 8.439) and rounded ends, and it lies
                // wholly inside the inner circle. Its farthest point, near (11.32, 6.26), is about
                // 3.75 from the centre.
                moveTo(11.03f, 7.03f)
                curveTo(11.323f, 6.737f, 11.323f, 6.263f, 11.03f, 5.97f)
                curveTo(10.738f, 5.677f, 10.263f, 5.677f, 9.97f, 5.97f)
                lineTo(7.5f, 8.439f)
                lineTo(6.53f, 7.47f)
                curveTo(6.237f, 7.177f, 5.763f, 7.177f, 5.47f, 7.47f)
                curveTo(5.177f, 7.763f, 5.177f, 8.237f, 5.47f, 8.53f)
                lineTo(6.97f, 10.03f)
                curveTo(7.263f, 10.323f, 7.737f, 10.323f, 8.03f, 10.03f)
                lineTo(11.03f, 7.03f)
                close()
            }
        }.build()

        return _checkWithCircle!!
    }

private var _checkWithCircle: ImageVector? = null
