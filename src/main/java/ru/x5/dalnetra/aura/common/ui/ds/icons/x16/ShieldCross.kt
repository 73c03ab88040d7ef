/*
 * Lazily builds a 16×16 dp black vector icon and caches it in a file-private variable, so the
 * drawing is constructed only once per process. The getter checks the cache, and on the first read
 * builds a single path made of three closed contours. It stores the result and returns it.
 * Even-odd filling makes the outer contour a solid ring around an unfilled inner contour, with an
 * X shape inside that inner area filled again.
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
 * Extension property on HaloIcons.X16; every read goes through this getter, which returns the
 * cached ImageVector instead of a new one.
 */
public val HaloIcons.X16.ShieldCross: ImageVector
    get() {
        // Only the first read, while the cache is still null, falls through to the builder below;
        // every later read returns the same object.
        if (_ShieldCross != null) {
            return _ShieldCross!!
        }
        // The viewport of 16×16 matches the 16 dp default size, so at default size one path unit
        // equals one dp and the coordinates below read directly in dp.
        _ShieldCross = ImageVector.Builder(name = "Small.ShieldCross", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The fill is solid black with no stroke, so the stroke width, cap, join and miter
            // values have no effect. EvenOdd alternates filled and unfilled regions by nesting
            // depth: outer contour filled, inner contour cleared, the X inside it filled again.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The outer contour starts just right of the top centre at x 8.335. It runs down
                // the left side to the bottom tip near (8, 15.7), then back up the right side and
                // across the top.
                moveTo(8.335f, 0.329f)
                curveTo(8.124f, 0.224f, 7.876f, 0.224f, 7.665f, 0.329f)
                curveTo(7.535f, 0.394f, 7.408f, 0.458f, 7.282f, 0.521f)
                lineTo(7.282f, 0.521f)
                curveTo(5.415f, 1.459f, 3.894f, 2.223f, 1.989f, 2.25f)
                curveTo(1.605f, 2.256f, 1.288f, 2.55f, 1.253f, 2.932f)
                lineTo(2.0f, 3.0f)
                curveTo(1.253f, 2.932f, 1.253f, 2.932f, 1.253f, 2.932f)
                lineTo(1.253f, 2.933f)
                lineTo(1.253f, 2.934f)
                lineTo(1.253f, 2.938f)
                lineTo(1.251f, 2.953f)
                lineTo(1.247f, 3.005f)
                curveTo(1.244f, 3.049f, 1.239f, 3.113f, 1.234f, 3.195f)
                curveTo(1.224f, 3.359f, 1.212f, 3.595f, 1.203f, 3.885f)
                curveTo(1.187f, 4.466f, 1.187f, 5.273f, 1.252f, 6.178f)
                curveTo(1.379f, 7.957f, 1.763f, 10.247f, 2.876f, 11.916f)
                curveTo(3.948f, 13.524f, 5.164f, 14.475f, 6.128f, 15.026f)
                curveTo(6.609f, 15.301f, 7.025f, 15.475f, 7.329f, 15.582f)
                curveTo(7.48f, 15.636f, 7.604f, 15.672f, 7.693f, 15.697f)
                curveTo(7.738f, 15.709f, 7.774f, 15.718f, 7.801f, 15.724f)
                curveTo(7.806f, 15.725f, 7.812f, 15.726f, 7.816f, 15.728f)
                curveTo(7.823f, 15.729f, 7.829f, 15.73f, 7.834f, 15.731f)
                lineTo(7.845f, 15.734f)
                lineTo(7.85f, 15.735f)
                lineTo(7.851f, 15.735f)
                lineTo(7.852f, 15.735f)
                curveTo(7.853f, 15.735f, 7.853f, 15.735f, 8.0f, 15.0f)
                lineTo(7.853f, 15.735f)
                curveTo(7.95f, 15.755f, 8.05f, 15.755f, 8.147f, 15.735f)
                lineTo(8.0f, 15.0f)
                curveTo(8.147f, 15.735f, 8.147f, 15.735f, 8.148f, 15.735f)
                lineTo(8.149f, 15.735f)
                lineTo(8.15f, 15.735f)
                lineTo(8.155f, 15.734f)
                lineTo(8.166f, 15.731f)
                curveTo(8.175f, 15.73f, 8.186f, 15.727f, 8.199f, 15.724f)
                curveTo(8.226f, 15.718f, 8.262f, 15.709f, 8.307f, 15.697f)
                curveTo(8.396f, 15.672f, 8.52f, 15.636f, 8.672f, 15.582f)
                curveTo(8.975f, 15.475f, 9.391f, 15.301f, 9.872f, 15.026f)
                curveTo(10.836f, 14.475f, 12.052f, 13.524f, 13.124f, 11.916f)
                curveTo(14.237f, 10.247f, 14.621f, 7.957f, 14.748f, 6.178f)
                curveTo(14.813f, 5.273f, 14.813f, 4.466f, 14.797f, 3.885f)
                curveTo(14.788f, 3.595f, 14.776f, 3.359f, 14.766f, 3.195f)
                curveTo(14.761f, 3.113f, 14.756f, 3.049f, 14.753f, 3.005f)
                lineTo(14.749f, 2.953f)
                lineTo(14.748f, 2.939f)
                lineTo(14.747f, 2.934f)
                lineTo(14.747f, 2.933f)
                lineTo(14.747f, 2.932f)
                curveTo(14.747f, 2.932f, 14.747f, 2.932f, 14.0f, 3.0f)
                lineTo(14.747f, 2.932f)
                curveTo(14.713f, 2.56f, 14.411f, 2.27f, 14.038f, 2.251f)
                curveTo(11.886f, 2.141f, 10.694f, 1.532f, 9.06f, 0.697f)
                lineTo(9.06f, 0.697f)
                curveTo(8.829f, 0.579f, 8.589f, 0.456f, 8.335f, 0.329f)
                close()
                // The inner contour sits about 1.45 units inside the outer one at the sides (x
                // 2.703 against 1.253) and about 1.5 at the bottom tip (y 14.224 against 15.735).
                // Under even-odd this leaves a ring roughly 1.5 units wide.
                moveTo(2.703f, 3.927f)
                curveTo(2.705f, 3.851f, 2.707f, 3.779f, 2.71f, 3.711f)
                curveTo(4.656f, 3.525f, 6.281f, 2.705f, 7.898f, 1.891f)
                lineTo(7.999f, 1.84f)
                curveTo(8.123f, 1.903f, 8.245f, 1.965f, 8.366f, 2.027f)
                curveTo(9.858f, 2.793f, 11.199f, 3.481f, 13.29f, 3.697f)
                curveTo(13.292f, 3.769f, 13.295f, 3.846f, 13.297f, 3.927f)
                curveTo(13.312f, 4.471f, 13.312f, 5.227f, 13.252f, 6.072f)
                curveTo(13.129f, 7.793f, 12.763f, 9.753f, 11.876f, 11.084f)
                curveTo(10.948f, 12.476f, 9.914f, 13.275f, 9.128f, 13.724f)
                curveTo(8.734f, 13.949f, 8.4f, 14.087f, 8.172f, 14.168f)
                curveTo(8.105f, 14.191f, 8.047f, 14.21f, 8.0f, 14.224f)
                curveTo(7.953f, 14.21f, 7.895f, 14.191f, 7.828f, 14.168f)
                curveTo(7.6f, 14.087f, 7.266f, 13.949f, 6.872f, 13.724f)
                curveTo(6.086f, 13.275f, 5.052f, 12.476f, 4.124f, 11.084f)
                curveTo(3.237f, 9.753f, 2.871f, 7.793f, 2.748f, 6.072f)
                curveTo(2.688f, 5.227f, 2.688f, 4.471f, 2.703f, 3.927f)
                close()
                // The X spans 5.18 to 10.82 on both axes and is centred on (8, 8). Each arm end is
                // a rounded cap around a corner point such as (5.47, 5.47). The inner notches at
                // (6.939, 8), (8, 9.061), (9.061, 8) and (8, 6.939) lie 1.061 from the centre,
                // which sets the bar thickness where the arms cross.
                moveTo(6.53f, 5.47f)
                curveTo(6.237f, 5.177f, 5.763f, 5.177f, 5.47f, 5.47f)
                curveTo(5.177f, 5.763f, 5.177f, 6.237f, 5.47f, 6.53f)
                lineTo(6.939f, 8.0f)
                lineTo(5.47f, 9.47f)
                curveTo(5.177f, 9.763f, 5.177f, 10.237f, 5.47f, 10.53f)
                curveTo(5.763f, 10.823f, 6.237f, 10.823f, 6.53f, 10.53f)
                lineTo(8.0f, 9.061f)
                lineTo(9.47f, 10.53f)
                curveTo(9.763f, 10.823f, 10.238f, 10.823f, 10.53f, 10.53f)
                curveTo(10.823f, 10.237f, 10.823f, 9.762f, 10.53f, 9.469f)
                lineTo(9.061f, 8.0f)
                lineTo(10.53f, 6.531f)
                curveTo(10.823f, 6.238f, 10.823f, 5.763f, 10.53f, 5.47f)
                curveTo(10.237f, 5.177f, 9.762f, 5.177f, 9.469f, 5.47f)
                lineTo(8.0f, 6.939f)
                lineTo(6.53f, 5.47f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because the builder result was assigned to the cache just
        // before this line.
        return _ShieldCross!!
    }

/**
 * Backing cache for the icon, visible only in this file; it starts null and is set once by the
 * getter, with no code here that clears it.
 */
private var _ShieldCross: ImageVector? = null
