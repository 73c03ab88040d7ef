/*
 * Defines a 16 by 16 dp vector image on HaloIcons.X16. It is built on first read and then served
 * from a file-private cache. The image is one opaque black path of three subpaths: two circles
 * around the same center that form a ring, and a disc with a wedge cut out, sitting inside the
 * ring's hole.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.CircleProgress3: ImageVector
    get() {
        // After the first build, every read returns the cached vector, so the builder below runs
        // only while the field is still null.
        if (_circleprogress3 != null) {
            return _circleprogress3!!
        }
        // The viewport equals the default size, so one path unit maps to one dp.
        _circleprogress3 = Builder(name = "Small.CircleProgress3", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Even-odd filling is what turns the two circles into a ring. The area inside both
            // circles is crossed twice and left empty, and the third subpath, lying inside the
            // inner circle, is crossed once and filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Inner circle of radius 5.5 around (8, 8), drawn as four cubic quarter arcs. Each
                // control point sits 3.038 = 5.5 × 0.5524 from its end point, the usual Bezier
                // circle factor.
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 11.038f, 11.038f, 13.5f, 8.0f, 13.5f)
                curveTo(4.962f, 13.5f, 2.5f, 11.038f, 2.5f, 8.0f)
                curveTo(2.5f, 4.962f, 4.962f, 2.5f, 8.0f, 2.5f)
                curveTo(11.038f, 2.5f, 13.5f, 4.962f, 13.5f, 8.0f)
                close()
                // Outer circle of radius 7 around the same center, with control offset 3.866 = 7 ×
                // 0.5523.
                moveTo(15.0f, 8.0f)
                curveTo(15.0f, 11.866f, 11.866f, 15.0f, 8.0f, 15.0f)
                curveTo(4.134f, 15.0f, 1.0f, 11.866f, 1.0f, 8.0f)
                curveTo(1.0f, 4.134f, 4.134f, 1.0f, 8.0f, 1.0f)
                curveTo(11.866f, 1.0f, 15.0f, 4.134f, 15.0f, 8.0f)
                close()
                // Disc of radius 4 minus a 60° wedge. The path goes along the rim to the top point
                // (8, 4) and straight in to the center. It then goes out to (4.536, 6), which is 4
                // from the center and 60° counterclockwise from the top, and around the remaining
                // 300° of rim back to the start.
                moveTo(10.435f, 4.827f)
                curveTo(9.736f, 4.291f, 8.881f, 4.0f, 8.0f, 4.0f)
                verticalLineTo(8.0f)
                lineTo(4.536f, 6.0f)
                curveTo(4.096f, 6.763f, 3.919f, 7.649f, 4.034f, 8.522f)
                curveTo(4.149f, 9.395f, 4.549f, 10.206f, 5.172f, 10.828f)
                curveTo(5.794f, 11.451f, 6.605f, 11.851f, 7.478f, 11.966f)
                curveTo(8.351f, 12.081f, 9.237f, 11.904f, 10.0f, 11.464f)
                curveTo(10.763f, 11.024f, 11.359f, 10.344f, 11.696f, 9.531f)
                curveTo(12.033f, 8.717f, 12.092f, 7.815f, 11.864f, 6.965f)
                curveTo(11.636f, 6.114f, 11.134f, 5.363f, 10.435f, 4.827f)
                close()
            }
        }
        .build()
        return _circleprogress3!!
    }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var _circleprogress3: ImageVector? = null
