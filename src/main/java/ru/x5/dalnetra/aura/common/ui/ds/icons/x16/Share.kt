/*
 * Supplies the 16 dp share glyph as a Compose ImageVector built once on first read and cached in a
 * private variable. The getter returns the cached value when present. Otherwise it builds one
 * black path made of an outer outline and three circular cut-outs, stores it and returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Extension property on HaloIcons.X16, read as HaloIcons.X16.Share. Its only state is _Share.
 */
public val HaloIcons.X16.Share: ImageVector
    get() {
        if (_Share != null) {
            return _Share!!
        }
        _Share = Builder(
            name = "Small.Share", defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // With NonZero fill, the three later circles become holes only because they are traced
            // clockwise on screen while the outer outline runs the other way. Reversing either
            // direction would fill them solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer outline: three circles of radius 2.8 centred at (11.2, 3.8), (3.5, 8.0)
                // and (11.2, 12.2). Two straight bands join the left circle to each right circle.
                moveTo(11.2f, 1.0f)
                curveTo(9.654f, 1.0f, 8.4f, 2.253f, 8.399f, 3.8f)
                lineTo(8.414f, 4.086f)
                curveTo(8.423f, 4.176f, 8.438f, 4.265f, 8.455f, 4.352f)
                // Upper band edge from the top circle toward the left circle. It returns at lines
                // ending near (6.667, 7.079) and (9.136, 5.69), giving the band its thickness.
                lineTo(5.932f, 5.771f)
                lineTo(5.483f, 6.023f)
                curveTo(4.976f, 5.515f, 4.275f, 5.2f, 3.5f, 5.2f)
                curveTo(1.954f, 5.2f, 0.699f, 6.454f, 0.699f, 8.0f)
                lineTo(0.714f, 8.286f)
                curveTo(0.857f, 9.698f, 2.05f, 10.801f, 3.5f, 10.801f)
                lineTo(3.786f, 10.786f)
                curveTo(4.446f, 10.719f, 5.037f, 10.42f, 5.48f, 9.975f)
                lineTo(5.932f, 10.229f)
                lineTo(8.455f, 11.648f)
                curveTo(8.419f, 11.827f, 8.399f, 12.011f, 8.399f, 12.2f)
                lineTo(8.414f, 12.486f)
                curveTo(8.557f, 13.898f, 9.75f, 15.001f, 11.2f, 15.001f)
                lineTo(11.486f, 14.986f)
                curveTo(12.898f, 14.843f, 14.0f, 13.65f, 14.0f, 12.2f)
                curveTo(14.0f, 10.654f, 12.746f, 9.4f, 11.2f, 9.4f)
                curveTo(10.383f, 9.4f, 9.65f, 9.752f, 9.138f, 10.31f)
                // Lower band, mirroring the upper one about y = 8.
                lineTo(6.667f, 8.922f)
                lineTo(6.217f, 8.668f)
                curveTo(6.269f, 8.454f, 6.3f, 8.23f, 6.3f, 8.0f)
                curveTo(6.3f, 7.769f, 6.269f, 7.546f, 6.217f, 7.332f)
                lineTo(6.667f, 7.079f)
                lineTo(9.136f, 5.69f)
                curveTo(9.648f, 6.249f, 10.383f, 6.6f, 11.2f, 6.6f)
                lineTo(11.486f, 6.586f)
                curveTo(12.898f, 6.442f, 14.0f, 5.249f, 14.0f, 3.8f)
                curveTo(14.0f, 2.253f, 12.746f, 1.0f, 11.2f, 1.0f)
                close()
                // First cut-out: a radius 1.3 circle (12.5 minus 11.2) around the lower-right
                // centre, leaving a ring 1.5 units wide (2.8 minus 1.3).
                moveTo(11.2f, 10.9f)
                curveTo(11.918f, 10.9f, 12.5f, 11.482f, 12.5f, 12.2f)
                curveTo(12.5f, 12.918f, 11.918f, 13.501f, 11.2f, 13.501f)
                curveTo(10.482f, 13.501f, 9.899f, 12.918f, 9.899f, 12.2f)
                curveTo(9.9f, 11.482f, 10.482f, 10.9f, 11.2f, 10.9f)
                close()
                // Second cut-out, around the left centre (3.5, 8.0), with the same 1.3 radius.
                moveTo(3.5f, 6.7f)
                curveTo(4.218f, 6.7f, 4.8f, 7.282f, 4.8f, 8.0f)
                curveTo(4.8f, 8.718f, 4.218f, 9.3f, 3.5f, 9.301f)
                curveTo(2.782f, 9.301f, 2.199f, 8.718f, 2.199f, 8.0f)
                curveTo(2.199f, 7.282f, 2.782f, 6.7f, 3.5f, 6.7f)
                close()
                // Third cut-out, around the upper-right centre (11.2, 3.8).
                moveTo(11.2f, 2.5f)
                curveTo(11.918f, 2.5f, 12.5f, 3.082f, 12.5f, 3.8f)
                curveTo(12.5f, 4.518f, 11.918f, 5.1f, 11.2f, 5.1f)
                curveTo(10.482f, 5.1f, 9.899f, 4.518f, 9.899f, 3.8f)
                curveTo(9.9f, 3.082f, 10.482f, 2.5f, 11.2f, 2.5f)
                close()
            }
        }
            .build()
        // Non-null here because the assignment above always runs before this return.
        return _Share!!
    }

/**
 * Backing cache for Share. It is null until the first read and is not reset anywhere in this code.
 */
private var _Share: ImageVector? = null
