/*
 * Builds a 24-unit vector icon of an open padlock with a cross on its body and exposes it as an
 * extension property. The vector is built on first read and kept in a file-private field for later
 * reads. It is a single black even-odd path with three nested outlines. The first is the body plus
 * a shackle joined only on its right side. The second is an inner rectangle that hollows the body.
 * The third is a cross that the even-odd rule fills again inside that hollow.
 */
package ru.x5.una.kmp.ui.icons.x24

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
 * Lazy getter: builds and stores the vector only while the backing field is null, and otherwise
 * returns the stored one.
 */
val UnaIcons.x24.LockpadCross: ImageVector
    get() {
        if (_lockpadCross != null) {
            return _lockpadCross!!
        }
        _lockpadCross = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadCross",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is opaque black and stroke is null, so only the fill and the EvenOdd rule
            // shape the result.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1F,
                stroke = null,
                strokeAlpha = 1F,
                strokeLineWidth = 0F,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4F,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts on the shackle's left end at (9,1.80385). The outer edge is a
                // radius-6 arc about (12,7), split into four curves that run clockwise to (18,7).
                moveTo(9f, 1.80385f)
                curveTo(9.91212f, 1.27724f, 10.9468f, 1f, 12f, 1f)
                curveTo(13.0532f, 1f, 14.0879f, 1.27724f, 15f, 1.80385f)
                curveTo(15.9121f, 2.33046f, 16.6695f, 3.08788f, 17.1962f, 4f)
                curveTo(17.7228f, 4.91212f, 18f, 5.94678f, 18f, 7f)
                verticalLineTo(9f)
                // From here down the right side and around the bottom, the body outline matches
                // the one in the closed-lock icon: x 3 to 21, radius-4 bottom corners.
                curveTo(18f, 9.04201f, 17.9974f, 9.08342f, 17.9924f, 9.12407f)
                curveTo(19.7215f, 9.56545f, 21f, 11.1334f, 21f, 13f)
                verticalLineTo(19f)
                curveTo(21f, 21.2091f, 19.2091f, 23f, 17f, 23f)
                horizontalLineTo(7f)
                curveTo(4.79086f, 23f, 3f, 21.2091f, 3f, 19f)
                verticalLineTo(13f)
                // The upper-left corner closes at (7,9), and the body's top edge runs straight to
                // x=16. No left shackle leg rises from the body, which leaves the shackle open on
                // that side.
                curveTo(3f, 10.7909f, 4.79086f, 9f, 7f, 9f)
                horizontalLineTo(16f)
                verticalLineTo(7f)
                // Inner edge of the shackle: a radius-4 arc about (12,7), traced back from (16,7)
                // to (10,3.5359).
                curveTo(16f, 6.29785f, 15.8152f, 5.60808f, 15.4641f, 5f)
                curveTo(15.113f, 4.39192f, 14.6081f, 3.88697f, 14f, 3.5359f)
                curveTo(13.3919f, 3.18483f, 12.7021f, 3f, 12f, 3f)
                curveTo(11.2979f, 3f, 10.6081f, 3.18483f, 10f, 3.5359f)
                // These two curves form a radius-1 round cap. Its chord from (10,3.5359) to
                // (9,1.80385) is 2 units long, and it joins the inner arc back to the starting
                // point.
                curveTo(9.52171f, 3.81204f, 8.91012f, 3.64817f, 8.63397f, 3.16987f)
                curveTo(8.35783f, 2.69158f, 8.52171f, 2.07999f, 9f, 1.80385f)
                close()
                // Rectangle
                moveTo(5f, 13f)
                // Inner rectangle: x 5 to 19 and y 11 to 21 with radius-2 corners. It is cut out
                // of the body and leaves a 2-unit wall.
                curveTo(5f, 11.8954f, 5.89543f, 11f, 7f, 11f)
                horizontalLineTo(17f)
                curveTo(18.1046f, 11f, 19f, 11.8954f, 19f, 13f)
                verticalLineTo(19f)
                curveTo(19f, 20.1046f, 18.1046f, 21f, 17f, 21f)
                horizontalLineTo(7f)
                curveTo(5.89543f, 21f, 5f, 20.1046f, 5f, 19f)
                verticalLineTo(13f)
                close()
                // Cross
                moveTo(12f, 14.5858f)
                // The cross is centred on (12,16). Its inner corners sit 1.4142 units from the
                // centre along each axis. Each of the four diagonal arms ends in a radius-1 round
                // cap. As the third nesting level, it is filled.
                lineTo(10.7071f, 13.2929f)
                curveTo(10.3166f, 12.9024f, 9.68342f, 12.9024f, 9.29289f, 13.2929f)
                curveTo(8.90237f, 13.6834f, 8.90237f, 14.3166f, 9.29289f, 14.7071f)
                lineTo(10.5858f, 16f)
                lineTo(9.29289f, 17.2929f)
                curveTo(8.90237f, 17.6834f, 8.90237f, 18.3166f, 9.29289f, 18.7071f)
                curveTo(9.68342f, 19.0976f, 10.3166f, 19.0976f, 10.7071f, 18.7071f)
                lineTo(12f, 17.4142f)
                lineTo(13.2929f, 18.7071f)
                curveTo(13.6834f, 19.0976f, 14.3166f, 19.0976f, 14.7071f, 18.7071f)
                curveTo(15.0976f, 18.3166f, 15.0976f, 17.6834f, 14.7071f, 17.2929f)
                lineTo(13.4142f, 16f)
                lineTo(14.7071f, 14.7071f)
                curveTo(15.0976f, 14.3166f, 15.0976f, 13.6834f, 14.7071f, 13.2929f)
                curveTo(14.3166f, 12.9024f, 13.6834f, 12.9024f, 13.2929f, 13.2929f)
                lineTo(12f, 14.5858f)
                close()
            }
        }.build()

        // Returns the instance stored above.
        return _lockpadCross!!
    }

/**
 * Backing cache for the getter. It is null until the first read.
 */
private var _lockpadCross: ImageVector? = null
