/*
 * Provides a 16 by 16 black microphone icon as a Compose ImageVector, exposed as an extension
 * property on HaloIcons.X16. The getter first checks the file-private _x16Microphone field. On the
 * first access it builds the vector, stores it through also and returns it, and later accesses
 * return that same stored instance. The icon is one filled path made of three closed subpaths: the
 * U-shaped holder with its stem and base, the outer capsule outline, and the capsule's hollow
 * interior.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Microphone: ImageVector
    get() {
        // Copying the mutable top-level field into a local lets the null check smart-cast it, so
        // the non-null value can be returned directly.
        val current = _x16Microphone
        if (current != null) return current
        // The viewport equals the default size, so one path unit maps to one dp and the
        // coordinates below read directly as dp positions.
        return ImageVector.Builder(
            name = "Small.Microphone",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Only the black fill is drawn. Because stroke is null, the stroke alpha, width, cap,
            // join and miter values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType,
            ) {
              // The holder starts at the top of the right arm and runs around the outer arc to the
              // stem. Each arm is about 1.576 units thick, from 12.975 to 11.399 on the right.
              moveTo(12.186f, 6.512f)
              curveTo(12.621f, 6.512f, 12.974f, 6.865f, 12.975f, 7.3f)
              curveTo(12.975f, 7.954f, 12.845f, 8.603f, 12.595f, 9.208f)
              curveTo(12.344f, 9.813f, 11.977f, 10.363f, 11.514f, 10.826f)
              curveTo(11.051f, 11.289f, 10.5f, 11.657f, 9.896f, 11.907f)
              curveTo(9.534f, 12.057f, 9.158f, 12.162f, 8.773f, 12.224f)
              // The stem runs from 12.224 down to 13.513 and is 8.773 − 7.199 = 1.574 wide, the
              // same as the base bar's height of 15.087 − 13.513.
              verticalLineTo(13.513f)
              horizontalLineTo(11.486f)
              curveTo(11.921f, 13.513f, 12.273f, 13.865f, 12.273f, 14.3f)
              curveTo(12.273f, 14.734f, 11.921f, 15.087f, 11.486f, 15.087f)
              horizontalLineTo(4.486f)
              curveTo(4.052f, 15.087f, 3.699f, 14.734f, 3.699f, 14.3f)
              curveTo(3.699f, 13.865f, 4.052f, 13.513f, 4.486f, 13.513f)
              horizontalLineTo(7.199f)
              verticalLineTo(12.224f)
              curveTo(6.815f, 12.162f, 6.439f, 12.057f, 6.078f, 11.907f)
              curveTo(5.473f, 11.657f, 4.923f, 11.289f, 4.46f, 10.826f)
              curveTo(3.997f, 10.363f, 3.63f, 9.813f, 3.379f, 9.208f)
              curveTo(3.128f, 8.603f, 3.0f, 7.955f, 3.0f, 7.3f)
              curveTo(3.0f, 6.865f, 3.352f, 6.512f, 3.787f, 6.512f)
              curveTo(4.222f, 6.512f, 4.574f, 6.865f, 4.574f, 7.3f)
              curveTo(4.574f, 7.748f, 4.663f, 8.192f, 4.834f, 8.605f)
              curveTo(5.005f, 9.019f, 5.257f, 9.395f, 5.574f, 9.712f)
              curveTo(5.891f, 10.029f, 6.267f, 10.281f, 6.681f, 10.452f)
              curveTo(7.095f, 10.624f, 7.539f, 10.712f, 7.987f, 10.712f)
              curveTo(8.435f, 10.712f, 8.879f, 10.624f, 9.293f, 10.452f)
              curveTo(9.707f, 10.281f, 10.083f, 10.029f, 10.399f, 9.712f)
              curveTo(10.716f, 9.395f, 10.968f, 9.019f, 11.14f, 8.605f)
              curveTo(11.311f, 8.192f, 11.399f, 7.748f, 11.399f, 7.3f)
              curveTo(11.4f, 6.865f, 11.752f, 6.512f, 12.186f, 6.512f)
              close()
              // The outer capsule is traced clockwise on screen (top, right, bottom, left) with an
              // end radius of 10.786 − 7.986 = 2.8.
              moveTo(7.986f, 1.0f)
              curveTo(9.533f, 1.0f, 10.786f, 2.254f, 10.786f, 3.8f)
              verticalLineTo(7.3f)
              lineTo(10.771f, 7.586f)
              curveTo(10.628f, 8.998f, 9.436f, 10.1f, 7.986f, 10.1f)
              lineTo(7.7f, 10.085f)
              curveTo(6.383f, 9.951f, 5.335f, 8.904f, 5.201f, 7.586f)
              lineTo(5.187f, 7.3f)
              verticalLineTo(3.8f)
              curveTo(5.187f, 2.254f, 6.44f, 1.0f, 7.986f, 1.0f)
              close()
              // This inner capsule is traced counterclockwise, opposite to the outer one, so the
              // default non-zero fill leaves it empty and the capsule becomes a ring 1.575 thick
              // (5.187 to 6.762, and 1.0 to 2.575).
              moveTo(7.986f, 2.575f)
              curveTo(7.31f, 2.575f, 6.762f, 3.123f, 6.762f, 3.8f)
              verticalLineTo(7.3f)
              curveTo(6.762f, 7.976f, 7.31f, 8.524f, 7.986f, 8.524f)
              curveTo(8.663f, 8.524f, 9.211f, 7.976f, 9.211f, 7.3f)
              verticalLineTo(3.8f)
              curveTo(9.211f, 3.123f, 8.663f, 2.575f, 7.986f, 2.575f)
              close()
            }
        }.build().also { _x16Microphone = it }
    }

/**
 * This field stays null until the getter's first access fills it, and it is then reused by every
 * later access.
 */
private var _x16Microphone: ImageVector? = null
