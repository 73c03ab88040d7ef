/*
 * Builds the 16 by 16 calendar-with-marks glyph as a Compose ImageVector on the first read of
 * HaloIcons.X16.CalendarPercent and caches it in the private _CalendarPercent field for later
 * reads. One black path holds a rounded outline, two cut-out panels, a diagonal bar and four round
 * marks. The non-zero winding rule, together with the direction each subpath is traced, decides
 * what is filled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs; after that it is returned as is.
 */
private var _CalendarPercent: ImageVector? = null

public val HaloIcons.X16.CalendarPercent: ImageVector
    get() {
        if (_CalendarPercent != null) {
            return _CalendarPercent!!
        }
        // The viewport matches the 16 dp default size, so one path unit equals one dp at that
        // size.
        _CalendarPercent = Builder(name = "Small.CalendarPercent", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // DefaultFillType is the non-zero rule, not even-odd. A hole appears only where a
            // subpath winds opposite to the outline around it.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // Outer outline from 1.25 to 14.75 with corner radius 2.75, traced clockwise on
                // screen (right side, bottom, left side, top). The winding inside it is +1.
                moveTo(12.0f, 1.25f)
                curveTo(13.519f, 1.25f, 14.75f, 2.481f, 14.75f, 4.0f)
                verticalLineTo(12.0f)
                curveTo(14.75f, 13.518f, 13.519f, 14.75f, 12.0f, 14.75f)
                horizontalLineTo(4.0f)
                curveTo(2.482f, 14.75f, 1.25f, 13.519f, 1.25f, 12.0f)
                verticalLineTo(4.0f)
                curveTo(1.25f, 2.481f, 2.482f, 1.25f, 4.0f, 1.25f)
                horizontalLineTo(12.0f)
                close()
                // Body panel from y 6.084 to 13.25, traced counter-clockwise. Inside it the
                // winding sums to 0, so the area is left empty.
                moveTo(2.75f, 12.0f)
                curveTo(2.75f, 12.69f, 3.31f, 13.25f, 4.0f, 13.25f)
                horizontalLineTo(12.0f)
                curveTo(12.691f, 13.25f, 13.25f, 12.69f, 13.25f, 12.0f)
                verticalLineTo(6.084f)
                horizontalLineTo(2.75f)
                verticalLineTo(12.0f)
                close()
                // Bar with rounded ends, running from near (11.5, 8) to near (7.3, 11.3). It is
                // wound clockwise like the outline, so inside the body panel its winding is +1 and
                // it is filled. The four marks below are wound the same way.
                moveTo(10.853f, 7.424f)
                curveTo(11.171f, 7.159f, 11.644f, 7.201f, 11.91f, 7.519f)
                curveTo(12.175f, 7.837f, 12.132f, 8.311f, 11.814f, 8.576f)
                lineTo(7.814f, 11.909f)
                curveTo(7.496f, 12.174f, 7.022f, 12.131f, 6.757f, 11.813f)
                curveTo(6.492f, 11.495f, 6.535f, 11.022f, 6.853f, 10.757f)
                lineTo(10.853f, 7.424f)
                close()
                // Mark of radius 1 centred at (11, 11). The mark at (7.666, 8.334) also has radius
                // 1, while the two at x 4.666 have a radius of about 0.667.
                moveTo(11.0f, 10.0f)
                curveTo(11.552f, 10.0f, 12.0f, 10.448f, 12.0f, 11.0f)
                curveTo(12.0f, 11.552f, 11.552f, 12.0f, 11.0f, 12.0f)
                curveTo(10.448f, 12.0f, 10.0f, 11.552f, 10.0f, 11.0f)
                curveTo(10.0f, 10.448f, 10.448f, 10.0f, 11.0f, 10.0f)
                close()
                moveTo(4.666f, 10.0f)
                curveTo(5.035f, 10.0f, 5.333f, 10.299f, 5.333f, 10.667f)
                curveTo(5.333f, 11.035f, 5.035f, 11.334f, 4.666f, 11.334f)
                curveTo(4.297999999999999f, 11.333f, 4.0f, 11.035f, 4.0f, 10.667f)
                curveTo(4.0f, 10.299f, 4.297999999999999f, 10.0f, 4.666f, 10.0f)
                close()
                moveTo(7.666f, 7.334f)
                curveTo(8.219f, 7.334f, 8.666f, 7.781f, 8.666f, 8.334f)
                curveTo(8.666f, 8.886f, 8.219f, 9.334f, 7.666f, 9.334f)
                curveTo(7.114f, 9.334f, 6.667f, 8.886f, 6.666f, 8.334f)
                curveTo(6.666f, 7.781f, 7.114f, 7.334f, 7.666f, 7.334f)
                close()
                moveTo(4.666f, 7.334f)
                curveTo(5.034f, 7.334f, 5.333f, 7.632f, 5.333f, 8.0f)
                curveTo(5.333f, 8.368f, 5.035f, 8.667f, 4.666f, 8.667f)
                curveTo(4.297999999999999f, 8.667f, 4.0f, 8.368f, 4.0f, 8.0f)
                curveTo(4.001f, 7.632f, 4.297999999999999f, 7.334f, 4.666f, 7.334f)
                close()
                // Header panel from y 2.75 to 4.584, wound opposite to the outline, so it also
                // becomes a hole. A filled band 1.5 units tall separates it from the body panel,
                // which starts at y 6.084.
                moveTo(4.0f, 2.75f)
                curveTo(3.31f, 2.75f, 2.75f, 3.309f, 2.75f, 4.0f)
                verticalLineTo(4.584f)
                horizontalLineTo(13.25f)
                verticalLineTo(4.0f)
                curveTo(13.25f, 3.31f, 12.69f, 2.75f, 12.0f, 2.75f)
                horizontalLineTo(4.0f)
                close()
            }
        }
        .build()
        return _CalendarPercent!!
    }
