/*
 * Supplies a 24-dp vector icon on HaloIcons.X24, built lazily on first access and cached in a
 * private file-level variable that later reads return directly. Its single black even-odd path has
 * three closed subpaths. These are a corner-rounded octagon spanning 2 to 22, a sharp octagon
 * spanning 4 to 20 inside it, and an X centred on (12, 12). Even-odd filling turns them into an
 * outlined octagon with a solid X inside.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Stop: ImageVector
    get() {
        // Fast path returning the cached vector; only this getter assigns the variable, so it
        // stays non-null after the first build.
        if (_Stop != null) {
            return _Stop!!
        }
        _Stop = Builder(
            name = "Medium.Stop", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f,
        ).apply {
            // Worked crossing counts for a ray going left: from (3, 12) it crosses only the outer
            // octagon, once, so the point is filled. From (6, 12) it crosses both octagons, twice,
            // so the point is empty. From (12, 12) it crosses the X edge at 10.586 plus both
            // octagons, three times, so the point is filled again.
            path(
                fill = SolidColor(Color(0xFF000000)), pathFillType =
                        EvenOdd,
            ) {
                // Outer octagon made of straight edges joined by short curves that round each
                // corner; for example, the top edge runs from x 8.274 to 15.726 at y 2.
                moveTo(7.567f, 2.293f)
                curveTo(7.754f, 2.105f, 8.009f, 2.0f, 8.274f, 2.0f)
                horizontalLineTo(15.726f)
                curveTo(15.991f, 2.0f, 16.246f, 2.105f, 16.433f, 2.293f)
                lineTo(21.707f, 7.567f)
                curveTo(21.895f, 7.754f, 22.0f, 8.009f, 22.0f, 8.274f)
                verticalLineTo(15.726f)
                curveTo(22.0f, 15.991f, 21.895f, 16.246f, 21.707f, 16.433f)
                lineTo(16.433f, 21.707f)
                curveTo(16.246f, 21.895f, 15.991f, 22.0f, 15.726f, 22.0f)
                horizontalLineTo(8.274f)
                curveTo(8.009f, 22.0f, 7.754f, 21.895f, 7.567f, 21.707f)
                lineTo(2.293f, 16.433f)
                curveTo(2.105f, 16.246f, 2.0f, 15.991f, 2.0f, 15.726f)
                verticalLineTo(8.274f)
                curveTo(2.0f, 8.009f, 2.105f, 7.754f, 2.293f, 7.567f)
                lineTo(7.567f, 2.293f)
                close()
                // Inner octagon with sharp corners; the 2-unit gap between it and the outer
                // contour becomes the visible outline.
                moveTo(8.688f, 4.0f)
                lineTo(4.0f, 8.688f)
                verticalLineTo(15.312f)
                lineTo(8.688f, 20.0f)
                horizontalLineTo(15.312f)
                lineTo(20.0f, 15.312f)
                verticalLineTo(8.688f)
                lineTo(15.312f, 4.0f)
                horizontalLineTo(8.688f)
                close()
                // X shape of two diagonal bars about 2 units thick crossing at (12, 12), with each
                // arm end rounded by two curves. The inner corners sit at 10.586 and 13.414, which
                // are 12 minus and plus the square root of 2.
                moveTo(8.593f, 8.593f)
                curveTo(8.983f, 8.202f, 9.617f, 8.202f, 10.007f, 8.593f)
                lineTo(12.0f, 10.586f)
                lineTo(13.993f, 8.593f)
                curveTo(14.383f, 8.202f, 15.017f, 8.202f, 15.407f, 8.593f)
                curveTo(15.798f, 8.983f, 15.798f, 9.617f, 15.407f, 10.007f)
                lineTo(13.414f, 12.0f)
                lineTo(15.407f, 13.993f)
                curveTo(15.798f, 14.383f, 15.798f, 15.017f, 15.407f, 15.407f)
                curveTo(15.017f, 15.798f, 14.383f, 15.798f, 13.993f, 15.407f)
                lineTo(12.0f, 13.414f)
                lineTo(10.007f, 15.407f)
                curveTo(9.617f, 15.798f, 8.983f, 15.798f, 8.593f, 15.407f)
                curveTo(8.202f, 15.017f, 8.202f, 14.383f, 8.593f, 13.993f)
                lineTo(10.586f, 12.0f)
                lineTo(8.593f, 10.007f)
                curveTo(8.202f, 9.617f, 8.202f, 8.983f, 8.593f, 8.593f)
                close()
            }
        }
            .build()
        return _Stop!!
    }

/**
 * Backing cache for the getter, null until the first read and assigned only by the getter.
 */
private var _Stop: ImageVector? = null
