/*
 * Builds a 24 by 24 vector icon on first read of this extension property, then returns the same
 * ImageVector on every later read. The getter and the file-private field below share the cached
 * vector. On the first read the getter runs Builder with one black path and stores the result in
 * the field. That path has four closed subpaths: a band shaped like a tag outline, a small dot, a
 * disc, and a plus sign inside the disc.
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

public val HaloIcons.X24.PriceTagPlus: ImageVector
    get() {
        // A non-null field means the vector was already built, so the path data is not run again.
        if (_PriceTagPlus != null) {
            return _PriceTagPlus!!
        }
        // The viewport matches the 24.dp default size, so one path unit equals one dp when drawn
        // at that size.
        _PriceTagPlus = Builder(name = "Medium.PriceTagPlus", defaultWidth = 24.dp,
                defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With EvenOdd filling, an area covered by two subpaths is left empty, so the plus
            // drawn over the disc shows as a cutout.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // This band is two units thick, running from inner edge y 4.243 to outer edge y
                // 2.243 along the top. Its two ends are rounded caps at the right side and the
                // lower left.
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
                // Four quarter curves draw a dot of radius about 0.707 centred near (16.849,
                // 6.778).
                moveTo(17.556f, 7.485f)
                curveTo(17.166f, 7.876f, 16.533f, 7.876f, 16.142f, 7.485f)
                curveTo(15.752f, 7.095f, 15.752f, 6.462f, 16.142f, 6.071f)
                curveTo(16.533f, 5.681f, 17.166f, 5.681f, 17.556f, 6.071f)
                curveTo(17.947f, 6.462f, 17.947f, 7.095f, 17.556f, 7.485f)
                close()
                // This is a circle of radius 6 centred at (16, 17); 3.314 is about 0.552 times 6,
                // the usual Bézier factor for a quarter circle.
                moveTo(22.0f, 17.0f)
                curveTo(22.0f, 20.314f, 19.314f, 23.0f, 16.0f, 23.0f)
                curveTo(12.686f, 23.0f, 10.0f, 20.314f, 10.0f, 17.0f)
                curveTo(10.0f, 13.686f, 12.686f, 11.0f, 16.0f, 11.0f)
                curveTo(19.314f, 11.0f, 22.0f, 13.686f, 22.0f, 17.0f)
                close()
                // The plus arms are two units wide (15 to 17) with ends rounded at radius 1, all
                // within the disc.
                moveTo(16.0f, 13.5f)
                curveTo(16.552f, 13.5f, 17.0f, 13.948f, 17.0f, 14.5f)
                verticalLineTo(16.0f)
                horizontalLineTo(18.5f)
                curveTo(19.052f, 16.0f, 19.5f, 16.448f, 19.5f, 17.0f)
                curveTo(19.5f, 17.552f, 19.052f, 18.0f, 18.5f, 18.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.5f)
                curveTo(17.0f, 20.052f, 16.552f, 20.5f, 16.0f, 20.5f)
                curveTo(15.448f, 20.5f, 15.0f, 20.052f, 15.0f, 19.5f)
                verticalLineTo(18.0f)
                horizontalLineTo(13.5f)
                curveTo(12.948f, 18.0f, 12.5f, 17.552f, 12.5f, 17.0f)
                curveTo(12.5f, 16.448f, 12.948f, 16.0f, 13.5f, 16.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(14.5f)
                curveTo(15.0f, 13.948f, 15.448f, 13.5f, 16.0f, 13.5f)
                close()
            }
        }
        .build()
        // The field was assigned just above, so this returns the newly built vector.
        return _PriceTagPlus!!
    }

/**
 * Holds the built vector; it stays null until the first read of the property.
 */
private var _PriceTagPlus: ImageVector? = null
