/*
 * Defines a 16×16 pencil icon as a Compose ImageVector that is built once and exposed as an
 * extension property on UnaIcons.x16, plus a design-time preview. The getter reads the
 * file-private _pencil slot and, only while it is null, builds the vector from one even-odd filled
 * path, stores it, and returns it. Every later access returns that same instance. The preview
 * reads the property inside UnaThemeV2, so it goes through the same cache path as app code.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

// Built on first access and cached afterwards.
@Suppress("ObjectPropertyName")
private var _pencil: ImageVector? = null

/**
 * As an extension on the x16 group, callers write UnaIcons.x16.Pencil. The getter runs on every
 * access but allocates only while the cache is empty.
 */
public val UnaIcons.x16.Pencil: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level property, so the value is read once into a
        // local. The null check then narrows it, and the final return needs no !!.
        var pencilCache = _pencil
        if (pencilCache == null) {
            // The viewport is 16 by 16 units and the default size is 16 by 16 dp, so one path unit
            // maps to one dp. At a density of 2, the coordinate 12.4173 lands near 24.8 px.
            pencilCache = ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Pencil",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f
            ).apply {
                // The fill is solid black; the stroke arguments have no visible effect because
                // stroke is null. Both of the first two subpaths sit inside the third, so EvenOdd
                // cuts them out as holes and only an outline band stays filled.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // The first hole has a rounded cap around (13.07, 2.93) with a radius of about
                    // 0.92 (13.9868 − 13.0674). Straight edges then run down-left to (4.94, 12.36)
                    // and (3.64, 11.06).
                    moveTo(12.4173f, 2.28245f)
                    curveTo(12.5897f, 2.11003f, 12.8236f, 2.01317f, 13.0674f, 2.01317f)
                    curveTo(13.1881f, 2.01317f, 13.3077f, 2.03695f, 13.4192f, 2.08315f)
                    curveTo(13.5308f, 2.12935f, 13.6321f, 2.19707f, 13.7175f, 2.28245f)
                    curveTo(13.8029f, 2.36782f, 13.8706f, 2.46917f, 13.9168f, 2.58071f)
                    curveTo(13.963f, 2.69226f, 13.9868f, 2.81181f, 13.9868f, 2.93254f)
                    curveTo(13.9868f, 3.05328f, 13.963f, 3.17283f, 13.9168f, 3.28437f)
                    curveTo(13.8706f, 3.39592f, 13.8029f, 3.49727f, 13.7175f, 3.58264f)
                    lineTo(4.9413f, 12.3588f)
                    lineTo(3.64111f, 11.0587f)
                    lineTo(12.4173f, 2.28245f)
                    close()
                    // The second hole is a small triangle near the lower-left tip, with corners at
                    // (2.67, 12.21), (2.29, 13.71) and (3.79, 13.33).
                    moveTo(2.66857f, 12.2074f)
                    lineTo(2.29392f, 13.706f)
                    lineTo(3.79252f, 13.3314f)
                    lineTo(2.66857f, 12.2074f)
                    close()
                    // The outer outline shares the first hole's centre but has a radius of about
                    // 2.42 (15.4868 − 13.0674), so the cap ring is 1.5 units thick. It runs down
                    // to a rounded point near (0.73, 15.27) and back.
                    moveTo(13.0674f, 0.513168f)
                    curveTo(12.4258f, 0.513168f, 11.8104f, 0.768066f, 11.3567f, 1.22179f)
                    lineTo(1.51976f, 11.0587f)
                    curveTo(1.42364f, 11.1548f, 1.35545f, 11.2752f, 1.32248f, 11.4071f)
                    lineTo(0.535532f, 14.5549f)
                    curveTo(0.471636f, 14.8105f, 0.546523f, 15.0809f, 0.732808f, 15.2671f)
                    curveTo(0.919094f, 15.4534f, 1.18946f, 15.5283f, 1.44504f, 15.4644f)
                    lineTo(4.59285f, 14.6775f)
                    curveTo(4.72472f, 14.6445f, 4.84516f, 14.5763f, 4.94127f, 14.4802f)
                    lineTo(14.7782f, 4.6433f)
                    curveTo(15.0028f, 4.41864f, 15.181f, 4.15193f, 15.3026f, 3.8584f)
                    curveTo(15.4242f, 3.56487f, 15.4868f, 3.25026f, 15.4868f, 2.93254f)
                    curveTo(15.4868f, 2.61483f, 15.4242f, 2.30022f, 15.3026f, 2.00669f)
                    curveTo(15.181f, 1.71316f, 15.0028f, 1.44645f, 14.7782f, 1.22179f)
                    curveTo(14.5535f, 0.997128f, 14.2868f, 0.818918f, 13.9933f, 0.697332f)
                    curveTo(13.6997f, 0.575747f, 13.3851f, 0.513168f, 13.0674f, 0.513168f)
                    close()
                }
            }.build()

            // The vector is stored only after build() returns, so later reads skip the whole
            // builder.
            _pencil = pencilCache
        }
        return pencilCache
    }

/**
 * Renders the icon at its native 16 dp inside UnaThemeV2 for the IDE preview pane. Because it is
 * private, the name does not clash with the IconPreview in Person.kt of the same package.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
      Image(
        modifier = Modifier.size(16.dp),
        imageVector = UnaIcons.x16.Pencil,
        contentDescription = "",
      )
    }
}
