/*
 * Builds a 24 by 24 filled crown icon once and exposes it as an extension property on
 * UnaIcons.x24, plus a preview inside UnaThemeV2. The getter returns a file-private cached
 * ImageVector when one is present. Otherwise it traces a single closed outline, stores the built
 * vector and returns it. The outline uses the default non-zero fill rule, so the one shape renders
 * solid.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built crown; it stays null until CrownFilled is first read.
 */
private var _crownFilled: ImageVector? = null

val UnaIcons.x24.CrownFilled: ImageVector
    get() {
        // Returns the cached instance, so repeated reads do not rebuild the path.
        if (_crownFilled != null) {
            return _crownFilled!!
        }
        _crownFilled =
            ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CrownFilled",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            )
                .addPath(
                    pathData =
                        PathBuilder()
                            .apply {
                                // path 1
                                moveTo(8.15238f, 9.99202f)
                                // The outline starts at the inner dip left of centre and rises to
                                // the middle tip; every tip is rounded by a short curve instead of
                                // meeting at a sharp point.
                                lineTo(11.1164f, 3.86193f)
                                // The curve's endpoints sit at y 3.86 while its control points lie
                                // at y 3.11, which rounds the middle tip near x 12.
                                curveTo(11.4805f, 3.10901f, 12.5529f, 3.10901f, 12.917f, 3.86193f)
                                lineTo(15.8786f, 9.98699f)
                                curveTo(16.2086f, 10.6695f, 17.1485f, 10.7509f, 17.5909f, 10.1353f)
                                lineTo(19.3417f, 7.69904f)
                                // Rounds the right tip near x 20 and y 7; the next line drops to
                                // the bottom right corner near y 19.2.
                                curveTo(19.9675f, 6.82821f, 21.3391f, 7.41948f, 21.1356f, 8.47237f)
                                lineTo(19.0635f, 19.1936f)
                                curveTo(18.9726f, 19.664f, 18.5608f, 20.0039f, 18.0817f, 20.0039f)
                                // Flat base at y 20.0039 from x 18.08 back to 5.95; the remaining
                                // segments mirror the right side up through the left tip and
                                // return to the start.
                                horizontalLineTo(5.95004f)
                                curveTo(5.47168f, 20.0039f, 5.06031f, 19.6651f, 4.96859f, 19.1956f)
                                lineTo(2.87149f, 8.46083f)
                                curveTo(2.66598f, 7.40884f, 4.03522f, 6.81456f, 4.66329f, 7.68315f)
                                lineTo(6.44175f, 10.1427f)
                                curveTo(6.88523f, 10.756f, 7.82291f, 10.6734f, 8.15238f, 9.99202f)
                                close()
                            }
                            .nodes,
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4f,
                    pathFillType = DefaultFillType,
                )
                .build()
        // The assignment above has just filled the cache, so the non-null assertion holds.
        return _crownFilled!!
    }

/**
 * Material3 Icon tints by the current content color by default, so the preview shows the theme's
 * color, not the black fill.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.CrownFilled,
            contentDescription = ""
        )
    }
}
