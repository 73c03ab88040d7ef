/*
 * Provides a 24 by 24 person-in-a-circle glyph as an extension property on HaloIcons.X24, cached
 * in the private field at the end after the first build. The single even-odd path stacks five
 * closed subpaths. Whether a point is filled depends on how many of them contain it: odd counts
 * are filled, even counts are empty. So the order and nesting of the subpaths, not separate fills,
 * decide the shape.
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

public val HaloIcons.X24.PersonCircled: ImageVector
    get() {
        if (_PersonCircled != null) {
            return _PersonCircled!!
        }
        _PersonCircled = ImageVector.Builder(name = "Medium.PersonCircled", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With even-odd filling, each subpath below toggles the fill of the area it covers.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // This subpath is a radius-8 circle around (12, 12) whose bottom is cut by an arc
                // rising from (5.385, 16.5) through (12, 14). Inside the radius-10 circle it adds
                // a second crossing, so this region is empty. The filled area left below the arc
                // forms the shoulders, and the filled strip outside it forms the rim.
                moveTo(18.615f, 16.5f)
                curveTo(19.489f, 15.218f, 20.0f, 13.669f, 20.0f, 12.0f)
                curveTo(20.0f, 7.582f, 16.418f, 4.0f, 12.0f, 4.0f)
                curveTo(7.582f, 4.0f, 4.0f, 7.582f, 4.0f, 12.0f)
                curveTo(4.0f, 13.669f, 4.511f, 15.218f, 5.385f, 16.5f)
                curveTo(7.148f, 14.944f, 9.464f, 14.0f, 12.0f, 14.0f)
                curveTo(14.536f, 14.0f, 16.852f, 14.944f, 18.615f, 16.5f)
                close()
                // Radius-10 circle around (12, 12), giving the outer edge of the whole badge.
                moveTo(20.001f, 18.0f)
                curveTo(21.256f, 16.329f, 22.0f, 14.251f, 22.0f, 12.0f)
                curveTo(22.0f, 6.477f, 17.523f, 2.0f, 12.0f, 2.0f)
                curveTo(6.477f, 2.0f, 2.0f, 6.477f, 2.0f, 12.0f)
                curveTo(2.0f, 14.251f, 2.744f, 16.329f, 3.999f, 18.0f)
                // This curve starts and ends at the current point, so it adds no length to the
                // outline. The same holds for the matching curves that follow.
                curveTo(3.999f, 18.0f, 3.999f, 18.0f, 3.999f, 18.0f)
                curveTo(4.409f, 18.546f, 4.874f, 19.049f, 5.385f, 19.5f)
                curveTo(5.385f, 19.5f, 5.385f, 19.5f, 5.385f, 19.5f)
                curveTo(7.148f, 21.056f, 9.464f, 22.0f, 12.0f, 22.0f)
                curveTo(14.536f, 22.0f, 16.852f, 21.056f, 18.615f, 19.5f)
                curveTo(18.615f, 19.5f, 18.615f, 19.5f, 18.615f, 19.5f)
                curveTo(19.126f, 19.049f, 19.591f, 18.546f, 20.001f, 18.0f)
                curveTo(20.001f, 18.0f, 20.001f, 18.0f, 20.001f, 18.0f)
                close()
                // This lens spans x 6.708 to 17.292 and y 16 to 20. It lies inside only the
                // radius-10 circle, so its count is two and it is cut out. A filled 2-unit band
                // remains below it down to y 22.
                moveTo(17.292f, 18.0f)
                curveTo(15.881f, 16.755f, 14.029f, 16.0f, 12.0f, 16.0f)
                curveTo(9.971f, 16.0f, 8.119f, 16.755f, 6.708f, 18.0f)
                curveTo(8.119f, 19.245f, 9.971f, 20.0f, 12.0f, 20.0f)
                curveTo(14.029f, 20.0f, 15.881f, 19.245f, 17.292f, 18.0f)
                close()
                // Head hole of radius 2.151 around (12, 9.151). A point here lies in four
                // subpaths, so it is empty.
                moveTo(12.0f, 11.302f)
                curveTo(13.188f, 11.302f, 14.151f, 10.339f, 14.151f, 9.151f)
                curveTo(14.151f, 7.963f, 13.188f, 7.0f, 12.0f, 7.0f)
                curveTo(10.812f, 7.0f, 9.849f, 7.963f, 9.849f, 9.151f)
                curveTo(9.849f, 10.339f, 10.812f, 11.302f, 12.0f, 11.302f)
                close()
                // Head outline of radius 4.151 on the same centre. Points between the two head
                // circles lie in three subpaths and are filled, which leaves a 2-unit head ring.
                moveTo(12.0f, 13.302f)
                curveTo(14.293f, 13.302f, 16.151f, 11.443f, 16.151f, 9.151f)
                curveTo(16.151f, 6.858f, 14.293f, 5.0f, 12.0f, 5.0f)
                curveTo(9.708f, 5.0f, 7.849f, 6.858f, 7.849f, 9.151f)
                curveTo(7.849f, 11.443f, 9.708f, 13.302f, 12.0f, 13.302f)
                close()
            }
        }
        .build()
        return _PersonCircled!!
    }

/**
 * Cache for the getter, null until the first read.
 */
private var _PersonCircled: ImageVector? = null
