/*
 * Provides a 24 by 24 person glyph, a head ring above a shoulder band, as an extension property on
 * HaloIcons.X24. The getter and the private field at the end act as a lazy cache: the first read
 * builds the ImageVector and stores it, and later reads return that same instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Person: ImageVector
    get() {
        if (_Person != null) {
            return _Person!!
        }
        // The viewport matches the 24 dp default size, so one path unit is one dp.
        _Person = ImageVector.Builder(name = "Medium.Person", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // There is one black, unstroked path filled with the even-odd rule. A point inside two
            // nested subpaths is crossed twice and stays empty, which is why the two concentric
            // circles below form a ring.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Inner circle of radius 3 around (12, 8). Each quarter uses control points 1.657
                // from its ends, about 0.552 of the radius, which is the usual cubic circle
                // approximation.
                moveTo(9.0f, 8.0f)
                curveTo(9.0f, 6.343f, 10.343f, 5.0f, 12.0f, 5.0f)
                curveTo(13.657f, 5.0f, 15.0f, 6.343f, 15.0f, 8.0f)
                curveTo(15.0f, 9.657f, 13.657f, 11.0f, 12.0f, 11.0f)
                curveTo(10.343f, 11.0f, 9.0f, 9.657f, 9.0f, 8.0f)
                close()
                // Outer circle of radius 5 on the same centre, leaving a 2-unit-wide head ring.
                moveTo(12.0f, 3.0f)
                curveTo(9.239f, 3.0f, 7.0f, 5.239f, 7.0f, 8.0f)
                curveTo(7.0f, 10.761f, 9.239f, 13.0f, 12.0f, 13.0f)
                curveTo(14.762f, 13.0f, 17.0f, 10.761f, 17.0f, 8.0f)
                curveTo(17.0f, 5.239f, 14.762f, 3.0f, 12.0f, 3.0f)
                close()
                // Shoulders run along an outer arc from (12, 14) to (4.206, 18.5), then a
                // half-circle cap of diameter 2 to (5.938, 19.5). They return along an inner arc
                // through (12, 16), so the band is 2 units thick at the top.
                moveTo(12.0f, 14.0f)
                curveTo(10.42f, 14.0f, 8.868f, 14.416f, 7.5f, 15.206f)
                curveTo(6.132f, 15.996f, 4.996f, 17.132f, 4.206f, 18.5f)
                curveTo(3.93f, 18.978f, 4.094f, 19.59f, 4.572f, 19.866f)
                curveTo(5.05f, 20.142f, 5.662f, 19.978f, 5.938f, 19.5f)
                curveTo(6.552f, 18.436f, 7.436f, 17.552f, 8.5f, 16.938f)
                curveTo(9.564f, 16.323f, 10.771f, 16.0f, 12.0f, 16.0f)
                curveTo(13.229f, 16.0f, 14.436f, 16.323f, 15.5f, 16.938f)
                curveTo(16.564f, 17.552f, 17.448f, 18.436f, 18.062f, 19.5f)
                curveTo(18.338f, 19.978f, 18.95f, 20.142f, 19.428f, 19.866f)
                curveTo(19.906f, 19.59f, 20.07f, 18.978f, 19.794f, 18.5f)
                curveTo(19.004f, 17.132f, 17.868f, 15.996f, 16.5f, 15.206f)
                curveTo(15.132f, 14.416f, 13.58f, 14.0f, 12.0f, 14.0f)
                close()
            }
        }
        .build()
        // The field is non-null here because it was assigned just above.
        return _Person!!
    }

/**
 * This is the cache shared by every read of the getter, and it stays null until the first read.
 */
private var _Person: ImageVector? = null
