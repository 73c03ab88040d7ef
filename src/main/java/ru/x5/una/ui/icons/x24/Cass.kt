/*
 * Defines a 24 by 24 vector image as an extension property on UnaIcons.x24, plus a design-time
 * preview that renders it. The getter returns the instance cached in a file-private variable when
 * there is one. Otherwise it runs ImageVector.Builder over a single black even-odd path of nested
 * outlines, stores the result, and returns it, so every later read gets that same object.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built vector; it stays null only until the first read of Cass.
 */
private var _cass: ImageVector? = null

val UnaIcons.x24.Cass: ImageVector
    get() {
        // Returns the cached vector on every read after the first, so the path commands below run
        // only while the cache is empty.
        if (_cass != null) return _cass!!

        // The 24-unit viewport is mapped onto 24dp, so at default size one path unit equals one
        // dp.
        _cass = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Cass",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With EvenOdd, a point is filled when an odd number of subpaths enclose it. The small
            // rectangle at 13–17 by 4–5 lies inside the outer outline (2 enclosing subpaths), so
            // it becomes a hole. The rounded square at 7–11 by 11–15 lies inside both the outer
            // outline and the trapezoid (3), so it is filled again.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(11f, 4f)
                // Control points sit 1.10457 from each corner, which is 0.55228 × 2, the usual
                // cubic approximation of a quarter circle, so these corners have radius 2.
                curveTo(11f, 2.89543f, 11.8954f, 2f, 13f, 2f)
                horizontalLineTo(17f)
                curveTo(18.1046f, 2f, 19f, 2.89543f, 19f, 4f)
                verticalLineTo(5f)
                curveTo(19f, 6.10457f, 18.1046f, 7f, 17f, 7f)
                horizontalLineTo(16f)
                verticalLineTo(7.99998f)
                horizontalLineTo(17.2192f)
                curveTo(18.137f, 7.99998f, 18.9369f, 8.62457f, 19.1595f, 9.5149f)
                lineTo(20.8252f, 16.1776f)
                curveTo(21.5181f, 16.4918f, 22f, 17.1896f, 22f, 18f)
                verticalLineTo(20f)
                curveTo(22f, 21.1045f, 21.1046f, 22f, 20f, 22f)
                horizontalLineTo(4f)
                curveTo(2.89543f, 22f, 2f, 21.1045f, 2f, 20f)
                verticalLineTo(18f)
                curveTo(2f, 17.1896f, 2.48193f, 16.4918f, 3.17481f, 16.1776f)
                lineTo(4.84049f, 9.5149f)
                curveTo(5.06307f, 8.62457f, 5.86304f, 7.99998f, 6.78077f, 7.99998f)
                horizontalLineTo(14f)
                verticalLineTo(7f)
                horizontalLineTo(13f)
                curveTo(11.8954f, 7f, 11f, 6.10457f, 11f, 5f)
                verticalLineTo(4f)
                close()
                // Trapezoid that spans 5.28–18.72 at y=16 and narrows to 6.78–17.22 at y=10; it is
                // cut out of the outer shape.
                moveTo(5.28077f, 16f)
                horizontalLineTo(18.7192f)
                lineTo(17.2192f, 9.99998f)
                lineTo(6.78077f, 9.99997f)
                lineTo(5.28077f, 16f)
                close()
                // Bar from 4 to 20 and from 18 to 20 inside the base; cutting it out leaves a
                // 2-unit rim.
                moveTo(4f, 18f)
                verticalLineTo(20f)
                horizontalLineTo(20f)
                verticalLineTo(18f)
                horizontalLineTo(4f)
                close()
                moveTo(17f, 4f)
                horizontalLineTo(13f)
                verticalLineTo(5f)
                horizontalLineTo(17f)
                verticalLineTo(4f)
                close()
                // This rounded square and the two pill-shaped bars that follow lie within the
                // trapezoid hole, so even-odd fills them again.
                moveTo(7f, 12f)
                curveTo(7f, 11.4477f, 7.44772f, 11f, 8f, 11f)
                horizontalLineTo(10f)
                curveTo(10.5523f, 11f, 11f, 11.4477f, 11f, 12f)
                verticalLineTo(14f)
                curveTo(11f, 14.5523f, 10.5523f, 15f, 10f, 15f)
                horizontalLineTo(8f)
                curveTo(7.44772f, 15f, 7f, 14.5523f, 7f, 14f)
                verticalLineTo(12f)
                close()
                moveTo(12.5f, 12f)
                curveTo(12.5f, 11.7238f, 12.7239f, 11.5f, 13f, 11.5f)
                horizontalLineTo(16f)
                curveTo(16.2761f, 11.5f, 16.5f, 11.7238f, 16.5f, 12f)
                curveTo(16.5f, 12.2761f, 16.2761f, 12.5f, 16f, 12.5f)
                horizontalLineTo(13f)
                curveTo(12.7239f, 12.5f, 12.5f, 12.2761f, 12.5f, 12f)
                close()
                moveTo(12.5f, 14f)
                curveTo(12.5f, 13.7238f, 12.7239f, 13.5f, 13f, 13.5f)
                horizontalLineTo(16f)
                curveTo(16.2761f, 13.5f, 16.5f, 13.7238f, 16.5f, 14f)
                curveTo(16.5f, 14.2761f, 16.2761f, 14.5f, 16f, 14.5f)
                horizontalLineTo(13f)
                curveTo(12.7239f, 14.5f, 12.5f, 14.2761f, 12.5f, 14f)
                close()
            }
        }.build()

        // The assertion cannot fail, because the cache was assigned just above.
        return _cass!!
    }

/**
 * Shows the icon under UnaThemeV2 in the IDE preview; the null contentDescription means no
 * accessibility label is set.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.Cass,
            contentDescription = null,
        )
    }
}
