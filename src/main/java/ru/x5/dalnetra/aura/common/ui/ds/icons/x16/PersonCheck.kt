/*
 * Builds a 16 by 16 vector icon of a person's head and shoulder, with a check mark at the lower
 * right, and exposes it as an extension property on HaloIcons.X16. The first read builds the
 * ImageVector and keeps it in the private field below. Later reads return that stored instance.
 * One opaque black path holds the check mark, the shoulder band and two concentric circles, filled
 * under the nonzero rule.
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

public val HaloIcons.X16.PersonCheck: ImageVector
    get() {
        // Skips rebuilding when an earlier read has already stored the vector.
        if (_PersonCheck != null) {
            return _PersonCheck!!
        }
        _PersonCheck = Builder(name = "Small.PersonCheck", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Check mark outline: it starts at the rounded end of the long arm near (14, 11.3)
                // and runs down to a rounded bottom near y 15.4. It then climbs the short arm to
                // its rounded end near (9.4, 13.3) and returns through the inner corner at
                // (11.333, 13.606).
                moveTo(13.47f, 11.47f)
                curveTo(13.763f, 11.177f, 14.238f, 11.177f, 14.531f, 11.47f)
                curveTo(14.823f, 11.763f, 14.823f, 12.237f, 14.531f, 12.53f)
                lineTo(11.863f, 15.197f)
                curveTo(11.571f, 15.49f, 11.096f, 15.49f, 10.803f, 15.197f)
                lineTo(9.47f, 13.863f)
                curveTo(9.177f, 13.57f, 9.177f, 13.096f, 9.47f, 12.803f)
                curveTo(9.763f, 12.51f, 10.238f, 12.51f, 10.531f, 12.803f)
                lineTo(11.333f, 13.606f)
                lineTo(13.47f, 11.47f)
                close()
                // Shoulder band, about 1.5 units thick, rising from a rounded end near (3, 13.3)
                // to a rounded end near (11.2, 10.7), above and left of the check mark.
                moveTo(6.425f, 9.457f)
                curveTo(7.197f, 9.25f, 8.002f, 9.198f, 8.794f, 9.302f)
                curveTo(9.586f, 9.406f, 10.349f, 9.666f, 11.041f, 10.065f)
                curveTo(11.4f, 10.273f, 11.523f, 10.731f, 11.316f, 11.09f)
                curveTo(11.108f, 11.448f, 10.65f, 11.571f, 10.291f, 11.364f)
                curveTo(9.77f, 11.063f, 9.195f, 10.868f, 8.598f, 10.789f)
                curveTo(8.001f, 10.711f, 7.395f, 10.75f, 6.814f, 10.906f)
                curveTo(6.232f, 11.062f, 5.688f, 11.331f, 5.21f, 11.697f)
                curveTo(4.792f, 12.018f, 4.433f, 12.408f, 4.148f, 12.85f)
                lineTo(4.03f, 13.042f)
                lineTo(3.989f, 13.106f)
                curveTo(3.766f, 13.414f, 3.342f, 13.51f, 3.006f, 13.316f)
                curveTo(2.67f, 13.122f, 2.541f, 12.707f, 2.697f, 12.36f)
                lineTo(2.732f, 12.292f)
                lineTo(2.888f, 12.036f)
                curveTo(3.266f, 11.45f, 3.742f, 10.932f, 4.296f, 10.507f)
                curveTo(4.93f, 10.021f, 5.654f, 9.664f, 6.425f, 9.457f)
                close()
                // Outer head circle, radius 3.75 around (8, 4.333), traced top, right, bottom,
                // left.
                moveTo(8.0f, 0.583f)
                curveTo(10.071f, 0.583f, 11.75f, 2.262f, 11.75f, 4.333f)
                curveTo(11.75f, 6.404f, 10.071f, 8.083f, 8.0f, 8.083f)
                curveTo(5.929f, 8.083f, 4.25f, 6.404f, 4.25f, 4.333f)
                curveTo(4.25f, 2.262f, 5.929f, 0.583f, 8.0f, 0.583f)
                close()
                // This circle is traced the opposite way round, so its winding of -1 cancels the
                // outer +1. Under NonZero the head becomes a ring 1.5 units wide, since 3.75 minus
                // 2.25 is 1.5.
                moveTo(8.0f, 2.083f)
                curveTo(6.758f, 2.083f, 5.75f, 3.091f, 5.75f, 4.333f)
                curveTo(5.75f, 5.576f, 6.758f, 6.583f, 8.0f, 6.583f)
                curveTo(9.243f, 6.583f, 10.25f, 5.576f, 10.25f, 4.333f)
                curveTo(10.25f, 3.091f, 9.243f, 2.083f, 8.0f, 2.083f)
                close()
            }
        }
        .build()
        // Returns the vector that was just stored in the field.
        return _PersonCheck!!
    }

private var _PersonCheck: ImageVector? = null
