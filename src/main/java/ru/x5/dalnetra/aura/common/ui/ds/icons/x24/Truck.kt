/*
 * Builds a 24 by 24 vector icon from a single even-odd path and exposes it as an extension
 * property on HaloIcons.X24. The outer subpath traces a body and a cab with a 45-degree corner and
 * two half-circle wheel bottoms. The remaining subpaths each lie inside an odd or even number of
 * others, so they alternately clear and refill areas. The result is cached in a private file-level
 * variable, filled on the first read and returned on later ones.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of the property below.
 */
private var _Medium_Truck: ImageVector? = null

public val HaloIcons.X24.Truck: ImageVector
    get() {
        // A non-null field short-circuits, so the vector is built only while the field is unset.
        if (_Medium_Truck != null) return _Medium_Truck!!
        // A 24 by 24 viewport at 24.dp maps one path unit to one dp.
        _Medium_Truck = ImageVector.Builder(
            "Medium.Truck",
            24.dp, 24.dp,
            24f, 24f,
        ).apply {
            // Under EvenOdd, a point covered by an even number of subpaths stays clear; the five
            // subpaths below rely on this.
            path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                moveTo(1f, 4f)
                curveTo(1f, 2.895f, 1.895f, 2f, 3f, 2f)
                horizontalLineTo(14f)
                curveTo(15.105f, 2f, 16f, 2.895f, 16f, 4f)
                verticalLineTo(6f)
                horizontalLineTo(18f)
                curveTo(18.265f, 6f, 18.52f, 6.105f, 18.707f, 6.293f)
                // This diagonal runs 4 units right and 4 down, forming the cab's 45-degree corner.
                lineTo(22.707f, 10.293f)
                curveTo(22.895f, 10.48f, 23f, 10.735f, 23f, 11f)
                verticalLineTo(18f)
                curveTo(23f, 18.552f, 22.552f, 19f, 22f, 19f)
                horizontalLineTo(21f)
                // The wheel bottom is a half circle of radius 3 about (18, 19), going from x 21
                // down to y 22 and back up to x 15.
                curveTo(21f, 20.657f, 19.657f, 22f, 18f, 22f)
                curveTo(16.343f, 22f, 15f, 20.657f, 15f, 19f)
                horizontalLineTo(9f)
                curveTo(9f, 20.657f, 7.657f, 22f, 6f, 22f)
                curveTo(4.343f, 22f, 3f, 20.657f, 3f, 19f)
                curveTo(1.895f, 19f, 1f, 18.105f, 1f, 17f)
                verticalLineTo(4f)
                close()
                // The second subpath is the hollow interior. It arcs over each wheel with the same
                // radius 3 about its centre: from (18, 19), the point (15.764, 17) is sqrt(2.236²
                // + 2²) = 3 away.
                moveTo(20.236f, 17f)
                horizontalLineTo(21f)
                verticalLineTo(11.414f)
                lineTo(17.586f, 8f)
                horizontalLineTo(16f)
                verticalLineTo(12f)
                // Going down x 16 and back up x 14 leaves a 2-unit divider outside the hollow, so
                // it stays filled, with a rounded end reaching y 14.
                verticalLineTo(13f)
                curveTo(16f, 13.552f, 15.552f, 14f, 15f, 14f)
                curveTo(14.448f, 14f, 14f, 13.552f, 14f, 13f)
                verticalLineTo(12f)
                verticalLineTo(7f)
                verticalLineTo(4f)
                horizontalLineTo(3f)
                verticalLineTo(17f)
                horizontalLineTo(3.764f)
                curveTo(4.313f, 16.386f, 5.111f, 16f, 6f, 16f)
                curveTo(6.889f, 16f, 7.687f, 16.386f, 8.236f, 17f)
                horizontalLineTo(15.764f)
                curveTo(16.313f, 16.386f, 17.111f, 16f, 18f, 16f)
                curveTo(18.889f, 16f, 19.687f, 16.386f, 20.236f, 17f)
                close()
                // The circle of radius 1 at the wheel centre is covered twice, by the outer shape
                // and this circle, so it becomes a clear hub.
                moveTo(6f, 18f)
                curveTo(5.448f, 18f, 5f, 18.448f, 5f, 19f)
                curveTo(5f, 19.552f, 5.448f, 20f, 6f, 20f)
                curveTo(6.552f, 20f, 7f, 19.552f, 7f, 19f)
                curveTo(7f, 18.448f, 6.552f, 18f, 6f, 18f)
                close()
                // The two rounded bars lie inside both the outer shape and the hollow, so a third
                // covering fills them again.
                moveTo(7f, 7f)
                curveTo(6.448f, 7f, 6f, 7.448f, 6f, 8f)
                curveTo(6f, 8.552f, 6.448f, 9f, 7f, 9f)
                horizontalLineTo(12f)
                curveTo(12.552f, 9f, 13f, 8.552f, 13f, 8f)
                curveTo(13f, 7.448f, 12.552f, 7f, 12f, 7f)
                horizontalLineTo(7f)
                close()
                moveTo(9f, 11f)
                curveTo(9f, 10.448f, 9.448f, 10f, 10f, 10f)
                horizontalLineTo(12f)
                curveTo(12.552f, 10f, 13f, 10.448f, 13f, 11f)
                curveTo(13f, 11.552f, 12.552f, 12f, 12f, 12f)
                horizontalLineTo(10f)
                curveTo(9.448f, 12f, 9f, 11.552f, 9f, 11f)
                close()
                // The second hub mirrors the first one at (18, 19).
                moveTo(18f, 18f)
                curveTo(17.448f, 18f, 17f, 18.448f, 17f, 19f)
                curveTo(17f, 19.552f, 17.448f, 20f, 18f, 20f)
                curveTo(18.552f, 20f, 19f, 19.552f, 19f, 19f)
                curveTo(19f, 18.448f, 18.552f, 18f, 18f, 18f)
                close()
            }
        }.build()
        // The field was assigned just above, so the assertion holds.
        return _Medium_Truck!!
    }
