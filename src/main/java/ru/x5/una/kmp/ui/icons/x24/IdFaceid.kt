/*
 * Builds a 24-unit face-recognition style icon as a Compose ImageVector extension on UnaIcons.x24:
 * four rounded corner brackets around two eyes and a smile. On first read the getter draws seven
 * closed subpaths into one black, even-odd filled path. It then stores the result in a
 * file-private field, so later reads return that same instance. The viewport and default size
 * match, so one path unit equals one dp at default size.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.IdFaceid: ImageVector
    get() {
        // The builder below runs only while the field is still null; `!!` cannot fail here because
        // the check just passed.
        if (_idFaceid != null) return _idFaceid!!
        // Changing defaultWidth/Height alone rescales the drawing; changing the viewport would
        // need every coordinate rescaled.
        _idFaceid = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.IdFaceid",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // There is no stroke, so each shape is drawn by fill as a band 2 units thick. Under
            // EvenOdd any area covered by two subpaths becomes a hole, so edits must keep the
            // seven subpaths apart.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top-left corner bracket
                moveTo(2f, 5f)
                curveTo(2f, 3.34315f, 3.34315f, 2f, 5f, 2f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 2f, 8f, 2.44772f, 8f, 3f)
                curveTo(8f, 3.55228f, 7.55228f, 4f, 7f, 4f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 4f, 4f, 4.44772f, 4f, 5f)
                verticalLineTo(7f)
                curveTo(4f, 7.55228f, 3.55228f, 8f, 3f, 8f)
                curveTo(2.44772f, 8f, 2f, 7.55228f, 2f, 7f)
                verticalLineTo(5f)
                close()

                // Left eye
                moveTo(10f, 7f)
                // Each eye is a pill 2 wide and 4 tall, with radius-1 ends centred at y 8 and y
                // 10. The right eye is the same shape shifted 4 units right.
                curveTo(10.5523f, 7f, 11f, 7.44772f, 11f, 8f)
                verticalLineTo(10f)
                curveTo(11f, 10.5523f, 10.5523f, 11f, 10f, 11f)
                curveTo(9.44772f, 11f, 9f, 10.5523f, 9f, 10f)
                verticalLineTo(8f)
                curveTo(9f, 7.44772f, 9.44772f, 7f, 10f, 7f)
                close()

                // Right eye
                moveTo(14f, 7f)
                curveTo(14.5523f, 7f, 15f, 7.44772f, 15f, 8f)
                verticalLineTo(10f)
                curveTo(15f, 10.5523f, 14.5523f, 11f, 14f, 11f)
                curveTo(13.4477f, 11f, 13f, 10.5523f, 13f, 10f)
                verticalLineTo(8f)
                curveTo(13f, 7.44772f, 13.4477f, 7f, 14f, 7f)
                close()

                // Smile
                moveTo(8.8f, 13.4f)
                curveTo(8.46863f, 12.9582f, 7.84183f, 12.8686f, 7.4f, 13.2f)
                curveTo(6.95817f, 13.5314f, 6.86863f, 14.1582f, 7.2f, 14.6f)
                curveTo(7.79467f, 15.3929f, 8.4713f, 16.0086f, 9.29081f, 16.4184f)
                curveTo(10.1103f, 16.8281f, 11.0089f, 17f, 12f, 17f)
                curveTo(12.9911f, 17f, 13.8897f, 16.8281f, 14.7092f, 16.4184f)
                curveTo(15.5287f, 16.0086f, 16.2053f, 15.3929f, 16.8f, 14.6f)
                curveTo(17.1314f, 14.1582f, 17.0418f, 13.5314f, 16.6f, 13.2f)
                curveTo(16.1582f, 12.8686f, 15.5314f, 12.9582f, 15.2f, 13.4f)
                // The inner edge returns through (12, 15), 2 units above (12, 17), which gives the
                // smile its thickness.
                curveTo(14.7468f, 14.0043f, 14.2967f, 14.3886f, 13.8148f, 14.6295f)
                curveTo(13.3329f, 14.8705f, 12.7554f, 15f, 12f, 15f)
                curveTo(11.2446f, 15f, 10.6671f, 14.8705f, 10.1852f, 14.6295f)
                curveTo(9.70335f, 14.3886f, 9.25322f, 14.0043f, 8.8f, 13.4f)
                close()

                // Bottom-left corner bracket
                moveTo(5f, 22f)
                // This bracket mirrors the top-left one vertically. Its winding direction has no
                // effect under EvenOdd.
                curveTo(3.34315f, 22f, 2f, 20.6569f, 2f, 19f)
                verticalLineTo(17f)
                curveTo(2f, 16.4477f, 2.44772f, 16f, 3f, 16f)
                curveTo(3.55228f, 16f, 4f, 16.4477f, 4f, 17f)
                verticalLineTo(19f)
                curveTo(4f, 19.5523f, 4.44772f, 20f, 5f, 20f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 20f, 8f, 20.4477f, 8f, 21f)
                curveTo(8f, 21.5523f, 7.55228f, 22f, 7f, 22f)
                horizontalLineTo(5f)
                close()

                // Top-right corner bracket
                moveTo(22f, 5f)
                // This bracket mirrors the top-left one about x = 12: 24 − 3.34315 = 20.65685.
                curveTo(22f, 3.34315f, 20.6569f, 2f, 19f, 2f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 2f, 16f, 2.44772f, 16f, 3f)
                curveTo(16f, 3.55228f, 16.4477f, 4f, 17f, 4f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 4f, 20f, 4.44772f, 20f, 5f)
                verticalLineTo(7f)
                curveTo(20f, 7.55228f, 20.4477f, 8f, 21f, 8f)
                curveTo(21.5523f, 8f, 22f, 7.55228f, 22f, 7f)
                verticalLineTo(5f)
                close()

                // Bottom-right corner bracket
                moveTo(19f, 22f)
                curveTo(20.6569f, 22f, 22f, 20.6569f, 22f, 19f)
                verticalLineTo(17f)
                curveTo(22f, 16.4477f, 21.5523f, 16f, 21f, 16f)
                curveTo(20.4477f, 16f, 20f, 16.4477f, 20f, 17f)
                verticalLineTo(19f)
                curveTo(20f, 19.5523f, 19.5523f, 20f, 19f, 20f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 20f, 16f, 20.4477f, 16f, 21f)
                curveTo(16f, 21.5523f, 16.4477f, 22f, 17f, 22f)
                horizontalLineTo(19f)
                close()
            }
        }.build()
        // This returns the instance that every later read gets from the early return.
        return _idFaceid!!
    }

/**
 * The field is null until the first read and then keeps the built icon.
 */
private var _idFaceid: ImageVector? = null
