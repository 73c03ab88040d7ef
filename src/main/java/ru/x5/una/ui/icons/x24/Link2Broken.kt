/*
 * Defines a 24 by 24 broken-link icon as a Compose ImageVector, exposed as an extension property
 * on UnaIcons.x24 and cached in a private file-level variable after the first build. Its single
 * even-odd path holds two closed contours that mirror each other about x = 12: a left C-shaped
 * half and a right one, separated by a gap from x 10.5 to 13.5 that shows the break. Each half is
 * a band 2 units thick with rounded caps on its open ends. A private preview renders it inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

public val UnaIcons.x24.Link2Broken: ImageVector
    get() {
        if (_link2Broken != null) {
            // The !! is needed because a mutable top-level var is not smart-cast after the null
            // check.
            return _link2Broken!!
        }
        // A 24-unit viewport at 24 dp maps one path unit to one dp at default size.
        _link2Broken = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Link2Broken",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The Icon tint replaces this black fill; EvenOdd matches the other icons, though the
            // two contours here do not overlap.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Left half: starts on the inner arc of radius 3 around (6, 12), runs along the
                // inner bottom edge to x 9.5, turns a rounded cap of radius 1 to the outer edge,
                // sweeps the outer arc of radius 5, then caps back at the top.
                moveTo(6.0f, 9.0f)
                curveTo(4.34315f, 9.0f, 3.0f, 10.3431f, 3.0f, 12.0f)
                curveTo(3.0f, 13.6569f, 4.34315f, 15.0f, 6.0f, 15.0f)
                // Consecutive horizontalLineTo calls (to 7, then 9.5) split one straight edge into
                // two collinear segments and draw the same edge as a single segment would.
                horizontalLineTo(7.0f)
                horizontalLineTo(9.5f)
                curveTo(10.0523f, 15.0f, 10.5f, 15.4477f, 10.5f, 16.0f)
                curveTo(10.5f, 16.5523f, 10.0523f, 17.0f, 9.5f, 17.0f)
                horizontalLineTo(7.0f)
                horizontalLineTo(6.0f)
                curveTo(3.23858f, 17.0f, 1.0f, 14.7614f, 1.0f, 12.0f)
                curveTo(1.0f, 9.23858f, 3.23858f, 7.0f, 6.0f, 7.0f)
                horizontalLineTo(7.0f)
                horizontalLineTo(9.5f)
                curveTo(10.0523f, 7.0f, 10.5f, 7.44772f, 10.5f, 8.0f)
                curveTo(10.5f, 8.55228f, 10.0523f, 9.0f, 9.5f, 9.0f)
                horizontalLineTo(7.0f)
                horizontalLineTo(6.0f)
                close()
                // Right half: starts at the top cap's left end, (13.5, 8), and mirrors the left
                // half, so its outer arc of radius 5 and inner arc of radius 3 centre on (18, 12).
                moveTo(13.5f, 8.0f)
                curveTo(13.5f, 7.44772f, 13.9477f, 7.0f, 14.5f, 7.0f)
                horizontalLineTo(17.0f)
                horizontalLineTo(18.0f)
                curveTo(20.7614f, 7.0f, 23.0f, 9.23858f, 23.0f, 12.0f)
                curveTo(23.0f, 14.7614f, 20.7614f, 17.0f, 18.0f, 17.0f)
                horizontalLineTo(17.0f)
                horizontalLineTo(14.5f)
                curveTo(13.9477f, 17.0f, 13.5f, 16.5523f, 13.5f, 16.0f)
                curveTo(13.5f, 15.4477f, 13.9477f, 15.0f, 14.5f, 15.0f)
                horizontalLineTo(17.0f)
                horizontalLineTo(18.0f)
                curveTo(19.6569f, 15.0f, 21.0f, 13.6569f, 21.0f, 12.0f)
                curveTo(21.0f, 10.3431f, 19.6569f, 9.0f, 18.0f, 9.0f)
                horizontalLineTo(17.0f)
                horizontalLineTo(14.5f)
                curveTo(13.9477f, 9.0f, 13.5f, 8.55228f, 13.5f, 8.0f)
                close()
            }
        }.build()
        return _link2Broken!!
    }

/**
 * Backing cache for the getter; stays null until the first read.
 */
private var _link2Broken: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Box(
            modifier = Modifier.fillMaxSize().size(100.dp)
                .background(Color.Black).padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            // Drawn at 24 dp, so the preview shows the icon at its default size inside the black
            // box.
            Icon(
                UnaIcons.x24.Link2Broken, null, modifier = Modifier.size(24.dp),
            )
        }
    }
}
