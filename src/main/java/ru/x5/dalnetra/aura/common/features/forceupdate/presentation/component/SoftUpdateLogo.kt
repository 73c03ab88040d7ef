/*
 * Builds, once and on first access, a 240 by 240 vector image from filled and stroked paths that
 * are painted in the order they are declared, so each later path covers the ones before it. A
 * white square fills the whole viewport first. A clipped group then lays down a series of thin
 * parallel strips. The remaining paths stack layered outlines: a dark back slab, a ring, a white
 * body, a second ring and an inner panel carrying bars, blocks, ticks and ellipses, then a smaller
 * layered shape of the same kind on the left. Nothing is read from input or state; every
 * coordinate is a literal in viewport units.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The lazy delegate runs the builder block a single time, on the first read of this property, and
 * returns the same ImageVector instance on every later read. Kotlin's default lazy mode is
 * synchronized, so concurrent first reads from several threads still build it only once. Every
 * caller therefore shares one vector, and nothing below can be changed at run time without
 * building a new one.
 */
val softUpdateLogo: ImageVector by lazy {
    // The viewport and the default size are both 240, so at the default size one viewport unit
    // draws as one dp. If a caller draws the image at 120.dp square, every coordinate below is
    // scaled by 0.5, and strips about 0.63 units thick become about 0.31 dp. apply adds the paths
    // to the builder in order, and build() at the end turns the builder into the finished
    // ImageVector. Changing only the default size or only the viewport would stretch the art,
    // because all paths assume the 240 by 240 grid.
    ImageVector.Builder(
        name = "SoftUpdateLogo",
        defaultWidth = 240.0.dp,
        defaultHeight = 240.0.dp,
        viewportWidth = 240.0f,
        viewportHeight = 240.0f
    ).apply {
        // This first path is the backdrop. Its opaque white fill covers the full 0..240 square, so
        // the vector renders as an opaque tile instead of leaving transparent space around the
        // artwork. Because it comes first, everything declared after it draws on top of it; moving
        // it lower would hide whatever it was moved past. Here and in every path with stroke set
        // to null, the stroke width, cap, join and miter values have no effect on what is drawn.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // Relative lines from the origin go 240 right, 240 down and 240 left, and close()
            // returns to (0, 0), so the contour runs exactly along the viewport edge.
            moveTo(0.0f, 0.0f)
            horizontalLineToRelative(240.0f)
            verticalLineToRelative(240.0f)
            horizontalLineToRelative(-240.0f)
            close()
        }
        // Children of this group are drawn only where they fall inside clipPathData. The group has
        // no transform, so the clip and the strips share the same viewport coordinates. The clip
        // is a band with rounded ends whose long edges rise at the same slope as the strips: from
        // (90.78, 185.32) to (146.34, 217.45) is 32.13 over 55.56, about 0.578. As a result, the
        // strips show as lines running along the band rather than across it.
        group(
            clipPathData = PathData {
                // The clip outline runs in this order: a long lower edge to (146.34, 217.45), a
                // rounded corner, a short edge up to (162.88, 212.48), and a rounded end through
                // (165.03, 209.22). It then follows the long upper edge back to (107.33, 175.86),
                // a rounded top through (99.55, 175.86), a short edge to (90.54, 181.22) and a
                // last curve back to the start. close() seals it into a single closed region.
                // Measured across the strip direction, the band is about 16.5 units wide, which
                // leaves room for roughly ten strips at the spacing used below.
                moveTo(90.78f, 185.32f)
                lineTo(146.34f, 217.45f)
                curveTo(148.48f, 218.69f, 151.73f, 219.08f, 153.88f, 217.84f)
                lineTo(162.88f, 212.48f)
                curveTo(165.03f, 211.24f, 165.03f, 209.22f, 162.88f, 207.98f)
                lineTo(107.33f, 175.86f)
                curveTo(105.18f, 174.62f, 101.7f, 174.62f, 99.55f, 175.86f)
                lineTo(90.54f, 181.22f)
                curveTo(88.4f, 182.46f, 88.64f, 184.09f, 90.78f, 185.32f)
                close()
            }
        ) {
            // Each of the 32 children of this group is a thin parallelogram with the same fill. A
            // long side runs from a start point to a point about 134.1 units right and 77.3 units
            // down; here that is (38.8, 139.05) to (172.93, 216.4), a slope of about 0.577. The
            // shape then returns along a parallel side offset by about (-0.32, +0.54). Every strip
            // is far longer than the clip band is wide, so only the stretch inside the clip shows.
            // The fill is passed as a Long, which Color(Long) reads as an ARGB value.
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The fifth point repeats the start point, so close() adds no visible segment. The
                // same four-corner pattern is used by every strip in this group.
                moveTo(38.8f, 139.05f)
                lineTo(172.93f, 216.4f)
                // The short end goes from (172.93, 216.4) to (172.61, 216.94), about 0.32 left and
                // 0.54 down, a length of about 0.63. That step is almost at a right angle to the
                // long side's direction (0.866, 0.5), so each strip is close to a thin rectangle
                // 0.63 units thick.
                lineTo(172.61f, 216.94f)
                lineTo(38.48f, 139.59f)
                lineTo(38.8f, 139.05f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Each next strip starts about 1.7 units left and 0.93 units down from the
                // previous one; here (37.1, 139.98) follows (38.8, 139.05). Measured across the
                // strip direction, that is a spacing of about 1.65 units against a thickness of
                // about 0.63. A gap of roughly one unit of background therefore stays between
                // neighbouring strips.
                moveTo(37.1f, 139.98f)
                lineTo(171.23f, 217.32f)
                lineTo(170.91f, 217.87f)
                lineTo(36.78f, 140.52f)
                lineTo(37.1f, 139.98f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(35.53f, 140.93f)
                lineTo(169.66f, 218.28f)
                lineTo(169.34f, 218.83f)
                lineTo(35.21f, 141.48f)
                lineTo(35.53f, 140.93f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(33.78f, 141.85f)
                lineTo(167.91f, 219.2f)
                lineTo(167.6f, 219.74f)
                lineTo(33.47f, 142.4f)
                lineTo(33.78f, 141.85f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The start points are not perfectly even. This step is (-1.45, +1.0) from (33.78,
                // 141.85), while the step before it was (-1.75, +0.92), so the gaps differ by
                // fractions of a unit. Recomputing the series from a single formula would shift
                // each strip slightly.
                moveTo(32.33f, 142.85f)
                lineTo(166.47f, 220.18f)
                lineTo(166.16f, 220.72f)
                lineTo(32.02f, 143.4f)
                lineTo(32.33f, 142.85f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(30.61f, 143.76f)
                lineTo(164.74f, 221.1f)
                lineTo(164.43f, 221.65f)
                lineTo(30.3f, 144.3f)
                lineTo(30.61f, 143.76f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The value -0.5·x + 0.866·y stays constant along the strip direction, so it can
                // place each strip across the band. For this strip's start (29.07, 144.74) it is
                // about 110.8. That lies inside the clip band's range, from about 98.6 at the
                // upper edge through (107.33, 175.86) to about 115.1 at the lower edge through
                // (90.78, 185.32), so part of this strip shows. The strip starting at (12.68,
                // 154.17) gives about 127.2 and lies wholly outside the band.
                moveTo(29.07f, 144.74f)
                lineTo(163.2f, 222.09f)
                lineTo(162.88f, 222.63f)
                lineTo(28.75f, 145.29f)
                lineTo(29.07f, 144.74f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(27.32f, 145.66f)
                lineTo(161.46f, 222.98f)
                lineTo(161.15f, 223.53f)
                lineTo(27.0f, 146.21f)
                lineTo(27.32f, 145.66f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(25.76f, 146.62f)
                lineTo(159.89f, 223.97f)
                lineTo(159.57f, 224.51f)
                lineTo(25.44f, 147.17f)
                lineTo(25.76f, 146.62f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(24.01f, 147.53f)
                lineTo(158.13f, 224.88f)
                lineTo(157.82f, 225.42f)
                lineTo(23.69f, 148.08f)
                lineTo(24.01f, 147.53f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(22.44f, 148.51f)
                lineTo(156.58f, 225.83f)
                lineTo(156.27f, 226.37f)
                lineTo(22.13f, 149.05f)
                lineTo(22.44f, 148.51f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(20.71f, 149.41f)
                lineTo(154.84f, 226.75f)
                lineTo(154.52f, 227.3f)
                lineTo(20.39f, 149.95f)
                lineTo(20.71f, 149.41f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(19.25f, 150.39f)
                lineTo(153.38f, 227.74f)
                lineTo(153.07f, 228.28f)
                lineTo(18.94f, 150.94f)
                lineTo(19.25f, 150.39f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(17.54f, 151.32f)
                lineTo(151.67f, 228.66f)
                lineTo(151.35f, 229.21f)
                lineTo(17.22f, 151.86f)
                lineTo(17.54f, 151.32f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(15.98f, 152.29f)
                lineTo(150.11f, 229.64f)
                lineTo(149.79f, 230.19f)
                lineTo(15.66f, 152.84f)
                lineTo(15.98f, 152.29f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(14.24f, 153.19f)
                lineTo(148.37f, 230.54f)
                lineTo(148.05f, 231.08f)
                lineTo(13.92f, 153.74f)
                lineTo(14.24f, 153.19f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // This strip, at (12.68, 154.17), is the last of the run that steps down and to
                // the left. The next child jumps back up and to the right to begin a second run.
                moveTo(12.68f, 154.17f)
                lineTo(146.81f, 231.52f)
                lineTo(146.49f, 232.06f)
                lineTo(12.36f, 154.71f)
                lineTo(12.68f, 154.17f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // A second run of 15 strips starts here at (61.77, 125.9) and steps down-left with
                // the same spacing until it meets the first run. For this strip, -0.5·x + 0.866·y
                // is about 78.1, far from the clip band's range of about 98.6 to 115.1, so it
                // leaves no mark. Only strips whose line passes between the clip's two long edges
                // appear. Moving the clip without moving the strips, or the reverse, changes which
                // strips are visible.
                moveTo(61.77f, 125.9f)
                lineTo(195.9f, 203.24f)
                lineTo(195.59f, 203.79f)
                lineTo(61.46f, 126.44f)
                lineTo(61.77f, 125.9f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(60.0f, 126.78f)
                lineTo(194.13f, 204.13f)
                lineTo(193.82f, 204.67f)
                lineTo(59.69f, 127.33f)
                lineTo(60.0f, 126.78f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(58.57f, 127.8f)
                lineTo(192.7f, 205.15f)
                lineTo(192.38f, 205.69f)
                lineTo(58.26f, 128.34f)
                lineTo(58.57f, 127.8f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(56.86f, 128.73f)
                lineTo(191.0f, 206.05f)
                lineTo(190.69f, 206.6f)
                lineTo(56.54f, 129.28f)
                lineTo(56.86f, 128.73f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(55.29f, 129.68f)
                lineTo(189.42f, 207.02f)
                lineTo(189.1f, 207.57f)
                lineTo(54.98f, 130.22f)
                lineTo(55.29f, 129.68f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(53.55f, 130.59f)
                lineTo(187.68f, 207.94f)
                lineTo(187.36f, 208.48f)
                lineTo(53.23f, 131.14f)
                lineTo(53.55f, 130.59f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(51.97f, 131.54f)
                lineTo(186.1f, 208.89f)
                lineTo(185.79f, 209.44f)
                lineTo(51.66f, 132.09f)
                lineTo(51.97f, 131.54f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(50.24f, 132.47f)
                lineTo(184.37f, 209.81f)
                lineTo(184.05f, 210.36f)
                lineTo(49.92f, 133.01f)
                lineTo(50.24f, 132.47f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(48.68f, 133.44f)
                lineTo(182.81f, 210.79f)
                lineTo(182.5f, 211.33f)
                lineTo(48.37f, 133.98f)
                lineTo(48.68f, 133.44f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(46.92f, 134.33f)
                lineTo(181.05f, 211.67f)
                lineTo(180.74f, 212.22f)
                lineTo(46.61f, 134.87f)
                lineTo(46.92f, 134.33f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(45.48f, 135.38f)
                lineTo(179.63f, 212.7f)
                lineTo(179.31f, 213.24f)
                lineTo(45.17f, 135.92f)
                lineTo(45.48f, 135.38f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(43.75f, 136.26f)
                lineTo(177.9f, 213.59f)
                lineTo(177.58f, 214.13f)
                lineTo(43.44f, 136.81f)
                lineTo(43.75f, 136.26f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(42.21f, 137.23f)
                lineTo(176.34f, 214.58f)
                lineTo(176.03f, 215.12f)
                lineTo(41.9f, 137.78f)
                lineTo(42.21f, 137.23f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                moveTo(40.46f, 138.13f)
                lineTo(174.59f, 215.48f)
                lineTo(174.28f, 216.02f)
                lineTo(40.15f, 138.68f)
                lineTo(40.46f, 138.13f)
                close()
            }
            path(
                fill = SolidColor(Color(4283341855)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The last strip starts within about 0.1 units of the group's first strip at
                // (38.8, 139.05). The two overlap almost entirely, so no wider gap opens where the
                // two runs meet.
                moveTo(38.89f, 139.12f)
                lineTo(173.03f, 216.45f)
                lineTo(172.72f, 216.99f)
                lineTo(38.58f, 139.67f)
                lineTo(38.89f, 139.12f)
                close()
            }
        }
        // After the group ends, drawing is no longer clipped. This dark slab spans x 93.46 to
        // 161.32 and y about 24.4 to 212, with rounded top and bottom corners. It is offset about
        // (+4.1, -2.6) from the white body painted two paths later. Because the body covers most
        // of it, only a margin of the slab stays visible along the body's right side and top edge.
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(160.29f, 206.35f)
            curveTo(160.95f, 205.02f, 161.32f, 203.29f, 161.32f, 201.21f)
            // verticalLineTo takes an absolute y, so the right edge runs straight up at x 161.32
            // from y 201.21 to 72.22, a length of 128.99.
            verticalLineTo(72.22f)
            curveTo(161.32f, 65.24f, 157.08f, 57.13f, 151.85f, 54.12f)
            // The top edge from (151.85, 54.12) to (102.93, 25.87) rises 28.25 over 48.92, about
            // 0.577. That matches the slope of the strips, the clip band and the bars drawn later.
            lineTo(102.93f, 25.87f)
            curveTo(100.71f, 24.59f, 98.68f, 24.44f, 97.08f, 25.2f)
            curveTo(94.26f, 26.19f, 91.76f, 28.59f, 91.76f, 28.59f)
            lineTo(93.55f, 31.32f)
            horizontalLineTo(93.56f)
            curveTo(93.5f, 31.86f, 93.46f, 32.43f, 93.46f, 33.03f)
            // The left edge at x 93.46 runs 129 units, matching the right edge, and the bottom
            // edge from (102.94, 180.13) to (151.86, 208.38) matches the top edge. The slab is
            // therefore a parallelogram with rounded corners.
            verticalLineTo(162.03f)
            curveTo(93.46f, 169.01f, 97.7f, 177.12f, 102.94f, 180.13f)
            lineTo(151.86f, 208.38f)
            // The line to (153.55, 211.7) and the curve to (160.11, 206.72) form the slab's
            // bottom-right corner. The three tiny curves after them step by hundredths of a unit
            // back toward the start point (160.29, 206.35), so the segment that close() adds is
            // almost zero in length.
            lineTo(153.55f, 211.7f)
            curveTo(153.55f, 211.7f, 157.74f, 210.92f, 160.11f, 206.72f)
            curveTo(160.12f, 206.7f, 160.13f, 206.68f, 160.14f, 206.65f)
            curveTo(160.19f, 206.56f, 160.23f, 206.47f, 160.28f, 206.37f)
            curveTo(160.28f, 206.37f, 160.28f, 206.35f, 160.29f, 206.34f)
            verticalLineTo(206.35f)
            close()
        }
        // This path holds two contours: the outer one lies about 0.56 units outside the slab's
        // edge, and the second, starting at (159.74, 206.22), lies about 0.54 inside it. The outer
        // contour goes up the right side (201.2 to 72.22) and down the left, while the inner one
        // goes down the right side (72.22 to 201.22) and up the left. Because they wind in
        // opposite directions, NonZero fill treats the inner area as a hole. What remains is a
        // ring about 1.1 units thick that outlines the slab.
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(153.24f, 212.32f)
            lineTo(153.64f, 212.24f)
            curveTo(153.82f, 212.21f, 158.11f, 211.36f, 160.57f, 206.99f)
            lineTo(160.61f, 206.91f)
            curveTo(160.65f, 206.85f, 160.69f, 206.76f, 160.73f, 206.68f)
            lineTo(160.77f, 206.6f)
            lineTo(160.29f, 206.35f)
            lineTo(160.78f, 206.59f)
            curveTo(161.51f, 205.11f, 161.88f, 203.3f, 161.88f, 201.2f)
            verticalLineTo(72.22f)
            curveTo(161.88f, 65.08f, 157.51f, 56.75f, 152.13f, 53.64f)
            lineTo(103.2f, 25.39f)
            curveTo(100.96f, 24.1f, 98.75f, 23.84f, 96.93f, 24.66f)
            horizontalLineTo(96.89f)
            curveTo(93.99f, 25.69f, 91.49f, 28.1f, 91.39f, 28.2f)
            lineTo(91.07f, 28.51f)
            lineTo(93.01f, 31.46f)
            curveTo(92.95f, 32.02f, 92.93f, 32.52f, 92.93f, 33.02f)
            verticalLineTo(162.02f)
            curveTo(92.93f, 169.16f, 97.3f, 177.5f, 102.67f, 180.6f)
            lineTo(151.45f, 208.77f)
            lineTo(153.26f, 212.31f)
            lineTo(153.24f, 212.32f)
            close()
            // moveTo starts the inner contour without joining it to the outer one. If its points
            // ran in the other order, both windings would match and NonZero would fill the whole
            // slab solid.
            moveTo(159.74f, 206.22f)
            curveTo(159.71f, 206.28f, 159.68f, 206.35f, 159.65f, 206.4f)
            curveTo(157.82f, 209.64f, 154.88f, 210.75f, 153.83f, 211.06f)
            lineTo(152.26f, 207.98f)
            lineTo(152.12f, 207.9f)
            lineTo(103.19f, 179.65f)
            curveTo(98.12f, 176.73f, 93.98f, 168.81f, 93.98f, 162.02f)
            verticalLineTo(33.03f)
            curveTo(93.98f, 32.52f, 94.01f, 31.99f, 94.08f, 31.38f)
            lineTo(94.16f, 30.63f)
            lineTo(93.77f, 30.71f)
            lineTo(92.45f, 28.68f)
            curveTo(93.18f, 28.05f, 94.99f, 26.56f, 96.99f, 25.79f)
            lineTo(97.02f, 25.81f)
            lineTo(97.29f, 25.69f)
            curveTo(98.82f, 24.97f, 100.65f, 25.19f, 102.64f, 26.34f)
            lineTo(151.57f, 54.59f)
            curveTo(156.65f, 57.51f, 160.78f, 65.43f, 160.78f, 72.22f)
            verticalLineTo(201.22f)
            curveTo(160.78f, 203.15f, 160.45f, 204.8f, 159.79f, 206.13f)
            verticalLineTo(206.16f)
            lineTo(160.27f, 206.4f)
            lineTo(159.74f, 206.23f)
            verticalLineTo(206.22f)
            close()
        }
        // This white body spans x 89.32 to 157.19. It is painted after the slab and its ring, so
        // it covers everything of them except the offset margin along its right side and top.
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(147.71f, 211.02f)
            lineTo(98.79f, 182.77f)
            curveTo(93.56f, 179.74f, 89.32f, 171.63f, 89.32f, 164.66f)
            // The body's left edge, 35.66 to 164.66, is 129 units long, the same as the slab's.
            // That equal length keeps the exposed slab margin the same width along the whole right
            // side.
            verticalLineTo(35.66f)
            curveTo(89.32f, 28.68f, 93.56f, 25.47f, 98.79f, 28.5f)
            lineTo(147.71f, 56.75f)
            curveTo(152.95f, 59.77f, 157.19f, 67.87f, 157.19f, 74.85f)
            verticalLineTo(203.85f)
            curveTo(157.19f, 210.83f, 152.95f, 214.04f, 147.71f, 211.01f)
            verticalLineTo(211.02f)
            close()
        }
        // This is the outline ring for the white body, built the same way as the slab's ring. The
        // outer contour runs up the right side (203.85 to 74.85), and the inner contour, starting
        // at (95.02, 27.91), runs down it. NonZero therefore leaves a hole, and only a band of
        // about 0.55 units on each side of the body's edge is filled (157.73 and 156.64 around
        // 157.19).
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(151.48f, 212.7f)
            curveTo(152.45f, 212.7f, 153.37f, 212.46f, 154.18f, 211.99f)
            curveTo(156.44f, 210.69f, 157.73f, 207.73f, 157.73f, 203.85f)
            verticalLineTo(74.85f)
            curveTo(157.73f, 67.71f, 153.35f, 59.37f, 147.98f, 56.27f)
            lineTo(99.05f, 28.03f)
            curveTo(96.59f, 26.61f, 94.2f, 26.43f, 92.3f, 27.53f)
            curveTo(90.04f, 28.83f, 88.76f, 31.79f, 88.76f, 35.67f)
            verticalLineTo(164.66f)
            curveTo(88.76f, 171.8f, 93.13f, 180.14f, 98.5f, 183.25f)
            lineTo(147.42f, 211.5f)
            curveTo(148.81f, 212.31f, 150.19f, 212.71f, 151.47f, 212.71f)
            lineTo(151.48f, 212.7f)
            close()
            moveTo(95.02f, 27.91f)
            curveTo(96.11f, 27.91f, 97.29f, 28.27f, 98.51f, 28.97f)
            lineTo(147.43f, 57.22f)
            curveTo(152.51f, 60.14f, 156.64f, 68.06f, 156.64f, 74.85f)
            verticalLineTo(203.85f)
            curveTo(156.64f, 207.32f, 155.54f, 209.94f, 153.63f, 211.04f)
            curveTo(152.09f, 211.93f, 150.08f, 211.75f, 147.98f, 210.54f)
            lineTo(99.06f, 182.29f)
            curveTo(93.99f, 179.36f, 89.85f, 171.45f, 89.85f, 164.65f)
            verticalLineTo(35.66f)
            curveTo(89.85f, 32.19f, 90.95f, 29.56f, 92.86f, 28.47f)
            curveTo(93.51f, 28.1f, 94.24f, 27.91f, 95.03f, 27.91f)
            horizontalLineTo(95.02f)
            close()
        }
        // This inner panel is inset about 3.6 units from the body on each side (x 92.94 to 153.55)
        // and is filled with a second Long color. Its top edge is not straight. From (127.47,
        // 49.24) it dips through a notch down to about y 52.6 and climbs back to (119.01, 44.2)
        // before continuing to the upper-left corner. The ring drawn later over the panel follows
        // the same notch.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(144.75f, 59.11f)
            lineTo(127.47f, 49.24f)
            curveTo(127.24f, 49.11f, 126.95f, 49.28f, 126.95f, 49.54f)
            verticalLineTo(50.64f)
            curveTo(126.95f, 52.45f, 124.99f, 53.56f, 123.44f, 52.63f)
            lineTo(122.42f, 52.02f)
            curveTo(120.7f, 50.99f, 119.64f, 49.12f, 119.64f, 47.12f)
            verticalLineTo(45.28f)
            curveTo(119.64f, 44.83f, 119.4f, 44.42f, 119.01f, 44.2f)
            lineTo(97.74f, 31.97f)
            curveTo(95.1f, 30.45f, 92.94f, 31.69f, 92.94f, 34.73f)
            // The left edge runs from 34.73 to 165.15 at x 92.94, and the right edge runs from
            // 74.35 to 204.77 at x 153.55. Both are 130.42 units long, so the panel keeps the same
            // parallelogram form as the slab and the body.
            verticalLineTo(165.15f)
            curveTo(92.94f, 170.74f, 96.91f, 177.59f, 101.74f, 180.39f)
            lineTo(148.75f, 207.53f)
            curveTo(151.39f, 209.05f, 153.55f, 207.81f, 153.55f, 204.77f)
            verticalLineTo(74.35f)
            curveTo(153.55f, 68.76f, 149.58f, 61.91f, 144.75f, 59.11f)
            close()
        }
        // This small closed oval is made of four curves centred near (123.25, 49.2), inside the
        // panel's notch. It is painted after the panel, so it sits on top of it.
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(124.46f, 49.89f)
            curveTo(124.46f, 50.65f, 123.92f, 50.96f, 123.25f, 50.58f)
            curveTo(122.58f, 50.21f, 122.04f, 49.27f, 122.04f, 48.5f)
            curveTo(122.04f, 47.73f, 122.58f, 47.42f, 123.25f, 47.8f)
            curveTo(123.92f, 48.18f, 124.46f, 49.12f, 124.46f, 49.89f)
            close()
        }
        // This thin parallelogram is about 4.3 units long and 0.6 thick, spanning x 154.9 to
        // 158.9. It lies in the space between the panel's right edge at 153.55 and the body ring
        // near 157.7. Similar ticks appear later with tops at about y 60.1 and 67.4.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(158.58f, 62.27f)
            lineTo(158.89f, 62.82f)
            lineTo(155.19f, 64.9f)
            lineTo(154.88f, 64.36f)
            lineTo(158.58f, 62.27f)
            close()
        }
        // This thin curved sliver sits near the body's top-left corner. It is an outward curve to
        // (102.31, 26.18), a step of about 0.6 units and a curve back. The next path repeats it
        // about 2 units right and 1.1 units down.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(98.54f, 28.33f)
            curveTo(98.54f, 28.33f, 100.07f, 26.69f, 102.31f, 26.18f)
            lineTo(102.17f, 25.57f)
            curveTo(99.73f, 26.13f, 98.14f, 27.84f, 98.07f, 27.91f)
            lineTo(98.54f, 28.34f)
            verticalLineTo(28.33f)
            close()
        }
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(100.5f, 29.45f)
            curveTo(100.5f, 29.45f, 102.03f, 27.81f, 104.26f, 27.3f)
            lineTo(104.12f, 26.69f)
            curveTo(101.69f, 27.25f, 100.1f, 28.96f, 100.04f, 29.03f)
            lineTo(100.51f, 29.46f)
            lineTo(100.5f, 29.45f)
            close()
        }
        // This tick has the same form as the one starting at (158.58, 62.27), moved down to y
        // about 67.4 to 69.8. Its long side drops 1.89 over 3.8 instead of 2.08 over 3.7, so the
        // tilt differs slightly.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(160.49f, 67.37f)
            lineTo(160.77f, 67.93f)
            lineTo(156.97f, 69.82f)
            lineTo(156.69f, 69.26f)
            lineTo(160.49f, 67.37f)
            close()
        }
        // This is the first of three thin curved slivers in the same x range, 157.4 to 161.6.
        // Their tops sit at y 194.58, 200.67 and 203.15, so the gaps between them are 6.09 units
        // and then 2.48 units.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(157.67f, 197.64f)
            curveTo(157.77f, 197.59f, 160.16f, 196.33f, 161.55f, 195.04f)
            lineTo(161.12f, 194.58f)
            curveTo(159.8f, 195.81f, 157.4f, 197.07f, 157.38f, 197.09f)
            lineTo(157.67f, 197.65f)
            verticalLineTo(197.64f)
            close()
        }
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(157.67f, 203.72f)
            curveTo(157.77f, 203.67f, 160.16f, 202.42f, 161.55f, 201.13f)
            lineTo(161.12f, 200.67f)
            curveTo(159.8f, 201.9f, 157.4f, 203.15f, 157.38f, 203.17f)
            lineTo(157.67f, 203.73f)
            verticalLineTo(203.72f)
            close()
        }
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(157.67f, 206.2f)
            curveTo(157.77f, 206.15f, 160.16f, 204.9f, 161.55f, 203.61f)
            lineTo(161.12f, 203.15f)
            curveTo(159.8f, 204.38f, 157.4f, 205.63f, 157.38f, 205.65f)
            lineTo(157.67f, 206.21f)
            verticalLineTo(206.2f)
            close()
        }
        // This path draws a capsule outline. The outer contour is a rounded shape 2.9 units wide
        // (x 157.83 to 160.73) from y about 117 to 129.4. The second contour runs the opposite way
        // round: its left side goes up from 128.17 to 119.43, while the outer left side goes down.
        // Under NonZero this cuts out the interior, so only a ring about 0.62 units thick is
        // filled.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(158.78f, 129.41f)
            curveTo(158.97f, 129.41f, 159.16f, 129.35f, 159.36f, 129.24f)
            lineTo(159.52f, 129.15f)
            curveTo(160.2f, 128.76f, 160.73f, 127.75f, 160.73f, 126.86f)
            verticalLineTo(118.12f)
            curveTo(160.73f, 117.6f, 160.54f, 117.18f, 160.21f, 116.99f)
            curveTo(159.92f, 116.82f, 159.56f, 116.84f, 159.2f, 117.05f)
            lineTo(159.04f, 117.14f)
            curveTo(158.36f, 117.53f, 157.83f, 118.54f, 157.83f, 119.43f)
            verticalLineTo(128.17f)
            curveTo(157.83f, 128.69f, 158.02f, 129.11f, 158.35f, 129.3f)
            curveTo(158.48f, 129.38f, 158.63f, 129.41f, 158.78f, 129.41f)
            close()
            moveTo(159.2f, 128.6f)
            lineTo(159.04f, 128.69f)
            curveTo(158.95f, 128.74f, 158.79f, 128.82f, 158.66f, 128.75f)
            curveTo(158.53f, 128.68f, 158.45f, 128.45f, 158.45f, 128.17f)
            verticalLineTo(119.43f)
            curveTo(158.45f, 118.77f, 158.86f, 117.97f, 159.35f, 117.69f)
            lineTo(159.51f, 117.6f)
            curveTo(159.6f, 117.55f, 159.76f, 117.47f, 159.89f, 117.54f)
            curveTo(160.02f, 117.61f, 160.1f, 117.84f, 160.1f, 118.12f)
            verticalLineTo(126.86f)
            curveTo(160.1f, 127.52f, 159.69f, 128.32f, 159.2f, 128.6f)
            close()
        }
        // This capsule outline is the previous one moved up by 14.03 units, with its bottom at
        // 115.38 instead of 129.41. Its inner contour starts at the top, (159.77, 103.48), rather
        // than the bottom. Its right side still runs down (104.09 to 112.83) against the outer's
        // up, so the hole remains.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(158.78f, 115.38f)
            curveTo(158.97f, 115.38f, 159.16f, 115.32f, 159.36f, 115.21f)
            lineTo(159.52f, 115.12f)
            curveTo(160.2f, 114.73f, 160.73f, 113.72f, 160.73f, 112.83f)
            verticalLineTo(104.09f)
            curveTo(160.73f, 103.57f, 160.54f, 103.15f, 160.21f, 102.96f)
            curveTo(159.92f, 102.79f, 159.56f, 102.81f, 159.2f, 103.02f)
            lineTo(159.04f, 103.11f)
            curveTo(158.36f, 103.5f, 157.83f, 104.5f, 157.83f, 105.39f)
            verticalLineTo(114.14f)
            curveTo(157.83f, 114.66f, 158.02f, 115.08f, 158.35f, 115.27f)
            curveTo(158.48f, 115.35f, 158.63f, 115.38f, 158.78f, 115.38f)
            close()
            moveTo(159.77f, 103.48f)
            curveTo(159.77f, 103.48f, 159.85f, 103.48f, 159.88f, 103.51f)
            curveTo(160.01f, 103.58f, 160.09f, 103.81f, 160.09f, 104.09f)
            verticalLineTo(112.83f)
            curveTo(160.09f, 113.49f, 159.68f, 114.29f, 159.19f, 114.57f)
            lineTo(159.03f, 114.66f)
            curveTo(158.94f, 114.71f, 158.78f, 114.79f, 158.65f, 114.72f)
            curveTo(158.52f, 114.65f, 158.44f, 114.42f, 158.44f, 114.14f)
            verticalLineTo(105.39f)
            curveTo(158.44f, 104.74f, 158.85f, 103.94f, 159.34f, 103.66f)
            lineTo(159.5f, 103.57f)
            curveTo(159.56f, 103.53f, 159.66f, 103.49f, 159.76f, 103.49f)
            lineTo(159.77f, 103.48f)
            close()
        }
        // This is a shorter capsule outline, y about 90.6 to 99.4. Its straight section is 4.92
        // units long (91.91 to 96.83) instead of 8.74, and its inner contour again winds opposite
        // to the outer one.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(158.78f, 99.38f)
            curveTo(158.97f, 99.38f, 159.16f, 99.32f, 159.36f, 99.21f)
            lineTo(159.52f, 99.12f)
            curveTo(160.2f, 98.73f, 160.73f, 97.72f, 160.73f, 96.83f)
            verticalLineTo(91.91f)
            curveTo(160.73f, 91.39f, 160.54f, 90.97f, 160.21f, 90.78f)
            curveTo(159.92f, 90.61f, 159.56f, 90.63f, 159.2f, 90.84f)
            lineTo(159.04f, 90.93f)
            curveTo(158.36f, 91.32f, 157.83f, 92.33f, 157.83f, 93.21f)
            verticalLineTo(98.13f)
            curveTo(157.83f, 98.65f, 158.02f, 99.07f, 158.35f, 99.26f)
            curveTo(158.48f, 99.34f, 158.63f, 99.37f, 158.78f, 99.37f)
            verticalLineTo(99.38f)
            close()
            moveTo(159.2f, 98.57f)
            lineTo(159.04f, 98.66f)
            curveTo(158.95f, 98.71f, 158.79f, 98.79f, 158.66f, 98.72f)
            curveTo(158.53f, 98.65f, 158.45f, 98.42f, 158.45f, 98.14f)
            verticalLineTo(93.22f)
            curveTo(158.45f, 92.57f, 158.86f, 91.77f, 159.35f, 91.49f)
            lineTo(159.51f, 91.4f)
            curveTo(159.6f, 91.35f, 159.76f, 91.27f, 159.89f, 91.34f)
            curveTo(160.02f, 91.41f, 160.1f, 91.64f, 160.1f, 91.92f)
            verticalLineTo(96.84f)
            curveTo(160.1f, 97.5f, 159.69f, 98.3f, 159.2f, 98.58f)
            verticalLineTo(98.57f)
            close()
        }
        // This small capsule is filled solid, with no inner contour, spanning y about 91.1 to
        // 95.1. It sits in the upper part of the shorter capsule outline, and the next path draws
        // a ring of matching size around it.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(159.35f, 95.01f)
            lineTo(159.19f, 95.1f)
            curveTo(158.61f, 95.44f, 158.13f, 95.08f, 158.13f, 94.3f)
            verticalLineTo(93.21f)
            curveTo(158.13f, 92.43f, 158.6f, 91.53f, 159.19f, 91.19f)
            lineTo(159.35f, 91.1f)
            curveTo(159.93f, 90.77f, 160.4f, 91.12f, 160.4f, 91.9f)
            verticalLineTo(92.99f)
            curveTo(160.4f, 93.77f, 159.93f, 94.67f, 159.35f, 95.01f)
            close()
        }
        // This ring surrounds the filled capsule. Its outer contour (x 157.83 to 160.73) is
        // slightly wider than the fill (158.13 to 160.4), and its inner contour (158.44 to 160.09)
        // is slightly narrower. The ring therefore straddles the fill's edge, and the opposite
        // windings again leave the middle open.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(158.78f, 95.56f)
            curveTo(158.97f, 95.56f, 159.16f, 95.5f, 159.36f, 95.39f)
            lineTo(159.52f, 95.3f)
            curveTo(160.2f, 94.91f, 160.73f, 93.9f, 160.73f, 93.01f)
            verticalLineTo(91.93f)
            curveTo(160.73f, 91.41f, 160.54f, 90.99f, 160.21f, 90.8f)
            curveTo(159.92f, 90.63f, 159.56f, 90.65f, 159.2f, 90.86f)
            lineTo(159.04f, 90.95f)
            curveTo(158.36f, 91.34f, 157.83f, 92.35f, 157.83f, 93.23f)
            verticalLineTo(94.32f)
            curveTo(157.83f, 94.84f, 158.02f, 95.26f, 158.35f, 95.45f)
            curveTo(158.48f, 95.53f, 158.63f, 95.56f, 158.78f, 95.56f)
            close()
            moveTo(159.77f, 91.31f)
            curveTo(159.77f, 91.31f, 159.85f, 91.31f, 159.88f, 91.34f)
            curveTo(160.01f, 91.41f, 160.09f, 91.64f, 160.09f, 91.92f)
            verticalLineTo(93.0f)
            curveTo(160.09f, 93.66f, 159.68f, 94.46f, 159.19f, 94.74f)
            lineTo(159.03f, 94.83f)
            curveTo(158.94f, 94.88f, 158.78f, 94.96f, 158.65f, 94.89f)
            curveTo(158.52f, 94.82f, 158.44f, 94.59f, 158.44f, 94.31f)
            verticalLineTo(93.22f)
            curveTo(158.44f, 92.57f, 158.85f, 91.77f, 159.34f, 91.49f)
            lineTo(159.5f, 91.4f)
            curveTo(159.56f, 91.36f, 159.66f, 91.32f, 159.76f, 91.32f)
            lineTo(159.77f, 91.31f)
            close()
        }
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This tick has the same form as the one at (158.58, 62.27), placed about 2.2 units
            // higher and 1.1 units further left.
            moveTo(157.5f, 60.12f)
            lineTo(157.82f, 60.66f)
            lineTo(154.05f, 62.9f)
            lineTo(153.73f, 62.36f)
            lineTo(157.5f, 60.12f)
            close()
        }
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This thin curved bar sits above the body's top-left corner, from about (98.27,
            // 20.89) to (107.96, 23.85), and is about 1.08 units thick. It is drawn as a closed
            // filled outline rather than as a stroke.
            moveTo(107.46f, 24.82f)
            lineTo(107.96f, 23.85f)
            lineTo(104.84f, 22.26f)
            curveTo(102.77f, 21.22f, 100.5f, 20.74f, 98.27f, 20.89f)
            lineTo(98.34f, 21.97f)
            curveTo(100.38f, 21.83f, 102.45f, 22.27f, 104.34f, 23.23f)
            lineTo(107.46f, 24.82f)
            close()
        }
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This bar is 1.09 units wide (x 85.47 to 86.56) and runs down the left of the body
            // from its curved top near (95.38, 22.53) to a square end at y 47.99. The next path
            // continues the same x range after a gap of 2.91 units.
            moveTo(85.47f, 47.99f)
            horizontalLineTo(86.56f)
            verticalLineTo(33.21f)
            curveTo(86.56f, 31.17f, 87.12f, 29.24f, 88.19f, 27.63f)
            curveTo(89.84f, 25.14f, 92.25f, 23.42f, 95.38f, 22.53f)
            lineTo(95.08f, 21.48f)
            curveTo(91.74f, 22.44f, 89.05f, 24.35f, 87.28f, 27.03f)
            curveTo(86.09f, 28.82f, 85.47f, 30.95f, 85.47f, 33.21f)
            verticalLineTo(47.99f)
            close()
        }
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This is a plain rectangle, 1.09 by 8.58 units (y 50.9 to 59.48). It is built from
            // absolute horizontal and vertical lines, so its edges are exactly axis-aligned.
            moveTo(85.47f, 50.9f)
            horizontalLineTo(86.56f)
            verticalLineTo(59.48f)
            horizontalLineTo(85.47f)
            verticalLineTo(50.9f)
            close()
        }
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This rectangle has the same 1.09-unit width and sits on the right side, x 163.91 to
            // 165.0 and y 173.14 to 201.73, 28.59 units tall. It stays clear of the body ring,
            // whose outer right edge is at 161.88.
            moveTo(163.91f, 173.14f)
            horizontalLineTo(165.0f)
            verticalLineTo(201.73f)
            horizontalLineTo(163.91f)
            verticalLineTo(173.14f)
            close()
        }
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This rounded parallelogram uses a third Long color and spans the panel from x 98.32
            // to 148.16. Its long edges fall 25.95 units over 44.95, a slope of about 0.577 like
            // the strips, and its short sides are vertical. Its corners are cubic curves about 2.4
            // units across.
            moveTo(100.77f, 124.29f)
            lineTo(145.72f, 150.24f)
            curveTo(147.07f, 151.01f, 148.16f, 150.39f, 148.16f, 148.82f)
            verticalLineTo(135.27f)
            curveTo(148.16f, 133.71f, 147.07f, 131.8f, 145.72f, 131.02f)
            lineTo(100.77f, 105.08f)
            curveTo(99.42f, 104.3f, 98.32f, 104.93f, 98.32f, 106.5f)
            verticalLineTo(120.05f)
            curveTo(98.32f, 121.61f, 99.42f, 123.51f, 100.77f, 124.29f)
            close()
        }
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This small bar is 12.98 units wide (x 135.04 to 148.02), with corners of about 0.35
            // units. Its long edges slope 6.78 over 11.71, about 0.579.
            moveTo(135.68f, 121.84f)
            lineTo(147.39f, 128.62f)
            curveTo(147.74f, 128.83f, 148.02f, 128.66f, 148.02f, 128.25f)
            verticalLineTo(124.71f)
            curveTo(148.02f, 124.3f, 147.74f, 123.8f, 147.39f, 123.6f)
            lineTo(135.68f, 116.81f)
            curveTo(135.33f, 116.61f, 135.04f, 116.78f, 135.04f, 117.18f)
            verticalLineTo(120.73f)
            curveTo(135.04f, 121.14f, 135.33f, 121.63f, 135.68f, 121.84f)
            close()
        }
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This longer bar spans x 99.09 to 128.05. Its slope is 15.73 over 27.68, about 0.568,
            // slightly shallower than the wide blocks.
            moveTo(99.73f, 100.87f)
            lineTo(127.41f, 116.6f)
            curveTo(127.76f, 116.8f, 128.05f, 116.64f, 128.05f, 116.23f)
            verticalLineTo(112.68f)
            curveTo(128.05f, 112.28f, 127.76f, 111.78f, 127.41f, 111.58f)
            lineTo(99.73f, 95.85f)
            curveTo(99.38f, 95.64f, 99.09f, 95.81f, 99.09f, 96.22f)
            verticalLineTo(99.76f)
            curveTo(99.09f, 100.17f, 99.38f, 100.67f, 99.73f, 100.87f)
            close()
        }
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This bar has the same outline as the previous one, moved by about (+12.0, -44.9),
            // which places it near the top of the panel.
            moveTo(111.71f, 55.93f)
            lineTo(139.4f, 71.66f)
            curveTo(139.75f, 71.87f, 140.04f, 71.7f, 140.04f, 71.29f)
            verticalLineTo(67.75f)
            curveTo(140.04f, 67.34f, 139.75f, 66.84f, 139.4f, 66.64f)
            lineTo(111.71f, 50.91f)
            curveTo(111.36f, 50.7f, 111.08f, 50.87f, 111.08f, 51.28f)
            verticalLineTo(54.82f)
            curveTo(111.08f, 55.23f, 111.36f, 55.73f, 111.71f, 55.93f)
            close()
        }
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This larger block spans x 98.32 to 126.19 and y about 64.4 to 107.1. Its vertical
            // sides run 22.54 units (82.34 to 104.88), and its corners are curves about 2.4 units
            // across.
            moveTo(100.77f, 93.34f)
            lineTo(123.75f, 106.3f)
            curveTo(125.1f, 107.08f, 126.19f, 106.45f, 126.19f, 104.88f)
            verticalLineTo(82.34f)
            curveTo(126.19f, 80.78f, 125.1f, 78.88f, 123.75f, 78.1f)
            lineTo(100.77f, 65.13f)
            curveTo(99.42f, 64.36f, 98.32f, 64.98f, 98.32f, 66.55f)
            verticalLineTo(89.09f)
            curveTo(98.32f, 90.65f, 99.42f, 92.56f, 100.77f, 93.34f)
            close()
        }
        // This block matches the previous one's height, 22.53 units, and runs from x 128.05 to a
        // straight right edge at 153.48, just inside the panel's right edge at 153.55. It has a
        // single contour that does not cross itself, so EvenOdd fills it exactly as NonZero would.
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
        ) {
            moveTo(153.48f, 123.27f)
            lineTo(130.5f, 110.31f)
            curveTo(129.15f, 109.53f, 128.05f, 107.62f, 128.05f, 106.06f)
            verticalLineTo(83.53f)
            curveTo(128.05f, 81.96f, 129.15f, 81.33f, 130.5f, 82.11f)
            lineTo(153.48f, 95.07f)
            // verticalLineTo(123.27) ends at the start point, so close() adds no length and the
            // right side is a single straight edge.
            verticalLineTo(123.27f)
            close()
        }
        // This black fill uses the same outline as the next path, which repeats every coordinate
        // with the third Long color. The second path is painted directly over this one, so the
        // black can show only where that color is not fully opaque.
        path(
            fill = SolidColor(Color.Black),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This block's top-left corner is at 127.6, 22.52 units below that of the first wide
            // block at 105.08. The third wide block sits another 21.41 units lower.
            moveTo(100.77f, 146.81f)
            lineTo(145.72f, 172.76f)
            curveTo(147.07f, 173.54f, 148.16f, 172.91f, 148.16f, 171.34f)
            verticalLineTo(157.79f)
            curveTo(148.16f, 156.23f, 147.07f, 154.32f, 145.72f, 153.54f)
            lineTo(100.77f, 127.6f)
            curveTo(99.42f, 126.82f, 98.32f, 127.45f, 98.32f, 129.02f)
            verticalLineTo(142.57f)
            curveTo(98.32f, 144.13f, 99.42f, 146.03f, 100.77f, 146.81f)
            close()
        }
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(100.77f, 146.81f)
            lineTo(145.72f, 172.76f)
            curveTo(147.07f, 173.54f, 148.16f, 172.91f, 148.16f, 171.34f)
            verticalLineTo(157.79f)
            curveTo(148.16f, 156.23f, 147.07f, 154.32f, 145.72f, 153.54f)
            lineTo(100.77f, 127.6f)
            curveTo(99.42f, 126.82f, 98.32f, 127.45f, 98.32f, 129.02f)
            verticalLineTo(142.57f)
            curveTo(98.32f, 144.13f, 99.42f, 146.03f, 100.77f, 146.81f)
            close()
        }
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This is the third wide block, with the same size and slope, starting at (100.77,
            // 168.22). Its lower part lies under the band painted next.
            moveTo(100.77f, 168.22f)
            lineTo(145.72f, 194.17f)
            curveTo(147.07f, 194.95f, 148.16f, 194.32f, 148.16f, 192.75f)
            verticalLineTo(179.2f)
            curveTo(148.16f, 177.64f, 147.07f, 175.73f, 145.72f, 174.95f)
            lineTo(100.77f, 149.01f)
            curveTo(99.42f, 148.23f, 98.32f, 148.86f, 98.32f, 150.43f)
            verticalLineTo(163.98f)
            curveTo(98.32f, 165.54f, 99.42f, 167.44f, 100.77f, 168.22f)
            close()
        }
        // This band covers the panel's bottom below a line from (92.94, 159.17) to (153.55,
        // 194.62), a slope of 35.45 over 60.61, about 0.585. Its lower outline repeats the panel's
        // own bottom corners at (153.55, 204.77) and (92.94, 165.15). It therefore tints that
        // whole region in a fourth Long color and covers the earlier shapes there. For example, at
        // x 100 the line is near y 163.3, above the third wide block's corner at 168.22, so that
        // part of the block is hidden.
        path(
            fill = SolidColor(Color(4292474822)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = EvenOdd
        ) {
            moveTo(153.55f, 194.62f)
            verticalLineTo(204.77f)
            curveTo(153.55f, 207.82f, 151.39f, 209.05f, 148.75f, 207.54f)
            lineTo(101.74f, 180.39f)
            curveTo(96.91f, 177.6f, 92.94f, 170.75f, 92.94f, 165.15f)
            verticalLineTo(159.17f)
            lineTo(153.55f, 194.62f)
            close()
        }
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This ring outlines the panel, notch included. Its outer contour lies about 0.54
            // units outside the panel's edge (154.09 against 153.55), and its inner contour,
            // starting at (144.47, 59.59), lies about 0.56 inside. The two wind in opposite
            // directions, so NonZero leaves the middle open. Because it is painted after the
            // panel's bars, blocks and band, it stays visible over their edges, such as where the
            // block ending at x 153.48 meets the panel's right side.
            moveTo(150.89f, 208.73f)
            curveTo(151.44f, 208.73f, 151.96f, 208.6f, 152.41f, 208.33f)
            curveTo(153.49f, 207.7f, 154.09f, 206.44f, 154.09f, 204.77f)
            verticalLineTo(74.35f)
            curveTo(154.09f, 68.58f, 150.02f, 61.53f, 145.02f, 58.63f)
            lineTo(127.74f, 48.77f)
            curveTo(127.46f, 48.61f, 127.13f, 48.61f, 126.85f, 48.77f)
            curveTo(126.57f, 48.93f, 126.4f, 49.21f, 126.4f, 49.53f)
            verticalLineTo(50.63f)
            curveTo(126.4f, 51.28f, 126.06f, 51.86f, 125.5f, 52.18f)
            curveTo(124.94f, 52.5f, 124.28f, 52.49f, 123.71f, 52.16f)
            lineTo(122.7f, 51.55f)
            curveTo(121.15f, 50.62f, 120.19f, 48.93f, 120.19f, 47.12f)
            verticalLineTo(45.28f)
            curveTo(120.19f, 44.64f, 119.84f, 44.04f, 119.29f, 43.72f)
            lineTo(98.01f, 31.49f)
            curveTo(96.56f, 30.65f, 95.17f, 30.54f, 94.09f, 31.16f)
            curveTo(93.01f, 31.79f, 92.41f, 33.05f, 92.41f, 34.72f)
            verticalLineTo(165.14f)
            curveTo(92.41f, 170.91f, 96.48f, 177.96f, 101.49f, 180.85f)
            lineTo(148.5f, 207.99f)
            curveTo(149.34f, 208.47f, 150.16f, 208.72f, 150.91f, 208.72f)
            lineTo(150.89f, 208.73f)
            close()
            moveTo(144.47f, 59.59f)
            curveTo(149.17f, 62.31f, 152.99f, 68.93f, 152.99f, 74.36f)
            verticalLineTo(204.78f)
            curveTo(152.99f, 206.04f, 152.6f, 206.97f, 151.87f, 207.39f)
            curveTo(151.14f, 207.81f, 150.13f, 207.69f, 149.03f, 207.06f)
            lineTo(102.02f, 179.92f)
            curveTo(97.31f, 177.21f, 93.49f, 170.58f, 93.49f, 165.15f)
            verticalLineTo(34.74f)
            curveTo(93.49f, 33.47f, 93.89f, 32.54f, 94.62f, 32.12f)
            curveTo(95.35f, 31.7f, 96.35f, 31.81f, 97.45f, 32.45f)
            lineTo(118.73f, 44.68f)
            curveTo(118.95f, 44.8f, 119.08f, 45.04f, 119.08f, 45.29f)
            verticalLineTo(47.13f)
            curveTo(119.08f, 49.31f, 120.25f, 51.37f, 122.13f, 52.5f)
            lineTo(123.15f, 53.11f)
            curveTo(124.04f, 53.65f, 125.12f, 53.66f, 126.03f, 53.15f)
            curveTo(126.94f, 52.63f, 127.49f, 51.7f, 127.49f, 50.65f)
            verticalLineTo(49.89f)
            lineTo(144.47f, 59.59f)
            close()
        }
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // The left-hand shape repeats the right-hand layering at a smaller size. This dark
            // back shape spans x about 61.1 to 101.0 and y 51.6 to 114.2. It is offset about 2.4
            // units right and 1.5 to 2.1 units up from the white shape painted next, so it shows
            // along that shape's right side and top.
            moveTo(100.42f, 111.07f)
            curveTo(100.79f, 110.29f, 101.01f, 109.3f, 101.01f, 108.1f)
            verticalLineTo(79.77f)
            curveTo(101.01f, 75.75f, 98.57f, 71.07f, 95.55f, 69.33f)
            lineTo(67.56f, 52.47f)
            curveTo(66.28f, 51.73f, 65.11f, 51.64f, 64.18f, 52.08f)
            curveTo(62.56f, 52.65f, 61.12f, 54.04f, 61.12f, 54.04f)
            lineTo(62.15f, 55.61f)
            horizontalLineTo(62.15f)
            curveTo(62.12f, 55.92f, 62.1f, 56.25f, 62.1f, 56.6f)
            // This is a lineTo rather than a vertical line: the left edge leans from x 62.1 at y
            // 56.6 to x 61.86 at y 85.49, a shift of 0.24 units.
            lineTo(61.86f, 85.49f)
            curveTo(61.86f, 89.52f, 64.31f, 94.2f, 67.33f, 95.94f)
            lineTo(95.55f, 112.24f)
            lineTo(96.53f, 114.15f)
            curveTo(96.53f, 114.15f, 98.95f, 113.7f, 100.31f, 111.28f)
            curveTo(100.32f, 111.27f, 100.32f, 111.26f, 100.33f, 111.24f)
            curveTo(100.36f, 111.19f, 100.38f, 111.14f, 100.41f, 111.08f)
            curveTo(100.41f, 111.08f, 100.41f, 111.07f, 100.42f, 111.06f)
            verticalLineTo(111.07f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This white shape spans x 59.47 to 98.63, which includes the large body's left ring
            // at x 88.76 to 89.85. Because it is painted later, it covers that part of the ring
            // wherever the two overlap; at x 89, for example, that is roughly y 68 to 111.
            moveTo(93.16f, 113.75f)
            lineTo(64.94f, 97.46f)
            curveTo(61.92f, 95.71f, 59.47f, 91.03f, 59.47f, 87.01f)
            verticalLineTo(58.67f)
            curveTo(59.47f, 54.65f, 61.92f, 52.8f, 64.94f, 54.54f)
            lineTo(93.16f, 70.84f)
            curveTo(96.18f, 72.59f, 98.63f, 77.26f, 98.63f, 81.29f)
            verticalLineTo(109.62f)
            curveTo(98.63f, 113.64f, 96.18f, 115.49f, 93.16f, 113.75f)
            verticalLineTo(113.75f)
            close()
        }
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This ring for the white shape uses the same two-contour method with opposite
            // windings. The outer right side runs up from 109.62 to 81.29 and the inner right side
            // runs down, so NonZero leaves a hole. Only a band about 0.3 units on each side of the
            // edge is filled (98.94 and 98.31 around 98.63).
            moveTo(95.33f, 114.72f)
            curveTo(95.89f, 114.72f, 96.42f, 114.59f, 96.89f, 114.32f)
            curveTo(98.2f, 113.57f, 98.94f, 111.86f, 98.94f, 109.62f)
            verticalLineTo(81.29f)
            curveTo(98.94f, 77.17f, 96.42f, 72.36f, 93.32f, 70.57f)
            lineTo(65.09f, 54.28f)
            curveTo(63.67f, 53.46f, 62.29f, 53.35f, 61.19f, 53.99f)
            curveTo(59.89f, 54.74f, 59.15f, 56.45f, 59.15f, 58.68f)
            verticalLineTo(87.02f)
            curveTo(59.15f, 91.13f, 61.67f, 95.94f, 64.77f, 97.74f)
            lineTo(92.99f, 114.03f)
            curveTo(93.79f, 114.5f, 94.59f, 114.73f, 95.33f, 114.73f)
            lineTo(95.33f, 114.72f)
            close()
            moveTo(62.76f, 54.21f)
            curveTo(63.39f, 54.21f, 64.07f, 54.41f, 64.78f, 54.82f)
            lineTo(93.0f, 71.12f)
            curveTo(95.93f, 72.8f, 98.31f, 77.37f, 98.31f, 81.29f)
            verticalLineTo(109.62f)
            curveTo(98.31f, 111.62f, 97.68f, 113.14f, 96.58f, 113.77f)
            curveTo(95.68f, 114.28f, 94.53f, 114.18f, 93.32f, 113.48f)
            lineTo(65.09f, 97.18f)
            curveTo(62.17f, 95.5f, 59.78f, 90.93f, 59.78f, 87.01f)
            verticalLineTo(58.68f)
            curveTo(59.78f, 56.68f, 60.42f, 55.16f, 61.52f, 54.53f)
            curveTo(61.89f, 54.32f, 62.31f, 54.21f, 62.77f, 54.21f)
            horizontalLineTo(62.76f)
            close()
        }
        // This inner panel of the small shape uses the same fill color as the large panel and is
        // also stroked. The stroke of 0.998598 units is centred on the path, so about 0.5 units of
        // outline fall on each side of the edge from (62.06, 58.15) to (96.03, 110.15). The fill
        // is painted first and the stroke over it.
        path(
            fill = SolidColor(Color(4291883195)),
            stroke = SolidColor(Color(4283341855)),
            strokeLineWidth = 0.998598f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(64.08f, 56.99f)
            curveTo(63.41f, 56.6f, 62.92f, 56.63f, 62.63f, 56.8f)
            curveTo(62.33f, 56.97f, 62.06f, 57.38f, 62.06f, 58.15f)
            verticalLineTo(87.3f)
            curveTo(62.06f, 88.8f, 62.6f, 90.51f, 63.49f, 92.05f)
            curveTo(64.32f, 93.49f, 65.44f, 94.74f, 66.65f, 95.51f)
            lineTo(66.89f, 95.66f)
            lineTo(94.01f, 111.32f)
            curveTo(94.68f, 111.7f, 95.17f, 111.67f, 95.46f, 111.5f)
            curveTo(95.76f, 111.34f, 96.03f, 110.92f, 96.03f, 110.15f)
            verticalLineTo(81.0f)
            curveTo(96.03f, 79.5f, 95.49f, 77.79f, 94.6f, 76.25f)
            curveTo(93.71f, 74.71f, 92.5f, 73.4f, 91.2f, 72.64f)
            lineTo(91.2f, 72.64f)
            lineTo(64.08f, 56.99f)
            close()
        }
        // This path has a white fill with an outline stroke of 0.992169 units and two closed
        // subpaths. The first is a U-shaped outline with rounded ends: it starts at the left arm
        // at (66.38, 82.94), runs along the bottom through (86.44, 100.97) and rises to the right
        // arm ending at (89.92, 93.87). The second is a shaft from (76.55, 71.97) narrowing to a
        // point at about (78.1, 87.46), with angled edges reaching it from (71.77, 76.75) and
        // (83.56, 84.04).
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            stroke = SolidColor(Color(4283341855)),
            strokeLineWidth = 0.992169f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(66.38f, 82.94f)
            curveTo(66.38f, 81.56f, 67.87f, 80.7f, 69.07f, 81.39f)
            curveTo(69.63f, 81.72f, 69.98f, 82.32f, 69.98f, 82.97f)
            verticalLineTo(87.34f)
            lineTo(86.46f, 96.85f)
            verticalLineTo(93.87f)
            curveTo(86.46f, 92.53f, 87.9f, 91.7f, 89.06f, 92.36f)
            curveTo(89.59f, 92.67f, 89.92f, 93.25f, 89.92f, 93.87f)
            verticalLineTo(98.97f)
            curveTo(89.92f, 100.75f, 87.99f, 101.88f, 86.44f, 100.97f)
            lineTo(67.96f, 90.18f)
            curveTo(66.98f, 89.61f, 66.38f, 88.57f, 66.38f, 87.44f)
            verticalLineTo(82.94f)
            close()
            // moveTo begins the second subpath as a separate closed outline. It does not touch the
            // first: its point at (78.1, 87.46) lies above the bottom edge of the U, which is near
            // y 92 at that x. Each subpath is therefore filled and stroked on its own.
            moveTo(76.55f, 71.97f)
            curveTo(76.55f, 70.63f, 78.0f, 69.8f, 79.15f, 70.47f)
            curveTo(79.69f, 70.78f, 80.02f, 71.35f, 80.02f, 71.97f)
            verticalLineTo(81.24f)
            lineTo(81.39f, 80.44f)
            curveTo(82.47f, 79.82f, 83.85f, 80.27f, 84.36f, 81.4f)
            curveTo(84.79f, 82.36f, 84.44f, 83.48f, 83.56f, 84.04f)
            lineTo(78.53f, 87.19f)
            lineTo(78.1f, 87.46f)
            lineTo(77.84f, 87.02f)
            lineTo(71.77f, 76.75f)
            curveTo(71.43f, 76.17f, 71.47f, 75.43f, 71.88f, 74.88f)
            curveTo(72.6f, 73.91f, 74.09f, 74.0f, 74.69f, 75.05f)
            lineTo(76.55f, 78.27f)
            verticalLineTo(71.97f)
            close()
        }
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // Two arcs between the same two points form a closed ellipse. The chord (7.46, -5.07)
            // has length √(7.46² + 5.07²) ≈ 9.02 = 2 × 4.51 and points at about -34.2°, which is
            // 55.8° minus 90°. The endpoints therefore sit at the two ends of the 4.51 axis, and
            // each arc is exactly half the ellipse, centred near (104.04, 51.66). Under the SVG
            // arc rules, radii too small for the chord are scaled up, so rounding in the literals
            // cannot leave a gap.
            moveTo(100.31f, 54.19f)
            arcToRelative(6.25f, 4.51f, 55.8f, true, false, 7.46f, -5.07f)
            arcToRelative(6.25f, 4.51f, 55.8f, true, false, -7.46f, 5.07f)
            close()
        }
        path(
            fill = SolidColor(Color(4283341855)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This ellipse uses the same construction about 1.49 times larger, with radii 9.33 and
            // 6.74. Its chord (11.15, -7.58) has length ≈ 13.48 = 2 × 6.74, which puts the centre
            // near (120.32, 175.36). This dark ellipse lies under the white strokes painted next.
            moveTo(114.74f, 179.15f)
            arcToRelative(9.33f, 6.74f, 55.8f, true, false, 11.15f, -7.58f)
            arcToRelative(9.33f, 6.74f, 55.8f, true, false, -11.15f, 7.58f)
            close()
        }
        path(
            fill = null,
            stroke = SolidColor(Color(0xFFFFFFFF)),
            strokeLineWidth = 0.499299f,
            strokeLineCap = Round,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            moveTo(121.83f, 173.74f)
            curveTo(122.23f, 173.99f, 122.56f, 174.61f, 122.56f, 175.11f)
            verticalLineTo(175.6f)
            moveTo(118.64f, 171.63f)
            lineTo(117.96f, 171.2f)
            curveTo(117.75f, 171.07f, 117.57f, 171.18f, 117.57f, 171.45f)
            verticalLineTo(172.23f)
            moveTo(118.64f, 177.67f)
            lineTo(118.29f, 177.45f)
            curveTo(117.57f, 177.04f, 117.57f, 176.59f, 117.57f, 176.09f)
            verticalLineTo(175.6f)
            moveTo(122.46f, 178.41f)
            verticalLineTo(179.19f)
            curveTo(122.46f, 179.46f, 122.28f, 179.57f, 122.06f, 179.44f)
            lineTo(121.39f, 179.13f)
            // The last three pieces are straight vertical lines at x 118.85, 121.31 and 120.06,
            // with lengths 3.61, 3.39 and 3.62; the last one is drawn upward.
            moveTo(118.85f, 172.83f)
            verticalLineTo(176.44f)
            moveTo(121.31f, 174.55f)
            verticalLineTo(177.94f)
            moveTo(120.06f, 177.41f)
            verticalLineTo(173.79f)
        }
        path(
            fill = SolidColor(Color(4290045077)),
            stroke = null,
            strokeLineWidth = 0.0f,
            strokeLineCap = Butt,
            strokeLineJoin = Miter,
            strokeLineMiter = 4.0f,
            pathFillType = NonZero
        ) {
            // This is the smallest ellipse, with the same 55.8° tilt and radius ratio: 3.27 / 2.36
            // ≈ 1.39, as are 6.25 / 4.51 and 9.33 / 6.74. Its chord (3.91, -2.65) has length ≈
            // 4.72 = 2 × 2.36, so its centre is near (145.83, 72.29), inside the panel close to
            // its upper-right corner.
            moveTo(143.87f, 73.61f)
            arcToRelative(3.27f, 2.36f, 55.8f, true, false, 3.91f, -2.65f)
            arcToRelative(3.27f, 2.36f, 55.8f, true, false, -3.91f, 2.65f)
            close()
        }
    }.build()
}
