/*
 * Supplies the 24dp price-tag icon with an exclamation badge as an ImageVector extension on
 * HaloIcons.X24, built on first read and cached in the file-private cachedPriceTagExclamation. One
 * even-odd path draws four shapes: the tag as a single band contour that leaves the lower-right
 * corner open, the tag's dot, a filled disk in that corner, and an exclamation mark cut out of the
 * disk.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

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

public val HaloIcons.X24.PriceTagExclamation: ImageVector
    get() {
        // Every read after the first returns the stored vector, so the builder below runs once per
        // process.
        if (cachedPriceTagExclamation != null) return cachedPriceTagExclamation!!
        cachedPriceTagExclamation = Builder(name = "Medium.PriceTagExclamation", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Under EvenOdd the band, the tag dot and the disk each lie inside one contour and are
            // filled, while the exclamation dot and bar sit inside the disk as well, cross two
            // contours and show as holes.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // The band runs along the inner edge, turns at a rounded end centred near (7.3,
                // 18.4) and returns along the outer edge. It stops at a rounded cap whose lowest
                // point is (20.385, 10.607), leaving the corner open for the badge.
                moveTo(19.385f, 5.243f)
                curveTo(19.385f, 4.69f, 18.937f, 4.243f, 18.385f, 4.243f)
                horizontalLineTo(12.728f)
                curveTo(12.463f, 4.243f, 12.208f, 4.348f, 12.021f, 4.536f)
                lineTo(4.121f, 12.435f)
                curveTo(3.731f, 12.826f, 3.731f, 13.459f, 4.121f, 13.849f)
                lineTo(6.95f, 16.678f)
                lineTo(8.01f, 17.738f)
                curveTo(8.401f, 18.129f, 8.401f, 18.762f, 8.01f, 19.153f)
                curveTo(7.62f, 19.543f, 6.987f, 19.543f, 6.596f, 19.153f)
                lineTo(5.536f, 18.092f)
                lineTo(2.707f, 15.264f)
                curveTo(1.536f, 14.092f, 1.536f, 12.192f, 2.707f, 11.021f)
                lineTo(10.607f, 3.121f)
                curveTo(11.169f, 2.559f, 11.932f, 2.243f, 12.728f, 2.243f)
                horizontalLineTo(18.385f)
                curveTo(20.042f, 2.243f, 21.385f, 3.586f, 21.385f, 5.243f)
                lineTo(21.385f, 7.485f)
                verticalLineTo(9.607f)
                curveTo(21.385f, 10.159f, 20.937f, 10.607f, 20.385f, 10.607f)
                curveTo(19.833f, 10.607f, 19.385f, 10.159f, 19.385f, 9.607f)
                verticalLineTo(7.485f)
                verticalLineTo(5.243f)
                close()
                // The tag dot has radius about 0.707. It lies outside the band, so it is filled
                // rather than cut out.
                moveTo(17.556f, 7.485f)
                curveTo(17.166f, 7.876f, 16.533f, 7.876f, 16.142f, 7.485f)
                curveTo(15.752f, 7.095f, 15.752f, 6.462f, 16.142f, 6.071f)
                curveTo(16.533f, 5.681f, 17.166f, 5.681f, 17.556f, 6.071f)
                curveTo(17.947f, 6.462f, 17.947f, 7.095f, 17.556f, 7.485f)
                close()
                // The disk has radius 6 and is centred at (16, 17). Its top at y 11 sits below the
                // band's cap at y 10.607, and its left edge at x 10 clears the band's lower end.
                moveTo(16.0f, 23.0f)
                curveTo(19.314f, 23.0f, 22.0f, 20.314f, 22.0f, 17.0f)
                curveTo(22.0f, 13.686f, 19.314f, 11.0f, 16.0f, 11.0f)
                curveTo(12.686f, 11.0f, 10.0f, 13.686f, 10.0f, 17.0f)
                curveTo(10.0f, 20.314f, 12.686f, 23.0f, 16.0f, 23.0f)
                close()
                // The exclamation dot has radius 1 and is centred at (16, 20).
                moveTo(16.0f, 21.0f)
                curveTo(16.552f, 21.0f, 17.0f, 20.552f, 17.0f, 20.0f)
                curveTo(17.0f, 19.448f, 16.552f, 19.0f, 16.0f, 19.0f)
                curveTo(15.448f, 19.0f, 15.0f, 19.448f, 15.0f, 20.0f)
                curveTo(15.0f, 20.552f, 15.448f, 21.0f, 16.0f, 21.0f)
                close()
                // The exclamation bar is 2 units wide and runs from y 13 to 18 with rounded ends,
                // leaving a 1-unit gap above the dot.
                moveTo(16.0f, 13.0f)
                curveTo(16.552f, 13.0f, 17.0f, 13.448f, 17.0f, 14.0f)
                verticalLineTo(17.0f)
                curveTo(17.0f, 17.552f, 16.552f, 18.0f, 16.0f, 18.0f)
                curveTo(15.448f, 18.0f, 15.0f, 17.552f, 15.0f, 17.0f)
                verticalLineTo(14.0f)
                curveTo(15.0f, 13.448f, 15.448f, 13.0f, 16.0f, 13.0f)
                close()
            }
        }.build()
        return cachedPriceTagExclamation!!
    }

/**
 * Null until the getter first runs, and written only there.
 */
private var cachedPriceTagExclamation: ImageVector? = null
