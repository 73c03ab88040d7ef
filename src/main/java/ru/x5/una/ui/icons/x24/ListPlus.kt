/*
 * Supplies a 24 by 24 list-with-plus icon as a vector image, built once on first access and reused
 * from a file-level cache afterwards. The getter checks the cache and, when it is empty, assembles
 * a single black path with even-odd fill from five closed outlines. The outlines are two long
 * bars, two short bars and a plus sign. A private preview renders the icon inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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
 * Cache shared by every read of the property; it stays null until the first read.
 */
private var _listPlus: ImageVector? = null

val UnaIcons.x24.ListPlus: ImageVector
    get() {
        // Once an icon is built, later reads take this branch, so the geometry is assembled at
        // most once per cache fill.
        if (_listPlus != null) {
            return _listPlus!!
        }
        // The viewport matches the 24 dp default size, so one path unit equals one dp when the
        // icon is drawn at its default size.
        _listPlus = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ListPlus",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is opaque black with no stroke. Callers such as Icon can tint it. None of
            // the five outlines overlap, so the even-odd rule fills each one solidly.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                fillAlpha = 1f,
                strokeAlpha = 1f,
            ) {
                // First long bar, from x 3 to 21 and y 3 to 5, with semicircular ends of radius 1.
                // The control offset 0.55228 is the usual cubic Bézier approximation for a quarter
                // circle of radius 1.
                moveTo(4f, 3f)
                curveTo(3.44772f, 3f, 3f, 3.44772f, 3f, 4f)
                curveTo(3f, 4.55228f, 3.44772f, 5f, 4f, 5f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 5f, 21f, 4.55228f, 21f, 4f)
                curveTo(21f, 3.44772f, 20.5523f, 3f, 20f, 3f)
                horizontalLineTo(4f)
                close()

                // Second long bar, the same shape moved down 5 units to y 8 to 10.
                moveTo(4f, 8f)
                curveTo(3.44772f, 8f, 3f, 8.44772f, 3f, 9f)
                curveTo(3f, 9.55228f, 3.44772f, 10f, 4f, 10f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 10f, 21f, 9.55228f, 21f, 9f)
                curveTo(21f, 8.44772f, 20.5523f, 8f, 20f, 8f)
                horizontalLineTo(4f)
                close()

                // First short bar, spanning x 3 to 12 at y 13 to 15. It stops at x 12 so it leaves
                // room for the plus sign on the right.
                moveTo(3f, 14f)
                curveTo(3f, 13.4477f, 3.44772f, 13f, 4f, 13f)
                horizontalLineTo(11f)
                curveTo(11.5523f, 13f, 12f, 13.4477f, 12f, 14f)
                curveTo(12f, 14.5523f, 11.5523f, 15f, 11f, 15f)
                horizontalLineTo(4f)
                curveTo(3.44772f, 15f, 3f, 14.5523f, 3f, 14f)
                close()

                // Second short bar, also x 3 to 12, at y 18 to 20.
                moveTo(4f, 18f)
                curveTo(3.44772f, 18f, 3f, 18.4477f, 3f, 19f)
                curveTo(3f, 19.5523f, 3.44772f, 20f, 4f, 20f)
                horizontalLineTo(11f)
                curveTo(11.5523f, 20f, 12f, 19.5523f, 12f, 19f)
                curveTo(12f, 18.4477f, 11.5523f, 18f, 11f, 18f)
                horizontalLineTo(4f)
                close()

                // плюс
                moveTo(18f, 13f)
                // The plus sign is centred at (18, 17) with arms 2 units thick, spanning x 14 to
                // 22 and y 13 to 21. Each arm tip is rounded with radius 1.
                curveTo(18.5523f, 13f, 19f, 13.4477f, 19f, 14f)
                verticalLineTo(16f)
                horizontalLineTo(21f)
                curveTo(21.5523f, 16f, 22f, 16.4477f, 22f, 17f)
                curveTo(22f, 17.5523f, 21.5523f, 18f, 21f, 18f)
                horizontalLineTo(19f)
                verticalLineTo(20f)
                curveTo(19f, 20.5523f, 18.5523f, 21f, 18f, 21f)
                curveTo(17.4477f, 21f, 17f, 20.5523f, 17f, 20f)
                verticalLineTo(18f)
                horizontalLineTo(15f)
                curveTo(14.4477f, 18f, 14f, 17.5523f, 14f, 17f)
                curveTo(14f, 16.4477f, 14.4477f, 16f, 15f, 16f)
                horizontalLineTo(17f)
                verticalLineTo(14f)
                curveTo(17f, 13.4477f, 17.4477f, 13f, 18f, 13f)
                close()

            }
        }.build()
        // By this point the cache has just been assigned, so the non-null assertion holds.
        return _listPlus!!
    }

@Preview
@Composable
private fun IconPreview() {
    // The icon is wrapped in the theme so the preview shows it with the themed content colour
    // rather than raw black.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.ListPlus, contentDescription = null)
    }
}
