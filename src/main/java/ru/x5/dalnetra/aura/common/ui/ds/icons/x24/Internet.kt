/*
 * Defines a 24 dp icon as a lazily built Compose ImageVector, exposed as an extension property on
 * HaloIcons.X24. The getter builds the vector on its first read, stores it in a file-private
 * field, and returns that same instance on every later read. The image is one black,
 * even-odd-filled path. Its last subpath is a circle that fills the viewport, and the closed
 * shapes drawn before it sit inside that circle, so they show as cut-outs.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Because the property has a getter and no backing field of its own, the cache lives in the
 * top-level _internet variable declared below.
 */
public val HaloIcons.X24.Internet: ImageVector
    get() {
        // When a cached vector exists, it is returned at once, so the builder below runs only
        // while the field is still null.
        if (_internet != null) {
            return _internet!!
        }
        // The default size and the viewport are both 24, so one path unit equals one dp at default
        // size; drawn at 48 dp, each unit scales to 2 dp.
        _internet = ImageVector.Builder(name = "Medium.Internet", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The clip is the full 0..24 square, so nothing drawn outside the viewport shows.
            group(clipPathData = PathData {
                moveTo(0.0f, 0.0f)
                horizontalLineToRelative(24.0f)
                verticalLineToRelative(24.0f)
                horizontalLineToRelative(-24.0f)
                close()
            }) {
                // The fill is opaque black and stroke is null, so the stroke width, cap, join and
                // miter settings have no visible effect; EvenOdd makes any area enclosed by two
                // overlapping subpaths unfilled.
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(12.0f, 2.0f)
                    curveTo(11.849f, 2.0f, 11.575f, 2.081f, 11.201f, 2.516f)
                    curveTo(10.83f, 2.948f, 10.45f, 3.632f, 10.111f, 4.564f)
                    curveTo(9.854f, 5.271f, 9.631f, 6.092f, 9.454f, 7.0f)
                    horizontalLineTo(14.546f)
                    curveTo(14.369f, 6.092f, 14.146f, 5.271f, 13.889f, 4.564f)
                    curveTo(13.55f, 3.632f, 13.17f, 2.948f, 12.799f, 2.516f)
                    curveTo(12.425f, 2.081f, 12.151f, 2.0f, 12.0f, 2.0f)
                    close()
                    moveTo(8.232f, 3.88f)
                    curveTo(7.899f, 4.795f, 7.625f, 5.848f, 7.42f, 7.0f)
                    horizontalLineTo(3.338f)
                    curveTo(4.548f, 4.907f, 6.496f, 3.294f, 8.825f, 2.515f)
                    curveTo(8.606f, 2.935f, 8.409f, 3.393f, 8.232f, 3.88f)
                    close()
                    moveTo(7.145f, 9.0f)
                    horizontalLineTo(2.458f)
                    curveTo(2.16f, 9.947f, 2.0f, 10.955f, 2.0f, 12.0f)
                    curveTo(2.0f, 13.045f, 2.16f, 14.053f, 2.458f, 15.0f)
                    horizontalLineTo(7.145f)
                    curveTo(7.05f, 14.04f, 7.0f, 13.033f, 7.0f, 12.0f)
                    curveTo(7.0f, 10.967f, 7.05f, 9.96f, 7.145f, 9.0f)
                    close()
                    moveTo(7.42f, 17.0f)
                    horizontalLineTo(3.338f)
                    curveTo(4.548f, 19.093f, 6.496f, 20.706f, 8.825f, 21.485f)
                    curveTo(8.606f, 21.065f, 8.409f, 20.607f, 8.232f, 20.12f)
                    curveTo(7.899f, 19.205f, 7.625f, 18.152f, 7.42f, 17.0f)
                    close()
                    moveTo(9.454f, 17.0f)
                    horizontalLineTo(14.546f)
                    curveTo(14.369f, 17.908f, 14.146f, 18.729f, 13.889f, 19.436f)
                    curveTo(13.55f, 20.368f, 13.17f, 21.052f, 12.799f, 21.484f)
                    curveTo(12.425f, 21.919f, 12.151f, 22.0f, 12.0f, 22.0f)
                    curveTo(11.849f, 22.0f, 11.575f, 21.919f, 11.201f, 21.484f)
                    curveTo(10.83f, 21.052f, 10.45f, 20.368f, 10.111f, 19.436f)
                    curveTo(9.854f, 18.729f, 9.631f, 17.908f, 9.454f, 17.0f)
                    close()
                    moveTo(14.844f, 15.0f)
                    horizontalLineTo(9.156f)
                    curveTo(9.055f, 14.054f, 9.0f, 13.047f, 9.0f, 12.0f)
                    curveTo(9.0f, 10.953f, 9.055f, 9.946f, 9.156f, 9.0f)
                    horizontalLineTo(14.844f)
                    curveTo(14.945f, 9.946f, 15.0f, 10.953f, 15.0f, 12.0f)
                    curveTo(15.0f, 13.047f, 14.945f, 14.054f, 14.844f, 15.0f)
                    close()
                    moveTo(16.58f, 17.0f)
                    curveTo(16.375f, 18.152f, 16.101f, 19.205f, 15.768f, 20.12f)
                    curveTo(15.591f, 20.607f, 15.394f, 21.065f, 15.175f, 21.485f)
                    curveTo(17.504f, 20.706f, 19.452f, 19.093f, 20.662f, 17.0f)
                    horizontalLineTo(16.58f)
                    close()
                    moveTo(21.542f, 15.0f)
                    horizontalLineTo(16.854f)
                    curveTo(16.95f, 14.04f, 17.0f, 13.033f, 17.0f, 12.0f)
                    curveTo(17.0f, 10.967f, 16.95f, 9.96f, 16.854f, 9.0f)
                    horizontalLineTo(21.542f)
                    curveTo(21.84f, 9.947f, 22.0f, 10.955f, 22.0f, 12.0f)
                    curveTo(22.0f, 13.045f, 21.84f, 14.053f, 21.542f, 15.0f)
                    close()
                    moveTo(15.175f, 2.515f)
                    curveTo(17.504f, 3.294f, 19.452f, 4.907f, 20.662f, 7.0f)
                    horizontalLineTo(16.58f)
                    curveTo(16.375f, 5.848f, 16.101f, 4.795f, 15.768f, 3.88f)
                    curveTo(15.591f, 3.393f, 15.394f, 2.935f, 15.175f, 2.515f)
                    close()
                    // This circle has its centre at (12, 12) and a radius of 12, so it touches all
                    // four edges of the viewport. Every earlier subpath lies inside it, so the
                    // even-odd rule turns each one into a hole in the filled disc.
                    moveTo(12.0f, 24.0f)
                    curveTo(18.627f, 24.0f, 24.0f, 18.627f, 24.0f, 12.0f)
                    curveTo(24.0f, 5.373f, 18.627f, 0.0f, 12.0f, 0.0f)
                    curveTo(5.373f, 0.0f, 0.0f, 5.373f, 0.0f, 12.0f)
                    curveTo(0.0f, 18.627f, 5.373f, 24.0f, 12.0f, 24.0f)
                    close()
                }
            }
        }
        .build()
        // The field was assigned just above, so the non-null assertion holds on this first-build
        // path.
        return _internet!!
    }

/**
 * This field starts as null and is written only by the getter above, because it is private to this
 * file.
 */
private var _internet: ImageVector? = null
