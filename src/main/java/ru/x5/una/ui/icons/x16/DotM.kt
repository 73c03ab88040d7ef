/*
 * Builds a 16×16 dp filled dot as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x16. The getter constructs the vector on its first read, stores it in the file-private
 * _dotM and returns that same instance on every later read. A design-time preview draws the icon
 * inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.DotM: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder below runs only
        // while _dotM is still null.
        if (_dotM != null) {
            return _dotM!!
        }
        // The viewport matches the default size, so one path unit equals one dp.
        _dotM = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotM", 
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f, 
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null, 
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f, 
                pathFillType = DefaultFillType
            ) {
                // A circle of radius 4 centred at (8,8), drawn from the left edge as four cubic
                // quarter arcs; each control point sits 4 × 0.5523 ≈ 2.209 from its end point,
                // giving 8 − 2.209 = 5.79086.
                moveTo(x = 4.0f, y = 8.0f)
                curveTo(x1 = 4.0f, y1 = 5.79086f, x2 = 5.79086f, y2 = 4.0f, x3 = 8.0f, y3 = 4.0f)
                curveTo(x1 = 10.2091f, y1 = 4.0f, x2 = 12.0f, y2 = 5.79086f, x3 = 12.0f, y3 = 8.0f)
                curveTo(x1 = 12.0f, y1 = 10.2091f, x2 = 10.2091f, y2 = 12.0f, x3 = 8.0f, y3 = 12.0f)
                curveTo(x1 = 5.79086f, y1 = 12.0f, x2 = 4.0f, y2 = 10.2091f, x3 = 4.0f, y3 = 8.0f)
                close()
            }
        }.build()
        return _dotM!!
    }

/**
 * Cache for the getter above; it stays null until the first read builds the vector.
 */
@Suppress("ObjectPropertyName")
private var _dotM: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The path is filled black, but the Material3 Icon tints it with the current content colour by
    // default.
    UnaThemeV2 {
        Icon(
            modifier = Modifier.padding(8.dp),
            imageVector = UnaIcons.x16.DotM,
            contentDescription = null,
        )
    }
}
