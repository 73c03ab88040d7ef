/*
 * Defines the 24×24 dp vector icon UnaIcons.x24.PersonPlus, plus a preview. On first access the
 * getter builds one filled path and caches it in a private file-level field, and every later
 * access returns the cached value. The path holds a ring, a curved band below it and a plus sign
 * at the lower right. This file has the same structure as the sibling minus icon, and only the
 * last subpath differs in shape.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The cached instance is returned whenever it exists. A new ImageVector is built only on the first
 * read.
 */
public val UnaIcons.x24.PersonPlus: ImageVector
    get() {
        if (_personPlus != null) return _personPlus!!
        // The 24-unit viewport equals the 24 dp default, so one path unit maps to one dp at
        // default size.
        _personPlus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PersonPlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd fill rule: nested subpaths alternate between filled and hollow. That rule
            // is what hollows out the ring.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of radius 3 around (12, 8), drawn as four cubics with control
                // offset 1.6569 ≈ 0.5523 × 3.
                moveTo(9.00002f, 8f)
                curveTo(9.00002f, 6.34315f, 10.3432f, 5f, 12f, 5f)
                curveTo(13.6569f, 5f, 15f, 6.34315f, 15f, 8f)
                curveTo(15f, 9.65685f, 13.6569f, 11f, 12f, 11f)
                curveTo(10.3432f, 11f, 9.00002f, 9.65685f, 9.00002f, 8f)
                close()
                // Outer circle of radius 5 around the same centre. Its region minus the inner
                // circle leaves a ring 2 units wide.
                moveTo(12f, 3f)
                curveTo(9.2386f, 3f, 7.00002f, 5.23858f, 7.00002f, 8f)
                curveTo(7.00002f, 10.7614f, 9.2386f, 13f, 12f, 13f)
                curveTo(14.7614f, 13f, 17f, 10.7614f, 17f, 8f)
                curveTo(17f, 5.23858f, 14.7614f, 3f, 12f, 3f)
                close()
                // Curved band from (8.56, 14.69) through (14.33, 14.31) down to (4.21, 18.5). Its
                // ends are capped by radius-1 rounded turns.
                moveTo(8.55588f, 14.6851f)
                curveTo(10.3863f, 13.9269f, 12.4157f, 13.7939f, 14.3294f, 14.3067f)
                curveTo(14.8629f, 14.4496f, 15.1794f, 14.9979f, 15.0365f, 15.5314f)
                curveTo(14.8936f, 16.0649f, 14.3452f, 16.3815f, 13.8118f, 16.2385f)
                curveTo(12.3233f, 15.8397f, 10.7449f, 15.9432f, 9.32124f, 16.5328f)
                curveTo(7.8976f, 17.1225f, 6.70832f, 18.1655f, 5.93785f, 19.5f)
                curveTo(5.6617f, 19.9783f, 5.05011f, 20.1422f, 4.57182f, 19.866f)
                curveTo(4.09353f, 19.5899f, 3.92965f, 18.9783f, 4.2058f, 18.5f)
                curveTo(5.1964f, 16.7842f, 6.72548f, 15.4433f, 8.55588f, 14.6851f)
                close()
                // Plus sign traced as one outline. The vertical bar spans x 17..19 and y 15..23,
                // and the horizontal bar spans x 14..22 and y 18..20, with radius-1 rounded tips.
                // Because the crossing is not a separate overlapping subpath, even-odd does not
                // punch a hole at the centre.
                moveTo(18f, 15f)
                curveTo(18.5523f, 15f, 19f, 15.4477f, 19f, 16f)
                verticalLineTo(18f)
                horizontalLineTo(21f)
                curveTo(21.5523f, 18f, 22f, 18.4477f, 22f, 19f)
                curveTo(22f, 19.5523f, 21.5523f, 20f, 21f, 20f)
                horizontalLineTo(19f)
                verticalLineTo(22f)
                curveTo(19f, 22.5523f, 18.5523f, 23f, 18f, 23f)
                curveTo(17.4477f, 23f, 17f, 22.5523f, 17f, 22f)
                verticalLineTo(20f)
                horizontalLineTo(15f)
                curveTo(14.4477f, 20f, 14f, 19.5523f, 14f, 19f)
                curveTo(14f, 18.4477f, 14.4477f, 18f, 15f, 18f)
                horizontalLineTo(17f)
                verticalLineTo(16f)
                curveTo(17f, 15.4477f, 17.4477f, 15f, 18f, 15f)
                close()
            }
        }.build()
        return _personPlus!!
    }

/**
 * Holds the built icon after the first getter call. It stays null before that call.
 */
@Suppress("ObjectPropertyName")
private var _personPlus: ImageVector? = null

/**
 * Preview with a white background, rendering the icon through UnaThemeV2 without a content
 * description.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.PersonPlus, contentDescription = null)
    }
}
