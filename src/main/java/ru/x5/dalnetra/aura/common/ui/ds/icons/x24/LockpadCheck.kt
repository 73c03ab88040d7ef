/*
 * Defines a 24 by 24 dp vector icon as an extension property on HaloIcons.X24. It is built on
 * first read and kept in a private file-level variable, so later reads return the same
 * ImageVector. The one path uses even-odd fill, so nested subpaths alternate between filled and
 * empty. The result is a closed-arch padlock outline with a hollow body and a filled check shape
 * inside it.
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
 * Null until the getter first runs; after that it holds the built vector that every later read
 * returns.
 */
private var _LockpadCheck: ImageVector? = null

public val HaloIcons.X24.LockpadCheck: ImageVector
    get() {
        if (_LockpadCheck != null) {
            return _LockpadCheck!!
        }
        // The viewport equals the default size, so at default size one path unit is one dp and
        // every coordinate below lies between 0 and 24.
        _LockpadCheck = ImageVector.Builder(
            name = "Medium.LockpadCheck",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Under EvenOdd, a point is filled when it lies inside an odd number of subpaths. The
            // arch gap and body hole are inside two subpaths and render empty. The check is inside
            // three and renders filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer outline: an arch from (6,7) over y=1 to (18,7), short legs down to y≈9.1,
                // then a body spanning x 3 to 21 down to y=23 with bottom corners of radius 4.
                moveTo(6.0f, 7.0f)
                curveTo(6.0f, 3.686f, 8.686f, 1.0f, 12.0f, 1.0f)
                curveTo(15.314f, 1.0f, 18.0f, 3.686f, 18.0f, 7.0f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 9.042f, 17.997f, 9.083f, 17.992f, 9.124f)
                curveTo(19.722f, 9.565f, 21.0f, 11.133f, 21.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 21.209f, 19.209f, 23.0f, 17.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.791f, 23.0f, 3.0f, 21.209f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(3.0f, 11.133f, 4.279f, 9.565f, 6.008f, 9.124f)
                curveTo(6.003f, 9.083f, 6.0f, 9.042f, 6.0f, 9.0f)
                verticalLineTo(7.0f)
                close()
                // The space under the arch, x 8 to 16 and y 3 to 9, leaves a shackle 2 units thick
                // on each side and on top.
                moveTo(16.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(7.0f)
                curveTo(8.0f, 4.791f, 9.791f, 3.0f, 12.0f, 3.0f)
                curveTo(14.209f, 3.0f, 16.0f, 4.791f, 16.0f, 7.0f)
                close()
                // The body hole spans x 5 to 19 and y 11 to 21 with corner radius 2, leaving a
                // 2-unit wall inside the outer body.
                moveTo(7.0f, 11.0f)
                curveTo(5.895f, 11.0f, 5.0f, 11.895f, 5.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(5.0f, 20.105f, 5.895f, 21.0f, 7.0f, 21.0f)
                horizontalLineTo(17.0f)
                curveTo(18.105f, 21.0f, 19.0f, 20.105f, 19.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(19.0f, 11.895f, 18.105f, 11.0f, 17.0f, 11.0f)
                horizontalLineTo(7.0f)
                close()
                // The check runs from the short stroke near (8.3,15.3) to the elbow at (11,16.586)
                // and up to (15.7,13.3). The curves round each end.
                moveTo(15.707f, 14.707f)
                curveTo(16.098f, 14.317f, 16.098f, 13.683f, 15.707f, 13.293f)
                curveTo(15.317f, 12.902f, 14.683f, 12.902f, 14.293f, 13.293f)
                lineTo(11.0f, 16.586f)
                lineTo(9.707f, 15.293f)
                curveTo(9.317f, 14.902f, 8.683f, 14.902f, 8.293f, 15.293f)
                curveTo(7.902f, 15.683f, 7.902f, 16.317f, 8.293f, 16.707f)
                lineTo(10.293f, 18.707f)
                curveTo(10.683f, 19.098f, 11.317f, 19.098f, 11.707f, 18.707f)
                lineTo(15.707f, 14.707f)
                close()
            }
        }.build()
        return _LockpadCheck!!
    }
