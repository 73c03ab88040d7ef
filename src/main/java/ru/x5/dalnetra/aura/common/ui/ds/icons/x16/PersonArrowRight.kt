/*
 * Builds a 16 by 16 vector icon of a person's head and shoulder, with a right-pointing arrow at
 * the lower right, and exposes it as an extension property on HaloIcons.X16. The first read builds
 * the ImageVector and stores it in the private field at the end of the file. Every later read
 * returns that same instance. All four outlines share one opaque black path filled under the
 * nonzero rule, so a nested outline cuts a hole only when it winds the opposite way to the one
 * around it.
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

public val HaloIcons.X16.PersonArrowRight: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so the path data below
        // is parsed only once.
        if (_PersonArrowRight != null) {
            return _PersonArrowRight!!
        }
        // The viewport matches the 16 dp default size, so one path unit equals one dp when the
        // icon is drawn at its default size.
        _PersonArrowRight = Builder(name = "Small.PersonArrowRight", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Arrow outline: a shaft 1.5 units tall (y 11.916 to 13.416) with a rounded left
                // end at x 8.583, joined at x 12.19 to a head whose tip sits near x 14.58.
                moveTo(11.803f, 10.47f)
                curveTo(12.078f, 10.195f, 12.512f, 10.178f, 12.807f, 10.418f)
                lineTo(12.863f, 10.47f)
                lineTo(14.531f, 12.136f)
                curveTo(14.805f, 12.41f, 14.822f, 12.845f, 14.582f, 13.14f)
                lineTo(14.531f, 13.196f)
                lineTo(12.863f, 14.863f)
                curveTo(12.571f, 15.156f, 12.096f, 15.156f, 11.803f, 14.863f)
                curveTo(11.51f, 14.57f, 11.51f, 14.096f, 11.803f, 13.803f)
                lineTo(12.19f, 13.416f)
                horizontalLineTo(9.333f)
                curveTo(8.919f, 13.416f, 8.583f, 13.08f, 8.583f, 12.666f)
                curveTo(8.584f, 12.252f, 8.919f, 11.916f, 9.333f, 11.916f)
                horizontalLineTo(12.19f)
                lineTo(11.803f, 11.53f)
                lineTo(11.752f, 11.473f)
                curveTo(11.512f, 11.178f, 11.529f, 10.744f, 11.803f, 10.47f)
                close()
                // Shoulder band, about 1.5 units thick with rounded ends, curving from near (3,
                // 13.3) at the lower left up to near (10.1, 10.4).
                moveTo(5.672f, 9.713f)
                curveTo(6.909f, 9.201f, 8.281f, 9.11f, 9.574f, 9.457f)
                curveTo(9.975f, 9.564f, 10.212f, 9.976f, 10.105f, 10.376f)
                curveTo(9.997f, 10.776f, 9.586f, 11.013f, 9.186f, 10.906f)
                curveTo(8.211f, 10.645f, 7.178f, 10.713f, 6.246f, 11.099f)
                curveTo(5.372f, 11.461f, 4.633f, 12.083f, 4.128f, 12.88f)
                lineTo(4.03f, 13.042f)
                lineTo(3.989f, 13.106f)
                curveTo(3.766f, 13.414f, 3.342f, 13.51f, 3.006f, 13.316f)
                curveTo(2.67f, 13.122f, 2.541f, 12.707f, 2.697f, 12.36f)
                lineTo(2.732f, 12.292f)
                lineTo(2.862f, 12.077f)
                curveTo(3.531f, 11.02f, 4.512f, 10.193f, 5.672f, 9.713f)
                close()
                // Outer head circle, radius 3.75 around (8, 4.333), traced top, right, bottom,
                // left.
                moveTo(8.0f, 0.583f)
                curveTo(10.071f, 0.583f, 11.75f, 2.262f, 11.75f, 4.333f)
                curveTo(11.75f, 6.404f, 10.071f, 8.083f, 8.0f, 8.083f)
                curveTo(5.929f, 8.083f, 4.25f, 6.404f, 4.25f, 4.333f)
                curveTo(4.25f, 2.262f, 5.929f, 0.583f, 8.0f, 0.583f)
                close()
                // The inner circle has radius 2.25 and is traced the other way round: top, left,
                // bottom, right. Its winding of -1 cancels the outer +1, so under NonZero the head
                // shows as a ring 1.5 units wide instead of a solid disc.
                moveTo(8.0f, 2.083f)
                curveTo(6.758f, 2.083f, 5.75f, 3.091f, 5.75f, 4.333f)
                curveTo(5.75f, 5.576f, 6.758f, 6.583f, 8.0f, 6.583f)
                curveTo(9.243f, 6.583f, 10.25f, 5.576f, 10.25f, 4.333f)
                curveTo(10.25f, 3.091f, 9.243f, 2.083f, 8.0f, 2.083f)
                close()
            }
        }
        .build()
        // The assertion holds because the field was assigned the built vector just above.
        return _PersonArrowRight!!
    }

private var _PersonArrowRight: ImageVector? = null
