/*
 * Defines a 24 by 24 icon as a lazily built, cached Compose vector and a preview for it. The first
 * read of the getter builds the vector into a private field, and every later read returns that
 * instance. The path fills three subpaths with the even-odd rule: two nested rounded rectangles
 * that leave a 2-unit ring, and a V-shaped band drawn inside the ring's hole.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Stays null until the first getter call, then caches the built vector.
 */
private var _mail: ImageVector? = null

public val UnaIcons.x24.Mail: ImageVector
    get() {
        // A cached vector is returned directly, without rebuilding the path.
        if (_mail != null) {
            return _mail!!
        }
        // The viewport is 24 units for a 24 dp default size, so one unit equals one dp at that
        // size.
        _mail = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Mail", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The even-odd fill rule is what turns the nested subpaths below into a ring rather
            // than a solid block.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Outer outline: x 2 to 22 and y 3 to 21, with corners of radius 3.
                moveTo(5.0f, 3.0f)
                curveTo(3.34315f, 3.0f, 2.0f, 4.34315f, 2.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 19.6569f, 3.34315f, 21.0f, 5.0f, 21.0f)
                horizontalLineTo(19.0f)
                curveTo(20.6569f, 21.0f, 22.0f, 19.6569f, 22.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(22.0f, 4.34315f, 20.6569f, 3.0f, 19.0f, 3.0f)
                horizontalLineTo(5.0f)
                close()
                // Inner outline: x 4 to 20 and y 5 to 19, with corners of radius 1. Under even-odd
                // filling, it cuts out the middle and leaves a border 2 units wide.
                moveTo(4.0f, 6.0f)
                curveTo(4.0f, 5.44772f, 4.44772f, 5.0f, 5.0f, 5.0f)
                horizontalLineTo(19.0f)
                curveTo(19.5523f, 5.0f, 20.0f, 5.44772f, 20.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(20.0f, 18.5523f, 19.5523f, 19.0f, 19.0f, 19.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 19.0f, 4.0f, 18.5523f, 4.0f, 18.0f)
                verticalLineTo(6.0f)
                close()
                // The V band lies entirely inside the hole, between about x 6.1 and 18. A point in
                // it crosses only this subpath's outline, so it counts as inside and is filled.
                moveTo(7.5145f, 7.14251f)
                curveTo(7.04092f, 6.85836f, 6.42666f, 7.01192f, 6.14251f, 7.4855f)
                curveTo(5.85836f, 7.95908f, 6.01192f, 8.57334f, 6.4855f, 8.85749f)
                lineTo(11.4855f, 11.8575f)
                curveTo(11.8022f, 12.0475f, 12.1978f, 12.0475f, 12.5145f, 11.8575f)
                lineTo(17.5145f, 8.85749f)
                curveTo(17.9881f, 8.57334f, 18.1416f, 7.95908f, 17.8575f, 7.4855f)
                curveTo(17.5733f, 7.01192f, 16.9591f, 6.85836f, 16.4855f, 7.14251f)
                // The inner vertex of the V sits at (12, 9.83381), and the rounded outer vertex
                // reaches just past y 12, so the band is about 2 units thick.
                lineTo(12.0f, 9.83381f)
                lineTo(7.5145f, 7.14251f)
                close()
            }
        }
        .build()
        // The field was set just above, so this assertion holds.
        return _mail!!
    }

/**
 * Renders the icon on white under the theme with a text label; the null content description leaves
 * it unannounced by accessibility services.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Text("Preview")
            Icon(imageVector = UnaIcons.x24.Mail, contentDescription = null)
        }
    }
}
