/*
 * Builds a 24 by 24 dp icon from one even-odd path and keeps it in a file-private field, so it is
 * built only once. The getter on UnaIcons.x24 returns the stored instance if there is one.
 * Otherwise it runs ImageVector.Builder, stores the result and returns it. The path's second
 * subpath lies about two units inside its first, so the fill leaves a band plus the strips the
 * inner contour goes around.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Tree: ImageVector
    get() {
        // Only the first read, while _tree is still null, pays for building the path; every later
        // read returns that same instance.
        if (_tree != null) return _tree!!

        // A 24f viewport on a 24 dp default size maps one path unit to one dp, and every
        // coordinate below lies between 1 and 23.
        _tree = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Tree",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // The fill is opaque black. Under EvenOdd a point is painted only when it lies inside
            // an odd number of subpaths, so the inner contour cuts a hole in the outer one.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(12.0f, 1.0f)
                curveTo(9.94781f, 1.0f, 8.18659f, 2.23611f, 7.41605f, 4.00063f)
                curveTo(4.41719f, 4.0455f, 2.0f, 6.49047f, 2.0f, 9.5f)
                curveTo(2.0f, 11.6093f, 3.18773f, 13.4397f, 4.92619f, 14.3616f)
                curveTo(5.02023f, 14.4115f, 5.09094f, 14.506f, 5.11224f, 14.6099f)
                curveTo(5.62613f, 17.1153f, 7.84184f, 19.0f, 10.5f, 19.0f)
                curveTo(10.6685f, 19.0f, 10.8353f, 18.9924f, 11.0f, 18.9775f)
                // Two curves with 0.5523 control offsets approximate a radius-1 half circle around
                // (12, 22), closing the bottom of the x = 11 to x = 13 strip.
                verticalLineTo(22.0f)
                curveTo(11.0f, 22.5523f, 11.4477f, 23.0f, 12.0f, 23.0f)
                curveTo(12.5523f, 23.0f, 13.0f, 22.5523f, 13.0f, 22.0f)
                verticalLineTo(18.4f)
                curveTo(13.2032f, 18.2962f, 13.399f, 18.1802f, 13.5865f, 18.0528f)
                curveTo(13.6422f, 18.0151f, 13.7156f, 17.9927f, 13.7953f, 17.9959f)
                curveTo(13.8632f, 17.9986f, 13.9315f, 18.0f, 14.0f, 18.0f)
                curveTo(16.0688f, 18.0f, 17.8422f, 16.7442f, 18.6031f, 14.9548f)
                curveTo(20.5261f, 14.664f, 22.0f, 13.0041f, 22.0f, 11.0f)
                curveTo(22.0f, 9.68445f, 21.3639f, 8.51724f, 20.3867f, 7.78984f)
                curveTo(20.1622f, 7.62272f, 19.9988f, 7.29539f, 20.0f, 7.01754f)
                lineTo(20.0f, 7.0f)
                curveTo(20.0f, 4.79096f, 18.2093f, 3.00016f, 16.0003f, 3.0f)
                curveTo(15.0898f, 1.78747f, 13.6367f, 1.0f, 12.0f, 1.0f)
                close()
                // The inner contour sits about two units inward: at y = 9.5 its left edge is x =
                // 4, against x = 2 in the outer subpath, so the 2-unit band between them stays
                // filled.
                moveTo(13.0f, 16.1279f)
                curveTo(13.2815f, 16.0294f, 13.5793f, 15.9855f, 13.876f, 15.9975f)
                curveTo(13.9171f, 15.9992f, 13.9584f, 16.0f, 14.0f, 16.0f)
                curveTo(15.3642f, 16.0f, 16.5182f, 15.0886f, 16.8813f, 13.8394f)
                curveTo(17.0272f, 13.3373f, 17.487f, 13.0f, 18.0f, 13.0f)
                curveTo(19.1046f, 13.0f, 20.0f, 12.1046f, 20.0f, 11.0f)
                curveTo(20.0f, 10.3432f, 19.6845f, 9.76039f, 19.1925f, 9.39414f)
                curveTo(18.4602f, 8.84902f, 17.996f, 7.92387f, 18.0f, 7.00891f)
                lineTo(18.0f, 7.0f)
                curveTo(18.0f, 5.89543f, 17.1046f, 5.0f, 16.0f, 5.0f)
                curveTo(15.3987f, 5.0f, 14.7935f, 4.72806f, 14.4083f, 4.21064f)
                curveTo(13.8597f, 3.47398f, 12.9853f, 3.0f, 12.0f, 3.0f)
                curveTo(10.7552f, 3.0f, 9.6852f, 3.75839f, 9.23127f, 4.84225f)
                curveTo(8.94443f, 5.52715f, 8.26539f, 6.0f, 7.5f, 6.0f)
                curveTo(5.567f, 6.0f, 4.0f, 7.567f, 4.0f, 9.5f)
                curveTo(4.0f, 10.84f, 4.75277f, 12.0058f, 5.86321f, 12.5947f)
                curveTo(6.48423f, 12.924f, 6.93012f, 13.519f, 7.07145f, 14.208f)
                curveTo(7.39834f, 15.8017f, 8.81036f, 17.0f, 10.5f, 17.0f)
                curveTo(10.6699f, 17.0f, 10.8368f, 16.988f, 11.0f, 16.9647f)
                // The contour goes around two strips, one reaching (9.30388, 13.4806) and one
                // reaching (14.4453, 10.1679), each with a rounded end. Because they lie outside
                // this subpath, they are covered once and stay painted.
                verticalLineTo(13.8198f)
                lineTo(9.30388f, 13.4806f)
                curveTo(8.76232f, 13.3723f, 8.41111f, 12.8454f, 8.51942f, 12.3039f)
                curveTo(8.62773f, 11.7623f, 9.15456f, 11.4111f, 9.69612f, 11.5194f)
                lineTo(11.0f, 11.7802f)
                verticalLineTo(10.25f)
                verticalLineTo(9.0f)
                curveTo(11.0f, 8.44772f, 11.4477f, 8.0f, 12.0f, 8.0f)
                curveTo(12.5523f, 8.0f, 13.0f, 8.44772f, 13.0f, 9.0f)
                verticalLineTo(10.25f)
                verticalLineTo(11.1315f)
                lineTo(14.4453f, 10.1679f)
                curveTo(14.9048f, 9.8616f, 15.5257f, 9.98577f, 15.8321f, 10.4453f)
                curveTo(16.1384f, 10.9048f, 16.0142f, 11.5257f, 15.5547f, 11.8321f)
                lineTo(13.0f, 13.5352f)
                verticalLineTo(16.1279f)
                close()
            }
        }.build()

        return _tree!!
    }

/**
 * This field is null until Tree is first read, and only that getter sets it.
 */
private var _tree: ImageVector? = null
