/*
 * Draws a 16 by 16 ascending-sort glyph: three rounded horizontal bars whose length grows from top
 * to bottom. The getter builds the ImageVector the first time it is read, keeps it in the private
 * file-level variable, and returns that same instance on every later read. The preview renders the
 * icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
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
 * [SortingAscending] icon.
 */
val UnaIcons.x16.SortingAscending: ImageVector
    get() {
        // A cached vector is returned at once, so the path is built only on the first read.
        if (_sortingAscending != null) {
            return _sortingAscending!!
        }
        // The viewport is 16 by 16 units at a default size of 16dp, so one path unit equals one dp
        // when the icon is shown at its default size.
        _sortingAscending = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingAscending", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The fill is black. Material3 Icon draws with its tint, which defaults to the current
            // content color, so the shape keeps its outline but takes the tint color. The three
            // bars do not overlap, so EvenOdd cuts no holes here.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Top, shortest bar: x from 2.25 to 5.75, y from 4.25 to 5.75, with ends rounded
                // by radius 0.75.
                moveTo(3.0f, 4.25f)
                // Each pair of cubic curves draws one rounded end. The 0.41421 control offset is
                // 0.75 × 0.5523, the usual cubic approximation of a quarter circle of radius 0.75.
                curveTo(2.58579f, 4.25f, 2.25f, 4.58579f, 2.25f, 5.0f)
                curveTo(2.25f, 5.41421f, 2.58579f, 5.75f, 3.0f, 5.75f)
                horizontalLineTo(5.0f)
                curveTo(5.41421f, 5.75f, 5.75f, 5.41421f, 5.75f, 5.0f)
                curveTo(5.75f, 4.58579f, 5.41421f, 4.25f, 5.0f, 4.25f)
                horizontalLineTo(3.0f)
                close()
                // Middle bar: the same 1.5-unit height, x from 2.25 to 9.75, centred on y = 8.
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(9.0f)
                curveTo(9.41421f, 7.25f, 9.75f, 7.58579f, 9.75f, 8.0f)
                curveTo(9.75f, 8.41421f, 9.41421f, 8.75f, 9.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
                close()
                // Bottom, longest bar: x from 2.25 to 13.75, centred on y = 11. Top-to-bottom
                // lengths of 3.5, 7.5 and 11.5 units give the ascending shape.
                moveTo(2.25f, 11.0f)
                curveTo(2.25f, 10.5858f, 2.58579f, 10.25f, 3.0f, 10.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 10.25f, 13.75f, 10.5858f, 13.75f, 11.0f)
                curveTo(13.75f, 11.4142f, 13.4142f, 11.75f, 13.0f, 11.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 11.75f, 2.25f, 11.4142f, 2.25f, 11.0f)
                close()
            }
        }.build()
        return _sortingAscending!!
    }

/**
 * Holds the cached vector. It stays null until the getter first runs.
 */
private var _sortingAscending: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription gives the icon no spoken label.
        Icon(imageVector = UnaIcons.x16.SortingAscending, contentDescription = null)
    }
}
