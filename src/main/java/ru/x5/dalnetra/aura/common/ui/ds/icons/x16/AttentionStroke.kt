/*
 * Defines a 16 by 16 vector icon as an extension property on HaloIcons.X16 that builds itself only
 * once. The first read assembles one even-odd filled path of four closed contours and stores the
 * ImageVector in a private file-level var. Every later read returns that stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.AttentionStroke: ImageVector
    get() {
        // Because _AttentionStroke is a mutable top-level var, Kotlin cannot smart-cast it after
        // this null check, so the reads use !! instead.
        if (_AttentionStroke != null) {
            return _AttentionStroke!!
        }
        // The viewport equals the default size, so at 16 dp one path unit maps to one dp.
        _AttentionStroke = Builder(name = "Small.AttentionStroke", defaultWidth =
                16.0.dp, defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight =
                16.0f).apply {
            // The even-odd fill is what hollows the shape. A point in the outline band crosses one
            // boundary and is painted. A point inside the inner triangle crosses two and stays
            // empty. A point in the bar or dot crosses three and is painted again.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType =
                    PathFillType.EvenOdd) {
                moveTo(6.484f, 2.125f)
                curveTo(7.158f, 0.958f, 8.842f, 0.958f, 9.516f, 2.125f)
                lineTo(15.578f, 12.625f)
                curveTo(16.251f, 13.792f, 15.409f, 15.25f, 14.062f, 15.25f)
                horizontalLineTo(1.938f)
                curveTo(0.591f, 15.25f, -0.251f, 13.792f, 0.422f, 12.625f)
                lineTo(6.484f, 2.125f)
                close()
                // The inner triangle is inset so the band left around it is 1.5 units thick at the
                // bottom (15.25 minus 13.75).
                moveTo(8.217f, 2.875f)
                curveTo(8.12f, 2.708f, 7.88f, 2.708f, 7.784f, 2.875f)
                lineTo(1.721f, 13.375f)
                curveTo(1.625f, 13.542f, 1.745f, 13.75f, 1.938f, 13.75f)
                horizontalLineTo(14.062f)
                curveTo(14.255f, 13.75f, 14.375f, 13.542f, 14.279f, 13.375f)
                lineTo(8.217f, 2.875f)
                close()
                // A vertical bar 1.5 wide (x 7.25 to 8.75) runs from y 4.75 to 9.75, with both
                // ends rounded at radius 0.75.
                moveTo(8f, 4.75f)
                curveTo(8.414f, 4.75f, 8.75f, 5.086f, 8.75f, 5.5f)
                verticalLineTo(9f)
                curveTo(8.75f, 9.414f, 8.414f, 9.75f, 8f, 9.75f)
                curveTo(7.586f, 9.75f, 7.25f, 9.414f, 7.25f, 9f)
                verticalLineTo(5.5f)
                curveTo(7.25f, 5.086f, 7.586f, 4.75f, 8f, 4.75f)
                close()
                // A short 1.5 by 2 capsule (y 10.75 to 12.75) sits one unit below the bar.
                moveTo(8.75f, 11.5f)
                curveTo(8.75f, 11.086f, 8.414f, 10.75f, 8f, 10.75f)
                curveTo(7.586f, 10.75f, 7.25f, 11.086f, 7.25f, 11.5f)
                verticalLineTo(12f)
                curveTo(7.25f, 12.414f, 7.586f, 12.75f, 8f, 12.75f)
                curveTo(8.414f, 12.75f, 8.75f, 12.414f, 8.75f, 12f)
                verticalLineTo(11.5f)
                close()
            }
        }
                .build()
        // The value was assigned just above, so this !! cannot meet null.
        return _AttentionStroke!!
    }

private var _AttentionStroke: ImageVector? = null
