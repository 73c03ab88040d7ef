/*
 * Defines a 24×24 vector icon as a lazily built, cached extension property on UnaIcons.x24. The
 * first read of the getter builds one black, even-odd path through ImageVector.Builder, stores it
 * in the private top-level field _pots2 and returns it. Every later read returns that stored
 * instance without rebuilding. The path has five closed subpaths; one of them lies fully inside
 * another and is cut out as a hole.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Pots2: ImageVector
    get() {
        // The null check is the only guard against rebuilding, and _pots2 is assigned only inside
        // this getter, so the builder runs on the first read alone.
        if (_pots2 != null) return _pots2!!
        
        // The viewport is 24 units on each axis and the default size is 24dp, so at the default
        // size one path unit equals one dp.
        _pots2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pots2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With EvenOdd, a point is filled only when a ray from it crosses an odd number of
            // edges. That is why the contour started at 77, which lies inside the contour started
            // at 49, becomes a hole whatever its winding direction.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // The first subpath is one contour traced around a band two units wide: the outer
                // left edge runs at x=1 and the inner one at x=3, and the outer bottom is at y=21
                // with the inner bottom at y=19.
                moveTo(4.0f, 2.0f)
                // The corners are quarter circles of radius 1 made as cubic curves with control
                // offset 0.55228. Here the curve goes from (4,2) to (3,3) with control points
                // (3.44772,2) and (3,2.44772).
                curveTo(3.447720f, 2.0f, 3.0f, 2.447720f, 3.0f, 3.0f)
                verticalLineTo(4.170710f)
                curveTo(1.834810f, 4.582540f, 1.0f, 5.693780f, 1.0f, 7.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.656900f, 2.343150f, 21.0f, 4.0f, 21.0f)
                horizontalLineTo(5.5f)
                curveTo(6.052280f, 21.0f, 6.5f, 20.552300f, 6.5f, 20.0f)
                curveTo(6.5f, 19.447700f, 6.052280f, 19.0f, 5.5f, 19.0f)
                horizontalLineTo(4.0f)
                curveTo(3.447720f, 19.0f, 3.0f, 18.552300f, 3.0f, 18.0f)
                verticalLineTo(7.0f)
                curveTo(3.0f, 6.447720f, 3.447720f, 6.0f, 4.0f, 6.0f)
                horizontalLineTo(10.0f)
                curveTo(10.552300f, 6.0f, 11.0f, 6.447720f, 11.0f, 7.0f)
                verticalLineTo(7.5f)
                curveTo(11.0f, 8.052280f, 11.447700f, 8.5f, 12.0f, 8.5f)
                curveTo(12.552300f, 8.5f, 13.0f, 8.052280f, 13.0f, 7.5f)
                verticalLineTo(7.0f)
                curveTo(13.0f, 5.693780f, 12.165200f, 4.582540f, 11.0f, 4.170710f)
                verticalLineTo(3.0f)
                curveTo(11.0f, 2.447720f, 10.552300f, 2.0f, 10.0f, 2.0f)
                horizontalLineTo(4.0f)
                close()
                // The second subpath is a rounded body spanning x 8–16 and y 10–22.
                moveTo(8.292370f, 11.7066f)
                curveTo(8.10495f, 12.098200f, 8.0f, 12.536900f, 8.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(8.0f, 19.463100f, 8.104950f, 19.901800f, 8.292370f, 20.293400f)
                curveTo(8.111710f, 20.474300f, 8.0f, 20.724100f, 8.0f, 21.0f)
                curveTo(8.0f, 21.552300f, 8.447720f, 22.0f, 9.0f, 22.0f)
                // These horizontal steps along y=22 add vertices on one straight line, so the edge
                // stays straight. The steps of 0.0014 units along x=16 at 61–66 do the same.
                horizontalLineTo(11.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                curveTo(15.552300f, 22.0f, 16.0f, 21.552300f, 16.0f, 21.0f)
                curveTo(16.0f, 20.724100f, 15.888300f, 20.474300f, 15.707600f, 20.293400f)
                curveTo(15.895000f, 19.901800f, 16.0f, 19.463100f, 16.0f, 19.0f)
                verticalLineTo(18.001400f)
                lineTo(16.0f, 18.0f)
                lineTo(16.0f, 17.9986f)
                verticalLineTo(15.001400f)
                lineTo(16.0f, 15.0f)
                lineTo(16.0f, 14.9986f)
                verticalLineTo(13.0f)
                curveTo(16.0f, 12.536900f, 15.8950f, 12.098200f, 15.707600f, 11.7066f)
                curveTo(15.888300f, 11.525700f, 16.0f, 11.275900f, 16.0f, 11.0f)
                curveTo(16.0f, 10.447700f, 15.552300f, 10.0f, 15.0f, 10.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(9.0f)
                curveTo(8.447720f, 10.0f, 8.0f, 10.447700f, 8.0f, 11.0f)
                curveTo(8.0f, 11.275900f, 8.111710f, 11.525700f, 8.292370f, 11.7066f)
                close()
                // This contour spans x 10–14 and y 12–20 inside the body and is subtracted from
                // it. Two radius-1 bites on its right edge, at y=18 and y=15, reach in to x=13 and
                // leave body material in place there.
                moveTo(13.0f, 20.0f)
                curveTo(13.552300f, 20.0f, 14.0f, 19.552300f, 14.0f, 19.0f)
                curveTo(13.447700f, 19.0f, 13.0f, 18.552300f, 13.0f, 18.0f)
                curveTo(13.0f, 17.447700f, 13.447700f, 17.0f, 14.0f, 17.0f)
                verticalLineTo(16.0f)
                curveTo(13.447700f, 16.0f, 13.0f, 15.552300f, 13.0f, 15.0f)
                curveTo(13.0f, 14.447700f, 13.447700f, 14.0f, 14.0f, 14.0f)
                lineTo(14.0f, 13.0f)
                curveTo(14.0f, 12.447700f, 13.552300f, 12.0f, 13.0f, 12.0f)
                horizontalLineTo(11.0f)
                curveTo(10.447700f, 12.0f, 10.0f, 12.447700f, 10.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(10.0f, 19.552300f, 10.447700f, 20.0f, 11.0f, 20.0f)
                horizontalLineTo(13.0f)
                close()
                // A separate rounded bar spanning x 4–6 and y 7–14 sits in the open interior of
                // the first band, so it overlaps no other contour and stays filled.
                moveTo(5.0f, 7.0f)
                curveTo(5.552280f, 7.0f, 6.0f, 7.447720f, 6.0f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(6.0f, 13.552300f, 5.552280f, 14.0f, 5.0f, 14.0f)
                curveTo(4.447720f, 14.0f, 4.0f, 13.552300f, 4.0f, 13.0f)
                lineTo(4.0f, 8.0f)
                curveTo(4.0f, 7.447720f, 4.447720f, 7.0f, 5.0f, 7.0f)
                close()
                // The last subpath outlines a two-unit-wide shape on the right from y=5 to y=21.
                // Its outer edge slants inward from (20.7117,10) to (20.0689,19) rather than
                // running vertically.
                moveTo(18.0f, 8.0f)
                curveTo(17.447700f, 8.0f, 17.0f, 8.447720f, 17.0f, 9.0f)
                curveTo(17.0f, 9.552280f, 17.447700f, 10.0f, 18.0f, 10.0f)
                horizontalLineTo(20.7117f)
                lineTo(20.0689f, 19.0f)
                horizontalLineTo(18.0f)
                curveTo(17.447700f, 19.0f, 17.0f, 19.447700f, 17.0f, 20.0f)
                curveTo(17.0f, 20.552300f, 17.447700f, 21.0f, 18.0f, 21.0f)
                horizontalLineTo(20.0689f)
                curveTo(21.1182f, 21.0f, 21.989f, 20.1891f, 22.0638f, 19.1425f)
                lineTo(22.9209f, 7.14249f)
                curveTo(23.0036f, 5.98476f, 22.086700f, 5.0f, 20.926f, 5.0f)
                horizontalLineTo(15.0f)
                curveTo(14.447700f, 5.0f, 14.0f, 5.447720f, 14.0f, 6.0f)
                curveTo(14.0f, 6.552280f, 14.447700f, 7.0f, 15.0f, 7.0f)
                horizontalLineTo(20.926f)
                lineTo(20.8546f, 8.0f)
                lineTo(18.0f, 8.0f)
                close()
            }
        }.build()
        
        // This returns the instance that was just built or cached.
        return _pots2!!
    }

/**
 * The field is null until the first getter read, and no shown code resets it afterwards.
 */
private var _pots2: ImageVector? = null
