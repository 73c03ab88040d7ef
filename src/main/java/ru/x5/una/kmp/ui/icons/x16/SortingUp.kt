/*
 * Provides a 16 by 16 dp filled-triangle icon as an extension property on UnaIcons.x16. The getter
 * builds the vector once through ImageVector.Builder, stores it in the file-private field and
 * returns that stored instance on later reads.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.SortingUp: ImageVector
    get() {
        // Returns the cached vector when it is present, so the builder runs only on the first
        // read.
        if (_sortingUp != null) {
            return _sortingUp!!
        }
        _sortingUp = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingUp", defaultWidth = 16.dp, defaultHeight =
                16.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                // Triangle with its apex near (8, 6.2) and its base along y = 10 from x 4.97 to
                // 11.03; viewport y grows downward, so the apex points up, and each curveTo rounds
                // one corner.
                moveTo(8.28284f, 6.28284f)
                curveTo(8.12663f, 6.12663f, 7.87337f, 6.12663f, 7.71716f, 6.28284f)
                lineTo(4.68284f, 9.31716f)
                curveTo(4.43086f, 9.56914f, 4.60932f, 10.0f, 4.96569f, 10.0f)
                lineTo(11.0343f, 10.0f)
                curveTo(11.3907f, 10.0f, 11.5691f, 9.56914f, 11.3172f, 9.31716f)
                lineTo(8.28284f, 6.28284f)
                close()
            }
        }.build()
        return _sortingUp!!
    }

/**
 * Stays null until the first read of SortingUp; only the getter above assigns it.
 */
private var _sortingUp: ImageVector? = null
