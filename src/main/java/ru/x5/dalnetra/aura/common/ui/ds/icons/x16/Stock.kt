/*
 * Draws a 16×16 vector icon as a rectangular frame with rounded corners holding two horizontal
 * rounded bars in its lower half. It is exposed as an extension property on HaloIcons.X16. The
 * first read builds the ImageVector and stores it in the private _Stock field, and every later
 * read returns that stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Builds the vector only while _Stock is null, so the path work runs once and later reads return
 * the same object.
 */
public val HaloIcons.X16.Stock: ImageVector
    get() {
        if (_Stock != null) {
            return _Stock!!
        }
        // The viewport matches the 16dp default size, so one path unit equals one dp at default
        // size.
        _Stock = Builder(name = "Small.Stock", defaultWidth = 16.dp, defaultHeight = 16.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // All four contours share one black even-odd fill, so a contour lying inside another
            // becomes a hole rather than being filled twice.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Inner contour from 2.75 to 13.25 across and 1.75 to 14.25 down, with corners of
                // radius 1.25 (4.0 − 2.75). Under even-odd it is cut out of the outer contour
                // below.
                moveTo(4.0f, 1.75f)
                curveTo(3.31f, 1.75f, 2.75f, 2.31f, 2.75f, 3.0f)
                verticalLineTo(13.0f)
                curveTo(2.75f, 13.69f, 3.31f, 14.25f, 4.0f, 14.25f)
                lineTo(12.0f, 14.25f)
                curveTo(12.69f, 14.25f, 13.25f, 13.69f, 13.25f, 13.0f)
                verticalLineTo(3.0f)
                curveTo(13.25f, 2.31f, 12.69f, 1.75f, 12.0f, 1.75f)
                lineTo(4.0f, 1.75f)
                close()
                // Outer contour from 1.25 to 14.75 by 0.25 to 15.75, with radius 2.75. Minus the
                // inner hole it leaves a frame 1.5 units thick.
                moveTo(1.25f, 3.0f)
                curveTo(1.25f, 1.481f, 2.481f, 0.25f, 4.0f, 0.25f)
                lineTo(12.0f, 0.25f)
                curveTo(13.519f, 0.25f, 14.75f, 1.481f, 14.75f, 3.0f)
                verticalLineTo(13.0f)
                curveTo(14.75f, 14.519f, 13.519f, 15.75f, 12.0f, 15.75f)
                lineTo(4.0f, 15.75f)
                curveTo(2.481f, 15.75f, 1.25f, 14.519f, 1.25f, 13.0f)
                verticalLineTo(3.0f)
                close()
                // Bar spanning x 4 to 12 and y 11 to 13; its radius 1 curves make fully round
                // ends.
                moveTo(4.0f, 12.0f)
                curveTo(4.0f, 11.448f, 4.448f, 11.0f, 5.0f, 11.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 11.0f, 12.0f, 11.448f, 12.0f, 12.0f)
                curveTo(12.0f, 12.552f, 11.552f, 13.0f, 11.0f, 13.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 13.0f, 4.0f, 12.552f, 4.0f, 12.0f)
                close()
                // Second bar of the same shape at y 8 to 10, leaving a 1-unit gap above the lower
                // bar.
                moveTo(5.0f, 8.0f)
                curveTo(4.448f, 8.0f, 4.0f, 8.448f, 4.0f, 9.0f)
                curveTo(4.0f, 9.552f, 4.448f, 10.0f, 5.0f, 10.0f)
                horizontalLineTo(11.0f)
                curveTo(11.552f, 10.0f, 12.0f, 9.552f, 12.0f, 9.0f)
                curveTo(12.0f, 8.448f, 11.552f, 8.0f, 11.0f, 8.0f)
                horizontalLineTo(5.0f)
                close()
            }
        }
        .build()
        // Non-null here because the assignment just above always stores a built vector.
        return _Stock!!
    }

/**
 * Holds the cached vector; null only until the getter first runs.
 */
private var _Stock: ImageVector? = null
