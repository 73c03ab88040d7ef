/*
 * Supplies a 24 by 24 dp crossed-out padlock icon as an extension property on UnaIcons.x24, cached
 * in the private _lockpadCrossed after the first read. The vector is one black even-odd path made
 * of three subpaths. The first is the upper-right part of the lock. The second is the diagonal
 * slash merged with the lower-left lock outline. The third is the lower-left body interior, cut
 * out as a hole. Diagonal gaps keep the lock outline from touching the slash.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.LockpadCrossed: ImageVector
    get() {
        // After the first build, each read returns the cached vector instead of rebuilding the
        // path.
        if (_lockpadCrossed != null) {
            return _lockpadCrossed!!
        }
        _lockpadCrossed = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadCrossed", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Even-odd fill lets the third subpath, which lies inside the second, punch out the
            // body interior while the slash and walls stay solid.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath: it starts at the shackle top (12,1) and runs the inner shackle
                // edge and the body's upper-right walls, ending back on the outer shackle arc.
                moveTo(12.0f, 1.0f)
                curveTo(10.1194f, 1.0f, 8.4408f, 1.86524f, 7.34069f, 3.21937f)
                // Each lineTo in this subpath runs at 45 degrees, parallel to the slash; for
                // example, (13.12,9) to (15.12,11) moves 2 right and 2 down.
                lineTo(8.76636f, 4.64504f)
                curveTo(9.49379f, 3.64791f, 10.6712f, 3.0f, 12.0f, 3.0f)
                curveTo(14.2091f, 3.0f, 16.0f, 4.79086f, 16.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(13.1213f)
                lineTo(15.1213f, 11.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 11.0f, 19.0f, 11.8954f, 19.0f, 13.0f)
                // The inner right wall stops at y 14.8787 and resumes on the outer wall at
                // (21,16.8787), a 2 by 2 diagonal step along the gap beside the slash.
                verticalLineTo(14.8787f)
                lineTo(21.0f, 16.8787f)
                verticalLineTo(13.0f)
                curveTo(21.0f, 11.1334f, 19.7215f, 9.56545f, 17.9924f, 9.12407f)
                curveTo(17.9974f, 9.08342f, 18.0f, 9.04201f, 18.0f, 9.0f)
                verticalLineTo(7.0f)
                curveTo(18.0f, 3.68629f, 15.3137f, 1.0f, 12.0f, 1.0f)
                close()
                // Second subpath: it starts on the left shackle stub at (6,7.414) and runs along
                // one edge of the slash to a round cap of radius 1 around (3,3). It returns along
                // the other edge to a second cap around (21,21), then follows the body's
                // lower-right corner, bottom and left wall back up.
                moveTo(6.0f, 7.41421f)
                lineTo(2.29289f, 3.70711f)
                curveTo(1.90237f, 3.31658f, 1.90237f, 2.68342f, 2.29289f, 2.29289f)
                curveTo(2.68342f, 1.90237f, 3.31658f, 1.90237f, 3.70711f, 2.29289f)
                lineTo(21.7071f, 20.2929f)
                curveTo(22.0976f, 20.6834f, 22.0976f, 21.3166f, 21.7071f, 21.7071f)
                curveTo(21.3166f, 22.0976f, 20.6834f, 22.0976f, 20.2929f, 21.7071f)
                // The slash edge stops at (20.106,21.52), where the outer body's lower-right
                // corner takes over, so the slash and the body bottom form one outline.
                lineTo(20.1062f, 21.5204f)
                curveTo(19.3728f, 22.4232f, 18.2538f, 23.0f, 17.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 23.0f, 3.0f, 21.2091f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(3.0f, 11.1334f, 4.27853f, 9.56545f, 6.00762f, 9.12407f)
                curveTo(6.00259f, 9.08342f, 6.0f, 9.04201f, 6.0f, 9.0f)
                verticalLineTo(7.41421f)
                close()
                // Third subpath: the body interior with corners of radius 2, cut off by the
                // diagonal from (9.586,11) to (18.677,20.09) running beside the slash. Under
                // even-odd it becomes a hole in the second subpath.
                moveTo(18.6766f, 20.0908f)
                curveTo(18.3198f, 20.6382f, 17.7021f, 21.0f, 17.0f, 21.0f)
                horizontalLineTo(7.0f)
                curveTo(5.89543f, 21.0f, 5.0f, 20.1046f, 5.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(5.0f, 11.8954f, 5.89543f, 11.0f, 7.0f, 11.0f)
                horizontalLineTo(9.58579f)
                lineTo(18.6766f, 20.0908f)
                close()
            }
        }
            .build()
        // This is non-null because the assignment above always runs before this return.
        return _lockpadCrossed!!
    }

/**
 * Cache for the built vector, null until the first read and separate from the Lockpad cache.
 */
private var _lockpadCrossed: ImageVector? = null

@Composable
@Preview(name = "LockpadCrossed", group = "Icons24", showBackground = true)
private fun IconPreview() {
    // Renders the crossed icon with the default tint and no content description, in the Icons24
    // preview group alongside Lockpad.
    UnaThemeV2 { Icon(imageVector = UnaIcons.x24.LockpadCrossed, contentDescription = null) }
}
