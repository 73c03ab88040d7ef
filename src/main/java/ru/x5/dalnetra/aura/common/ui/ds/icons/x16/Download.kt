/*
 * Builds the 16 by 16 Download vector lazily: the first read of the property creates it and stores
 * it in a file-private field, and every later read returns that cached instance. It draws one
 * filled path of two closed outlines, a downward arrow above an open-topped tray, with each part
 * given a 1.5 unit wall.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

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
 * Stays null until the first getter call and is never reset afterwards.
 */
private var _Download: ImageVector? = null

val HaloIcons.X16.Download: ImageVector
    get() {
        if (_Download != null) {
            return _Download!!
        }
        _Download = ImageVector.Builder(
            name = "Small.Download",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The stroke is null with width 0, so only the fill shows; the two outlines do not
            // overlap, so the even-odd rule fills each one whole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The arrow outline starts just right of its rounded tip at x 8, y 9.75; the shaft
                // spans x 7.25 to 8.75 and ends in a round cap at y 2.25.
                moveTo(8.53f, 9.53f)
                curveTo(8.39f, 9.671f, 8.199f, 9.75f, 8.0f, 9.75f)
                curveTo(7.801f, 9.75f, 7.61f, 9.671f, 7.47f, 9.53f)
                lineTo(5.47f, 7.53f)
                curveTo(5.177f, 7.237f, 5.177f, 6.763f, 5.47f, 6.47f)
                curveTo(5.763f, 6.177f, 6.237f, 6.177f, 6.53f, 6.47f)
                lineTo(7.25f, 7.189f)
                lineTo(7.25f, 3.0f)
                curveTo(7.25f, 2.586f, 7.586f, 2.25f, 8.0f, 2.25f)
                curveTo(8.414f, 2.25f, 8.75f, 2.586f, 8.75f, 3.0f)
                lineTo(8.75f, 7.189f)
                lineTo(9.47f, 6.47f)
                curveTo(9.763f, 6.177f, 10.238f, 6.177f, 10.53f, 6.47f)
                curveTo(10.823f, 6.763f, 10.823f, 7.237f, 10.53f, 7.53f)
                lineTo(8.53f, 9.53f)
                close()
                // The tray's side walls span x 1.25 to 2.75 and 13.25 to 14.75 and end in round
                // tops reaching y 8.25, and the bottom spans y 12.25 to 13.75. Its outer corners
                // have radius 1.75 and its inner corners 0.25.
                moveTo(2.75f, 9.0f)
                curveTo(2.75f, 8.586f, 2.414f, 8.25f, 2.0f, 8.25f)
                curveTo(1.586f, 8.25f, 1.25f, 8.586f, 1.25f, 9.0f)
                verticalLineTo(12.0f)
                curveTo(1.25f, 12.967f, 2.033f, 13.75f, 3.0f, 13.75f)
                horizontalLineTo(13.0f)
                curveTo(13.967f, 13.75f, 14.75f, 12.967f, 14.75f, 12.0f)
                verticalLineTo(9.0f)
                curveTo(14.75f, 8.586f, 14.414f, 8.25f, 14.0f, 8.25f)
                curveTo(13.586f, 8.25f, 13.25f, 8.586f, 13.25f, 9.0f)
                verticalLineTo(12.0f)
                curveTo(13.25f, 12.138f, 13.138f, 12.25f, 13.0f, 12.25f)
                horizontalLineTo(3.0f)
                curveTo(2.862f, 12.25f, 2.75f, 12.138f, 2.75f, 12.0f)
                verticalLineTo(9.0f)
                close()
            }
        }.build()
        // The value is non-null here because the builder result was stored just above.
        return _Download!!
    }
