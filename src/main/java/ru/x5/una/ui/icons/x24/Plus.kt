/*
 * Lazily creates the Plus icon of UnaIcons.x24. The first access builds a 24 dp vector into the
 * private var, and the same instance is returned from then on.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons

/**
 * Placeholder art: the icon's drawing is not in the tree, so it shows one solid disc.
 */
@Suppress("ObjectPropertyName")
private var _plus: ImageVector? = null

public val UnaIcons.x24.Plus: ImageVector
    get() {
        if (_plus != null) {
            return requireNotNull(_plus)
        }
        _plus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Plus",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // A disc of radius 8 around the centre (12, 12).
                moveTo(x = 4f, y = 12f)
                // The arc ends a diameter away from where it starts, so it covers exactly half the
                // circle.
                arcTo(8f, 8f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 20f, y1 = 12f)
                arcTo(8f, 8f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 4f, y1 = 12f)
                close()
            }
        }.build()
        // The freshly assigned var is re-read through requireNotNull because it can't be
        // smart-cast.
        return requireNotNull(_plus)
    }
