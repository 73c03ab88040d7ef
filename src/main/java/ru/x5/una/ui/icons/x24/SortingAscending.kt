/*
 * Supplies a 24 by 24 vector icon of three stacked rounded bars that grow longer from top to
 * bottom, cached after the first read. The getter builds the ImageVector once, keeps it in a
 * private top-level field and returns that instance on later reads. A preview draws it at an
 * explicit 24 dp inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.SortingAscending: ImageVector
    get() {
        // A non-null field means the icon was already built, so the builder runs only on the first
        // read.
        if (_sortingAscending != null) {
            return _sortingAscending!!
        }
        _sortingAscending = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingAscending",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the black fill paints, since there is no stroke; the bars never overlap, so the
            // even-odd rule changes nothing here.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top bar: x 3 to 9 and y 6 to 8, with each end a half circle of radius 1.
                moveTo(3f, 7f)
                curveTo(3f, 6.44772f, 3.44772f, 6f, 4f, 6f)
                horizontalLineTo(8f)
                curveTo(8.55228f, 6f, 9f, 6.44772f, 9f, 7f)
                curveTo(9f, 7.55228f, 8.55228f, 8f, 8f, 8f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 8f, 3f, 7.55228f, 3f, 7f)
                close()
                // Middle bar: x 3 to 15 and y 11 to 13, twice the length of the top one.
                moveTo(3f, 12f)
                curveTo(3f, 11.4477f, 3.44772f, 11f, 4f, 11f)
                horizontalLineTo(14f)
                curveTo(14.5523f, 11f, 15f, 11.4477f, 15f, 12f)
                curveTo(15f, 12.5523f, 14.5523f, 13f, 14f, 13f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 13f, 3f, 12.5523f, 3f, 12f)
                close()
                // Bottom bar: x 3 to 21 and y 16 to 18, spanning the full drawn width; it starts
                // at the left of the top edge rather than at the end's midpoint, but the outline
                // is the same shape.
                moveTo(4f, 16f)
                curveTo(3.44772f, 16f, 3f, 16.4477f, 3f, 17f)
                curveTo(3f, 17.5523f, 3.44772f, 18f, 4f, 18f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 18f, 21f, 17.5523f, 21f, 17f)
                curveTo(21f, 16.4477f, 20.5523f, 16f, 20f, 16f)
                horizontalLineTo(4f)
                close()
            }
        }.build()
        // Non-null here because the field was assigned just above.
        return _sortingAscending!!
    }

/**
 * Holds the built icon; it starts as null and is set once by the getter.
 */
private var _sortingAscending: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // The 24 dp size matches the default size set in the builder, so the preview shows the
        // icon at its natural scale.
        Icon(
            modifier = Modifier
                .size(24.dp),
            imageVector = UnaIcons.x24.SortingAscending,
            contentDescription = null
        )
    }
}
