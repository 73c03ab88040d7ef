/*
 * Builds a 24 by 24 dp vector outline on first read of the extension property and keeps it in a
 * file-level variable, so later reads return the same instance. The preview composable only reads
 * the property inside the theme.
 */
package ru.x5.una.ui.icons.x24

import ru.x5.una.ui.theme.v2.UnaThemeV2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons

/**
 * Null until the getter first runs; afterwards holds the built vector.
 */
private var _bookmarkOutlibed: ImageVector? = null

val UnaIcons.x24.BookmarkOutlibed: ImageVector
    get() {
        if (_bookmarkOutlibed != null) {
            return _bookmarkOutlibed!!
        }
        // The viewport equals the default size, so each path coordinate maps one to one onto a dp.
        _bookmarkOutlibed = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.BookmarkOutlibed", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Even-odd fill turns the first closed contour, which lies wholly inside the second,
            // into a hole, so only the band between them is painted; the Icon composable replaces
            // the black fill with its tint.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                moveTo(10.7196f, 15.4636f)
                curveTo(11.4613f, 14.8455f, 12.5387f, 14.8455f, 13.2804f, 15.4636f)
                lineTo(16.0f, 17.7299f)
                verticalLineTo(5.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(17.7299f)
                lineTo(10.7196f, 15.4636f)
                close()
                moveTo(12.0f, 17.0f)
                lineTo(16.3598f, 20.6332f)
                curveTo(17.0111f, 21.176f, 18.0f, 20.7128f, 18.0f, 19.865f)
                verticalLineTo(5.0f)
                // Corner of radius 2 from (18,5) to (16,3): the control offset 5 − 3.89543 =
                // 1.10457 is 2 × 0.5523, the usual cubic approximation of a quarter circle.
                curveTo(18.0f, 3.89543f, 17.1046f, 3.0f, 16.0f, 3.0f)
                horizontalLineTo(8.0f)
                curveTo(6.89543f, 3.0f, 6.0f, 3.89543f, 6.0f, 5.0f)
                verticalLineTo(19.865f)
                curveTo(6.0f, 20.7128f, 6.98886f, 21.176f, 7.64019f, 20.6332f)
                lineTo(12.0f, 17.0f)
                close()
            }
        }.build()
        return _bookmarkOutlibed!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null content description marks the icon as decorative for accessibility services.
        Icon(imageVector = UnaIcons.x24.BookmarkOutlibed, contentDescription = null)
    }
}
