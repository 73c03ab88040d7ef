/*
 * Defines a 16×16 lock icon as a lazily built Compose ImageVector attached to UnaIcons.x16, plus a
 * design-time preview. The getter checks a file-private cache field. On the first read it builds
 * one filled path made of three subpaths and stores the result, so later reads return that same
 * instance. The preview draws the icon through the getter inside the UnaThemeV2 theme.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Default size and viewport are both 16, so at the default size one path unit maps to one dp.
 */
val UnaIcons.x16.LockpadOpened: ImageVector
    get() {
        // Once the vector has been built, it is returned from the cache without running the
        // builder again.
        if (_lockpadOpened != null) {
            return _lockpadOpened!!
        }
        _lockpadOpened = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadOpened",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The EvenOdd rule decides the final shape: a point is filled when a ray from it
            // crosses an odd number of subpath edges, so the body hole and the keyhole come from
            // nesting rather than from path direction.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outline subpath: the shackle arc starts at (8, 0.25). Its left end turns back
                // near (5.85, 1.78) instead of descending, so only the right leg, between x 10.25
                // and 11.75, reaches the body, a rounded rectangle from (2.25, 5.25) to (13.75,
                // 15.75).
                moveTo(8f, 0.25f)
                curveTo(7.34174f, 0.25f, 6.69507f, 0.423274f, 6.125f, 0.752405f)
                curveTo(5.76628f, 0.959512f, 5.64337f, 1.4182f, 5.85048f, 1.77692f)
                curveTo(6.05759f, 2.13564f, 6.51628f, 2.25855f, 6.875f, 2.05144f)
                curveTo(7.21704f, 1.85396f, 7.60504f, 1.75f, 8f, 1.75f)
                curveTo(8.39496f, 1.75f, 8.78296f, 1.85396f, 9.125f, 2.05144f)
                curveTo(9.46704f, 2.24892f, 9.75108f, 2.53296f, 9.94856f, 2.875f)
                curveTo(10.146f, 3.21704f, 10.25f, 3.60504f, 10.25f, 4f)
                verticalLineTo(5.25f)
                horizontalLineTo(5f)
                curveTo(3.48122f, 5.25f, 2.25f, 6.48122f, 2.25f, 8f)
                verticalLineTo(13f)
                curveTo(2.25f, 14.5188f, 3.48122f, 15.75f, 5f, 15.75f)
                horizontalLineTo(11f)
                curveTo(12.5188f, 15.75f, 13.75f, 14.5188f, 13.75f, 13f)
                verticalLineTo(8f)
                curveTo(13.75f, 6.74122f, 12.9043f, 5.67998f, 11.75f, 5.35352f)
                verticalLineTo(4f)
                curveTo(11.75f, 3.34174f, 11.5767f, 2.69507f, 11.2476f, 2.125f)
                curveTo(10.9185f, 1.55493f, 10.4451f, 1.08154f, 9.875f, 0.752405f)
                curveTo(9.30493f, 0.423273f, 8.65826f, 0.25f, 8f, 0.25f)
                close()
                // Inner rounded rectangle from (3.75, 6.75) to (12.25, 14.25). It lies inside the
                // outline, so EvenOdd cuts it out and leaves a frame 1.5 units thick, for example
                // from x 2.25 to 3.75.
                moveTo(5f, 6.75f)
                horizontalLineTo(10.9976f)
                horizontalLineTo(11f)
                curveTo(11.6904f, 6.75f, 12.25f, 7.30964f, 12.25f, 8f)
                verticalLineTo(13f)
                curveTo(12.25f, 13.6904f, 11.6904f, 14.25f, 11f, 14.25f)
                horizontalLineTo(5f)
                curveTo(4.30964f, 14.25f, 3.75f, 13.6904f, 3.75f, 13f)
                verticalLineTo(8f)
                curveTo(3.75f, 7.30964f, 4.30964f, 6.75f, 5f, 6.75f)
                close()
                // Rounded slot from x 7 to 9 and y 9 to 12, inside the hole. A point there crosses
                // three boundaries, an odd count, so it is filled again.
                moveTo(9f, 10f)
                curveTo(9f, 9.44771f, 8.55228f, 9f, 8f, 9f)
                curveTo(7.44772f, 9f, 7f, 9.44771f, 7f, 10f)
                verticalLineTo(11f)
                curveTo(7f, 11.5523f, 7.44772f, 12f, 8f, 12f)
                curveTo(8.55228f, 12f, 9f, 11.5523f, 9f, 11f)
                verticalLineTo(10f)
                close()
            }
        }.build()

        return _lockpadOpened!!
    }

/**
 * Backing cache for the getter, null until the first read. Because it is private to the file, only
 * the getter above writes it.
 */
@Suppress("ObjectPropertyName")
private var _lockpadOpened: ImageVector? = null

/**
 * Preview only; being private, it does not clash with the same-named previews in other icon files.
 * Icon tints the vector with the current content colour by default, so the black fill serves as
 * the shape mask for that tint.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Row(
            modifier = Modifier.width(80.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Icon(
                imageVector = UnaIcons.x16.LockpadOpened,
                contentDescription = null
            )
        }
    }
}
