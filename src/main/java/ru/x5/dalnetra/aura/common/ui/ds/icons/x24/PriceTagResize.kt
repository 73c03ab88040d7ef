/*
 * Builds a 24 by 24 vector icon once and caches it, exposed as an extension property on
 * HaloIcons.X24. The getter reads a file-private nullable backing field. On the first read it
 * assembles an ImageVector from a single black even-odd path and stores it there, and later reads
 * return that same instance. The path is a series of closed subpaths: rounded corner brackets and
 * short capsules around the viewport edge, plus a tag outline with a hollow interior and a filled
 * dot inside it.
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
 * Each read goes through this getter, so the icon is built at most once per initialization of the
 * backing field. Callers can treat the returned ImageVector as a shared value rather than a fresh
 * object per composition.
 */
val HaloIcons.X24.PriceTagResize: ImageVector
    get() {
        // The not-null assertion is required because the backing field is a mutable top-level
        // property, which Kotlin will not smart cast after the null check. On this path no builder
        // work happens at all.
        if (_PriceTagResize != null) return _PriceTagResize!!

        // The default size of 24.dp and the 24-unit viewport map one path unit to one dp at
        // natural size. When the icon is drawn at another size the path scales uniformly; at
        // 48.dp, for example, the corner bracket running from x 20 to x 23 spans 6.dp instead of
        // 3.dp.
        _PriceTagResize = ImageVector.Builder(
            name = "Medium.PriceTagResize",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling decides the holes here. The outer tag contour starting at 15.992,5
            // encloses the inner contour starting at 15.992,7, so only the band between them is
            // painted and the inner area stays hollow. The small circle centred near 14.414,9.414
            // with radius about 0.707 lies inside the inner contour, so it is crossed three times
            // and gets painted again. The black fill is typically replaced by a tint when the
            // vector is drawn through an Icon composable.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath is an L-shaped bracket two units thick at the top right. It
                // runs along y 1 to 3 and x 21 to 23, with an outer corner radius of 3 (from 20,1
                // to 23,4) and an inner radius of 1 (from 21,4 to 20,3), and its two ends are
                // rounded caps of radius 1. The second subpath, starting at 2,16, mirrors it at
                // the bottom left through the same steps rotated by half a turn.
                moveTo(16f, 2f)
                // C16 1.448 16.448 1 17 1
                curveTo(16f, 1.448f, 16.448f, 1f, 17f, 1f)

                // H20
                horizontalLineTo(20f)

                // C21.657 1 23 2.343 23 4
                curveTo(21.657f, 1f, 23f, 2.343f, 23f, 4f)

                // V7
                verticalLineTo(7f)

                // C23 7.552 22.552 8 22 8
                curveTo(23f, 7.552f, 22.552f, 8f, 22f, 8f)

                // C21.448 8 21 7.552 21 7
                curveTo(21.448f, 8f, 21f, 7.552f, 21f, 7f)

                // V4
                verticalLineTo(4f)

                // C21 3.448 20.552 3 20 3
                curveTo(21f, 3.448f, 20.552f, 3f, 20f, 3f)

                // H17
                horizontalLineTo(17f)

                // C16.448 3 16 2.552 16 2
                curveTo(16.448f, 3f, 16f, 2.552f, 16f, 2f)

                // Z
                close()

                // M2 16
                moveTo(2f, 16f)

                // C2.552 16 3 16.448 3 17
                curveTo(2.552f, 16f, 3f, 16.448f, 3f, 17f)

                // V20
                verticalLineTo(20f)

                // C3 20.552 3.448 21 4 21
                curveTo(3f, 20.552f, 3.448f, 21f, 4f, 21f)

                // H7
                horizontalLineTo(7f)

                // C7.552 21 8 21.448 8 22
                curveTo(7.552f, 21f, 8f, 21.448f, 8f, 22f)


                // C8 22.552 7.552 23 7 23
                curveTo(8f, 22.552f, 7.552f, 23f, 7f, 23f)

                // H4
                horizontalLineTo(4f)

                // C2.343 23 1 21.657 1 20
                curveTo(2.343f, 23f, 1f, 21.657f, 1f, 20f)

                // V17
                verticalLineTo(17f)

                // C1 16.448 1.448 16 2 16
                curveTo(1f, 16.448f, 1.448f, 16f, 2f, 16f)

                // Z
                close()

                // From here the subpaths are short capsules two units thick that continue the
                // border between the brackets. For example, this one spans x 1 to 3 and y 11 to
                // 14, with caps of radius 1 drawn as two quarter curves each. The top-left piece
                // ending with the curve from 1.896,1 to 1,3 and the bottom-right piece starting at
                // 20,22 are rounded corner pieces rather than straight dashes. Every subpath is
                // closed so that even-odd filling treats each one as its own region.
                moveTo(1f, 13f)

                // C1 13.552 1.448 14 2 14
                curveTo(1f, 13.552f, 1.448f, 14f, 2f, 14f)

                // C2.552 14 3 13.552 3 13
                curveTo(2.552f, 14f, 3f, 13.552f, 3f, 13f)

                // V12
                verticalLineTo(12f)

                // C3 11.448 2.552 11 2 11
                curveTo(3f, 11.448f, 2.552f, 11f, 2f, 11f)

                // C1.448 11 1 11.448 1 12
                curveTo(1.448f, 11f, 1f, 11.448f, 1f, 12f)

                // V13
                verticalLineTo(13f)

                // Z
                close()

                // M2 9
                moveTo(2f, 9f)

                // C1.448 9 1 8.552 1 8
                curveTo(1.448f, 9f, 1f, 8.552f, 1f, 8f)

                // V7
                verticalLineTo(7f)

                // C1 6.448 1.448 6 2 6
                curveTo(1f, 6.448f, 1.448f, 6f, 2f, 6f)

                // C2.552 6 3 6.448 3 7
                curveTo(2.552f, 6f, 3f, 6.448f, 3f, 7f)

                // V8
                verticalLineTo(8f)

                // C3 8.552 2.552 9 2 9
                curveTo(3f, 8.552f, 2.552f, 9f, 2f, 9f)

                // Z
                close()

                // M1 3
                moveTo(1f, 3f)

                // C1 3.552 1.448 4 2 4
                curveTo(1f, 3.552f, 1.448f, 4f, 2f, 4f)

                // C2.552 4 3 3.552 3 3
                curveTo(2.552f, 4f, 3f, 3.552f, 3f, 3f)

                // V3
                verticalLineTo(3f)

                // C3.552 3 4 2.552 4 2
                curveTo(3.552f, 3f, 4f, 2.552f, 4f, 2f)

                // C4 1.448 3.552 1 3 1
                curveTo(4f, 1.448f, 3.552f, 1f, 3f, 1f)

                // C1.896 1 1 1.895 1 3
                curveTo(1.896f, 1f, 1f, 1.895f, 1f, 3f)

                // Z
                close()

                // M20 22
                moveTo(20f, 22f)

                // C20 21.448 20.448 21 21 21
                curveTo(20f, 21.448f, 20.448f, 21f, 21f, 21f)

                // C21 20.448 21.448 20 22 20
                curveTo(21f, 20.448f, 21.448f, 20f, 22f, 20f)

                // C22.552 20 23 20.448 23 21
                curveTo(22.552f, 20f, 23f, 20.448f, 23f, 21f)

                // C23 22.105 22.105 23 21 23
                curveTo(23f, 22.105f, 22.105f, 23f, 21f, 23f)

                // C20.448 23 20 22.552 20 22
                curveTo(20.448f, 23f, 20f, 22.552f, 20f, 22f)

                // Z
                close()

                // M21 17
                moveTo(21f, 17f)

                // C21 17.552 21.448 18 22 18
                curveTo(21f, 17.552f, 21.448f, 18f, 22f, 18f)

                // C22.552 18 23 17.552 23 17
                curveTo(22.552f, 18f, 23f, 17.552f, 23f, 17f)

                // V16
                verticalLineTo(16f)

                // C23 15.448 22.552 15 22 15
                curveTo(23f, 15.448f, 22.552f, 15f, 22f, 15f)

                // C21.448 15 21 15.448 21 16
                curveTo(21.448f, 15f, 21f, 15.448f, 21f, 16f)

                // V17
                verticalLineTo(17f)

                // Z
                close()

                // M22 13
                moveTo(22f, 13f)

                // C21.448 13 21 12.552 21 12
                curveTo(21.448f, 13f, 21f, 12.552f, 21f, 12f)

                // V11
                verticalLineTo(11f)

                // C21 10.448 21.448 10 22 10
                curveTo(21f, 10.448f, 21.448f, 10f, 22f, 10f)

                // C22.552 10 23 10.448 23 11
                curveTo(22.552f, 10f, 23f, 10.448f, 23f, 11f)

                // V12
                verticalLineTo(12f)

                // C23 12.552 22.552 13 22 13
                curveTo(23f, 12.552f, 22.552f, 13f, 22f, 13f)

                // Z
                close()

                // M7 1
                moveTo(7f, 1f)

                // C6.448 1 6 1.448 6 2
                curveTo(6.448f, 1f, 6f, 1.448f, 6f, 2f)

                // C6 2.552 6.448 3 7 3
                curveTo(6f, 2.552f, 6.448f, 3f, 7f, 3f)

                // H8
                horizontalLineTo(8f)

                // C8.552 3 9 2.552 9 2
                curveTo(8.552f, 3f, 9f, 2.552f, 9f, 2f)

                // C9 1.448 8.552 1 8 1
                curveTo(9f, 1.448f, 8.552f, 1f, 8f, 1f)

                // H7
                horizontalLineTo(7f)

                // Z
                close()

                // M10 22
                moveTo(10f, 22f)

                // C10 21.448 10.448 21 11 21
                curveTo(10f, 21.448f, 10.448f, 21f, 11f, 21f)

                // H12
                horizontalLineTo(12f)

                // C12.552 21 13 21.448 13 22
                curveTo(12.552f, 21f, 13f, 21.448f, 13f, 22f)

                // C13 22.552 12.552 23 12 23
                curveTo(13f, 22.552f, 12.552f, 23f, 12f, 23f)

                // H11
                horizontalLineTo(11f)

                // C10.448 23 10 22.552 10 22
                curveTo(10.448f, 23f, 10f, 22.552f, 10f, 22f)

                // Z
                close()

                // M16 21
                moveTo(16f, 21f)

                // C15.448 21 15 21.448 15 22
                curveTo(15.448f, 21f, 15f, 21.448f, 15f, 22f)

                // C15 22.552 15.448 23 16 23
                curveTo(15f, 22.552f, 15.448f, 23f, 16f, 23f)

                // H17
                horizontalLineTo(17f)

                // C17.552 23 18 22.552 18 22
                curveTo(17.552f, 23f, 18f, 22.552f, 18f, 22f)

                // C18 21.448 17.552 21 17 21
                curveTo(18f, 21.448f, 17.552f, 21f, 17f, 21f)

                // H16
                horizontalLineTo(16f)

                // Z
                close()

                // M11 2
                moveTo(11f, 2f)

                // C11 1.448 11.448 1 12 1
                curveTo(11f, 1.448f, 11.448f, 1f, 12f, 1f)

                // H13
                horizontalLineTo(13f)

                // C13.552 1 14 1.448 14 2
                curveTo(13.552f, 1f, 14f, 1.448f, 14f, 2f)

                // C14 2.552 13.552 3 13 3
                curveTo(14f, 2.552f, 13.552f, 3f, 13f, 3f)

                // H12
                horizontalLineTo(12f)

                // C11.448 3 11 2.552 11 2
                curveTo(11.448f, 3f, 11f, 2.552f, 11f, 2f)

                // Z
                close()

                // M15.992 5
                moveTo(15.992f, 5f)

                // C17.649 5 18.992 6.343 18.992 8
                curveTo(17.649f, 5f, 18.992f, 6.343f, 18.992f, 8f)

                // V11.09
                verticalLineTo(11.09f)

                // C18.992 11.886 18.676 12.649 18.113 13.212
                curveTo(18.992f, 11.886f, 18.676f, 12.649f, 18.113f, 13.212f)

                // L13.21 18.117
                lineTo(13.21f, 18.117f)

                // C12.038 19.289 10.139 19.289 8.968 18.117
                curveTo(12.038f, 19.289f, 10.139f, 19.289f, 8.968f, 18.117f)

                // L5.879 15.027
                lineTo(5.879f, 15.027f)

                // C4.707 13.855 4.707 11.956 5.879 10.784
                curveTo(4.707f, 13.855f, 4.707f, 11.956f, 5.879f, 10.784f)

                // L10.782 5.879
                lineTo(10.782f, 5.879f)

                // C11.345 5.316 12.108 5 12.903 5
                curveTo(11.345f, 5.316f, 12.108f, 5f, 12.903f, 5f)

                // H15.992
                horizontalLineTo(15.992f)

                // Z
                close()

                // M15.992 7
                moveTo(15.992f, 7f)

                // L12.903 7
                lineTo(12.903f, 7f)

                // C12.638 7 12.384 7.106 12.196 7.293
                curveTo(12.638f, 7f, 12.384f, 7.106f, 12.196f, 7.293f)

                // L7.293 12.198
                lineTo(7.293f, 12.198f)

                // C6.902 12.589 6.902 13.222 7.293 13.613
                curveTo(6.902f, 12.589f, 6.902f, 13.222f, 7.293f, 13.613f)

                // L10.382 16.703
                lineTo(10.382f, 16.703f)

                // C10.772 17.093 11.405 17.093 11.796 16.703
                curveTo(10.772f, 17.093f, 11.405f, 17.093f, 11.796f, 16.703f)

                // L16.699 11.798
                lineTo(16.699f, 11.798f)

                // C16.887 11.61 16.992 11.356 16.992 11.09
                curveTo(16.887f, 11.61f, 16.992f, 11.356f, 16.992f, 11.09f)

                // V8
                verticalLineTo(8f)

                // C16.992 7.448 16.545 7 15.992 7
                curveTo(16.992f, 7.448f, 16.545f, 7f, 15.992f, 7f)

                // Z
                close()

                // M15.121 10.122
                moveTo(15.121f, 10.122f)

                // C14.731 10.512 14.097 10.512 13.707 10.122
                curveTo(14.731f, 10.512f, 14.097f, 10.512f, 13.707f, 10.122f)

                // C13.317 9.731 13.317 9.098 13.707 8.707
                curveTo(13.317f, 9.731f, 13.317f, 9.098f, 13.707f, 8.707f)

                // C14.097 8.317 14.731 8.317 15.121 8.707
                curveTo(14.097f, 8.317f, 14.731f, 8.317f, 15.121f, 8.707f)

                // C15.512 9.098 15.512 9.731 15.121 10.122
                curveTo(15.512f, 9.098f, 15.512f, 9.731f, 15.121f, 10.122f)

                // Z
                close()
            }
        }.build()

        // The field was assigned on the line above, so the assertion cannot fail here. It is
        // needed only because the mutable top-level property blocks a smart cast to non-null.
        return _PriceTagResize!!
    }

/**
 * The cache slot stays null until the first read of the property, and after that it keeps the
 * built vector for as long as this file's static state lives. Being private to the file, it can
 * only be written by the getter above.
 */
private var _PriceTagResize: ImageVector? = null
