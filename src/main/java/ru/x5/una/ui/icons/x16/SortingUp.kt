/*
 * Builds a 16-by-16 filled upward triangle with rounded corners as an extension property on
 * UnaIcons.x16. The vector is created on first read and cached in a file-private variable for
 * later reads. A private preview shows it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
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

private var _sortingUp: ImageVector? = null

public val UnaIcons.x16.SortingUp: ImageVector
    get() {
        // A non-null cached value means the vector was already built, so the builder is skipped.
        if (_sortingUp != null) {
            return _sortingUp!!
        }
        _sortingUp = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingUp", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f)
                .apply {
            // The shape is a single closed subpath, so the default non-zero fill type is enough.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // The apex sits near (8, 6.16) and the base runs along y = 10 from about x 4.97 to
                // 11.03. Each corner is rounded by a short cubic curve, and the sides run at 45
                // degrees: from (7.72, 6.28) to (4.68, 9.32), both coordinates change by 3.03.
                moveTo(8.28284f, 6.28284f)
                curveTo(8.12663f, 6.12663f, 7.87337f, 6.12663f, 7.71716f, 6.28284f)
                lineTo(4.68284f, 9.31716f)
                curveTo(4.43086f, 9.56914f, 4.60932f, 10.0f, 4.96569f, 10.0f)
                lineTo(11.0343f, 10.0f)
                curveTo(11.3907f, 10.0f, 11.5691f, 9.56914f, 11.3172f, 9.31716f)
                lineTo(8.28284f, 6.28284f)
                close()
            }
        }
        .build()
        return _sortingUp!!
    }

@Preview(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingUp", showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            modifier = Modifier.size(size = 24.dp),
            contentDescription = null,
            imageVector = UnaIcons.x16.SortingUp,
        )
    }
}
