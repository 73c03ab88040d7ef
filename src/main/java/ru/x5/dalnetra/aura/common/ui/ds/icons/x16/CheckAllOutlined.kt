/*
 * Builds the 16 dp "Small.CheckAllOutlined" vector on the first read of this HaloIcons.X16
 * extension property and stores it in a private file-level variable that later reads return. One
 * filled path draws three shapes in a 16 by 16 unit viewport. The first is an L-shaped band along
 * the left and bottom edges. The second is a rounded square frame above and to the right of the
 * band, and the third is a check mark inside the frame. The frame's hole comes from the winding
 * direction of its inner contour, so the order of points in each subpath matters.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Check All Outlined
 */
public val HaloIcons.X16.CheckAllOutlined: ImageVector
    get() {
        // Every read after the first returns the stored instance, so later reads skip building the
        // path.
        if (_CheckAllOutlined != null) {
            return _CheckAllOutlined!!
        }
        // The viewport matches the default size, so one path unit equals 1 dp when the icon is
        // drawn at 16 dp.
        _CheckAllOutlined = Builder(
            name = "Small.CheckAllOutlined", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // Only the fill paints. With a null stroke, the width, cap, join and miter settings
            // have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This is the left-and-bottom band, 1.333 units thick (x 1.333 to 2.667). It has
                // rounded ends at (2, 4) and (11.333, 14), an outer bottom-left corner of radius 2
                // and an inner corner of radius 0.667.
                moveTo(2.0f, 3.999f)
                curveTo(2.368f, 4.0f, 2.667f, 4.298f, 2.667f, 4.666f)
                verticalLineTo(12.666f)
                curveTo(2.667f, 13.035f, 2.965f, 13.333f, 3.333f, 13.333f)
                horizontalLineTo(11.333f)
                lineTo(11.468f, 13.347f)
                curveTo(11.771f, 13.409f, 12.0f, 13.678f, 12.0f, 13.999f)
                curveTo(12.0f, 14.368f, 11.701f, 14.666f, 11.333f, 14.666f)
                horizontalLineTo(3.333f)
                curveTo(2.229f, 14.666f, 1.333f, 13.771f, 1.333f, 12.666f)
                verticalLineTo(4.666f)
                curveTo(1.334f, 4.298f, 1.632f, 3.999f, 2.0f, 3.999f)
                close()
                // Outer edge of the frame, spanning x 4 to 14.666 and y 1.333 to 12 with corner
                // radius 2, traced clockwise on screen.
                moveTo(12.666f, 1.333f)
                curveTo(13.771f, 1.333f, 14.666f, 2.229f, 14.666f, 3.333f)
                verticalLineTo(10.0f)
                curveTo(14.666f, 11.105f, 13.771f, 12.0f, 12.666f, 12.0f)
                horizontalLineTo(5.999f)
                curveTo(4.895f, 12.0f, 4.0f, 11.105f, 3.999f, 10.0f)
                verticalLineTo(3.333f)
                curveTo(4.0f, 2.229f, 4.895f, 1.334f, 5.999f, 1.333f)
                horizontalLineTo(12.666f)
                close()
                // Inner edge of the frame, spanning x 5.333 to 13.333 and y 2.667 to 10.667,
                // traced counter-clockwise. Under NonZero the opposite winding cancels the outer
                // contour, leaving a frame 1.333 units thick. If this loop ran the same way as the
                // outer one, the square would fill solid and cover the check mark.
                moveTo(5.999f, 2.667f)
                curveTo(5.632f, 2.668f, 5.334f, 2.966f, 5.333f, 3.333f)
                verticalLineTo(10.0f)
                curveTo(5.334f, 10.368f, 5.632f, 10.667f, 5.999f, 10.667f)
                horizontalLineTo(12.666f)
                curveTo(13.034f, 10.667f, 13.333f, 10.368f, 13.333f, 10.0f)
                verticalLineTo(3.333f)
                curveTo(13.333f, 2.965f, 13.034f, 2.667f, 12.666f, 2.667f)
                horizontalLineTo(5.999f)
                close()
                // Check mark inside the hole. The long arm runs from its tip near (12.1, 4.8) down
                // to the vertex near (8.7, 9.3), and the short arm goes back up to about (6.5,
                // 6.5).
                moveTo(11.272f, 4.797f)
                curveTo(11.521f, 4.613f, 11.873f, 4.624f, 12.113f, 4.839f)
                curveTo(12.386f, 5.086f, 12.409f, 5.507f, 12.162f, 5.781f)
                lineTo(9.162f, 9.114f)
                curveTo(9.04f, 9.249f, 8.867f, 9.329f, 8.685f, 9.334f)
                curveTo(8.502f, 9.339f, 8.325f, 9.268f, 8.196f, 9.139f)
                lineTo(6.529f, 7.472f)
                lineTo(6.444f, 7.367f)
                curveTo(6.273f, 7.108f, 6.301f, 6.756f, 6.529f, 6.529f)
                curveTo(6.757f, 6.301f, 7.109f, 6.273f, 7.368f, 6.444f)
                lineTo(7.472f, 6.529f)
                lineTo(8.641f, 7.699f)
                lineTo(11.171f, 4.888f)
                lineTo(11.272f, 4.797f)
                close()
            }
        }
            .build()
        // The assignment above always runs before this line, so the value is non-null here.
        return _CheckAllOutlined!!
    }

/**
 * Holds the built vector for the getter; null means it has not been built yet.
 */
@Suppress("ObjectPropertyName")
private var _CheckAllOutlined: ImageVector? = null
