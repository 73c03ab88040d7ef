/*
 * Builds a 16×16 dp filled small dot as a Compose ImageVector, exposed as an extension property on
 * UnaIcons.x16. The getter builds the vector on its first read, keeps it in the file-private _dotS
 * and returns that cached instance afterwards. A design-time preview shows the icon inside
 * UnaThemeV2.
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

public val UnaIcons.x16.DotS: ImageVector
    get() {
        // Once _dotS is set, the builder is skipped and the stored vector is returned.
        if (_dotS != null) {
            return _dotS!!
        }
        // A 16-unit viewport on a 16 dp canvas maps one path unit to one dp.
        _dotS = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DotS", 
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
                // A circle of radius 2 centred at (8,8), spanning 6 to 10 on both axes, which is
                // half the width of DotM; the four cubic arcs place control points 2 × 0.5523 ≈
                // 1.105 from each end, so 8 − 1.105 = 6.89543.
                moveTo(x = 6.0f, y = 8.0f)
                curveTo(x1 = 6.0f, y1 = 6.89543f, x2 = 6.89543f, y2 = 6.0f, x3 = 8.0f, y3 = 6.0f)
                curveTo(x1 = 9.10457f, y1 = 6.0f, x2 = 10.0f, y2 = 6.89543f, x3 = 10.0f, y3 = 8.0f)
                curveTo(x1 = 10.0f, y1 = 9.10457f, x2 = 9.10457f, y2 = 10.0f, x3 = 8.0f, y3 = 10.0f)
                curveTo(x1 = 6.89543f, y1 = 10.0f, x2 = 6.0f, y2 = 9.10457f, x3 = 6.0f, y3 = 8.0f)
                close()
            }
        }.build()
        return _dotS!!
    }

/**
 * Holds the built vector; it is null until the getter first runs.
 */
@Suppress("ObjectPropertyName")
private var _dotS: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // contentDescription is null, so the preview treats the icon as decorative with no
    // accessibility label.
    UnaThemeV2 {
        Icon(
            modifier = Modifier.padding(8.dp),
            imageVector = UnaIcons.x16.DotS,
            contentDescription = null,
        )
    }
}
