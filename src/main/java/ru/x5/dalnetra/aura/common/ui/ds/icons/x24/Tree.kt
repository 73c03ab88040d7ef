/*
 * Builds a 24 by 24 vector icon from a single even-odd path and exposes it as an extension
 * property on HaloIcons.X24. The path has an outer outline and an inner contour about 2 units
 * inside it, so the filled area is a ring with a central trunk and two side branches. The built
 * ImageVector is kept in a private file-level variable: the first read builds it and later reads
 * return the stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first builds the vector; the getter is the only code in this file that
 * sets it.
 */
private var _Medium_Tree: ImageVector? = null

public val HaloIcons.X24.Tree: ImageVector
    get() {
        // Once the field is set, the path commands below are not run again.
        if (_Medium_Tree != null) return _Medium_Tree!!
        // Default size 24.dp square with a 24 by 24 viewport, so one path unit is one dp at
        // default size; for example, the point (12, 23) lands 12 dp right and 23 dp down.
        _Medium_Tree = ImageVector.Builder(
            "Medium.Tree",
            24.dp, 24.dp,
            24f, 24f,
        ).apply {
            // Points inside both subpaths are covered twice, which EvenOdd leaves unfilled; this
            // is how the inner contour punches the hollow out of the outer shape.
            path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                moveTo(12f, 1f)
                curveTo(9.948f, 1f, 8.187f, 2.236f, 7.416f, 4.001f)
                curveTo(4.417f, 4.045f, 2f, 6.49f, 2f, 9.5f)
                curveTo(2f, 11.609f, 3.188f, 13.44f, 4.926f, 14.362f)
                curveTo(5.02f, 14.411f, 5.091f, 14.506f, 5.112f, 14.61f)
                curveTo(5.626f, 17.115f, 7.842f, 19f, 10.5f, 19f)
                curveTo(10.668f, 19f, 10.835f, 18.992f, 11f, 18.978f)
                // The stem runs down to y 22, and its end is rounded by two quarter curves of
                // radius 1 about (12, 22).
                verticalLineTo(22f)
                curveTo(11f, 22.552f, 11.448f, 23f, 12f, 23f)
                curveTo(12.552f, 23f, 13f, 22.552f, 13f, 22f)
                verticalLineTo(18.4f)
                curveTo(13.203f, 18.296f, 13.399f, 18.18f, 13.587f, 18.053f)
                curveTo(13.642f, 18.015f, 13.716f, 17.993f, 13.795f, 17.996f)
                curveTo(13.863f, 17.999f, 13.932f, 18f, 14f, 18f)
                curveTo(16.069f, 18f, 17.842f, 16.744f, 18.603f, 14.955f)
                curveTo(20.526f, 14.664f, 22f, 13.004f, 22f, 11f)
                curveTo(22f, 9.684f, 21.364f, 8.517f, 20.387f, 7.79f)
                curveTo(20.162f, 7.623f, 19.999f, 7.295f, 20f, 7.018f)
                lineTo(20f, 7f)
                curveTo(20f, 4.791f, 18.209f, 3f, 16f, 3f)
                curveTo(15.09f, 1.787f, 13.637f, 1f, 12f, 1f)
                close()
                // The inner contour sits 2 units inside the outer one (left edge at x 4 against 2,
                // top at y 3 against 1), and that gap is the outline's thickness.
                moveTo(13f, 16.128f)
                curveTo(13.281f, 16.029f, 13.579f, 15.986f, 13.876f, 15.998f)
                curveTo(13.917f, 15.999f, 13.958f, 16f, 14f, 16f)
                curveTo(15.364f, 16f, 16.518f, 15.089f, 16.881f, 13.839f)
                curveTo(17.027f, 13.337f, 17.487f, 13f, 18f, 13f)
                curveTo(19.105f, 13f, 20f, 12.105f, 20f, 11f)
                curveTo(20f, 10.343f, 19.684f, 9.76f, 19.192f, 9.394f)
                curveTo(18.46f, 8.849f, 17.996f, 7.924f, 18f, 7.009f)
                lineTo(18f, 7f)
                curveTo(18f, 5.895f, 17.105f, 5f, 16f, 5f)
                curveTo(15.399f, 5f, 14.793f, 4.728f, 14.408f, 4.211f)
                curveTo(13.86f, 3.474f, 12.985f, 3f, 12f, 3f)
                curveTo(10.755f, 3f, 9.685f, 3.758f, 9.231f, 4.842f)
                curveTo(8.944f, 5.527f, 8.265f, 6f, 7.5f, 6f)
                curveTo(5.567f, 6f, 4f, 7.567f, 4f, 9.5f)
                curveTo(4f, 10.84f, 4.753f, 12.006f, 5.863f, 12.595f)
                curveTo(6.484f, 12.924f, 6.93f, 13.519f, 7.071f, 14.208f)
                curveTo(7.398f, 15.802f, 8.81f, 17f, 10.5f, 17f)
                curveTo(10.67f, 17f, 10.837f, 16.988f, 11f, 16.965f)
                // The contour detours here so the left branch, ending rounded near (9.304,
                // 13.481), falls only inside the outer subpath and stays filled.
                verticalLineTo(13.82f)
                lineTo(9.304f, 13.481f)
                curveTo(8.762f, 13.372f, 8.411f, 12.845f, 8.519f, 12.304f)
                curveTo(8.628f, 11.762f, 9.155f, 11.411f, 9.696f, 11.519f)
                lineTo(11f, 11.78f)
                verticalLineTo(10.25f)
                verticalLineTo(9f)
                // The trunk is 2 units wide, and its top is a half circle of radius 1 centred at
                // (12, 9).
                curveTo(11f, 8.448f, 11.448f, 8f, 12f, 8f)
                curveTo(12.552f, 8f, 13f, 8.448f, 13f, 9f)
                verticalLineTo(10.25f)
                verticalLineTo(11.132f)
                // The right branch rises to (14.445, 10.168); the contour then returns down x 13
                // to the start point (13, 16.128).
                lineTo(14.445f, 10.168f)
                curveTo(14.905f, 9.862f, 15.526f, 9.986f, 15.832f, 10.445f)
                curveTo(16.138f, 10.905f, 16.014f, 11.526f, 15.555f, 11.832f)
                lineTo(13f, 13.535f)
                verticalLineTo(16.128f)
                close()
            }
        }.build()
        return _Medium_Tree!!
    }
