/*
 * Supplies a 16 by 16 dp lockpad icon with a downward arrow as a lazily built Compose ImageVector.
 * The getter builds the vector on first access, stores it in a file-private nullable field, and
 * returns that same instance on every later access. The shape is one black path filled with the
 * even-odd rule, so nested contours alternate between filled and empty.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Reads or fills the shared cache in `_lockpadArrowDown`; the field is only assigned here, so a
 * non-null value is always this icon.
 */
val UnaIcons.x16.LockpadArrowDown: ImageVector
    get() {
        // Once the field is set, the getter returns early and skips rebuilding the path.
        if (_lockpadArrowDown != null) {
            return _lockpadArrowDown!!
        }
        // The viewport matches the default size, so one path unit equals 1 dp; for example, x =
        // 8.0 is the horizontal centre at 8 dp.
        _lockpadArrowDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadArrowDown",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Even-odd filling is what leaves the later contours as visible holes or islands, so
            // changing it would fill the shackle and body solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer outline runs from the shackle top at y 0.25 down to the body bottom at
                // y 15.75, with the shackle spanning x 4.25 to 11.75.
                moveTo(6.56494f, 0.535452f)
                curveTo(7.01991f, 0.346997f, 7.50754f, 0.25f, 8.0f, 0.25f)
                curveTo(8.49246f, 0.25f, 8.98009f, 0.346997f, 9.43506f, 0.535452f)
                curveTo(9.89003f, 0.723907f, 10.3034f, 1.00013f, 10.6517f, 1.34835f)
                curveTo(10.9999f, 1.69657f, 11.2761f, 2.10997f, 11.4645f, 2.56494f)
                curveTo(11.653f, 3.01991f, 11.75f, 3.50754f, 11.75f, 4.0f)
                verticalLineTo(5.35352f)
                curveTo(12.9043f, 5.67998f, 13.75f, 6.74122f, 13.75f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(13.75f, 14.5188f, 12.5188f, 15.75f, 11.0f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(3.48122f, 15.75f, 2.25f, 14.5188f, 2.25f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(2.25f, 6.74122f, 3.09575f, 5.67998f, 4.25f, 5.35352f)
                verticalLineTo(4.0f)
                curveTo(4.25f, 3.50754f, 4.347f, 3.01991f, 4.53545f, 2.56494f)
                curveTo(4.72391f, 2.10997f, 5.00013f, 1.69657f, 5.34835f, 1.34835f)
                curveTo(5.69657f, 1.00013f, 6.10997f, 0.723907f, 6.56494f, 0.535452f)
                close()
                // The inner shackle contour, from x 5.75 to 10.25, is one level deep and so
                // becomes empty, leaving a shackle ring 1.5 units thick.
                moveTo(10.0787f, 3.13896f)
                curveTo(10.1918f, 3.41194f, 10.25f, 3.70453f, 10.25f, 4.0f)
                verticalLineTo(5.25f)
                horizontalLineTo(5.75f)
                verticalLineTo(4.0f)
                curveTo(5.75f, 3.70453f, 5.8082f, 3.41195f, 5.92127f, 3.13896f)
                curveTo(6.03434f, 2.86598f, 6.20008f, 2.61794f, 6.40901f, 2.40901f)
                curveTo(6.61794f, 2.20008f, 6.86598f, 2.03434f, 7.13896f, 1.92127f)
                curveTo(7.41194f, 1.8082f, 7.70453f, 1.75f, 8.0f, 1.75f)
                curveTo(8.29547f, 1.75f, 8.58806f, 1.8082f, 8.86104f, 1.92127f)
                curveTo(9.13402f, 2.03434f, 9.38206f, 2.20008f, 9.59099f, 2.40901f)
                curveTo(9.79992f, 2.61794f, 9.96566f, 2.86598f, 10.0787f, 3.13896f)
                close()
                // The inner body rectangle, from 3.75 to 12.25 against the outer 2.25 to 13.75,
                // cuts the body down to a 1.5-unit rim.
                moveTo(5.0f, 6.75f)
                horizontalLineTo(10.9976f)
                horizontalLineTo(11.0f)
                curveTo(11.6904f, 6.75f, 12.25f, 7.30964f, 12.25f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(12.25f, 13.6904f, 11.6904f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(5.0f)
                curveTo(4.30964f, 14.25f, 3.75f, 13.6904f, 3.75f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(3.75f, 7.30964f, 4.30964f, 6.75f, 5.0f, 6.75f)
                close()
                // The arrow lies inside the body hole, so even-odd fills it again; its stem is 1.5
                // wide, from x 7.25 to 8.75, and its tip is at y 13.25.
                moveTo(8.53033f, 13.0303f)
                curveTo(8.38968f, 13.171f, 8.19891f, 13.25f, 8.0f, 13.25f)
                curveTo(7.80108f, 13.25f, 7.61032f, 13.171f, 7.46967f, 13.0303f)
                lineTo(5.46967f, 11.0303f)
                curveTo(5.17678f, 10.7374f, 5.17678f, 10.2625f, 5.46967f, 9.96965f)
                curveTo(5.76257f, 9.67676f, 6.23744f, 9.67676f, 6.53033f, 9.96965f)
                lineTo(7.25f, 10.6893f)
                verticalLineTo(8.5f)
                curveTo(7.25f, 8.08579f, 7.58579f, 7.75f, 8.0f, 7.75f)
                curveTo(8.41421f, 7.75f, 8.75f, 8.08579f, 8.75f, 8.5f)
                verticalLineTo(10.6893f)
                lineTo(9.46969f, 9.96965f)
                curveTo(9.76258f, 9.67676f, 10.2375f, 9.67676f, 10.5303f, 9.96965f)
                curveTo(10.8232f, 10.2625f, 10.8232f, 10.7374f, 10.5303f, 11.0303f)
                lineTo(8.53033f, 13.0303f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion cannot fail here.
        return _lockpadArrowDown!!
    }

/**
 * Holds the built vector for the icon getter; it starts as null until the first read.
 */
private var _lockpadArrowDown: ImageVector? = null
