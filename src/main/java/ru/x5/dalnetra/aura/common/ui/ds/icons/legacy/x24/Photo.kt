/*
 * Builds a 40 by 36 dp light grey icon from three filled outline paths and keeps it in a
 * file-private variable. The ImageVector is assembled on the first read of LegacyIcons.X24.Photo,
 * and the same instance is returned afterwards. Each path pairs an outer contour with an inner one
 * traced in the opposite direction, so NonZero filling leaves the inside empty and paints only a
 * band 1.4588 units wide. The first path draws a rectangular body with a raised top section. The
 * other two draw concentric rings inside it, centred near (19.70, 19.70).
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons

/**
 * Null until the getter first runs; after that it holds the single built instance.
 */
private var photoCache: ImageVector? = null

public val LegacyIcons.X24.Photo: ImageVector
    get() {
        // The !! is required because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (photoCache != null) return photoCache!!
        // The default size and the viewport are both 40 by 36, so path units equal dp at the
        // default size. The drawing reaches only x 39.40 and y 35.50, which leaves a thin blank
        // margin on the right and bottom.
        photoCache = ImageVector.Builder(
            name = "Photo",
            defaultWidth = 40.0.dp,
            defaultHeight = 36.0.dp,
            viewportWidth = 40.0f,
            viewportHeight = 36.0f
        ).apply {
            // There is no stroke and the stroke width is zero, so only the fill appears. Line
            // thickness comes entirely from the gap between the outer and inner subpaths.
            path(
                fill = SolidColor(Color(0xFFD3D3D3)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer contour's top edge sits at y 9.14 and rises between x 7.74 and 31.72
                // to a raised section reaching y 0. The body then runs down to y 35.50, and the
                // short curves round each corner.
                moveTo(38.6656f, 9.1356f)
                horizontalLineTo(31.7246f)
                lineTo(26.8803f, 0.3764f)
                curveTo(26.7519f, 0.1439f, 26.5073f, 0.0f, 26.2423f, 0.0f)
                horizontalLineTo(13.1391f)
                curveTo(12.8717f, 0.0f, 12.6261f, 0.1464f, 12.4982f, 0.3812f)
                lineTo(7.7396f, 9.1356f)
                horizontalLineTo(0.7294f)
                curveTo(0.3263f, 9.1356f, 0.0f, 9.4619f, 0.0f, 9.8651f)
                verticalLineTo(34.7686f)
                curveTo(0.0f, 35.1713f, 0.3263f, 35.498f, 0.7294f, 35.498f)
                horizontalLineTo(38.6656f)
                curveTo(39.0683f, 35.498f, 39.3951f, 35.1713f, 39.3951f, 34.7686f)
                verticalLineTo(9.8651f)
                curveTo(39.3951f, 9.4619f, 39.0683f, 9.1356f, 38.6656f, 9.1356f)
                close()
                // The inner contour is inset by 1.4588 on every side: left x 1.46, right 37.94,
                // bottom 34.04 and top 10.59. It is traced opposite to the outer contour, so
                // NonZero makes it the hole.
                moveTo(37.9362f, 34.0392f)
                horizontalLineTo(1.4588f)
                verticalLineTo(10.5945f)
                horizontalLineTo(8.1733f)
                curveTo(8.4408f, 10.5945f, 8.6863f, 10.4481f, 8.8142f, 10.2132f)
                lineTo(13.5729f, 1.4588f)
                horizontalLineTo(25.8119f)
                lineTo(30.6562f, 10.2181f)
                curveTo(30.7846f, 10.4505f, 31.0292f, 10.5945f, 31.2942f, 10.5945f)
                horizontalLineTo(37.9357f)
                verticalLineTo(34.0392f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFD3D3D3)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Four cubic curves, running top, left, bottom, right, approximate a circle of
                // radius about 11.77 around (19.70, 19.70).
                moveTo(19.7009f, 7.9307f)
                curveTo(13.2082f, 7.9307f, 7.9263f, 13.2121f, 7.9263f, 19.7043f)
                curveTo(7.9263f, 26.1956f, 13.2082f, 31.4761f, 19.7009f, 31.4761f)
                curveTo(26.1878f, 31.4761f, 31.4649f, 26.1956f, 31.4649f, 19.7043f)
                curveTo(31.4649f, 13.2121f, 26.1878f, 7.9307f, 19.7009f, 7.9307f)
                close()
                // The inner edge has radius about 10.32 (19.70 minus 9.39) and runs the other way
                // round, so NonZero leaves a ring 1.46 wide.
                moveTo(19.7009f, 30.0173f)
                curveTo(14.013f, 30.0173f, 9.3851f, 25.3908f, 9.3851f, 19.7043f)
                curveTo(9.3851f, 14.0169f, 14.013f, 9.3895f, 19.7009f, 9.3895f)
                curveTo(25.3835f, 9.3895f, 30.0061f, 14.0169f, 30.0061f, 19.7043f)
                curveTo(30.0061f, 25.3908f, 25.383f, 30.0173f, 19.7009f, 30.0173f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFFD3D3D3)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // A smaller ring on nearly the same centre, with outer radius about 7.35 (19.70
                // minus 12.35).
                moveTo(19.6967f, 12.3523f)
                curveTo(15.6436f, 12.3523f, 12.3462f, 15.6507f, 12.3462f, 19.7048f)
                curveTo(12.3462f, 23.7579f, 15.6436f, 27.0553f, 19.6967f, 27.0553f)
                curveTo(23.7459f, 27.0553f, 27.0404f, 23.7579f, 27.0404f, 19.7048f)
                curveTo(27.0404f, 15.6507f, 23.7459f, 12.3523f, 19.6967f, 12.3523f)
                close()
                // The inner radius is about 5.89 and the direction is reversed again, giving the
                // same 1.4588-wide band as the other two paths.
                moveTo(19.6967f, 25.5965f)
                curveTo(16.4479f, 25.5965f, 13.805f, 22.9531f, 13.805f, 19.7048f)
                curveTo(13.805f, 16.455f, 16.4484f, 13.8111f, 19.6967f, 13.8111f)
                curveTo(22.9416f, 13.8111f, 25.5816f, 16.455f, 25.5816f, 19.7048f)
                curveTo(25.5816f, 22.9531f, 22.9416f, 25.5965f, 19.6967f, 25.5965f)
                close()
            }
        }.build()
        // Returns the cached instance, which all callers share.
        return photoCache!!
    }
