/*
 * Defines the 24 dp video-camera icon as an extension property on UnaIcons.x24 and adds a preview
 * for it. The getter builds the vector once and stores it in a file-private field. The outline
 * look comes from the even-odd fill rule: the inner subpaths lie inside the outer one, so they are
 * cut out as holes.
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
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The first read builds and stores the icon; every later read returns the stored instance at the
 * null check.
 */
public val UnaIcons.x24.Video: ImageVector
    get() {
        if (_video != null) {
            return _video!!
        }
        // A 24-unit viewport at 24 dp means one path unit is one dp at the default size.
        _video = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Video",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With even-odd filling, a point covered by two subpaths is left empty. That is why
            // the body rectangle drawn first ends up hollow.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The inner body rectangle spans x 2 to 15 and y 6 to 18 with corner radius 1. It
                // sits inside the outer body, so it becomes the hole that leaves a 2-unit-wide
                // frame.
                moveTo(2.0f, 7.0f)
                curveTo(2.0f, 6.44772f, 2.44772f, 6.0f, 3.0f, 6.0f)
                horizontalLineTo(14.0f)
                curveTo(14.5523f, 6.0f, 15.0f, 6.44772f, 15.0f, 7.0f)
                verticalLineTo(9.47677f)
                curveTo(14.9996f, 9.49224f, 14.9996f, 9.50775f, 15.0f, 9.52329f)
                verticalLineTo(14.4767f)
                curveTo(14.9996f, 14.4923f, 14.9996f, 14.5078f, 15.0f, 14.5232f)
                verticalLineTo(17.0f)
                curveTo(15.0f, 17.5523f, 14.5523f, 18.0f, 14.0f, 18.0f)
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 18.0f, 2.0f, 17.5523f, 2.0f, 17.0f)
                verticalLineTo(7.0f)
                close()
                // The outer shape is the body, x 0 to 17 and y 4 to 20 with corner radius 3,
                // joined to the lens wedge that widens to x 24 between y 6 and 18 with rounded
                // corners.
                moveTo(17.0f, 15.919f)
                verticalLineTo(17.0f)
                curveTo(17.0f, 18.6569f, 15.6569f, 20.0f, 14.0f, 20.0f)
                horizontalLineTo(3.0f)
                curveTo(1.34315f, 20.0f, 0.0f, 18.6569f, 0.0f, 17.0f)
                verticalLineTo(7.0f)
                curveTo(0.0f, 5.34315f, 1.34315f, 4.0f, 3.0f, 4.0f)
                horizontalLineTo(14.0f)
                curveTo(15.6569f, 4.0f, 17.0f, 5.34315f, 17.0f, 7.0f)
                verticalLineTo(8.081f)
                lineTo(22.6637f, 6.05826f)
                curveTo(22.9699f, 5.94888f, 23.3102f, 5.99525f, 23.576f, 6.18258f)
                curveTo(23.8419f, 6.36991f, 24.0f, 6.6748f, 24.0f, 7.0f)
                verticalLineTo(17.0f)
                curveTo(24.0f, 17.3252f, 23.8419f, 17.6301f, 23.576f, 17.8174f)
                curveTo(23.3102f, 18.0047f, 22.9699f, 18.0511f, 22.6637f, 17.9417f)
                lineTo(17.0f, 15.919f)
                close()
                // The inner lens quadrilateral runs from x 17 to 22 and lies inside the wedge, so
                // it is cut out and leaves only the wedge's border filled.
                moveTo(17.0f, 13.7953f)
                lineTo(22.0f, 15.581f)
                verticalLineTo(8.419f)
                lineTo(17.0f, 10.2047f)
                verticalLineTo(13.7953f)
                close()
            }
        }
            .build()
        return _video!!
    }

/**
 * This field is the icon cache for the getter above and stays null until the first read.
 */
private var _video: ImageVector? = null

/**
 * Shows the icon inside UnaThemeV2 for the IDE preview with no content description.
 */
@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            imageVector = UnaIcons.x24.Video,
            contentDescription = null,
        )
    }
}
