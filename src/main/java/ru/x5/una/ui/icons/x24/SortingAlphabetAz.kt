/*
 * Lazily builds a 24 by 24 dp vector icon, exposed as an extension property on UnaIcons.x24, and
 * caches it in a file-private variable. The first read constructs the ImageVector, and later reads
 * return that same instance. All shapes are subpaths of one black path filled with the even-odd
 * rule. A preview composable reads the property inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon; it stays null until the getter first runs.
 */
private var _sortingAlphabetAz: ImageVector? = null

val UnaIcons.x24.SortingAlphabetAz: ImageVector
    get() {
        // A cached instance is returned directly, so the builder below runs only while the cache
        // is null.
        if (_sortingAlphabetAz != null) {
            return _sortingAlphabetAz!!
        }
        // The default size and the viewport are both 24, so one path unit maps to one dp at the
        // default size.
        _sortingAlphabetAz = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingAlphabetAz",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The alpha byte 0xFF makes the fill opaque. Because stroke is null, strokeLineWidth
            // and strokeLineCap have no visible effect. With EvenOdd, any area covered by two
            // subpaths is left unfilled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(8.23098f, 8.24998f)
                lineTo(7.00027f, 5.17315f)
                lineTo(5.76954f, 8.24999f)
                lineTo(8.23098f, 8.24998f)
                close()
                // Each pair of curveTo calls rounds one end of the shape's two legs. Below y 9.75
                // the legs run apart with no bar between them.
                moveTo(8.83098f, 9.74997f)
                lineTo(9.30391f, 10.9323f)
                curveTo(9.45774f, 11.3169f, 9.89422f, 11.504f, 10.2788f, 11.3501f)
                curveTo(10.6634f, 11.1963f, 10.8505f, 10.7598f, 10.6966f, 10.3752f)
                lineTo(8.16086f, 4.03577f)
                curveTo(7.74179f, 2.98808f, 6.25874f, 2.98808f, 5.83967f, 4.03577f)
                lineTo(3.30391f, 10.3752f)
                curveTo(3.15007f, 10.7598f, 3.33714f, 11.1963f, 3.72172f, 11.3501f)
                curveTo(4.10631f, 11.504f, 4.54279f, 11.3169f, 4.69662f, 10.9323f)
                lineTo(5.16955f, 9.74999f)
                lineTo(8.83098f, 9.74997f)
                close()
                // This is a bar from x 13 to 21 and y 3.5 to 5.5. Its curve pairs round each end
                // with radius 1. The next three subpaths repeat it at y 8.5, 18.5 and 13.5. They
                // do not overlap, so their order does not change the result.
                moveTo(13f, 4.5f)
                curveTo(13f, 3.94772f, 13.4477f, 3.5f, 14f, 3.5f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 3.5f, 21f, 3.94772f, 21f, 4.5f)
                curveTo(21f, 5.05228f, 20.5523f, 5.5f, 20f, 5.5f)
                horizontalLineTo(14f)
                curveTo(13.4477f, 5.5f, 13f, 5.05228f, 13f, 4.5f)
                close()
                moveTo(14f, 8.5f)
                curveTo(13.4477f, 8.5f, 13f, 8.94772f, 13f, 9.5f)
                curveTo(13f, 10.0523f, 13.4477f, 10.5f, 14f, 10.5f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 10.5f, 21f, 10.0523f, 21f, 9.5f)
                curveTo(21f, 8.94772f, 20.5523f, 8.5f, 20f, 8.5f)
                horizontalLineTo(14f)
                close()
                moveTo(14f, 18.5f)
                curveTo(13.4477f, 18.5f, 13f, 18.9477f, 13f, 19.5f)
                curveTo(13f, 20.0523f, 13.4477f, 20.5f, 14f, 20.5f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 20.5f, 21f, 20.0523f, 21f, 19.5f)
                curveTo(21f, 18.9477f, 20.5523f, 18.5f, 20f, 18.5f)
                horizontalLineTo(14f)
                close()
                moveTo(14f, 13.5f)
                curveTo(13.4477f, 13.5f, 13f, 13.9477f, 13f, 14.5f)
                curveTo(13f, 15.0523f, 13.4477f, 15.5f, 14f, 15.5f)
                horizontalLineTo(20f)
                curveTo(20.5523f, 15.5f, 21f, 15.0523f, 21f, 14.5f)
                curveTo(21f, 13.9477f, 20.5523f, 13.5f, 20f, 13.5f)
                horizontalLineTo(14f)
                close()
                // This closed shape spans x about 2.85 to 10.75 and y 13.75 to 21.25. Its corners
                // are rounded with radius 0.75. Diagonal edges join (8.08, 15.25) to (3.56, 19.43)
                // and (5.42, 19.75) to (9.94, 15.57).
                moveTo(4.50006f, 13.75f)
                curveTo(4.08584f, 13.75f, 3.75006f, 14.0858f, 3.75006f, 14.5f)
                curveTo(3.75006f, 14.9142f, 4.08584f, 15.25f, 4.50006f, 15.25f)
                horizontalLineTo(8.08184f)
                lineTo(3.55526f, 19.4285f)
                curveTo(2.85292f, 20.0768f, 3.31165f, 21.25f, 4.26746f, 21.25f)
                horizontalLineTo(10.0003f)
                curveTo(10.4145f, 21.25f, 10.7503f, 20.9142f, 10.7503f, 20.5f)
                curveTo(10.7503f, 20.0858f, 10.4145f, 19.75f, 10.0003f, 19.75f)
                horizontalLineTo(5.41839f)
                lineTo(9.94497f, 15.5715f)
                curveTo(10.6473f, 14.9232f, 10.1886f, 13.75f, 9.23277f, 13.75f)
                horizontalLineTo(4.50006f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion reads the freshly built
        // icon.
        return _sortingAlphabetAz!!
    }

@Preview
@Composable
private fun IconPreview(): Unit = UnaThemeV2 {
    // Reading the property runs the lazy build. The value is then left unused.
    val imageVector = UnaIcons.x24.SortingAlphabetAz
}
