/*
 * Lazily builds a 24 dp icon of two chevrons side by side pointing left, drawn in a 24 by 24
 * viewport, and caches it in a private file-level field. The first read runs the builder and
 * stores the result. Every later read returns the cached instance.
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

public val UnaIcons.x24.Chevron2Left: ImageVector
    get() {
        // Returns the cached icon when the getter has already run once.
        val current = _chevron2Left
        if (current != null) {
            return current
        }
        return ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron2Left", defaultWidth
                = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // A solid black fill with a null stroke, so the stroke settings do not change the
            // drawing. The even-odd fill rule applies to both closed outlines.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The left chevron has its point at x 6.29289 and its inner notch at (8.41421,
                // 12). The gap between them gives each arm a horizontal thickness of about 2.12
                // units.
                moveTo(12.7071f, 7.70708f)
                curveTo(13.0976f, 7.31655f, 13.0976f, 6.68339f, 12.7071f, 6.29286f)
                curveTo(12.3166f, 5.90234f, 11.6834f, 5.90234f, 11.2929f, 6.29286f)
                lineTo(6.29289f, 11.2929f)
                curveTo(5.90237f, 11.6834f, 5.90237f, 12.3166f, 6.29289f, 12.7071f)
                lineTo(11.2929f, 17.7071f)
                curveTo(11.6834f, 18.0976f, 12.3166f, 18.0976f, 12.7071f, 17.7071f)
                curveTo(13.0976f, 17.3166f, 13.0976f, 16.6834f, 12.7071f, 16.2929f)
                lineTo(8.41421f, 12.0f)
                lineTo(12.7071f, 7.70708f)
                close()
                // The right chevron is the same outline moved 5 units right: its notch is at
                // 13.4142 and its rounded point at 11.2929.
                moveTo(17.7071f, 7.70708f)
                curveTo(18.0976f, 7.31655f, 18.0976f, 6.68339f, 17.7071f, 6.29286f)
                curveTo(17.3166f, 5.90234f, 16.6834f, 5.90234f, 16.2929f, 6.29286f)
                lineTo(11.2929f, 11.2929f)
                curveTo(10.9024f, 11.6834f, 10.9024f, 12.3166f, 11.2929f, 12.7071f)
                lineTo(16.2929f, 17.7071f)
                curveTo(16.6834f, 18.0976f, 17.3166f, 18.0976f, 17.7071f, 17.7071f)
                curveTo(18.0976f, 17.3166f, 18.0976f, 16.6834f, 17.7071f, 16.2929f)
                lineTo(13.4142f, 12.0f)
                lineTo(17.7071f, 7.70708f)
                close()
            }
        }
        .build().also { _chevron2Left = it }
    }

/**
 * Cache for the built icon. It is null until the first access.
 */
private var _chevron2Left: ImageVector? = null
