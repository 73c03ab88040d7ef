/*
 * Builds a 16×16 padlock icon as a Compose ImageVector and keeps it in a file-private property, so
 * the first read builds it and later reads return that same instance. The getter returns the
 * stored value if it is set; otherwise it runs ImageVector.Builder with one black even-odd path of
 * four closed subpaths, stores the result and returns it. Because the fill is even-odd, each
 * nested subpath flips its area between filled and empty, which is how one path yields the body,
 * the shackle opening and the keyhole.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.Lockpad: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level property, so the check is followed by !!
        // rather than returning the checked value directly.
        if (_lockpad != null) {
            return _lockpad!!
        }
        // The default size in dp equals the 16-unit viewport, so one path unit draws as one dp at
        // default size; other sizes scale every coordinate by the same factor.
        _lockpad = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Lockpad",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Only the fill paints here; stroke is null, so the stroke width, cap, join and miter
            // values have no visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline: a shackle arc of radius 3.75 around (8, 4), spanning x 4.25 to
                // 11.75, drops into a body from x 2.25 to 13.75 that ends at y 15.75 with bottom
                // corners of radius 2.75. A point inside it crosses one subpath edge, so it is
                // filled.
                moveTo(8.00003f, 0.25f)
                curveTo(7.00547f, 0.25f, 6.05164f, 0.645088f, 5.34838f, 1.34835f)
                curveTo(4.64512f, 2.05161f, 4.25003f, 3.00544f, 4.25003f, 4.0f)
                verticalLineTo(4.0f)
                verticalLineTo(5.35352f)
                curveTo(3.09578f, 5.67998f, 2.25003f, 6.74122f, 2.25003f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(2.25003f, 14.5188f, 3.48125f, 15.75f, 5.00003f, 15.75f)
                horizontalLineTo(11.0f)
                curveTo(12.5188f, 15.75f, 13.75f, 14.5188f, 13.75f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(13.75f, 6.74122f, 12.9043f, 5.67998f, 11.75f, 5.35352f)
                verticalLineTo(4.0f)
                curveTo(11.75f, 3.00544f, 11.3549f, 2.05161f, 10.6517f, 1.34835f)
                curveTo(9.94842f, 0.645088f, 8.99459f, 0.25f, 8.00003f, 0.25f)
                close()
                // Body cutout from (3.75, 6.75) to (12.25, 14.25) with corners of radius 1.25;
                // points here lie inside two subpaths, so even-odd leaves them empty and the body
                // shows as a 1.5-unit band.
                moveTo(5.00003f, 6.75f)
                horizontalLineTo(5.00245f)
                horizontalLineTo(10.9976f)
                horizontalLineTo(11.0f)
                curveTo(11.6904f, 6.75f, 12.25f, 7.30964f, 12.25f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(12.25f, 13.6904f, 11.6904f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(5.00003f)
                curveTo(4.30967f, 14.25f, 3.75003f, 13.6904f, 3.75003f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(3.75003f, 7.30964f, 4.30967f, 6.75f, 5.00003f, 6.75f)
                close()
                // Shackle opening: a half-disc of radius 2.25 around (8, 4) over a rectangle down
                // to y 5.25; it lies inside only the outer outline, so it is empty too.
                moveTo(10.25f, 4.0f)
                verticalLineTo(5.25f)
                horizontalLineTo(5.75003f)
                verticalLineTo(4.0f)
                verticalLineTo(4.0f)
                curveTo(5.75003f, 3.40326f, 5.98708f, 2.83097f, 6.40904f, 2.40901f)
                curveTo(6.831f, 1.98705f, 7.40329f, 1.75f, 8.00003f, 1.75f)
                curveTo(8.59677f, 1.75f, 9.16906f, 1.98705f, 9.59102f, 2.40901f)
                curveTo(10.013f, 2.83097f, 10.25f, 3.40326f, 10.25f, 4.0f)
                close()
                // Keyhole: a vertical pill 2 units wide from y 9 to 12 centred on x 8. It lies
                // inside the outer outline and the body cutout, giving three crossings, so
                // even-odd fills it again.
                moveTo(9.00003f, 11.0f)
                curveTo(9.00003f, 11.5523f, 8.55232f, 12.0f, 8.00003f, 12.0f)
                curveTo(7.44775f, 12.0f, 7.00003f, 11.5523f, 7.00003f, 11.0f)
                verticalLineTo(10.0f)
                curveTo(7.00003f, 9.44771f, 7.44775f, 9.0f, 8.00003f, 9.0f)
                curveTo(8.55232f, 9.0f, 9.00003f, 9.44771f, 9.00003f, 10.0f)
                verticalLineTo(11.0f)
                close()
            }
        }.build()
        return _lockpad!!
    }

// Lazily built and cached on first access.
private var _lockpad: ImageVector? = null
