/*
 * Lazily builds and caches a 24 by 24 dp icon of a speaker with two sound waves, crossed by a
 * diagonal slash from top-left to bottom-right. Everything is a single black path with even-odd
 * fill. Subpaths drawn inside the first outline become holes, while subpaths outside it are filled
 * as separate pieces. The getter builds the vector on the first read, stores it in a file-private
 * variable, and returns that same instance afterward.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.SoundOff: ImageVector
    get() {
        if (_soundOff != null) {
            return _soundOff!!
        }
        _soundOff = Builder(name = "Medium.SoundOff", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Even-odd fill is what makes the two inner subpaths holes: a point enclosed by both
            // the first outline and an inner subpath counts as outside.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // First outline: a round cap around (3,3), then along y = x + 1.414 to
                // (5.086,6.5), around the speaker box with radius-3 corners, along the lower half
                // of the cone to (16,17.414), a round cap around (21,21), then back along y = x -
                // 1.414. The slash is the band between those two lines.
                moveTo(3.707f, 2.293f)
                curveTo(3.317f, 1.902f, 2.683f, 1.902f, 2.293f, 2.293f)
                curveTo(1.902f, 2.683f, 1.902f, 3.317f, 2.293f, 3.707f)
                lineTo(5.086f, 6.5f)
                horizontalLineTo(4.0f)
                curveTo(2.343f, 6.5f, 1.0f, 7.843f, 1.0f, 9.5f)
                verticalLineTo(14.5f)
                curveTo(1.0f, 16.157f, 2.343f, 17.5f, 4.0f, 17.5f)
                horizontalLineTo(6.764f)
                lineTo(13.106f, 20.671f)
                curveTo(14.435f, 21.336f, 16.0f, 20.369f, 16.0f, 18.882f)
                verticalLineTo(17.414f)
                lineTo(20.293f, 21.707f)
                curveTo(20.683f, 22.098f, 21.317f, 22.098f, 21.707f, 21.707f)
                curveTo(22.098f, 21.317f, 22.098f, 20.683f, 21.707f, 20.293f)
                lineTo(3.707f, 2.293f)
                close()
                // Hole inside the lower cone. Its edge from (8,9.414) to (14,15.414) lies on y = x
                // + 1.414, the slash's edge, so cutting it out leaves the slash band intact.
                moveTo(14.0f, 15.414f)
                lineTo(8.0f, 9.414f)
                verticalLineTo(15.882f)
                lineTo(14.0f, 18.882f)
                verticalLineTo(15.414f)
                close()
                // Upper part of the cone, filled on its own. Its cut edges, (14,9.879) to
                // (16,11.879) and (9.336,5.214) to (10.826,6.705), lie on y = x - 4.121, parallel
                // to the slash and leaving a gap from its edge at y = x - 1.414.
                moveTo(14.0f, 5.118f)
                verticalLineTo(9.879f)
                lineTo(16.0f, 11.879f)
                verticalLineTo(5.118f)
                curveTo(16.0f, 3.631f, 14.435f, 2.664f, 13.106f, 3.329f)
                lineTo(9.336f, 5.214f)
                lineTo(10.826f, 6.705f)
                lineTo(14.0f, 5.118f)
                close()
                // Inner sound wave, 2 units thick (x 19 to 21 at y 12.003), with a rounded top
                // end. Its lower end is cut by the segment from (18.334,14.213) to (19.768,15.646)
                // on y = x - 4.121, so it stops short of the slash.
                moveTo(18.334f, 14.213f)
                lineTo(19.768f, 15.646f)
                curveTo(20.083f, 15.234f, 20.344f, 14.781f, 20.543f, 14.3f)
                curveTo(20.845f, 13.572f, 21.0f, 12.792f, 21.0f, 12.003f)
                curveTo(21.0f, 11.216f, 20.845f, 10.435f, 20.543f, 9.707f)
                curveTo(20.242f, 8.979f, 19.8f, 8.318f, 19.243f, 7.761f)
                curveTo(18.852f, 7.37f, 18.219f, 7.37f, 17.828f, 7.761f)
                curveTo(17.438f, 8.151f, 17.438f, 8.785f, 17.828f, 9.175f)
                curveTo(18.2f, 9.547f, 18.494f, 9.988f, 18.695f, 10.473f)
                curveTo(18.896f, 10.958f, 19.0f, 11.478f, 19.0f, 12.003f)
                curveTo(19.0f, 12.529f, 18.896f, 13.049f, 18.695f, 13.534f)
                curveTo(18.597f, 13.772f, 18.476f, 13.999f, 18.334f, 14.213f)
                close()
                // Outer sound wave, x 22 to 24 at its middle, cut the same way by the segment from
                // (20.48,16.359) to (21.902,17.78) on y = x - 4.121.
                moveTo(20.48f, 16.359f)
                lineTo(21.902f, 17.78f)
                curveTo(22.487f, 17.08f, 22.964f, 16.294f, 23.315f, 15.448f)
                curveTo(23.767f, 14.356f, 24.0f, 13.185f, 24.0f, 12.003f)
                curveTo(24.0f, 10.822f, 23.767f, 9.651f, 23.315f, 8.559f)
                curveTo(22.863f, 7.467f, 22.2f, 6.475f, 21.364f, 5.64f)
                curveTo(20.973f, 5.249f, 20.34f, 5.249f, 19.95f, 5.64f)
                curveTo(19.559f, 6.03f, 19.559f, 6.663f, 19.95f, 7.054f)
                curveTo(20.6f, 7.704f, 21.115f, 8.475f, 21.467f, 9.325f)
                curveTo(21.819f, 10.174f, 22.0f, 11.084f, 22.0f, 12.003f)
                curveTo(22.0f, 12.923f, 21.819f, 13.833f, 21.467f, 14.682f)
                curveTo(21.217f, 15.286f, 20.885f, 15.85f, 20.48f, 16.359f)
                close()
                // Hole in the speaker box from y 8.5 to 15.5, with rounded left corners reaching x
                // 3, leaving a wall 2 units thick against the outer box at x 1 and y 6.5. Its
                // corner (6,8.5) stays clear of the slash, since 8.5 - 6 = 2.5 exceeds 1.414.
                moveTo(6.0f, 8.5f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 8.5f, 3.0f, 8.948f, 3.0f, 9.5f)
                verticalLineTo(14.5f)
                curveTo(3.0f, 15.052f, 3.448f, 15.5f, 4.0f, 15.5f)
                horizontalLineTo(6.0f)
                verticalLineTo(8.5f)
                close()
            }
        }
        .build()
        return _soundOff!!
    }

/**
 * Cached vector, null until the SoundOff getter first runs.
 */
private var _soundOff: ImageVector? = null
