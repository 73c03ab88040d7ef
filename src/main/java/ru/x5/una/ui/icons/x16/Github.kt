/*
 * Lazily builds and caches the 16 by 16 stroked vector returned by UnaIcons.x16.Github, and
 * previews it. The first read of the getter assembles the path with ImageVector.Builder, stores it
 * in _github and returns it. Every later read returns that same stored instance.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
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

/**
 * Stays null until the getter's first read; only that getter assigns it.
 */
private var _github: ImageVector? = null

public val UnaIcons.x16.Github: ImageVector
    get() {
        // Reading the field once into a local lets the smart cast to non-null apply to the check
        // and the return.
        val current = _github
        if (current != null) {
            return current
        }
        val built = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Github",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).path(
            fill = null,
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFF000000)),
            strokeAlpha = 1f,
            strokeLineWidth = 1.5f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.NonZero,
        ) {
            // This first subpath is open, running from (5.67, 13.02) to (1.0, 11.02) with no
            // close(), so the round caps shape both of its ends. With fill null, only the 1.5-unit
            // stroke is drawn.
            moveTo(5.66648f, 13.0177f)
            curveTo(2.33315f, 14.0177f, 2.33315f, 11.3511f, 0.999817f, 11.0177f)
            moveTo(10.3332f, 15.0177f)
            verticalLineTo(12.4377f)
            curveTo(10.3582f, 12.1199f, 10.3152f, 11.8003f, 10.2072f, 11.5003f)
            curveTo(10.0991f, 11.2003f, 9.92844f, 10.9267f, 9.70648f, 10.6977f)
            curveTo(11.7998f, 10.4644f, 13.9998f, 9.67108f, 13.9998f, 6.03108f)
            curveTo(13.9996f, 5.10032f, 13.6416f, 4.20522f, 12.9998f, 3.53109f)
            curveTo(13.3037f, 2.71676f, 13.2822f, 1.81665f, 12.9398f, 1.01776f)
            curveTo(12.9398f, 1.01776f, 12.1532f, 0.784422f, 10.3332f, 2.00442f)
            curveTo(8.80515f, 1.5903f, 7.19448f, 1.5903f, 5.66648f, 2.00442f)
            curveTo(3.84648f, 0.784422f, 3.05982f, 1.01776f, 3.05982f, 1.01776f)
            curveTo(2.7174f, 1.81665f, 2.69591f, 2.71676f, 2.99982f, 3.53109f)
            curveTo(2.35323f, 4.21022f, 1.99483f, 5.11339f, 1.99982f, 6.05108f)
            curveTo(1.99982f, 9.66441f, 4.19982f, 10.4577f, 6.29315f, 10.7177f)
            curveTo(6.07382f, 10.9444f, 5.90466f, 11.2147f, 5.79671f, 11.511f)
            curveTo(5.68871f, 11.8074f, 5.64435f, 12.1231f, 5.66648f, 12.4377f)
            // The outline comes down to (5.67, 15.02), and horizontalLineTo(10.3332) draws the
            // bottom edge back to the start before close().
            verticalLineTo(15.0177f)
            horizontalLineTo(10.3332f)
            close()
        }.build()
        _github = built
        return built
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // Tint replaces the black stroke. At 32 dp the 16-unit viewport scales by 2, so the stroke
        // shows 3 dp wide.
        Icon(
            modifier = Modifier.size(32.dp),
            imageVector = UnaIcons.x16.Github,
            contentDescription = "Icon",
            tint = Color.Black,
        )
    }
}
