/*
 * Builds a 24 by 24 dp icon from one even-odd path and keeps it in a file-private field, so it is
 * built only once. The getter returns the stored instance, or else builds, stores and returns it.
 * Of the path's six subpaths, the second cuts the body into a band, and the later ones add holes
 * or refill areas under the even-odd rule.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Truck: ImageVector
    get() {
        // Once _truck is set, every read skips the builder and returns the same instance.
        if (_truck != null) return _truck!!

        // The 24f viewport matches the 24 dp size, so one path unit equals one dp.
        _truck = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Truck",
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f
        ).apply {
            // Under EvenOdd, only regions covered by an odd number of subpaths are painted black.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(1.0f, 4.0f)
                curveTo(1.0f, 2.89543f, 1.89543f, 2.0f, 3.0f, 2.0f)
                horizontalLineTo(14.0f)
                curveTo(15.1046f, 2.0f, 16.0f, 2.89543f, 16.0f, 4.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(18.0f)
                curveTo(18.2652f, 6.0f, 18.5196f, 6.10536f, 18.7071f, 6.29289f)
                lineTo(22.7071f, 10.2929f)
                curveTo(22.8946f, 10.4804f, 23.0f, 10.7348f, 23.0f, 11.0f)
                verticalLineTo(18.0f)
                curveTo(23.0f, 18.5523f, 22.5523f, 19.0f, 22.0f, 19.0f)
                horizontalLineTo(21.0f)
                curveTo(21.0f, 20.6569f, 19.6569f, 22.0f, 18.0f, 22.0f)
                curveTo(16.3431f, 22.0f, 15.0f, 20.6569f, 15.0f, 19.0f)
                horizontalLineTo(9.0f)
                curveTo(9.0f, 20.6569f, 7.65685f, 22.0f, 6.0f, 22.0f)
                curveTo(4.34315f, 22.0f, 3.0f, 20.6569f, 3.0f, 19.0f)
                curveTo(1.89543f, 19.0f, 1.0f, 18.1046f, 1.0f, 17.0f)
                verticalLineTo(4.0f)
                close()
                // This cut-out runs about two units inside the body, at x = 3 against x = 1. Its
                // bottom edge bends up to y = 16 above each round end.
                moveTo(20.2361f, 17.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(11.4142f)
                lineTo(17.5858f, 8.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(12.0f)
                verticalLineTo(13.0f)
                curveTo(16.0f, 13.5523f, 15.5523f, 14.0f, 15.0f, 14.0f)
                curveTo(14.4477f, 14.0f, 14.0f, 13.5523f, 14.0f, 13.0f)
                verticalLineTo(12.0f)
                verticalLineTo(7.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(3.76389f)
                curveTo(4.31321f, 16.3863f, 5.1115f, 16.0f, 6.0f, 16.0f)
                curveTo(6.8885f, 16.0f, 7.68679f, 16.3863f, 8.23611f, 17.0f)
                horizontalLineTo(15.7639f)
                curveTo(16.3132f, 16.3863f, 17.1115f, 16.0f, 18.0f, 16.0f)
                curveTo(18.8885f, 16.0f, 19.6868f, 16.3863f, 20.2361f, 17.0f)
                close()
                // This radius-1 circle lies below the cut-out but inside the body, so it is
                // covered twice and stays unpainted. The circle at (18, 19) behaves the same way.
                moveTo(6.0f, 18.0f)
                curveTo(5.44772f, 18.0f, 5.0f, 18.4477f, 5.0f, 19.0f)
                curveTo(5.0f, 19.5523f, 5.44772f, 20.0f, 6.0f, 20.0f)
                curveTo(6.55228f, 20.0f, 7.0f, 19.5523f, 7.0f, 19.0f)
                curveTo(7.0f, 18.4477f, 6.55228f, 18.0f, 6.0f, 18.0f)
                close()
                // Both rounded bars, spanning x = 6 to 13 and x = 9 to 13, lie inside the cut-out
                // and the body. Three subpaths cover them, so they are painted.
                moveTo(7.0f, 7.0f)
                curveTo(6.44772f, 7.0f, 6.0f, 7.44772f, 6.0f, 8.0f)
                curveTo(6.0f, 8.55228f, 6.44772f, 9.0f, 7.0f, 9.0f)
                horizontalLineTo(12.0f)
                curveTo(12.5523f, 9.0f, 13.0f, 8.55228f, 13.0f, 8.0f)
                curveTo(13.0f, 7.44772f, 12.5523f, 7.0f, 12.0f, 7.0f)
                horizontalLineTo(7.0f)
                close()
                moveTo(9.0f, 11.0f)
                curveTo(9.0f, 10.4477f, 9.44771f, 10.0f, 10.0f, 10.0f)
                horizontalLineTo(12.0f)
                curveTo(12.5523f, 10.0f, 13.0f, 10.4477f, 13.0f, 11.0f)
                curveTo(13.0f, 11.5523f, 12.5523f, 12.0f, 12.0f, 12.0f)
                horizontalLineTo(10.0f)
                curveTo(9.44771f, 12.0f, 9.0f, 11.5523f, 9.0f, 11.0f)
                close()
                moveTo(18.0f, 18.0f)
                curveTo(17.4477f, 18.0f, 17.0f, 18.4477f, 17.0f, 19.0f)
                curveTo(17.0f, 19.5523f, 17.4477f, 20.0f, 18.0f, 20.0f)
                curveTo(18.5523f, 20.0f, 19.0f, 19.5523f, 19.0f, 19.0f)
                curveTo(19.0f, 18.4477f, 18.5523f, 18.0f, 18.0f, 18.0f)
                close()
            }
        }.build()

        return _truck!!
    }

/**
 * This field is null until Truck is first read, and only that getter assigns it.
 */
private var _truck: ImageVector? = null
