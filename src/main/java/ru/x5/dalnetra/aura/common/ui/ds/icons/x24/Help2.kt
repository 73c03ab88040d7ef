/*
 * Supplies a 24 dp round icon as an ImageVector extension on HaloIcons.X24, built on the first
 * read and cached in the private field at the bottom. The getter fills the field once through
 * ImageVector.Builder and returns it on every later read. One black path with even-odd fill holds
 * six closed subpaths, all centred on (12, 12): four band segments between radius 6 and radius 8,
 * a circle of radius 10 and a circle of radius 4. Points covered twice stay unpainted, which
 * leaves a ring with a central hole and four cut-out gaps.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Help2: ImageVector
    get() {
        if (_Help2 == null) {
            _Help2 = Builder(name = "Medium.Help2", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
                // The stroke is null, so the line settings have no visible effect; the shape comes
                // only from the black even-odd fill.
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                        pathFillType = EvenOdd) {
                    // This is the left segment. Its outer arc has radius 8 (for (4.29, 9.858):
                    // 7.71² + 2.142² ≈ 64) and its inner arc has radius 6. The next three segments
                    // repeat this shape, each rotated 90 degrees.
                    moveTo(4.29f, 9.858f)
                    curveTo(4.101f, 10.54f, 4.0f, 11.258f, 4.0f, 12.0f)
                    curveTo(4.0f, 14.235f, 4.917f, 16.257f, 6.395f, 17.708f)
                    lineTo(7.44f, 15.899f)
                    curveTo(6.542f, 14.85f, 6.0f, 13.488f, 6.0f, 12.0f)
                    curveTo(6.0f, 11.625f, 6.034f, 11.259f, 6.1f, 10.903f)
                    lineTo(4.29f, 9.858f)
                    close()
                    moveTo(6.292f, 6.395f)
                    lineTo(8.101f, 7.439f)
                    curveTo(9.15f, 6.542f, 10.512f, 6.0f, 12.0f, 6.0f)
                    curveTo(12.375f, 6.0f, 12.741f, 6.034f, 13.097f, 6.1f)
                    lineTo(14.142f, 4.29f)
                    curveTo(13.46f, 4.101f, 12.742f, 4.0f, 12.0f, 4.0f)
                    curveTo(9.765f, 4.0f, 7.743f, 4.917f, 6.292f, 6.395f)
                    close()
                    moveTo(17.605f, 6.292f)
                    lineTo(16.561f, 8.101f)
                    curveTo(17.458f, 9.15f, 18.0f, 10.512f, 18.0f, 12.0f)
                    curveTo(18.0f, 12.375f, 17.966f, 12.741f, 17.9f, 13.097f)
                    lineTo(19.71f, 14.142f)
                    curveTo(19.899f, 13.46f, 20.0f, 12.742f, 20.0f, 12.0f)
                    curveTo(20.0f, 9.765f, 19.083f, 7.743f, 17.605f, 6.292f)
                    close()
                    moveTo(17.708f, 17.605f)
                    lineTo(15.899f, 16.56f)
                    curveTo(14.85f, 17.458f, 13.488f, 18.0f, 12.0f, 18.0f)
                    curveTo(11.625f, 18.0f, 11.259f, 17.966f, 10.903f, 17.9f)
                    lineTo(9.858f, 19.71f)
                    curveTo(10.54f, 19.899f, 11.258f, 20.0f, 12.0f, 20.0f)
                    curveTo(14.235f, 20.0f, 16.257f, 19.083f, 17.708f, 17.605f)
                    close()
                    // This circle of radius 10 is drawn as four cubic quarter-arcs whose control
                    // points sit 5.523 (about 0.552 × 10) from each end point. Every other subpath
                    // lies inside it, so each of them becomes a cut-out.
                    moveTo(2.0f, 12.0f)
                    curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                    curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                    curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                    curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                    close()
                    // This circle of radius 4 uses control offsets of 2.209 (0.552 × 4); because
                    // it lies inside the large circle, it is left unpainted as the central hole.
                    moveTo(12.0f, 8.0f)
                    curveTo(9.791f, 8.0f, 8.0f, 9.791f, 8.0f, 12.0f)
                    curveTo(8.0f, 14.209f, 9.791f, 16.0f, 12.0f, 16.0f)
                    curveTo(14.209f, 16.0f, 16.0f, 14.209f, 16.0f, 12.0f)
                    curveTo(16.0f, 9.791f, 14.209f, 8.0f, 12.0f, 8.0f)
                    close()
                }
            }
            .build()

        }
        // The field cannot be null here, because the branch above assigns it whenever it was null.
        return _Help2!!
    }

/**
 * Starts null and is set by the first read of the getter, so later reads skip rebuilding the path.
 */
private var _Help2: ImageVector? = null
