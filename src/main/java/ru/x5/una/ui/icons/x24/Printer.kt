/*
 * Builds a 24 by 24 dp black vector image the first time UnaIcons.x24.Printer is read, stores it
 * in the file-private _printer field, and returns that same instance on every later read. The
 * single path uses the even-odd fill rule: its first subpath traces the outer silhouette, and each
 * of the other three lies inside it, so each is cut out as a hole. A private preview renders the
 * result inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.Printer: ImageVector
    get() {
        // Reuses the cached image once it is built; the !! is needed because Kotlin cannot
        // smart-cast a mutable top-level property after a null check.
        if (_printer != null) {
            return _printer!!
        }
        // The viewport matches the default size, so one path unit equals one dp at 24 dp.
        _printer = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Printer", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Color(0xFF000000) is opaque black; with stroke null only the fill is drawn, so the
            // cap, join and miter settings have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(5.0f, 2.0f)
                curveTo(5.0f, 1.44772f, 5.44772f, 1.0f, 6.0f, 1.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 1.0f, 19.0f, 1.44772f, 19.0f, 2.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 9.0f, 23.0f, 9.89543f, 23.0f, 11.0f)
                verticalLineTo(18.0f)
                curveTo(23.0f, 19.1046f, 22.1046f, 20.0f, 21.0f, 20.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(22.0f)
                curveTo(19.0f, 22.5523f, 18.5523f, 23.0f, 18.0f, 23.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 23.0f, 5.0f, 22.5523f, 5.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(3.0f)
                curveTo(1.89543f, 20.0f, 1.0f, 19.1046f, 1.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(1.0f, 9.89543f, 1.89543f, 9.0f, 3.0f, 9.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(2.0f)
                close()
                // Spans x 3 to 21 and y 11 to 18 but leaves out the strip between x 5 and 19 below
                // y 14; under EvenOdd the traced area becomes a hole in the body.
                moveTo(6.0f, 11.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(16.0f)
                curveTo(4.44772f, 16.0f, 4.0f, 15.5523f, 4.0f, 15.0f)
                curveTo(4.0f, 14.4477f, 4.44772f, 14.0f, 5.0f, 14.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 14.0f, 20.0f, 14.4477f, 20.0f, 15.0f)
                curveTo(20.0f, 15.5523f, 19.5523f, 16.0f, 19.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                close()
                // Rectangle x 7 to 17, y 3 to 9 inside the top of the outline, so it is cut out.
                moveTo(17.0f, 9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                close()
                // Rectangle x 7 to 17, y 16 to 21, inside the strip the previous hole leaves
                // filled and the lower tab, so it is cut out as well.
                moveTo(17.0f, 19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(19.0f)
                close()
            }
        }
        .build()
        return _printer!!
    }

/**
 * Null until the first read of Printer; it is assigned in only one place and never cleared.
 */
private var _printer: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.Printer, contentDescription = null)
    }
}
