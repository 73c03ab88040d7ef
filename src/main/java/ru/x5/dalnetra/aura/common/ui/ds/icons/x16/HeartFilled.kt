/*
 * Builds a filled 16×16 heart icon on first use. The getter returns the cached ImageVector if
 * there is one. Otherwise it builds a single closed path, stores it in the private field, and
 * returns it. The path has two rounded lobes that meet in a notch at the top center and a rounded
 * point at the bottom. All later reads share that one instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.HeartFilled: ImageVector
    get() {
        // Fast path once built. The `!!` is needed because Kotlin does not smart-cast a mutable
        // top-level property, even right after a null check.
        if (_HeartFilled != null) {
            return _HeartFilled!!
        }
        // The heart spans x 1.333 to 14.667 and y 2 to 14 in the 16-unit viewport. That makes it
        // about 13.33 wide and 12 tall, centered horizontally on x 8.
        _HeartFilled = ImageVector.Builder(
            name = "Small.HeartFilled",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // One closed outline, filled black with no stroke.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
                // Tracing starts at the top of the right lobe at (10.842, 2). It goes clockwise on
                // screen around the right lobe, down to the bottom point, up around the left lobe,
                // and back through the center notch.
                moveTo(x = 10.842f, y = 2.0f)
                curveTo(
                    x1 = 11.346f,
                    y1 = 2.0f,
                    x2 = 11.845f,
                    y2 = 2.102f,
                    x3 = 12.31f,
                    y3 = 2.298f,
                )
                curveTo(
                    x1 = 12.774f,
                    y1 = 2.494f,
                    x2 = 13.196f,
                    y2 = 2.782f,
                    x3 = 13.55f,
                    y3 = 3.143f,
                )
                horizontalLineTo(x = 13.551f)
                curveTo(
                    x1 = 13.906f,
                    y1 = 3.504f,
                    x2 = 14.186f,
                    y2 = 3.933f,
                    x3 = 14.377f,
                    y3 = 4.403f,
                )
                curveTo(
                    x1 = 14.568f,
                    y1 = 4.874f,
                    x2 = 14.667f,
                    y2 = 5.377f,
                    x3 = 14.667f,
                    y3 = 5.886f,
                )
                curveTo(
                    x1 = 14.667f,
                    y1 = 6.394f,
                    x2 = 14.568f,
                    y2 = 6.899f,
                    x3 = 14.377f,
                    y3 = 7.369f,
                )
                curveTo(
                    x1 = 14.186f,
                    y1 = 7.839f,
                    x2 = 13.906f,
                    y2 = 8.268f,
                    x3 = 13.551f,
                    y3 = 8.629f,
                )
                // Straight lower-right edge. It runs from where the right lobe ends at (13.551,
                // 8.629) down to just short of the tip.
                lineTo(x = 12.943f, y = 9.249f)
                lineTo(x = 8.476f, y = 13.801f)
                // The tip is rounded by two short curves that meet at (8, 14), instead of ending
                // in a sharp corner.
                curveTo(
                    x1 = 8.351f,
                    y1 = 13.928f,
                    x2 = 8.179f,
                    y2 = 14.0f,
                    x3 = 8.0f,
                    y3 = 14.0f,
                )
                curveTo(
                    x1 = 7.822f,
                    y1 = 14.0f,
                    x2 = 7.65f,
                    y2 = 13.928f,
                    x3 = 7.525f,
                    y3 = 13.801f,
                )
                // Straight lower-left edge back up to the left lobe. It mirrors the right edge
                // about x 8: for example 2.45 ≈ 16 − 13.551.
                lineTo(x = 3.058f, y = 9.249f)
                lineTo(x = 2.45f, y = 8.629f)
                // The left lobe is drawn with fewer, wider arcs than the right. It reaches x 1.333
                // at y 5.886, the same height at which the right lobe reaches 14.667.
                curveTo(
                    x1 = 1.734f,
                    y1 = 7.899f,
                    x2 = 1.333f,
                    y2 = 6.912f,
                    x3 = 1.333f,
                    y3 = 5.886f,
                )
                curveTo(
                    x1 = 1.333f,
                    y1 = 4.859f,
                    x2 = 1.734f,
                    y2 = 3.873f,
                    x3 = 2.45f,
                    y3 = 3.144f,
                )
                curveTo(
                    x1 = 3.166f,
                    y1 = 2.414f,
                    x2 = 4.14f,
                    y2 = 2.001f,
                    x3 = 5.159f,
                    y3 = 2.001f,
                )
                curveTo(
                    x1 = 6.177f,
                    y1 = 2.001f,
                    x2 = 7.151f,
                    y2 = 2.414f,
                    x3 = 7.868f,
                    y3 = 3.144f,
                )
                // Center notch. The outline dips to (8, 3.278), about 1.28 below the lobe tops at
                // y 2, which forms the cleft between the lobes before the right lobe's curves rise
                // back to the start point.
                lineTo(x = 8.0f, y = 3.278f)
                lineTo(x = 8.133f, y = 3.144f)
                curveTo(
                    x1 = 8.488f,
                    y1 = 2.782f,
                    x2 = 8.909f,
                    y2 = 2.494f,
                    x3 = 9.374f,
                    y3 = 2.298f,
                )
                curveTo(
                    x1 = 9.839f,
                    y1 = 2.102f,
                    x2 = 10.338f,
                    y2 = 2.0f,
                    x3 = 10.842f,
                    y3 = 2.0f,
                )
                close()
            }
        }
        .build()
        // Returns the instance just stored; every later read takes the early return above.
        return _HeartFilled!!
    }

/**
 * Cache for the built heart. It stays null until the first read and is not reset anywhere in this
 * file.
 */
private var _HeartFilled: ImageVector? = null
