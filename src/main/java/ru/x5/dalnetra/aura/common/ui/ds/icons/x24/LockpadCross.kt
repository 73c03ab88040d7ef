/*
 * Defines a 24 by 24 dp vector icon on HaloIcons.X24 that is built on first read and then reused
 * from a private file-level variable. Its even-odd path draws a padlock whose shackle is attached
 * only on the right. The body is hollow, and a filled cross sits inside it. The caching and
 * viewport work as in the sibling icon files. Only the name string and the path data differ.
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
 * Null until the first read of the property below; afterwards it holds the single built instance
 * returned on every read.
 */
private var _LockpadCross: ImageVector? = null

public val HaloIcons.X24.LockpadCross: ImageVector
    get() {
        if (_LockpadCross != null) {
            return _LockpadCross!!
        }
        _LockpadCross = ImageVector.Builder(
            name = "Medium.LockpadCross",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Even-odd fill makes the body hole render empty, because it is inside two subpaths.
            // The cross sits inside three subpaths, so it renders filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // One subpath covers both shackle and body. It starts at the left end of the arch,
                // (9,1.804), sweeps over the top to (18,7) and goes down the right leg. It then
                // traces the body and comes back along its top edge.
                moveTo(9.0f, 1.804f)
                curveTo(9.912f, 1.277f, 10.947f, 1.0f, 12.0f, 1.0f)
                curveTo(13.053f, 1.0f, 14.088f, 1.277f, 15.0f, 1.804f)
                curveTo(15.912f, 2.33f, 16.67f, 3.088f, 17.196f, 4.0f)
                curveTo(17.723f, 4.912f, 18.0f, 5.947f, 18.0f, 7.0f)
                verticalLineTo(9.0f)
                curveTo(18.0f, 9.042f, 17.997f, 9.083f, 17.992f, 9.124f)
                curveTo(19.722f, 9.565f, 21.0f, 11.133f, 21.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(21.0f, 21.209f, 19.209f, 23.0f, 17.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.791f, 23.0f, 3.0f, 21.209f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                // After the top-left body corner, the outline runs along y=9 only to x=16 and
                // rises up the inside of the right leg. Because of this, no left leg joins the
                // body.
                curveTo(3.0f, 10.791f, 4.791f, 9.0f, 7.0f, 9.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(7.0f)
                curveTo(16.0f, 6.298f, 15.815f, 5.608f, 15.464f, 5.0f)
                curveTo(15.113f, 4.392f, 14.608f, 3.887f, 14.0f, 3.536f)
                curveTo(13.392f, 3.185f, 12.702f, 3.0f, 12.0f, 3.0f)
                // The inner arch stops at (10,3.536). Two curves through (8.634,3.17) form a
                // rounded cap back to the start, so the left end of the shackle hangs free above
                // the body.
                curveTo(11.298f, 3.0f, 10.608f, 3.185f, 10.0f, 3.536f)
                curveTo(9.522f, 3.812f, 8.91f, 3.648f, 8.634f, 3.17f)
                curveTo(8.358f, 2.692f, 8.522f, 2.08f, 9.0f, 1.804f)
                close()
                // The body hole spans x 5 to 19 and y 11 to 21 with corner radius 2, leaving a
                // 2-unit wall.
                moveTo(5.0f, 13.0f)
                curveTo(5.0f, 11.895f, 5.895f, 11.0f, 7.0f, 11.0f)
                horizontalLineTo(17.0f)
                curveTo(18.105f, 11.0f, 19.0f, 11.895f, 19.0f, 13.0f)
                verticalLineTo(19.0f)
                curveTo(19.0f, 20.105f, 18.105f, 21.0f, 17.0f, 21.0f)
                horizontalLineTo(7.0f)
                curveTo(5.895f, 21.0f, 5.0f, 20.105f, 5.0f, 19.0f)
                verticalLineTo(13.0f)
                close()
                // The cross is centred on (12,16). Its inner corners sit 1.414 units from the
                // centre along each axis, at (12,14.586), (10.586,16), (12,17.414) and
                // (13.414,16). Each diagonal arm ends in a rounded cap.
                moveTo(12.0f, 14.586f)
                lineTo(10.707f, 13.293f)
                curveTo(10.317f, 12.902f, 9.683f, 12.902f, 9.293f, 13.293f)
                curveTo(8.902f, 13.683f, 8.902f, 14.317f, 9.293f, 14.707f)
                lineTo(10.586f, 16.0f)
                lineTo(9.293f, 17.293f)
                curveTo(8.902f, 17.683f, 8.902f, 18.317f, 9.293f, 18.707f)
                curveTo(9.683f, 19.098f, 10.317f, 19.098f, 10.707f, 18.707f)
                lineTo(12.0f, 17.414f)
                lineTo(13.293f, 18.707f)
                curveTo(13.683f, 19.098f, 14.317f, 19.098f, 14.707f, 18.707f)
                curveTo(15.098f, 18.317f, 15.098f, 17.683f, 14.707f, 17.293f)
                lineTo(13.414f, 16.0f)
                lineTo(14.707f, 14.707f)
                curveTo(15.098f, 14.317f, 15.098f, 13.683f, 14.707f, 13.293f)
                curveTo(14.317f, 12.902f, 13.683f, 12.902f, 13.293f, 13.293f)
                lineTo(12.0f, 14.586f)
                close()
            }
        }.build()
        // The assignment above always runs before this line when the cache was empty, so the
        // assertion cannot meet null here.
        return _LockpadCross!!
    }
