/*
 * Draws a 16 by 16 downward-pointing triangle with rounded corners, such as a sort or dropdown
 * caret. The getter builds the vector on its first read, stores it in a private file-level
 * variable and returns that same instance afterwards. The preview renders it in UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * [SortingDown] icon.
 */
val UnaIcons.x16.SortingDown: ImageVector
    get() {
        if (_sortingDown != null) {
            return _sortingDown!!
        }
        // The 16-unit viewport at 16dp gives one unit per dp at the default size.
        _sortingDown = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingDown", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // There is one closed subpath, so the default nonzero fill simply fills the triangle.
            // The black fill takes the tint when drawn through Icon.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Starts on the left edge just above the tip. The following curve rounds the tip,
                // which bottoms out near (8, 10.83).
                moveTo(7.71716f, 10.7172f)
                curveTo(7.87337f, 10.8734f, 8.12663f, 10.8734f, 8.28284f, 10.7172f)
                // The right edge runs up to the base corner. The next curve rounds that corner
                // onto the base line at y = 7.
                lineTo(11.3172f, 7.68284f)
                curveTo(11.5691f, 7.43086f, 11.3907f, 7.0f, 11.0343f, 7.0f)
                // The base runs from x 11.03 back to 4.97, a width of about 6.07 units centred on
                // x = 8.
                lineTo(4.96569f, 7.0f)
                curveTo(4.60932f, 7.0f, 4.43086f, 7.43086f, 4.68284f, 7.68284f)
                // After the left corner is rounded, this line descends to the start point and
                // closes the outline.
                lineTo(7.71716f, 10.7172f)
                close()
            }
        }.build()
        return _sortingDown!!
    }

private var _sortingDown: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.SortingDown, contentDescription = null)
    }
}
