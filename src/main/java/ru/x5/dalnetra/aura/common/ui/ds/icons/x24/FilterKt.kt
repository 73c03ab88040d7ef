/*
 * Builds the 24 by 24 filter vector on the first read of HaloIcons.X24.Filter, caches it in the
 * file-private _Filter, and returns the cached ImageVector on every later read. Its single black
 * even-odd path has an outer funnel contour and an inset inner one.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.Filter: ImageVector
    get() {
        if (_Filter != null) {
            return _Filter!!
        }
        _Filter = ImageVector.Builder(
            name = "Medium.Filter",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With even-odd fill the inner contour cuts a hole, leaving a band about 2 units wide:
            // (12, 3) lies only inside the outer contour and is painted, while (12, 10) lies
            // inside both and is not.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer funnel: top edge along y = 2 from x 3 to 21, then sides narrowing to a
                // stem between x 9 and 15 whose bottom slants between y 19 and 22.
                moveTo(2.107f, 2.55f)
                curveTo(2.277f, 2.213f, 2.622f, 2.0f, 3.0f, 2.0f)
                horizontalLineTo(21.0f)
                curveTo(21.378f, 2.0f, 21.723f, 2.213f, 21.893f, 2.55f)
                curveTo(22.063f, 2.887f, 22.028f, 3.291f, 21.804f, 3.595f)
                lineTo(15.0f, 12.79f)
                verticalLineTo(21.0f)
                curveTo(15.0f, 21.347f, 14.821f, 21.668f, 14.526f, 21.851f)
                curveTo(14.231f, 22.033f, 13.863f, 22.049f, 13.553f, 21.894f)
                lineTo(9.553f, 19.894f)
                curveTo(9.214f, 19.725f, 9.0f, 19.379f, 9.0f, 19.0f)
                verticalLineTo(12.79f)
                lineTo(2.196f, 3.595f)
                curveTo(1.972f, 3.291f, 1.937f, 2.887f, 2.107f, 2.55f)
                close()
                // Inner funnel, inset to a top edge at y = 4 and a stem between x 11 and 13 whose
                // bottom slants from y 18.382 to 19.382.
                moveTo(4.984f, 4.0f)
                lineTo(10.804f, 11.865f)
                curveTo(10.931f, 12.037f, 11.0f, 12.246f, 11.0f, 12.46f)
                verticalLineTo(18.382f)
                lineTo(13.0f, 19.382f)
                verticalLineTo(12.46f)
                curveTo(13.0f, 12.246f, 13.069f, 12.037f, 13.196f, 11.865f)
                lineTo(19.016f, 4.0f)
                horizontalLineTo(4.984f)
                close()
            }
        }.build()

        return _Filter!!
    }

private var _Filter: ImageVector? = null
