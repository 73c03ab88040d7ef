/*
 * Builds a 24 dp lightbulb outline icon and exposes it as an extension property on UnaIcons.x24,
 * caching the built vector in the file-private _lightbulb2. The icon uses one even-odd path made
 * of three closed contours. An inner contour cuts a hole out of an outer bulb contour, which
 * leaves a 2-unit wall and a central stem, and a separate cap sits below the bulb. A preview
 * renders the icon in UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.Lightbulb2: ImageVector
    get() {
        // Once _lightbulb2 is set, each later read returns the same instance without rebuilding
        // it.
        if (_lightbulb2 != null) {
            return _lightbulb2!!
        }
        _lightbulb2 = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Lightbulb2", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Because of the even-odd fill, an area enclosed by both of the first two contours is
            // left unpainted. That turns the inner contour into a hole inside the outer bulb.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The inner contour follows a circle of radius 5 centred at (12, 9), from x 7 to x
                // 17, and runs down to y 16. It steps in around x 11 to x 13 below y 10, so that
                // strip stays filled and forms the central stem.
                moveTo(15.4344f, 12.6339f)
                curveTo(16.401f, 11.7199f, 17.0f, 10.4315f, 17.0f, 9.0f)
                curveTo(17.0f, 6.23858f, 14.7614f, 4.0f, 12.0f, 4.0f)
                curveTo(9.23858f, 4.0f, 7.0f, 6.23858f, 7.0f, 9.0f)
                curveTo(7.0f, 10.4315f, 7.59898f, 11.7199f, 8.56563f, 12.6339f)
                curveTo(9.31899f, 13.3462f, 10.0f, 14.438f, 10.0f, 15.7887f)
                verticalLineTo(16.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(10.0f)
                curveTo(11.0f, 9.44771f, 11.4477f, 9.0f, 12.0f, 9.0f)
                curveTo(12.5523f, 9.0f, 13.0f, 9.44771f, 13.0f, 10.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(15.7887f)
                curveTo(14.0f, 14.438f, 14.681f, 13.3463f, 15.4344f, 12.6339f)
                close()
                // The outer contour follows a circle of radius 7 centred at (12, 9). Its body ends
                // at y 18 with corners of radius 2. That is 2 units outside the inner contour on
                // every side, which gives a uniform wall.
                moveTo(16.8085f, 14.0871f)
                curveTo(16.3334f, 14.5363f, 16.0f, 15.1349f, 16.0f, 15.7887f)
                verticalLineTo(16.0f)
                curveTo(16.0f, 17.1046f, 15.1046f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(10.0f)
                curveTo(8.89543f, 18.0f, 8.0f, 17.1046f, 8.0f, 16.0f)
                verticalLineTo(15.7887f)
                curveTo(8.0f, 15.1349f, 7.66659f, 14.5363f, 7.19153f, 14.0871f)
                curveTo(5.84201f, 12.8111f, 5.0f, 11.0039f, 5.0f, 9.0f)
                curveTo(5.0f, 5.13401f, 8.13401f, 2.0f, 12.0f, 2.0f)
                curveTo(15.866f, 2.0f, 19.0f, 5.13401f, 19.0f, 9.0f)
                curveTo(19.0f, 11.0039f, 18.158f, 12.8111f, 16.8085f, 14.0871f)
                close()
                // The cap runs from y 19 to y 22 and narrows from width 6 at the top to width 4.8
                // at the bottom. It lies entirely outside the other contours, so it is always
                // filled.
                moveTo(15.0f, 19.0f)
                curveTo(15.3603f, 19.0f, 15.6927f, 19.1938f, 15.8702f, 19.5073f)
                curveTo(16.0477f, 19.8208f, 16.0429f, 20.2056f, 15.8575f, 20.5145f)
                lineTo(15.2575f, 21.5145f)
                curveTo(15.0768f, 21.8157f, 14.7513f, 22.0f, 14.4f, 22.0f)
                horizontalLineTo(9.6f)
                curveTo(9.24874f, 22.0f, 8.92323f, 21.8157f, 8.74251f, 21.5145f)
                lineTo(8.14251f, 20.5145f)
                curveTo(7.95715f, 20.2056f, 7.95229f, 19.8208f, 8.1298f, 19.5073f)
                curveTo(8.30731f, 19.1938f, 8.63973f, 19.0f, 9.0f, 19.0f)
                horizontalLineTo(15.0f)
                close()
            }
        }
        .build()
        // The non-null assertion holds because _lightbulb2 was assigned just above.
        return _lightbulb2!!
    }

/**
 * This cache stays null until the first read of Lightbulb2.
 */
private var _lightbulb2: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Lightbulb2, contentDescription = null)
    }
}
