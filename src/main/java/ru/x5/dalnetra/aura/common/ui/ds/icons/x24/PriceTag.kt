/*
 * Supplies the 24dp price-tag icon as an ImageVector extension on HaloIcons.X24. The getter builds
 * the vector on first read, keeps it in the file-private cachedPriceTag, and returns that same
 * instance on later reads. One even-odd path holds three contours: the outer tag outline, an inner
 * outline that turns the body into a band, and a small dot.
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

public val HaloIcons.X24.PriceTag: ImageVector
    get() {
        // Once the cache is set, reads skip the builder, so the path below runs only once per
        // process.
        if (cachedPriceTag != null) return cachedPriceTag!!
        // Viewport and default size are both 24, so one path unit is one dp at the default size.
        cachedPriceTag = Builder(name = "Medium.PriceTag", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd makes the hole: inside the inner outline a point crosses two contours and
            // stays empty, while the dot lies inside three and is filled.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                moveTo(21.385f, 5.243f)
                curveTo(21.385f, 3.586f, 20.042f, 2.243f, 18.385f, 2.243f)
                horizontalLineTo(12.728f)
                curveTo(11.932f, 2.243f, 11.169f, 2.559f, 10.607f, 3.121f)
                lineTo(2.707f, 11.021f)
                curveTo(1.536f, 12.192f, 1.536f, 14.092f, 2.707f, 15.264f)
                lineTo(8.364f, 20.92f)
                curveTo(9.536f, 22.092f, 11.435f, 22.092f, 12.607f, 20.92f)
                lineTo(20.506f, 13.021f)
                curveTo(21.069f, 12.458f, 21.385f, 11.695f, 21.385f, 10.899f)
                lineTo(21.385f, 5.243f)
                close()
                // The inner outline is inset 2 units from the outer one (right edge 19.385 against
                // 21.385), which sets the band's thickness.
                moveTo(18.385f, 4.243f)
                curveTo(18.937f, 4.243f, 19.385f, 4.69f, 19.385f, 5.243f)
                verticalLineTo(10.899f)
                curveTo(19.385f, 11.165f, 19.279f, 11.419f, 19.092f, 11.607f)
                lineTo(11.193f, 19.506f)
                curveTo(10.802f, 19.897f, 10.169f, 19.897f, 9.778f, 19.506f)
                lineTo(4.121f, 13.849f)
                curveTo(3.731f, 13.459f, 3.731f, 12.826f, 4.121f, 12.435f)
                lineTo(12.021f, 4.536f)
                curveTo(12.208f, 4.348f, 12.463f, 4.243f, 12.728f, 4.243f)
                horizontalLineTo(18.385f)
                close()
                // The dot is drawn as four arcs with radius about 0.707 (x from 16.142 to 17.556),
                // centred near (16.85, 6.78).
                moveTo(16.142f, 7.485f)
                curveTo(16.533f, 7.876f, 17.166f, 7.876f, 17.556f, 7.485f)
                curveTo(17.947f, 7.095f, 17.947f, 6.462f, 17.556f, 6.071f)
                curveTo(17.166f, 5.681f, 16.533f, 5.681f, 16.142f, 6.071f)
                curveTo(15.752f, 6.462f, 15.752f, 7.095f, 16.142f, 7.485f)
                close()
            }
        }.build()
        return cachedPriceTag!!
    }

/**
 * Null until the getter first runs, and written only there.
 */
private var cachedPriceTag: ImageVector? = null
