/*
 * Builds a 24 by 24 dp black lightbulb vector the first time UnaIcons.x24.Lightbulb is read, and
 * returns that same ImageVector on every later read. A file-private nullable field holds the
 * result: the getter checks it, builds and stores the vector only while it is null, then returns
 * the stored value. The icon is one path of three closed subpaths drawn with even-odd fill, so the
 * inner subpaths cut holes in the outer shape.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of the property; from then on it holds the built vector, and nothing
 * in this file resets it.
 */
private var lightbulbCache: ImageVector? = null

val UnaIcons.x24.Lightbulb: ImageVector
    get() {
        // Every read after the first takes this early return, so the path commands below run only
        // once.
        if (lightbulbCache != null) return lightbulbCache!!
        // The viewport equals the default size, so one path unit is one dp when drawn at 24 dp.
        lightbulbCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Lightbulb",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // With stroke null, the stroke width, cap, join and miter settings have no visible
            // effect. Under EvenOdd, any area enclosed by two subpaths stays empty.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f,
                stroke = null, strokeAlpha = 1f,
                strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd
            ) {
                // This is the inner contour of the bulb head. Its lower edge rises at x 10 to 14
                // into a loop around y 10 to 12 and drops back to y 17. That leaves a filament
                // shape when the hole is cut.
                moveTo(18f, 9f)
                curveTo(18f, 10.9098f, 17.11f, 12.6105f, 15.7142f, 13.7126f)
                curveTo(14.8187f, 14.4197f, 14.0304f, 15.5667f, 14.0009f, 17f)
                horizontalLineTo(12.8673f)
                lineTo(12.153f, 12f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 12f, 14f, 11.5523f, 14f, 11f)
                curveTo(14f, 10.4477f, 13.5523f, 10f, 13f, 10f)
                horizontalLineTo(11.0172f)
                curveTo(10.988f, 9.99953f, 10.9587f, 10.0003f, 10.9291f, 10.0025f)
                curveTo(10.8126f, 10.0106f, 10.7015f, 10.0388f, 10.5994f, 10.0835f)
                curveTo(10.4612f, 10.1438f, 10.3407f, 10.2339f, 10.2447f, 10.3446f)
                curveTo(10.1479f, 10.4561f, 10.0754f, 10.5892f, 10.0353f, 10.7357f)
                curveTo(10.006f, 10.8423f, 9.99414f, 10.9553f, 10.0025f, 11.0709f)
                curveTo(10.0045f, 11.1004f, 10.0079f, 11.1296f, 10.0125f, 11.1584f)
                lineTo(10.847f, 17f)
                horizontalLineTo(9.99914f)
                curveTo(9.96961f, 15.5667f, 9.18134f, 14.4197f, 8.28578f, 13.7126f)
                curveTo(6.88998f, 12.6105f, 6f, 10.9098f, 6f, 9f)
                curveTo(6f, 5.68629f, 8.68629f, 3f, 12f, 3f)
                curveTo(15.3137f, 3f, 18f, 5.68629f, 18f, 9f)
                close()
                // This is the outer outline. It has a round head of radius 8 centred at (12, 9)
                // and a base from x 8 to 16, running down to y 23 with radius 2 bottom corners.
                // Because the first subpath lies inside it, the head becomes an outlined ring.
                moveTo(8f, 18f)
                verticalLineTo(17.0833f)
                curveTo(8f, 16.3694f, 7.6067f, 15.7247f, 7.04638f, 15.2823f)
                curveTo(5.19089f, 13.8172f, 4f, 11.5477f, 4f, 9f)
                curveTo(4f, 4.58172f, 7.58172f, 1f, 12f, 1f)
                curveTo(16.4183f, 1f, 20f, 4.58172f, 20f, 9f)
                curveTo(20f, 11.5477f, 18.8091f, 13.8172f, 16.9536f, 15.2823f)
                curveTo(16.3933f, 15.7247f, 16f, 16.3694f, 16f, 17.0833f)
                verticalLineTo(18f)
                verticalLineTo(21f)
                curveTo(16f, 22.1046f, 15.1046f, 23f, 14f, 23f)
                horizontalLineTo(10f)
                curveTo(8.89543f, 23f, 8f, 22.1046f, 8f, 21f)
                verticalLineTo(18f)
                close()
                // This rectangle from (10, 19) to (14, 21) sits inside the base, so even-odd fill
                // cuts it out. The tiny curve near x 12 only joins two straight segments.
                moveTo(14f, 19f)
                verticalLineTo(21f)
                horizontalLineTo(10f)
                verticalLineTo(19f)
                horizontalLineTo(11.9828f)
                curveTo(11.9934f, 19.0002f, 12.004f, 19.0002f, 12.0147f, 19f)
                horizontalLineTo(14f)
                close()
            }
        }.build()
        // The field was just assigned a non-null build() result, so the !! here cannot throw.
        return lightbulbCache!!
    }
