/*
 * Builds the 16-dp filled attention glyph as an ImageVector the first time
 * HaloIcons.X16.AttentionFilled is read, caches it in a file-private variable, and returns that
 * instance on every later read. One black path with three closed subpaths and an EvenOdd fill
 * draws a triangle with two shapes cut out of it.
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
 * Null until the getter first runs; nothing in this file clears it.
 */
private var _attentionFilled: ImageVector? = null

val HaloIcons.X16.AttentionFilled: ImageVector
    get() {
        // Skips rebuilding once the vector exists, so the path data is parsed only once.
        if (_attentionFilled != null) return _attentionFilled!!
        _attentionFilled = ImageVector.Builder(
            name = "Small.AttentionFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // With EvenOdd, each subpath lying inside the triangle becomes a hole: a point in the
            // vertical bar is enclosed by two subpaths, an even count, so it stays unpainted.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Triangle with rounded corners; the bottom corners' control points reach x -0.251
                // and 16.251, just outside the 16-unit viewport.
                moveTo(9.516f, 2.125f)
                curveTo(8.842f, 0.958f, 7.158f, 0.958f, 6.484f, 2.125f)
                lineTo(0.422f, 12.625f)
                curveTo(-0.251f, 13.792f, 0.591f, 15.25f, 1.938f, 15.25f)
                horizontalLineTo(14.062f)
                curveTo(15.409f, 15.25f, 16.251f, 13.792f, 15.578f, 12.625f)
                lineTo(9.516f, 2.125f)
                close()

                // Rounded bar 1.5 units wide, from y 5.25 to 10.25, centred on x 8.
                moveTo(8f, 5.25f)
                curveTo(8.414f, 5.25f, 8.75f, 5.586f, 8.75f, 6f)
                verticalLineTo(9.5f)
                curveTo(8.75f, 9.914f, 8.414f, 10.25f, 8f, 10.25f)
                curveTo(7.586f, 10.25f, 7.25f, 9.914f, 7.25f, 9.5f)
                verticalLineTo(6f)
                curveTo(7.25f, 5.586f, 7.586f, 5.25f, 8f, 5.25f)
                close()

                // Short rounded bar from y 11.25 to 13.25 below the first, again 1.5 units wide.
                moveTo(8.75f, 12f)
                curveTo(8.75f, 11.586f, 8.414f, 11.25f, 8f, 11.25f)
                curveTo(7.586f, 11.25f, 7.25f, 11.586f, 7.25f, 12f)
                verticalLineTo(12.5f)
                curveTo(7.25f, 12.914f, 7.586f, 13.25f, 8f, 13.25f)
                curveTo(8.414f, 13.25f, 8.75f, 12.914f, 8.75f, 12.5f)
                verticalLineTo(12f)
                close()
            }
        }.build()
        // The value is non-null here because it was assigned just above.
        return _attentionFilled!!
    }
