/*
 * Builds a 16 by 16 dp vector icon of three filled horizontal bars stacked at y 5, 8 and 11, each
 * centred on x 8 and shorter than the one above it. The icon is built the first time the property
 * is read and kept in a private file-level variable. The getter returns the stored icon when there
 * is one; otherwise it builds a single path with ImageVector.Builder, stores the result and
 * returns it.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of Sorting; after that it holds the built icon, so every later read
 * gets the same ImageVector instance.
 */
private var _sorting: ImageVector? = null
public val UnaIcons.x16.Sorting: ImageVector
    get() {
        if (_sorting != null) {
            return _sorting!!
        }

        // The viewport matches the default size, so one path unit maps to one dp.
        _sorting = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Sorting",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Even-odd and nonzero filling give the same result here, because the three bars never
            // overlap: they span y 4.25 to 5.75, 7.25 to 8.75 and 10.25 to 11.75.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Each bar is 1.5 units tall with half-round ends of radius 0.75, and each end is
                // drawn as two cubic curves. Their control points lie 0.41421 from the endpoints
                // (0.75 × 0.5523), which approximates quarter circles. This top bar spans x 2.25
                // to 13.75, which is 11.5 units.
                moveTo(2.25f, 5.0f)
                curveTo(2.25f, 4.58579f, 2.58579f, 4.25f, 3.0f, 4.25f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 4.25f, 13.75f, 4.58579f, 13.75f, 5.0f)
                curveTo(13.75f, 5.41421f, 13.4142f, 5.75f, 13.0f, 5.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 5.75f, 2.25f, 5.41421f, 2.25f, 5.0f)
                close()
                // The middle bar spans x 4.25 to 11.75, which is 7.5 units.
                moveTo(4.25f, 8.0f)
                curveTo(4.25f, 7.58579f, 4.58579f, 7.25f, 5.0f, 7.25f)
                horizontalLineTo(11.0f)
                curveTo(11.4142f, 7.25f, 11.75f, 7.58579f, 11.75f, 8.0f)
                curveTo(11.75f, 8.41421f, 11.4142f, 8.75f, 11.0f, 8.75f)
                horizontalLineTo(5.0f)
                curveTo(4.58579f, 8.75f, 4.25f, 8.41421f, 4.25f, 8.0f)
                close()
                // The bottom bar spans x 6.25 to 9.75, which is 3.5 units, and is traced from its
                // top edge instead of its left end.
                moveTo(7.0f, 10.25f)
                curveTo(6.58579f, 10.25f, 6.25f, 10.5858f, 6.25f, 11.0f)
                curveTo(6.25f, 11.4142f, 6.58579f, 11.75f, 7.0f, 11.75f)
                horizontalLineTo(9.0f)
                curveTo(9.41421f, 11.75f, 9.75f, 11.4142f, 9.75f, 11.0f)
                curveTo(9.75f, 10.5858f, 9.41421f, 10.25f, 9.0f, 10.25f)
                horizontalLineTo(7.0f)
                close()
            }
        }.build()
        return _sorting!!
    }
