/*
 * Builds a 24 by 24 icon as a Compose ImageVector and exposes it as an extension property on
 * UnaIcons.x24. The icon has an A-shaped outline at the top left, a Z-shaped outline at the bottom
 * left and four rounded bars on the right. A file-private cache is checked first and filled on the
 * first build, so later reads return the same instance. All shapes are subpaths of a single path,
 * which is what lets the even-odd fill cut the A's opening out of its outline.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector after the first access; null means it has not been built yet, and only
 * the getter below touches it.
 */
private var sortingAlphabetAzCache: ImageVector? = null

val UnaIcons.x24.SortingAlphabetAz: ImageVector
    get() {
        // Copying the cache into a local val lets the null check smart-cast it, which Kotlin does
        // not allow on a mutable top-level var.
        val current = sortingAlphabetAzCache
        if (current != null) {
            return current
        }
        
        
        // With the viewport equal to the 24 dp default size, one path unit maps to one dp at that
        // size.
        val builder = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SortingAlphabetAz",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        )

        // Adds every shape as subpaths of one path, filled opaque black (ARGB 0xff000000) with the
        // even-odd rule.
        builder.addPath(
            pathData = PathBuilder().apply {
                
                // This triangle, x 5.77 to 8.23 and y 5.17 to 8.25, lies inside the A outline that
                // follows. Under the even-odd rule a point there is enclosed twice, so it stays
                // unpainted and shows as the opening inside the A.
                moveTo(8.230980f, 8.249980f)
                lineTo(7.000270f, 5.173150f)
                lineTo(5.769540f, 8.249990f)
                lineTo(8.230980f, 8.249980f)
                close()
                // Outline of the A. It goes up the right leg, over the rounded apex from (8.16,
                // 4.04) to (5.84, 4.04) and down the left leg, then closes along y of about 9.75,
                // the lower edge of the crossbar. Each curve pair rounds one foot.
                moveTo(8.830980f, 9.749970f)
                lineTo(9.303910f, 10.932300f)
                curveTo(9.457740f, 11.316900f, 9.894220f, 11.504000f, 10.278800f, 11.350100f)
                curveTo(10.663400f, 11.196300f, 10.850500f, 10.759800f, 10.696600f, 10.375200f)
                lineTo(8.160860f, 4.035770f)
                curveTo(7.741790f, 2.988080f, 6.258740f, 2.988080f, 5.839670f, 4.035770f)
                lineTo(3.303910f, 10.375200f)
                curveTo(3.150070f, 10.759800f, 3.337140f, 11.196300f, 3.721720f, 11.350100f)
                curveTo(4.106310f, 11.504000f, 4.542790f, 11.316900f, 4.696620f, 10.932300f)
                lineTo(5.169550f, 9.749990f)
                lineTo(8.830980f, 9.749970f)
                close()
                // Each bar spans x 13 to 21 and is 2 units tall. Its curve pairs make ends of
                // radius 1, e.g. from (13, 4.5) up to (14, 3.5), and the bars start at y 3.5, 8.5,
                // 18.5 and 13.5.
                moveTo(13.000000f, 4.500000f)
                curveTo(13.000000f, 3.947720f, 13.447700f, 3.500000f, 14.000000f, 3.500000f)
                horizontalLineTo(20.000000f)
                curveTo(20.552300f, 3.500000f, 21.000000f, 3.947720f, 21.000000f, 4.500000f)
                curveTo(21.000000f, 5.052280f, 20.552300f, 5.500000f, 20.000000f, 5.500000f)
                horizontalLineTo(14.000000f)
                curveTo(13.447700f, 5.500000f, 13.000000f, 5.052280f, 13.000000f, 4.500000f)
                close()
                moveTo(14.000000f, 8.500000f)
                curveTo(13.447700f, 8.500000f, 13.000000f, 8.947720f, 13.000000f, 9.500000f)
                curveTo(13.000000f, 10.052300f, 13.447700f, 10.500000f, 14.000000f, 10.500000f)
                horizontalLineTo(20.000000f)
                curveTo(20.552300f, 10.500000f, 21.000000f, 10.052300f, 21.000000f, 9.500000f)
                curveTo(21.000000f, 8.947720f, 20.552300f, 8.500000f, 20.000000f, 8.500000f)
                horizontalLineTo(14.000000f)
                close()
                // This bar is added before the one at y 13.5 to 15.5. Their y ranges do not
                // overlap, so the order has no effect on what is painted.
                moveTo(14.000000f, 18.500000f)
                curveTo(13.447700f, 18.500000f, 13.000000f, 18.947700f, 13.000000f, 19.500000f)
                curveTo(13.000000f, 20.052300f, 13.447700f, 20.500000f, 14.000000f, 20.500000f)
                horizontalLineTo(20.000000f)
                curveTo(20.552300f, 20.500000f, 21.000000f, 20.052300f, 21.000000f, 19.500000f)
                curveTo(21.000000f, 18.947700f, 20.552300f, 18.500000f, 20.000000f, 18.500000f)
                horizontalLineTo(14.000000f)
                close()
                moveTo(14.000000f, 13.500000f)
                curveTo(13.447700f, 13.500000f, 13.000000f, 13.947700f, 13.000000f, 14.500000f)
                curveTo(13.000000f, 15.052300f, 13.447700f, 15.500000f, 14.000000f, 15.500000f)
                horizontalLineTo(20.000000f)
                curveTo(20.552300f, 15.500000f, 21.000000f, 15.052300f, 21.000000f, 14.500000f)
                curveTo(21.000000f, 13.947700f, 20.552300f, 13.500000f, 20.000000f, 13.500000f)
                horizontalLineTo(14.000000f)
                close()
                // Outline of the Z. It runs around the top bar's rounded left end and along its
                // lower edge to (8.08, 15.25), down the outer diagonal to (3.56, 19.43), out along
                // the bottom bar to x 10.75, then back along its upper edge to (5.42, 19.75) and
                // up the inner diagonal.
                moveTo(4.500060f, 13.750000f)
                curveTo(4.085840f, 13.750000f, 3.750060f, 14.085800f, 3.750060f, 14.500000f)
                curveTo(3.750060f, 14.914200f, 4.085840f, 15.250000f, 4.500060f, 15.250000f)
                horizontalLineTo(8.081840f)
                lineTo(3.555260f, 19.428500f)
                // This curve wraps the lower-left corner where the outer diagonal meets the bottom
                // bar, and the one at the top right does the same for the inner diagonal.
                curveTo(2.852920f, 20.076800f, 3.311650f, 21.250000f, 4.267460f, 21.250000f)
                horizontalLineTo(10.000300f)
                curveTo(10.414500f, 21.250000f, 10.750300f, 20.914200f, 10.750300f, 20.500000f)
                curveTo(10.750300f, 20.085800f, 10.414500f, 19.750000f, 10.000300f, 19.750000f)
                horizontalLineTo(5.418390f)
                lineTo(9.944970f, 15.571500f)
                curveTo(10.647300f, 14.923200f, 10.188600f, 13.750000f, 9.232770f, 13.750000f)
                horizontalLineTo(4.500060f)
                close()
            }.nodes,
            pathFillType = PathFillType.EvenOdd,
            fill = SolidColor(
                value = Color(0xff000000),
            ),
        )

        // build() turns the builder into an ImageVector, and also{} caches it before returning, so
        // the next read takes the early return.
        return builder.build().also { sortingAlphabetAzCache = it }
    }
