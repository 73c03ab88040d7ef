/*
 * Builds a 24 by 24 dp vector icon as an extension property on UnaIcons.x24 and offers a
 * design-time preview of it. The first read of the property builds the ImageVector from a single
 * filled path and stores it in a private file-level variable. Every later read returns that stored
 * instance. The preview composable reads the property inside the UnaThemeV2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Getter that builds the icon lazily, so no ImageVector exists until something reads the property.
 */
public val UnaIcons.x24.MarkDatamatrixCheck: ImageVector
    get() {
        // Once the first build has run, the stored vector is returned as-is, and the path is never
        // rebuilt.
        if (_markDatamatrixCheck != null) {
            return _markDatamatrixCheck!!
        }
        // The viewport is 24 by 24 units at 24 dp, so one path unit maps to one dp at the default
        // size.
        _markDatamatrixCheck = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.MarkDatamatrixCheck",
                defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
                viewportHeight = 24.0f).apply {
            // The whole icon is one black path with even-odd fill, so any subpath lying inside
            // another one is left unpainted and shows as a hole.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Outline of the left column, with 2-unit steps cut along its right edge, ending
                // in a rounded bottom-left corner.
                moveTo(4.0f, 3.0f)
                curveTo(4.55228f, 3.0f, 5.0f, 3.44772f, 5.0f, 4.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.0f)
                verticalLineTo(17.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(5.0f)
                curveTo(3.89543f, 21.0f, 3.0f, 20.1046f, 3.0f, 19.0f)
                verticalLineTo(4.0f)
                curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                close()
                // Outline of the top and right region, stepped on its lower and left edges in
                // 2-unit cells, with a radius-2 top-right corner.
                moveTo(11.0f, 11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(5.0f)
                curveTo(21.0f, 3.89543f, 20.1046f, 3.0f, 19.0f, 3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                close()
                moveTo(11.0f, 9.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(9.0f)
                close()
                moveTo(11.0f, 7.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(7.0f)
                close()
                moveTo(11.0f, 7.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(11.0f)
                close()
                moveTo(17.0f, 5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(17.0f)
                close()
                // Full circle of radius 6 centred at (18, 18), drawn as four Bezier quarters. Each
                // offset 3.3137 is 6 times the circle factor.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.3137f, 21.3137f, 24.0f, 18.0f, 24.0f)
                curveTo(14.6863f, 24.0f, 12.0f, 21.3137f, 12.0f, 18.0f)
                curveTo(12.0f, 14.6863f, 14.6863f, 12.0f, 18.0f, 12.0f)
                curveTo(21.3137f, 12.0f, 24.0f, 14.6863f, 24.0f, 18.0f)
                close()
                // Rounded check mark lying entirely within the circle, so even-odd fill makes it a
                // transparent tick cut out of the filled disc.
                moveTo(20.53f, 15.152f)
                curveTo(20.9983f, 15.4447f, 21.1407f, 16.0617f, 20.848f, 16.53f)
                lineTo(18.348f, 20.53f)
                curveTo(18.1865f, 20.7884f, 17.9159f, 20.9591f, 17.6132f, 20.9936f)
                curveTo(17.3104f, 21.0281f, 17.0084f, 20.9226f, 16.7929f, 20.7071f)
                lineTo(15.2929f, 19.2071f)
                curveTo(14.9024f, 18.8166f, 14.9024f, 18.1834f, 15.2929f, 17.7929f)
                curveTo(15.6834f, 17.4024f, 16.3166f, 17.4024f, 16.7071f, 17.7929f)
                lineTo(17.3182f, 18.404f)
                lineTo(19.152f, 15.47f)
                curveTo(19.4447f, 15.0017f, 20.0617f, 14.8593f, 20.53f, 15.152f)
                close()
            }
        }
        .build()
        // The stored value was just assigned a non-null vector, so this non-null assertion holds
        // on the first-build path.
        return _markDatamatrixCheck!!
    }

/**
 * Cache for the built vector. It stays null until the getter first runs, and nothing in this file
 * resets it afterwards.
 */
private var _markDatamatrixCheck: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // The icon is shown inside the theme to preview it under UnaThemeV2. The null content
    // description marks it as decorative to accessibility services.
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.MarkDatamatrixCheck, contentDescription = null)
    }
}
