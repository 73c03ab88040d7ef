/*
 * Builds a 16×16 dp icon filled with opaque black the first time the property is read, and keeps
 * it in a private file-level variable so later reads return the same ImageVector. The getter is
 * the only code here that writes the cache. When the cache is null, the Builder runs and its
 * build() result is stored and returned. Every shape is a subpath of one filled path in a 16-unit
 * viewport, so at default size one path unit equals one dp.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of the property, then holds the built icon.
 */
private var _MarkQrcode2: ImageVector? = null

public val HaloIcons.X16.MarkQrcode2: ImageVector
    get() {
        // Returning early from the cache means the drawing commands below run only on the first
        // read.
        if (_MarkQrcode2 != null) {
            return _MarkQrcode2!!
        }
        _MarkQrcode2 = Builder(name = "Small.MarkQrcode2", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The path keeps the default nonzero fill rule, so each inner square is left empty
            // only because it is wound opposite to the frame around it.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Bottom-left frame: a rounded square from x 2 to 7.424 and y 8.574 to 13.998 with
                // corner radius about 0.739, traced clockwise on screen, where y grows downward.
                moveTo(6.685f, 8.574f)
                curveTo(7.093f, 8.575f, 7.424f, 8.906f, 7.424f, 9.314f)
                verticalLineTo(13.259f)
                curveTo(7.424f, 13.667f, 7.093f, 13.998f, 6.685f, 13.998f)
                horizontalLineTo(2.739f)
                curveTo(2.331f, 13.998f, 2.0f, 13.667f, 2.0f, 13.259f)
                verticalLineTo(9.314f)
                curveTo(2.0f, 9.118f, 2.077f, 8.93f, 2.216f, 8.791f)
                curveTo(2.355f, 8.652f, 2.543f, 8.574f, 2.739f, 8.574f)
                horizontalLineTo(6.685f)
                close()
                // Horizontal pill from x 8.574 to 12.025 and y 12.519 to 13.998, with rounded
                // ends.
                moveTo(11.361f, 12.523f)
                curveTo(11.734f, 12.561f, 12.025f, 12.876f, 12.025f, 13.259f)
                curveTo(12.025f, 13.642f, 11.734f, 13.956f, 11.361f, 13.994f)
                lineTo(11.286f, 13.998f)
                horizontalLineTo(9.313f)
                curveTo(8.905f, 13.998f, 8.574f, 13.667f, 8.574f, 13.259f)
                curveTo(8.574f, 12.85f, 8.905f, 12.52f, 9.313f, 12.519f)
                horizontalLineTo(11.286f)
                lineTo(11.361f, 12.523f)
                close()
                // Four curves around the centre (13.259, 13.259) with radius 0.657 make a
                // near-circular dot.
                moveTo(13.259f, 12.602f)
                curveTo(13.622f, 12.602f, 13.916f, 12.896f, 13.916f, 13.259f)
                curveTo(13.916f, 13.622f, 13.622f, 13.916f, 13.259f, 13.916f)
                curveTo(12.896f, 13.916f, 12.602f, 13.622f, 12.602f, 13.259f)
                curveTo(12.602f, 12.896f, 12.896f, 12.602f, 13.259f, 12.602f)
                close()
                // Square from 3.479 to 5.944, traced right, up, left, down, which is
                // counterclockwise on screen and opposite to the frame at 23. The winding numbers
                // sum to 0, so the square stays unfilled. Tracing it the other way would fill it
                // solid.
                moveTo(3.479f, 12.519f)
                horizontalLineTo(5.944f)
                verticalLineTo(10.054f)
                horizontalLineTo(3.479f)
                verticalLineTo(12.519f)
                close()
                // L-shape: a top bar from x 8.574 to 12.025 with a leg at x 8.574 to 10.053 that
                // runs down to y 12.025.
                moveTo(11.361f, 8.578f)
                curveTo(11.734f, 8.616f, 12.025f, 8.931f, 12.025f, 9.313f)
                curveTo(12.025f, 9.696f, 11.734f, 10.011f, 11.361f, 10.049f)
                lineTo(11.286f, 10.053f)
                horizontalLineTo(10.053f)
                verticalLineTo(11.286f)
                curveTo(10.053f, 11.694f, 9.722f, 12.025f, 9.313f, 12.025f)
                curveTo(8.905f, 12.025f, 8.574f, 11.694f, 8.574f, 11.286f)
                verticalLineTo(9.313f)
                curveTo(8.574f, 8.905f, 8.905f, 8.574f, 9.313f, 8.574f)
                horizontalLineTo(11.286f)
                lineTo(11.361f, 8.578f)
                close()
                // Hook: a right-hand bar at x 12.519 to 13.998 from y 8.574 to 12.025, joined by a
                // short bar that reaches left to x 11.204.
                moveTo(13.259f, 8.574f)
                curveTo(13.667f, 8.574f, 13.998f, 8.905f, 13.998f, 9.313f)
                verticalLineTo(11.286f)
                curveTo(13.998f, 11.694f, 13.667f, 12.025f, 13.259f, 12.025f)
                horizontalLineTo(11.943f)
                curveTo(11.535f, 12.025f, 11.204f, 11.694f, 11.204f, 11.286f)
                curveTo(11.204f, 10.878f, 11.535f, 10.546f, 11.943f, 10.546f)
                horizontalLineTo(12.519f)
                verticalLineTo(9.313f)
                curveTo(12.519f, 8.905f, 12.851f, 8.574f, 13.259f, 8.574f)
                close()
                // Top-left frame, the same size as the bottom-left one but 6.574 higher (8.574 −
                // 2.0).
                moveTo(6.685f, 2.0f)
                curveTo(7.093f, 2.0f, 7.424f, 2.331f, 7.424f, 2.739f)
                verticalLineTo(6.685f)
                curveTo(7.424f, 7.093f, 7.093f, 7.424f, 6.685f, 7.424f)
                horizontalLineTo(2.739f)
                curveTo(2.331f, 7.424f, 2.0f, 7.093f, 2.0f, 6.685f)
                verticalLineTo(2.739f)
                curveTo(2.0f, 2.331f, 2.331f, 2.0f, 2.739f, 2.0f)
                horizontalLineTo(6.685f)
                close()
                // Top-right frame from x 8.574 to 13.998 and y 2 to 7.424.
                moveTo(13.259f, 2.0f)
                curveTo(13.667f, 2.0f, 13.998f, 2.331f, 13.998f, 2.739f)
                verticalLineTo(6.685f)
                curveTo(13.998f, 7.093f, 13.667f, 7.424f, 13.259f, 7.424f)
                horizontalLineTo(9.314f)
                curveTo(8.906f, 7.424f, 8.575f, 7.093f, 8.574f, 6.685f)
                verticalLineTo(2.739f)
                curveTo(8.574f, 2.331f, 8.906f, 2.0f, 9.314f, 2.0f)
                horizontalLineTo(13.259f)
                close()
                // Hole in the top-left frame, wound the same way as the square at 50.
                moveTo(3.479f, 5.944f)
                horizontalLineTo(5.944f)
                verticalLineTo(3.479f)
                horizontalLineTo(3.479f)
                verticalLineTo(5.944f)
                close()
                // Hole in the top-right frame from x 10.054 to 12.519, also wound
                // counterclockwise.
                moveTo(10.054f, 5.944f)
                horizontalLineTo(12.519f)
                verticalLineTo(3.479f)
                horizontalLineTo(10.054f)
                verticalLineTo(5.944f)
                close()
            }
        }.build()
        // The `!!` holds because the line above has just stored the non-null build() result.
        return _MarkQrcode2!!
    }
