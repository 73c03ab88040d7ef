/*
 * Lazily builds a 24 by 24 black vector icon and hands it out through an extension property on
 * HaloIcons.X24. The getter first checks the file-private cache. It builds the image only while
 * that cache is null, and stores the result there. The image is one even-odd path made of eight
 * closed outlines: four rounded corner brackets, two short vertical bars and a curved band below
 * them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read of IdFaceid. After that it holds the built image, which every later
 * read returns.
 */
private var _IdFaceid: ImageVector? = null

public val HaloIcons.X24.IdFaceid: ImageVector
    get() {
        // The cache is copied into a local first so the null check and the return see the same
        // value.
        val cached = _IdFaceid
        if (cached != null) return cached

        // The viewport is 24 by 24 units at 24 dp, so one path unit maps to one dp at the default
        // size.
        val built = ImageVector.Builder(
            name = "Medium.IdFaceid",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // None of the eight outlines overlap, so the even-odd rule still fills each of them
            // whole.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Top-left bracket, a band 2 units thick. The outer corner is a radius-3 arc from
                // (2,5) to (5,2). Each arm ends in a radius-1 round cap, centred at (7,3) and
                // (3,7), and the inner edge turns through a radius-1 arc at (4,4).
                moveTo(2f, 5f)
                curveTo(2f, 3.343f, 3.343f, 2f, 5f, 2f)
                horizontalLineTo(7f)
                curveTo(7.552f, 2f, 8f, 2.448f, 8f, 3f)
                curveTo(8f, 3.552f, 7.552f, 4f, 7f, 4f)
                horizontalLineTo(5f)
                curveTo(4.448f, 4f, 4f, 4.448f, 4f, 5f)
                verticalLineTo(7f)
                curveTo(4f, 7.552f, 3.552f, 8f, 3f, 8f)
                curveTo(2.448f, 8f, 2f, 7.552f, 2f, 7f)
                verticalLineTo(5f)
                close()
                // Left bar, centred on x=10 and 2 units wide. It has straight sides from y=8 to
                // y=10 and half-circle ends of radius 1, so it spans y=7 to 11.
                moveTo(10f, 7f)
                curveTo(10.552f, 7f, 11f, 7.448f, 11f, 8f)
                verticalLineTo(10f)
                curveTo(11f, 10.552f, 10.552f, 11f, 10f, 11f)
                curveTo(9.448f, 11f, 9f, 10.552f, 9f, 10f)
                verticalLineTo(8f)
                curveTo(9f, 7.448f, 9.448f, 7f, 10f, 7f)
                close()
                // Right bar, the left bar moved 4 units right to centre on x=14.
                moveTo(14f, 7f)
                curveTo(14.552f, 7f, 15f, 7.448f, 15f, 8f)
                verticalLineTo(10f)
                curveTo(15f, 10.552f, 14.552f, 11f, 14f, 11f)
                curveTo(13.448f, 11f, 13f, 10.552f, 13f, 10f)
                verticalLineTo(8f)
                curveTo(13f, 7.448f, 13.448f, 7f, 14f, 7f)
                close()
                // Curved band, 2 units thick. The lower edge dips to (12,17) and the upper edge to
                // (12,15). Rounded ends sit near (8,14) and (16,14).
                moveTo(8.8f, 13.4f)
                curveTo(8.469f, 12.958f, 7.842f, 12.869f, 7.4f, 13.2f)
                curveTo(6.958f, 13.531f, 6.869f, 14.158f, 7.2f, 14.6f)
                curveTo(7.795f, 15.393f, 8.471f, 16.009f, 9.291f, 16.418f)
                curveTo(10.11f, 16.828f, 11.009f, 17f, 12f, 17f)
                curveTo(12.991f, 17f, 13.89f, 16.828f, 14.709f, 16.418f)
                curveTo(15.529f, 16.009f, 16.205f, 15.393f, 16.8f, 14.6f)
                curveTo(17.131f, 14.158f, 17.042f, 13.531f, 16.6f, 13.2f)
                curveTo(16.158f, 12.869f, 15.531f, 12.958f, 15.2f, 13.4f)
                curveTo(14.747f, 14.004f, 14.297f, 14.389f, 13.815f, 14.63f)
                curveTo(13.333f, 14.87f, 12.755f, 15f, 12f, 15f)
                curveTo(11.245f, 15f, 10.667f, 14.87f, 10.185f, 14.63f)
                curveTo(9.703f, 14.389f, 9.253f, 14.004f, 8.8f, 13.4f)
                close()
                // Bottom-left bracket, the top-left one mirrored about y=12.
                moveTo(5f, 22f)
                curveTo(3.343f, 22f, 2f, 20.657f, 2f, 19f)
                verticalLineTo(17f)
                curveTo(2f, 16.448f, 2.448f, 16f, 3f, 16f)
                curveTo(3.552f, 16f, 4f, 16.448f, 4f, 17f)
                verticalLineTo(19f)
                curveTo(4f, 19.552f, 4.448f, 20f, 5f, 20f)
                horizontalLineTo(7f)
                curveTo(7.552f, 20f, 8f, 20.448f, 8f, 21f)
                curveTo(8f, 21.552f, 7.552f, 22f, 7f, 22f)
                horizontalLineTo(5f)
                close()
                // Top-right bracket, the top-left one mirrored about x=12.
                moveTo(22f, 5f)
                curveTo(22f, 3.343f, 20.657f, 2f, 19f, 2f)
                horizontalLineTo(17f)
                curveTo(16.448f, 2f, 16f, 2.448f, 16f, 3f)
                curveTo(16f, 3.552f, 16.448f, 4f, 17f, 4f)
                horizontalLineTo(19f)
                curveTo(19.552f, 4f, 20f, 4.448f, 20f, 5f)
                verticalLineTo(7f)
                curveTo(20f, 7.552f, 20.448f, 8f, 21f, 8f)
                curveTo(21.552f, 8f, 22f, 7.552f, 22f, 7f)
                verticalLineTo(5f)
                close()
                // Bottom-right bracket, the top-left one mirrored about both centre lines.
                moveTo(19f, 22f)
                curveTo(20.657f, 22f, 22f, 20.657f, 22f, 19f)
                verticalLineTo(17f)
                curveTo(22f, 16.448f, 21.552f, 16f, 21f, 16f)
                curveTo(20.448f, 16f, 20f, 16.448f, 20f, 17f)
                verticalLineTo(19f)
                curveTo(20f, 19.552f, 19.552f, 20f, 19f, 20f)
                horizontalLineTo(17f)
                curveTo(16.448f, 20f, 16f, 20.448f, 16f, 21f)
                curveTo(16f, 21.552f, 16.448f, 22f, 17f, 22f)
                horizontalLineTo(19f)
                close()
            }
        }.build()

        // Storing the result means later reads skip the builder.
        _IdFaceid = built
        return built
    }
