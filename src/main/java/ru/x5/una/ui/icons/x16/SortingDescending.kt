/*
 * Draws a 16 by 16 descending-sort glyph: three rounded horizontal bars whose length shrinks from
 * top to bottom. It uses the same bar geometry as the ascending icon with the order reversed. The
 * getter builds the vector once, caches it in a private file-level variable and returns that
 * instance afterwards. The preview shows it in UnaThemeV2.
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
 * [SortingDescending] icon.
 */
val UnaIcons.x16.SortingDescending: ImageVector
    get() {
        // Later reads return the cached vector without rebuilding the path.
        if (_sortingDescending != null) {
            return _sortingDescending!!
        }
        // A 16-unit viewport at 16dp maps one path unit to one dp at the default size.
        _sortingDescending = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingDescending", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The black fill takes the tint when drawn through Icon. The bars are disjoint, so the
            // EvenOdd rule fills each one solid.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Top, longest bar: x from 2.25 to 13.75, y from 4.25 to 5.75, drawn from its left
                // midpoint with radius-0.75 rounded ends.
                moveTo(2.25f, 5.0f)
                curveTo(2.25f, 4.58579f, 2.58579f, 4.25f, 3.0f, 4.25f)
                horizontalLineTo(13.0f)
                // The 0.41421 control offsets approximate quarter circles of radius 0.75, since
                // 0.75 × 0.5523 ≈ 0.4142.
                curveTo(13.4142f, 4.25f, 13.75f, 4.58579f, 13.75f, 5.0f)
                curveTo(13.75f, 5.41421f, 13.4142f, 5.75f, 13.0f, 5.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 5.75f, 2.25f, 5.41421f, 2.25f, 5.0f)
                close()
                // Middle bar: x from 2.25 to 9.75, centred on y = 8.
                moveTo(2.25f, 8.0f)
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(9.0f)
                curveTo(9.41421f, 7.25f, 9.75f, 7.58579f, 9.75f, 8.0f)
                curveTo(9.75f, 8.41421f, 9.41421f, 8.75f, 9.0f, 8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
                close()
                // Bottom, shortest bar: x from 2.25 to 5.75, centred on y = 11. Lengths of 11.5,
                // 7.5 and 3.5 units from top to bottom give the descending shape.
                moveTo(3.0f, 10.25f)
                curveTo(2.58579f, 10.25f, 2.25f, 10.5858f, 2.25f, 11.0f)
                curveTo(2.25f, 11.4142f, 2.58579f, 11.75f, 3.0f, 11.75f)
                horizontalLineTo(5.0f)
                curveTo(5.41421f, 11.75f, 5.75f, 11.4142f, 5.75f, 11.0f)
                curveTo(5.75f, 10.5858f, 5.41421f, 10.25f, 5.0f, 10.25f)
                horizontalLineTo(3.0f)
                close()
            }
        }.build()
        return _sortingDescending!!
    }

/**
 * Holds the cached vector and stays null until the first read.
 */
private var _sortingDescending: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The icon is decorative in the preview, so it has no content description.
        Icon(imageVector = UnaIcons.x16.SortingDescending, contentDescription = null)
    }
}
