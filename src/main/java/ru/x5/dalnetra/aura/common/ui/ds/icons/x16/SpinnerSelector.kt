/*
 * Draws a 16×16 dp vector icon with one filled path and caches it in a private file-level field.
 * The property getter builds the ImageVector on the first read. Every later read returns that same
 * instance. The path has four subpaths: a rounded outer outline, two holes cut out of it, and a
 * small glyph that is filled again inside the left hole.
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

/**
 * Stays null until the property is first read, then holds the built vector so the path data is
 * assembled only once.
 */
private var _SpinnerSelector: ImageVector? = null

/**
 * An extension property has no backing field, so the getter relies on the private variable above
 * to keep the cached value.
 */
public val HaloIcons.X16.SpinnerSelector: ImageVector
    get() {
        // Fast path: once the vector has been built, return it without rebuilding.
        if (_SpinnerSelector != null) {
            return _SpinnerSelector!!
        }
        // The default size and the viewport are both 16, so one path unit equals one dp at the
        // default size. For example, drawn at 24 dp the scale is 1.5, so the point x = 12 lands at
        // 18 dp.
        _SpinnerSelector = ImageVector.Builder(
            name = "Small.SpinnerSelector",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // There is no stroke and the stroke width is 0, so only the fill is drawn. With the
            // default non-zero fill type, the inner subpaths become holes only because they wind
            // opposite to the outer outline.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, fillAlpha = 1f,
                strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4f, pathFillType = DefaultFillType) {
                // Outer outline spanning 1.25 to 14.75 on both axes, with curved left and right
                // sides and flat top and bottom edges. It is traced from the top right, down the
                // right side, along the bottom and up the left, which is clockwise on screen.
                moveTo(12f, 1.25f)
                curveTo(12.604f, 1.25f, 13.061f, 1.618f, 13.367f, 2.007f)
                curveTo(13.681f, 2.404f, 13.931f, 2.934f, 14.126f, 3.521f)
                curveTo(14.52f, 4.701f, 14.75f, 6.285f, 14.75f, 8f)
                curveTo(14.75f, 9.715f, 14.52f, 11.299f, 14.126f, 12.479f)
                curveTo(13.931f, 13.066f, 13.681f, 13.596f, 13.367f, 13.993f)
                curveTo(13.061f, 14.382f, 12.604f, 14.75f, 12f, 14.75f)
                horizontalLineTo(4f)
                curveTo(3.396f, 14.75f, 2.939f, 14.382f, 2.633f, 13.993f)
                curveTo(2.32f, 13.596f, 2.07f, 13.066f, 1.874f, 12.479f)
                curveTo(1.48f, 11.299f, 1.25f, 9.715f, 1.25f, 8f)
                curveTo(1.25f, 6.285f, 1.48f, 4.701f, 1.874f, 3.521f)
                curveTo(2.07f, 2.934f, 2.32f, 2.404f, 2.633f, 2.007f)
                curveTo(2.939f, 1.618f, 3.396f, 1.25f, 4f, 1.25f)
                horizontalLineTo(12f)
                close()
                // Left hole from x 2.75 to a right edge near 9.25 to 10.183, traced down its left
                // side first. That counterclockwise winding cancels the outer outline, so this
                // area is left empty.
                moveTo(4.013f, 2.75f)
                curveTo(3.995f, 2.756f, 3.926f, 2.789f, 3.811f, 2.936f)
                curveTo(3.645f, 3.145f, 3.463f, 3.495f, 3.297f, 3.994f)
                curveTo(2.967f, 4.985f, 2.75f, 6.401f, 2.75f, 8f)
                curveTo(2.75f, 9.599f, 2.967f, 11.015f, 3.297f, 12.006f)
                curveTo(3.463f, 12.505f, 3.645f, 12.855f, 3.811f, 13.064f)
                curveTo(3.926f, 13.21f, 3.995f, 13.244f, 4.013f, 13.25f)
                horizontalLineTo(10.183f)
                curveTo(10.069f, 13.012f, 9.966f, 12.754f, 9.874f, 12.479f)
                curveTo(9.467f, 11.257f, 9.25f, 9.646f, 9.25f, 8f)
                curveTo(9.25f, 6.354f, 9.467f, 4.743f, 9.874f, 3.521f)
                curveTo(9.966f, 3.246f, 10.069f, 2.988f, 10.183f, 2.75f)
                horizontalLineTo(4.013f)
                close()
                // Right hole from x 10.75 to 13.25, also counterclockwise. It leaves a solid band
                // between the two holes and a solid rim from 13.25 out to 14.75.
                moveTo(11.999f, 2.757f)
                curveTo(11.97f, 2.773f, 11.909f, 2.816f, 11.819f, 2.927f)
                curveTo(11.656f, 3.13f, 11.469f, 3.478f, 11.297f, 3.994f)
                curveTo(10.954f, 5.022f, 10.75f, 6.464f, 10.75f, 8f)
                curveTo(10.75f, 9.536f, 10.954f, 10.978f, 11.297f, 12.006f)
                curveTo(11.469f, 12.522f, 11.656f, 12.87f, 11.819f, 13.073f)
                curveTo(11.908f, 13.184f, 11.97f, 13.226f, 11.999f, 13.242f)
                curveTo(12.028f, 13.228f, 12.093f, 13.186f, 12.189f, 13.064f)
                curveTo(12.355f, 12.855f, 12.537f, 12.505f, 12.703f, 12.006f)
                curveTo(13.033f, 11.015f, 13.25f, 9.599f, 13.25f, 8f)
                curveTo(13.25f, 6.401f, 13.033f, 4.985f, 12.703f, 3.994f)
                curveTo(12.537f, 3.495f, 12.355f, 3.145f, 12.189f, 2.936f)
                curveTo(12.093f, 2.813f, 12.028f, 2.771f, 11.999f, 2.757f)
                close()
                // Glyph inside the left hole, within x 4 to 8 and y 4 to 12. It is traced
                // clockwise from its top point, which brings the winding back to non-zero, so it
                // is filled even though it sits in a hole.
                moveTo(6.001f, 4f)
                curveTo(6.362f, 4f, 6.678f, 4.098f, 6.949f, 4.293f)
                curveTo(7.22f, 4.488f, 7.431f, 4.752f, 7.581f, 5.084f)
                curveTo(7.733f, 5.413f, 7.807f, 5.784f, 7.806f, 6.194f)
                curveTo(7.807f, 6.63f, 7.716f, 6.994f, 7.532f, 7.285f)
                curveTo(7.35f, 7.577f, 7.112f, 7.761f, 6.819f, 7.84f)
                verticalLineTo(7.901f)
                curveTo(7.204f, 7.975f, 7.497f, 8.174f, 7.698f, 8.498f)
                curveTo(7.901f, 8.82f, 8.002f, 9.223f, 8f, 9.707f)
                curveTo(8.002f, 10.151f, 7.916f, 10.545f, 7.742f, 10.89f)
                curveTo(7.57f, 11.234f, 7.332f, 11.505f, 7.028f, 11.703f)
                curveTo(6.725f, 11.901f, 6.378f, 12f, 5.986f, 12f)
                curveTo(5.605f, 12f, 5.264f, 11.902f, 4.966f, 11.707f)
                curveTo(4.67f, 11.509f, 4.436f, 11.238f, 4.264f, 10.894f)
                curveTo(4.093f, 10.546f, 4.005f, 10.146f, 4f, 9.692f)
                horizontalLineTo(5.114f)
                curveTo(5.121f, 9.882f, 5.163f, 10.05f, 5.239f, 10.194f)
                curveTo(5.318f, 10.336f, 5.422f, 10.446f, 5.552f, 10.524f)
                curveTo(5.681f, 10.603f, 5.827f, 10.642f, 5.988f, 10.643f)
                curveTo(6.157f, 10.643f, 6.306f, 10.598f, 6.436f, 10.51f)
                curveTo(6.565f, 10.421f, 6.667f, 10.298f, 6.74f, 10.141f)
                curveTo(6.813f, 9.983f, 6.85f, 9.802f, 6.85f, 9.597f)
                curveTo(6.85f, 9.389f, 6.811f, 9.205f, 6.732f, 9.046f)
                curveTo(6.656f, 8.884f, 6.545f, 8.756f, 6.4f, 8.665f)
                curveTo(6.257f, 8.574f, 6.086f, 8.528f, 5.889f, 8.528f)
                // These straight horizontal and vertical segments at x 5.4 form the short flat
                // left edge of the glyph's middle, between y 7.319 and 8.528.
                horizontalLineTo(5.4f)
                verticalLineTo(7.319f)
                horizontalLineTo(5.889f)
                curveTo(6.056f, 7.319f, 6.203f, 7.277f, 6.331f, 7.19f)
                curveTo(6.461f, 7.104f, 6.561f, 6.985f, 6.633f, 6.833f)
                curveTo(6.704f, 6.678f, 6.74f, 6.498f, 6.74f, 6.293f)
                curveTo(6.74f, 6.098f, 6.709f, 5.926f, 6.646f, 5.779f)
                curveTo(6.584f, 5.63f, 6.497f, 5.513f, 6.385f, 5.43f)
                curveTo(6.274f, 5.346f, 6.144f, 5.304f, 5.996f, 5.304f)
                curveTo(5.846f, 5.304f, 5.709f, 5.345f, 5.585f, 5.426f)
                curveTo(5.461f, 5.504f, 5.36f, 5.618f, 5.285f, 5.765f)
                curveTo(5.21f, 5.912f, 5.17f, 6.084f, 5.165f, 6.281f)
                horizontalLineTo(4.104f)
                curveTo(4.11f, 5.833f, 4.196f, 5.437f, 4.363f, 5.095f)
                curveTo(4.53f, 4.753f, 4.755f, 4.486f, 5.038f, 4.293f)
                curveTo(5.323f, 4.098f, 5.643f, 4f, 6.001f, 4f)
                close()
            }
        }.build()
        // The assignment above has just made the field non-null, so the non-null assertion holds
        // here.
        return _SpinnerSelector!!
    }
