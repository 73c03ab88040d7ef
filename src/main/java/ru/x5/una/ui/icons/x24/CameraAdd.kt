/*
 * Defines a 24x24 camera-with-plus icon as an extension property on UnaIcons.x24, plus a preview
 * for it. The getter builds the ImageVector once from a single black even-odd path. It stores the
 * result in a file-private variable, so later reads return the same instance. The path has five
 * closed subpaths: a plus sign, the camera body outline, two concentric circles forming the lens
 * ring, and a small dot.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector. It is null until the first read of CameraAdd, then reused for every
 * later read.
 */
private var cachedCameraAdd: ImageVector? = null

/**
 * Иконка CameraAdd, 24x24. Строится один раз и кэшируется.
 *
 * Доступ: `UnaIcons.x24.CameraAdd`
 */
public val UnaIcons.x24.CameraAdd: ImageVector
    get() {
        // Returning the cached value early skips the builder work on repeated access, such as each
        // recomposition.
        if (cachedCameraAdd != null) return cachedCameraAdd!!
        
        // The viewport matches the default size, so one path unit maps to one dp when drawn at the
        // default size.
        cachedCameraAdd = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CameraAdd",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect and only the black fill draws. EvenOdd filling is what turns the two lens
            // circles below into a ring.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Plus sign centred at (3.5, 5.5) with arms 2 units wide. Its ends are radius-1
                // arcs whose control offset 0.55228 is the usual cubic approximation of a quarter
                // circle.
                moveTo(3.5f, 2f)
                curveTo(4.05228f, 2f, 4.5f, 2.44772f, 4.5f, 3f)
                verticalLineTo(4.5f)
                horizontalLineTo(6f)
                curveTo(6.55228f, 4.5f, 7f, 4.94772f, 7f, 5.5f)
                curveTo(7f, 6.05228f, 6.55228f, 6.5f, 6f, 6.5f)
                horizontalLineTo(4.5f)
                verticalLineTo(8f)
                curveTo(4.5f, 8.55228f, 4.05228f, 9f, 3.5f, 9f)
                curveTo(2.94772f, 9f, 2.5f, 8.55228f, 2.5f, 8f)
                verticalLineTo(6.5f)
                horizontalLineTo(1f)
                curveTo(0.447715f, 6.5f, 0f, 6.05228f, 0f, 5.5f)
                curveTo(0f, 4.94772f, 0.447715f, 4.5f, 1f, 4.5f)
                horizontalLineTo(2.5f)
                verticalLineTo(3f)
                curveTo(2.5f, 2.44772f, 2.94772f, 2f, 3.5f, 2f)
                close()
                // Camera body outline, a band 2 units thick. The outer edge spans x 1 to 23 and y
                // 3 to 21, with a raised top section between x 9 and 17.
                moveTo(10f, 3f)
                curveTo(9.44772f, 3f, 9f, 3.44772f, 9f, 4f)
                curveTo(9f, 4.55228f, 9.44772f, 5f, 10f, 5f)
                horizontalLineTo(12f)
                horizontalLineTo(13.9296f)
                // Slanted edge of the raised top, running from the top strip down to the body's
                // top edge at y 8 on the inner side and y 6 on the outer side.
                curveTo(14.264f, 5f, 14.5762f, 5.1671f, 14.7617f, 5.4453f)
                lineTo(15.5742f, 6.6641f)
                curveTo(16.1306f, 7.4987f, 17.0673f, 8f, 18.0704f, 8f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 8f, 21f, 8.44772f, 21f, 9f)
                verticalLineTo(18f)
                curveTo(21f, 18.5523f, 20.5523f, 19f, 20f, 19f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 19f, 3f, 18.5523f, 3f, 18f)
                verticalLineTo(12f)
                // Rounded cap ending the left wall below the plus: a half circle of radius 1
                // centred at (2, 12). It leaves the top-left corner of the body open.
                curveTo(3f, 11.4477f, 2.55228f, 11f, 2f, 11f)
                curveTo(1.44772f, 11f, 1f, 11.4477f, 1f, 12f)
                verticalLineTo(18f)
                curveTo(1f, 19.6569f, 2.34315f, 21f, 4f, 21f)
                horizontalLineTo(20f)
                curveTo(21.6569f, 21f, 23f, 19.6569f, 23f, 18f)
                verticalLineTo(9f)
                curveTo(23f, 7.34315f, 21.6569f, 6f, 20f, 6f)
                horizontalLineTo(18.0704f)
                curveTo(17.736f, 6f, 17.4238f, 5.8329f, 17.2383f, 5.5547f)
                lineTo(16.4258f, 4.3359f)
                curveTo(15.8694f, 3.5013f, 14.9327f, 3f, 13.9296f, 3f)
                horizontalLineTo(12f)
                horizontalLineTo(10f)
                close()
                // Inner lens circle, radius 3 at (12, 13). Because it lies inside the radius-5
                // circle that follows, even-odd filling leaves it empty, giving a ring 2 units
                // thick.
                moveTo(9f, 13f)
                curveTo(9f, 11.3431f, 10.3431f, 10f, 12f, 10f)
                curveTo(13.6569f, 10f, 15f, 11.3431f, 15f, 13f)
                curveTo(15f, 14.6569f, 13.6569f, 16f, 12f, 16f)
                curveTo(10.3431f, 16f, 9f, 14.6569f, 9f, 13f)
                close()
                // Outer lens circle, radius 5 at (12, 13).
                moveTo(12f, 8f)
                curveTo(9.23858f, 8f, 7f, 10.2386f, 7f, 13f)
                curveTo(7f, 15.7614f, 9.23858f, 18f, 12f, 18f)
                curveTo(14.7614f, 18f, 17f, 15.7614f, 17f, 13f)
                curveTo(17f, 10.2386f, 14.7614f, 8f, 12f, 8f)
                close()
                // Filled dot of radius 1 at (19, 10), inside the body near its top-right corner.
                moveTo(20f, 10f)
                curveTo(20f, 10.5523f, 19.5523f, 11f, 19f, 11f)
                curveTo(18.4477f, 11f, 18f, 10.5523f, 18f, 10f)
                curveTo(18f, 9.44772f, 18.4477f, 9f, 19f, 9f)
                curveTo(19.5523f, 9f, 20f, 9.44772f, 20f, 10f)
                close()
            }
        }.build()
        
        // The value is non-null here because the assignment above has just run.
        return cachedCameraAdd!!
    }

/**
 * Renders the icon inside UnaThemeV2 with no content description, for the design-time preview
 * only.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.CameraAdd, contentDescription = null)
    }
}
