/*
 * Builds a 16 by 16 vector on the first read of this x16 extension property and caches it in a
 * private top-level field, so every later read returns that same ImageVector. The one path is
 * filled black with the even-odd rule and has three closed subpaths. They are an outer outline, a
 * rounded-rectangle hole inside it, and a small rounded bar inside that hole. Even-odd fills the
 * bar again because it lies inside both earlier subpaths.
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

public val UnaIcons.x16.LockpadOpened: ImageVector
    get() {
        // A non-null cache means the vector was built before, so the builder below runs only on
        // the first read.
        if (_lockpadOpened != null) {
            // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a
            // null check.
            return _lockpadOpened!!
        }
        // Viewport and default size are both 16, so at default size one path unit maps to one dp.
        _lockpadOpened = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LockpadOpened",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outer outline starts with a band 1.5 wide, between radius 3.75 and radius
                // 2.25 around (8, 4). It is open on the left, with a rounded end near (6.5, 1.4),
                // and it meets the body only on the right, between x 10.25 and 11.75.
                moveTo(8.0f, 0.25f)
                curveTo(7.34174f, 0.25f, 6.69507f, 0.423274f, 6.125f, 0.752405f)
                curveTo(5.76628f, 0.959512f, 5.64337f, 1.4182f, 5.85048f, 1.77692f)
                curveTo(6.05759f, 2.13564f, 6.51628f, 2.25855f, 6.875f, 2.05144f)
                curveTo(7.21704f, 1.85396f, 7.60504f, 1.75f, 8.0f, 1.75f)
                curveTo(8.39496f, 1.75f, 8.78296f, 1.85396f, 9.125f, 2.05144f)
                curveTo(9.46704f, 2.24892f, 9.75108f, 2.53296f, 9.94856f, 2.875f)
                curveTo(10.146f, 3.21704f, 10.25f, 3.60504f, 10.25f, 4.0f)
                verticalLineTo(5.25f)
                horizontalLineTo(5.0f)
                // The body corners have radius 2.75. The control offset 1.51878 is 2.75 times
                // about 0.5523, the usual cubic approximation of a quarter circle.
                curveTo(3.48122f, 5.25f, 2.25f, 6.48122f, 2.25f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(2.25f, 14.5188f, 3.48122f, 15.75f, 5.0f, 15.75f)
                horizontalLineTo(11.0f)
                curveTo(12.5188f, 15.75f, 13.75f, 14.5188f, 13.75f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(13.75f, 6.74122f, 12.9043f, 5.67998f, 11.75f, 5.35352f)
                verticalLineTo(4.0f)
                curveTo(11.75f, 3.34174f, 11.5767f, 2.69507f, 11.2476f, 2.125f)
                curveTo(10.9185f, 1.55493f, 10.4451f, 1.08154f, 9.875f, 0.752405f)
                curveTo(9.30493f, 0.423273f, 8.65826f, 0.25f, 8.0f, 0.25f)
                close()
                // The hole is inset 1.5 from the body on every side and has corner radius 1.25, so
                // under even-odd the body draws as a ring.
                moveTo(5.0f, 6.75f)
                horizontalLineTo(10.9976f)
                horizontalLineTo(11.0f)
                curveTo(11.6904f, 6.75f, 12.25f, 7.30964f, 12.25f, 8.0f)
                verticalLineTo(13.0f)
                curveTo(12.25f, 13.6904f, 11.6904f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(5.0f)
                curveTo(4.30964f, 14.25f, 3.75f, 13.6904f, 3.75f, 13.0f)
                verticalLineTo(8.0f)
                curveTo(3.75f, 7.30964f, 4.30964f, 6.75f, 5.0f, 6.75f)
                close()
                // The bar spans x 7 to 9 and y 9 to 12 with end radius 1, using control offset
                // 0.55228 = 1 × 0.5523.
                moveTo(9.0f, 10.0f)
                curveTo(9.0f, 9.44771f, 8.55228f, 9.0f, 8.0f, 9.0f)
                curveTo(7.44772f, 9.0f, 7.0f, 9.44771f, 7.0f, 10.0f)
                verticalLineTo(11.0f)
                curveTo(7.0f, 11.5523f, 7.44772f, 12.0f, 8.0f, 12.0f)
                curveTo(8.55228f, 12.0f, 9.0f, 11.5523f, 9.0f, 11.0f)
                verticalLineTo(10.0f)
                close()
            }
        }.build()

        return _lockpadOpened!!
    }

private var _lockpadOpened: ImageVector? = null
