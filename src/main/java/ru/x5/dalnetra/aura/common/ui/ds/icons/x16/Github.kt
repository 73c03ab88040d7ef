/*
 * Builds a 16×16 outline icon named "Small.Github" and caches it in a private field with the same
 * lazy pattern: return the stored vector if present, otherwise build, store and return it. The
 * image is one stroked path with no fill, made of two open subpaths. One is a short curve on the
 * left; the other is a long outline that starts and ends at the bottom edge.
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

private var _Github: ImageVector? = null

public val HaloIcons.X16.Github: ImageVector
    get() {
        if (_Github != null) return _Github!!

        _Github = ImageVector.Builder(
            name = "Small.Github",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // With fill = null only the 1.5-unit stroke is drawn. Round caps extend each open end
            // by 0.75, so the bottom ends at y 15.018 reach about 15.77, still inside the 16-unit
            // viewport.
            path(
                fill = null,
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // This short separate stroke is one curve from (5.667, 13.018) to (1, 11.018). The
                // moveTo that follows starts a new subpath, so it is not joined to the outline.
                moveTo(5.667f, 13.018f)
                curveTo(2.333f, 14.018f, 2.333f, 11.351f, 1f, 11.018f)
                // The outline starts at the bottom of the right leg at x 10.333, rises to y
                // 12.438, goes around the shape and comes back down the left leg at x 5.667.
                moveTo(10.333f, 15.018f)
                verticalLineTo(12.438f)
                curveTo(10.358f, 12.12f, 10.315f, 11.8f, 10.207f, 11.5f)
                curveTo(10.099f, 11.2f, 9.928f, 10.927f, 9.707f, 10.698f)
                curveTo(11.8f, 10.464f, 14f, 9.671f, 14f, 6.031f)
                curveTo(14f, 5.1f, 13.642f, 4.205f, 13f, 3.531f)
                curveTo(13.304f, 2.717f, 13.282f, 1.817f, 12.94f, 1.018f)
                curveTo(12.94f, 1.018f, 12.153f, 0.784f, 10.333f, 2.004f)
                curveTo(8.805f, 1.59f, 7.195f, 1.59f, 5.667f, 2.004f)
                curveTo(3.847f, 0.784f, 3.06f, 1.018f, 3.06f, 1.018f)
                curveTo(2.717f, 1.817f, 2.696f, 2.717f, 3f, 3.531f)
                curveTo(2.353f, 4.21f, 1.995f, 5.113f, 2f, 6.051f)
                curveTo(2f, 9.664f, 4.2f, 10.458f, 6.293f, 10.718f)
                curveTo(6.074f, 10.944f, 5.905f, 11.215f, 5.797f, 11.511f)
                curveTo(5.689f, 11.807f, 5.644f, 12.123f, 5.667f, 12.438f)
                // The left leg ends at the bottom; the outline stays open there.
                verticalLineTo(15.018f)
            }
        }.build()

        // The field was assigned just above, so this non-null assertion cannot fail.
        return _Github!!
    }
