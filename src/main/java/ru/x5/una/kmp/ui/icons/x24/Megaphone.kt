/*
 * Supplies a 24 by 24 dp line-art icon as an extension property on UnaIcons.x24: a horn flaring
 * right from a body with a rounded left end, and a slanted handle below. The getter builds an
 * ImageVector once, stores it in the private nullable field and returns that stored instance on
 * later reads. The shape is one black path of four subpaths filled by the even-odd rule, so the
 * three subpaths inside the outer outline become holes.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

// Built on first access and cached afterwards.
private var _megaphone: ImageVector? = null

public val UnaIcons.x24.Megaphone: ImageVector
    get() {
        // A null field means the vector has not been built yet. The double-bang is needed because
        // a mutable top-level property cannot be smart-cast after the check.
        if (_megaphone != null) {
            return _megaphone!!
        }
        // Viewport units map one to one onto the 24 dp default size, so every coordinate below is
        // in dp at that size.
        _megaphone = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Megaphone",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Fill is opaque black with no stroke, so the stroke width, cap, join and miter have
            // no visible effect. EvenOdd matters here: a point covered by two subpaths, such as
            // one inside both the body hole and the outer outline, counts twice and is left empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner hole of the horn: a quadrilateral with a vertical left edge at x = 15 (y
                // 7.535 to 13.465) and a vertical right edge at x = 19 (y 4.868 to 16.131). It
                // leaves a 2-unit wall between x 13 and 15, next to the body hole.
                moveTo(x = 19.0f, y = 4.86848f)
                lineTo(x = 15.0f, y = 7.53516f)
                verticalLineTo(y = 13.4648f)
                lineTo(x = 19.0f, y = 16.1314f)
                verticalLineTo(y = 4.86848f)
                close()
                // Outer outline. It runs from the top of the horn across the top of the body and
                // around its rounded left end. It then goes down and around the handle, back up to
                // the horn's lower flare, and around the rounded right end of the horn.
                moveTo(x = 17.8906f, y = 3.20438f)
                lineTo(x = 13.6973f, y = 5.99995f)
                horizontalLineTo(x = 6.5f)
                // Quarter-ellipse corner of radius 4.5 about (6.5, 10.5): 6.5 - 4.5 = 2, and the
                // control offset 2.485 is 4.5 times the usual 0.5523 circle factor.
                curveTo(
                    x1 = 4.01472f,
                    y1 = 5.99995f,
                    x2 = 2.0f,
                    y2 = 8.01467f,
                    x3 = 2.0f,
                    y3 = 10.4999f,
                )
                curveTo(
                    x1 = 2.0f,
                    y1 = 12.6468f,
                    x2 = 3.50343f,
                    y2 = 14.4426f,
                    x3 = 5.5149f,
                    y3 = 14.8918f,
                )
                // The handle edges slant at 60 degrees: from (6.634, 16.830) to (8.634, 20.294) is
                // 2 across and about 3.464 down.
                lineTo(x = 6.63397f, y = 16.8301f)
                lineTo(x = 8.63397f, y = 20.2942f)
                curveTo(
                    x1 = 9.18626f,
                    y1 = 21.2508f,
                    x2 = 10.4094f,
                    y2 = 21.5785f,
                    x3 = 11.366f,
                    y3 = 21.0262f,
                )
                lineTo(x = 13.0981f, y = 20.0262f)
                curveTo(
                    x1 = 14.0547f,
                    y1 = 19.474f,
                    x2 = 14.3824f,
                    y2 = 18.2508f,
                    x3 = 13.8301f,
                    y3 = 17.2942f,
                )
                lineTo(x = 12.5055f, y = 15.0f)
                horizontalLineTo(x = 13.6972f)
                lineTo(x = 17.8906f, y = 17.7955f)
                curveTo(
                    x1 = 19.2197f,
                    y1 = 18.6816f,
                    x2 = 21.0f,
                    y2 = 17.7288f,
                    x3 = 21.0f,
                    y3 = 16.1314f,
                )
                verticalLineTo(y = 4.86848f)
                curveTo(
                    x1 = 21.0f,
                    y1 = 3.27108f,
                    x2 = 19.2197f,
                    y2 = 2.3183f,
                    x3 = 17.8906f,
                    y3 = 3.20438f,
                )
                close()
                // Handle hole: a parallelogram from y = 15 down to about y = 19.29. Its long edges
                // run parallel to the handle's outer edges, so the rim around it keeps an even
                // width.
                moveTo(x = 10.1961f, y = 15.0f)
                horizontalLineTo(x = 7.88675f)
                lineTo(x = 8.36603f, y = 15.8301f)
                lineTo(x = 10.366f, y = 19.2942f)
                lineTo(x = 12.0981f, y = 18.2942f)
                lineTo(x = 10.1961f, y = 15.0f)
                close()
                // Body hole spanning x 4 to 13 and y 8 to 13, with its left end rounded at radius
                // 2.5 about (6.5, 10.5). The control point 5.119 is 6.5 - 2.5 × 0.5523.
                moveTo(x = 6.5f, y = 7.99995f)
                curveTo(
                    x1 = 5.11929f,
                    y1 = 7.99995f,
                    x2 = 4.0f,
                    y2 = 9.11924f,
                    x3 = 4.0f,
                    y3 = 10.4999f,
                )
                curveTo(
                    x1 = 4.0f,
                    y1 = 11.8807f,
                    x2 = 5.11929f,
                    y2 = 13.0f,
                    x3 = 6.5f,
                    y3 = 13.0f,
                )
                horizontalLineTo(x = 13.0f)
                verticalLineTo(y = 7.99995f)
                horizontalLineTo(x = 6.5f)
                close()
            }
        }.build()
        // Returns the instance just stored, so the first call and every later call hand out the
        // same object.
        return _megaphone!!
    }
