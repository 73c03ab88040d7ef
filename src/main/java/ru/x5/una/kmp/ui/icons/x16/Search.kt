/*
 * Lazily builds a 16 by 16 magnifying-glass icon and caches it the same way: the first property
 * read builds it into the private field, and later reads return that instance. A single black
 * even-odd path pairs a small circle with a larger circle-plus-handle outline, which leaves a ring
 * 1.5 units thick with a handle.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read, then holds the built icon.
 */
private var _search: ImageVector? = null

public val UnaIcons.x16.Search: ImageVector
    get() {
        if (_search != null) {
            return _search!!
        }
        // One path unit maps to one dp at the default 16 dp size, and the icon is not mirrored in
        // right-to-left layouts.
        _search = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Search",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 4.5 centred at (7, 7), with control offsets 4.5 × 0.5523
                // ≈ 2.485. Because it lies inside the next subpath, even-odd fill makes it the
                // lens hole.
                moveTo(7.0f, 11.5f)
                curveTo(4.51472f, 11.5f, 2.5f, 9.48528f, 2.5f, 7.0f)
                curveTo(2.5f, 4.51472f, 4.51472f, 2.5f, 7.0f, 2.5f)
                curveTo(9.48528f, 2.5f, 11.5f, 4.51472f, 11.5f, 7.0f)
                curveTo(11.5f, 8.2083f, 11.0258f, 9.30267f, 10.2501f, 10.1123f)
                curveTo(9.42916f, 10.9694f, 8.27782f, 11.5f, 7.0f, 11.5f)
                close()
                // Outer circle of radius 6 about (7, 7), traced from one side of the handle around
                // to the other, so the ring is 6 − 4.5 = 1.5 thick.
                moveTo(11.7399f, 10.6792f)
                curveTo(12.5297f, 9.66322f, 13.0f, 8.38653f, 13.0f, 7.0f)
                curveTo(13.0f, 3.68629f, 10.3137f, 1.0f, 7.0f, 1.0f)
                curveTo(3.68629f, 1.0f, 1.0f, 3.68629f, 1.0f, 7.0f)
                curveTo(1.0f, 10.3137f, 3.68629f, 13.0f, 7.0f, 13.0f)
                curveTo(8.38653f, 13.0f, 9.66322f, 12.5297f, 10.6792f, 11.7399f)
                // The handle runs diagonally toward the bottom-right corner and ends in a round
                // cap. The two line ends are 1.06 apart in both x and y, giving a width of 1.06 ×
                // √2 ≈ 1.5, which matches the ring.
                lineTo(13.4697f, 14.5303f)
                curveTo(13.7626f, 14.8232f, 14.2374f, 14.8232f, 14.5303f, 14.5303f)
                curveTo(14.8232f, 14.2374f, 14.8232f, 13.7626f, 14.5303f, 13.4697f)
                lineTo(11.7399f, 10.6792f)
                close()
            }
        }.build()
        // The field was assigned just above, so the assertion cannot fail here.
        return _search!!
    }
