/*
 * Builds a 24 by 24 dp vector image from one filled path the first time the HaloIcons.X24
 * extension property is read, and stores it in a file-private variable so later reads return that
 * same ImageVector. The path has two closed subpaths filled with the EvenOdd rule, so the second
 * one, which lies inside the first, stays unpainted and shows as a hole. The fill is opaque black
 * with no stroke.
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
 * Holds the built image. It is null until the getter first runs, and only that getter assigns it.
 */
private var _ThumbsDownOn: ImageVector? = null

val HaloIcons.X24.ThumbsDownOn: ImageVector
    get() {
        // Once the image is built, it is returned without running the builder again.
        if (_ThumbsDownOn != null) {
            return _ThumbsDownOn!!
        }
        // The 24 by 24 viewport maps one to one onto the 24 dp default size. At default size, a
        // coordinate such as x 11.211 therefore sits 11.211 dp from the left edge, and y grows
        // downward.
        _ThumbsDownOn = ImageVector.Builder(
            name = "Medium.ThumbsDownOn",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With stroke null and width 0, only the fill is drawn. EvenOdd decides which regions
            // are filled when the subpaths nest.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath is the outer boundary, spanning roughly x 2 to 22 and y 3 to
                // 23. Every point inside it is filled unless the second subpath also encloses it.
                moveTo(11.211f, 21.474f)
                curveTo(11.484f, 21.981f, 12.087f, 23f, 13.332f, 23f)
                curveTo(13.924f, 23f, 14.415f, 22.746f, 14.751f, 22.347f)
                curveTo(15.061f, 21.979f, 15.204f, 21.533f, 15.262f, 21.147f)
                lineTo(15.262f, 21.142f)
                curveTo(15.327f, 20.688f, 15.417f, 20.003f, 15.291f, 19.058f)
                curveTo(15.212f, 18.463f, 15.051f, 17.783f, 14.76f, 17f)
                horizontalLineTo(18.901f)
                curveTo(19.359f, 17.011f, 19.814f, 16.918f, 20.232f, 16.728f)
                curveTo(20.654f, 16.535f, 21.026f, 16.248f, 21.319f, 15.888f)
                curveTo(21.613f, 15.528f, 21.819f, 15.106f, 21.923f, 14.653f)
                curveTo(22.027f, 14.201f, 22.025f, 13.731f, 21.918f, 13.279f)
                lineTo(21.913f, 13.257f)
                lineTo(19.822f, 5.257f)
                lineTo(19.816f, 5.236f)
                curveTo(19.631f, 4.585f, 19.235f, 4.013f, 18.692f, 3.609f)
                curveTo(18.15f, 3.206f, 17.492f, 2.992f, 16.817f, 3f)
                horizontalLineTo(9f)
                verticalLineTo(3f)
                horizontalLineTo(8f)
                horizontalLineTo(5f)
                // The two control points sit 1.657 units from the corner. That is about 0.552
                // times the radius 3, which approximates a quarter circle from (5, 3) to (2, 6).
                // The same offset reappears at (2, 14) to (5, 17).
                curveTo(3.343f, 3f, 2f, 4.343f, 2f, 6f)
                verticalLineTo(14f)
                curveTo(2f, 15.657f, 3.343f, 17f, 5f, 17f)
                horizontalLineTo(7.655f)
                curveTo(9.146f, 18.199f, 10.355f, 19.714f, 11.192f, 21.437f)
                curveTo(11.198f, 21.45f, 11.205f, 21.462f, 11.211f, 21.474f)
                close()
                // The second subpath starts at (16.824, 5) and runs from x 9 to about 20. It is
                // enclosed by the first, so under EvenOdd its interior is crossed twice and left
                // empty. The band from x 2 to 9 stays filled.
                moveTo(16.824f, 5f)
                horizontalLineTo(9f)
                verticalLineTo(15.516f)
                curveTo(10.674f, 16.883f, 12.033f, 18.598f, 12.981f, 20.543f)
                curveTo(13.1f, 20.761f, 13.19f, 20.886f, 13.262f, 20.956f)
                curveTo(13.27f, 20.928f, 13.277f, 20.894f, 13.283f, 20.856f)
                curveTo(13.338f, 20.469f, 13.398f, 19.996f, 13.309f, 19.322f)
                curveTo(13.218f, 18.638f, 12.967f, 17.704f, 12.338f, 16.447f)
                curveTo(12.183f, 16.137f, 12.199f, 15.769f, 12.382f, 15.474f)
                curveTo(12.564f, 15.18f, 12.885f, 15f, 13.232f, 15f)
                horizontalLineTo(18.914f)
                curveTo(18.924f, 15f, 18.934f, 15f, 18.944f, 15f)
                curveTo(19.102f, 15.005f, 19.258f, 14.974f, 19.401f, 14.908f)
                curveTo(19.544f, 14.843f, 19.67f, 14.746f, 19.77f, 14.624f)
                lineTo(19.77f, 14.624f)
                curveTo(19.869f, 14.502f, 19.939f, 14.359f, 19.974f, 14.206f)
                curveTo(20.008f, 14.056f, 20.009f, 13.9f, 19.975f, 13.75f)
                lineTo(17.89f, 5.775f)
                curveTo(17.824f, 5.551f, 17.687f, 5.354f, 17.499f, 5.214f)
                curveTo(17.308f, 5.072f, 17.076f, 4.997f, 16.838f, 5f)
                lineTo(16.824f, 5f)
                close()
            }
        }.build()

        // The value is non-null here because it was assigned just above. build() has already
        // produced the finished ImageVector.
        return _ThumbsDownOn!!
    }
