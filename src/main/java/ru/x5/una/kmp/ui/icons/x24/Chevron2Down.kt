/*
 * Lazily builds a 24 dp icon of two stacked chevrons pointing down, drawn in a 24 by 24 viewport,
 * and caches it in a private file-level field. The first read runs the builder and stores the
 * result. Every later read returns that same instance, so the path data is parsed only once.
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

public val UnaIcons.x24.Chevron2Down: ImageVector
    get() {
        // A non-null field means the icon was already built, so the builder below is skipped.
        val current = _chevron2Down
        if (current != null) {
            return current
        }
        return ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron2Down", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The icon is a black fill with no stroke, so the stroke width, cap, join and miter
            // arguments have no visible effect. The even-odd rule decides what is inside each
            // closed outline.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The upper chevron starts at the outer edge of its left arm. It ends at the tip
                // (12, 12.7071) and returns through the inner notch (12, 10.5858), so each arm is
                // about 2.12 units thick along the vertical.
                moveTo(7.70711f, 6.29289f)
                curveTo(7.31658f, 5.90237f, 6.68342f, 5.90237f, 6.29289f, 6.29289f)
                curveTo(5.90237f, 6.68342f, 5.90237f, 7.31658f, 6.29289f, 7.70711f)
                lineTo(11.2929f, 12.7071f)
                curveTo(11.6834f, 13.0976f, 12.3166f, 13.0976f, 12.7071f, 12.7071f)
                lineTo(17.7071f, 7.70711f)
                curveTo(18.0976f, 7.31658f, 18.0976f, 6.68342f, 17.7071f, 6.29289f)
                curveTo(17.3166f, 5.90237f, 16.6834f, 5.90237f, 16.2929f, 6.29289f)
                lineTo(12.0f, 10.5858f)
                lineTo(7.70711f, 6.29289f)
                close()
                // The lower chevron repeats the upper outline shifted 5 units down, for example
                // from 6.29289 to 11.2929.
                moveTo(7.70711f, 11.2929f)
                curveTo(7.31658f, 10.9024f, 6.68342f, 10.9024f, 6.29289f, 11.2929f)
                curveTo(5.90237f, 11.6834f, 5.90237f, 12.3166f, 6.29289f, 12.7071f)
                lineTo(11.2929f, 17.7071f)
                curveTo(11.6834f, 18.0976f, 12.3166f, 18.0976f, 12.7071f, 17.7071f)
                lineTo(17.7071f, 12.7071f)
                curveTo(18.0976f, 12.3166f, 18.0976f, 11.6834f, 17.7071f, 11.2929f)
                curveTo(17.3166f, 10.9024f, 16.6834f, 10.9024f, 16.2929f, 11.2929f)
                lineTo(12.0f, 15.5858f)
                lineTo(7.70711f, 11.2929f)
                close()
            }
        }
        .build().also { _chevron2Down = it }
    }

/**
 * Holds the built icon. It stays null until the first read of the property.
 */
private var _chevron2Down: ImageVector? = null
