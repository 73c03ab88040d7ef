/*
 * Builds a 24×24 dp padlock icon crossed by a diagonal slash, as an extension property on
 * UnaIcons.x24, stored in a file-private variable after the first read. Its even-odd path has
 * three subpaths. The first is the shackle's right part with the body's upper-right corner. The
 * second is the slash joined to the rest of the body outline. The third is the body hole below the
 * slash.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read. After that it is the instance returned by every later read.
 */
private var lockpadCrossedCache: ImageVector? = null

val UnaIcons.x24.LockpadCrossed: ImageVector
    get() {
        if (lockpadCrossedCache != null) {
            return lockpadCrossedCache!!
        }
        lockpadCrossedCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadCrossed",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path (
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {

                // Right piece: its cut edges (7.34,3.22)–(8.77,4.65), (13.12,9)–(15.12,11) and
                // (19,14.88)–(21,16.88) all lie on the line x − y ≈ 4.12. That line is parallel to
                // the slash, so a gap opens between this piece and the slash.
                moveTo(12.0f, 1.0f)
                curveTo(10.1194f, 1.0f, 8.4408f, 1.86524f, 7.34069f, 3.21937f)
                lineTo(8.76636f, 4.64504f)
                curveTo(9.49379f, 3.64791f, 10.6712f, 3.0f, 12.0f, 3.0f)
                curveTo(14.2091f, 3.0f, 16.0f, 4.79086f, 16.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(13.1213f)
                lineTo(15.1213f, 11.0f)
                horizontalLineTo(17.0f)
                curveTo(18.1046f, 11.0f, 19.0f, 11.8954f, 19.0f, 13.0f)
                verticalLineTo(14.8787f)
                lineTo(21.0f, 16.8787f)
                verticalLineTo(13.0f)
                curveTo(21.0f, 11.1334f, 19.7215f, 9.56545f, 17.9924f, 9.12407f)
                curveTo(17.9974f, 9.08342f, 18.0f, 9.04201f, 18.0f, 9.0f)
                verticalLineTo(7.0f)
                curveTo(18.0f, 3.68629f, 15.3137f, 1.0f, 12.0f, 1.0f)
                close()
                // Starts where the left shackle leg meets the slash's upper edge (6 − 7.414 ≈
                // −1.414). Its edges at x − y = ±1.414 make the slash 2 units wide, with round
                // caps of radius 1 centred on (3,3) and (21,21).
                moveTo(6.0f, 7.41421f)
                lineTo(2.29289f, 3.70711f)
                curveTo(1.90237f, 3.31658f, 1.90237f, 2.68342f, 2.29289f, 2.29289f)
                curveTo(2.68342f, 1.90237f, 3.31658f, 1.90237f, 3.70711f, 2.29289f)
                lineTo(21.7071f, 20.2929f)
                curveTo(22.0976f, 20.6834f, 22.0976f, 21.3166f, 21.7071f, 21.7071f)
                curveTo(21.3166f, 22.0976f, 20.6834f, 22.0976f, 20.2929f, 21.7071f)
                // Leaves the slash and wraps the body's lower-left outline back to the shackle
                // leg.
                lineTo(20.1062f, 21.5204f)
                curveTo(19.3728f, 22.4232f, 18.2538f, 23.0f, 17.0f, 23.0f)
                horizontalLineTo(7.0f)
                curveTo(4.79086f, 23.0f, 3.0f, 21.2091f, 3.0f, 19.0f)
                verticalLineTo(13.0f)
                curveTo(3.0f, 11.1334f, 4.27853f, 9.56545f, 6.00762f, 9.12407f)
                curveTo(6.00259f, 9.08342f, 6.0f, 9.04201f, 6.0f, 9.0f)
                verticalLineTo(7.41421f)
                close()
                // Hole whose diagonal edge lies on the slash's lower edge, so only the 2-unit
                // frame and the slash stay filled.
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
        }.build()
        return lockpadCrossedCache!!
    }
