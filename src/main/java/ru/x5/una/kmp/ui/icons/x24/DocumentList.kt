/*
 * Builds a 24 dp black document outline with two horizontal bars inside it, created on the first
 * read and cached afterwards in a private file-level variable. The path uses the same sheet
 * coordinates as Document: an outer rounded edge with a folded top right corner, plus an inner
 * edge that even-odd fill turns into a hole. The two rounded bars are added after both edges, and
 * their nesting inside that hole is what makes them show as filled.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

// ──────────────────────────────────────────────────────────────
// DocumentList
// ──────────────────────────────────────────────────────────────
private var documentListCache: ImageVector? = null

public val UnaIcons.x24.DocumentList: ImageVector
	get() {
		// The builder runs only while the cache is null; after the assignment below, the final !!
		// returns that same stored vector.
		if (documentListCache != null) return documentListCache!!
		documentListCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DocumentList",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // This is the inner edge, with radius-1 corners and a notch that steps from
                    // (13, 4) down to (15, 9) and across to (18, 9) to outline the fold.
                    moveTo(6f, 5.00122f)
                    curveTo(6f, 4.44894f, 6.44772f, 4.00122f, 7f, 4.00122f)
                    horizontalLineTo(13f)
                    verticalLineTo(7f)
                    curveTo(13f, 8.10457f, 13.8954f, 9f, 15f, 9f)
                    horizontalLineTo(18f)
                    verticalLineTo(19.0012f)
                    curveTo(18f, 19.5535f, 17.5523f, 20.0012f, 17f, 20.0012f)
                    horizontalLineTo(7f)
                    curveTo(6.44772f, 20.0012f, 6f, 19.5535f, 6f, 19.0012f)
                    verticalLineTo(5.00122f)
                    close()
                    // This is the outer edge, with radius-3 corners, where the straight segment
                    // from (15.2928, 2.87964) to (19.1211, 6.70699) cuts off the top right corner.
                    moveTo(7f, 2.00122f)
                    curveTo(5.34315f, 2.00122f, 4f, 3.34437f, 4f, 5.00122f)
                    verticalLineTo(19.0012f)
                    curveTo(4f, 20.6581f, 5.34315f, 22.0012f, 7f, 22.0012f)
                    horizontalLineTo(17f)
                    curveTo(18.6569f, 22.0012f, 20f, 20.6581f, 20f, 19.0012f)
                    verticalLineTo(8.82857f)
                    curveTo(20f, 8.03279f, 19.6838f, 7.26962f, 19.1211f, 6.70699f)
                    lineTo(15.2928f, 2.87964f)
                    curveTo(14.7302f, 2.31719f, 13.9672f, 2.00122f, 13.1717f, 2.00122f)
                    horizontalLineTo(7f)
                    close()
                    // The first bar spans about x 8 to 14 between y 11 and 13, with radius-1
                    // rounded ends. A point in it lies inside the outer edge, the inner edge and
                    // the bar, which is three enclosures, so even-odd paints it even though it
                    // sits in the hole.
                    moveTo(8f, 12.0015f)
                    curveTo(7.99983f, 11.4492f, 8.44741f, 11.0014f, 8.99969f, 11.0012f)
                    lineTo(12.9997f, 11f)
                    curveTo(13.552f, 10.9998f, 13.9998f, 11.4474f, 14f, 11.9997f)
                    curveTo(14.0002f, 12.552f, 13.5526f, 12.9998f, 13.0003f, 13f)
                    lineTo(9.00031f, 13.0012f)
                    curveTo(8.44802f, 13.0014f, 8.00017f, 12.5538f, 8f, 12.0015f)
                    close()
                    // The second, longer bar spans about x 8 to 16 between y 15 and 17. It is
                    // traced in the opposite turning direction from the first bar, which even-odd
                    // fill ignores, so it is painted in the same way.
                    moveTo(8.99976f, 15.0012f)
                    curveTo(8.44747f, 15.0014f, 7.99987f, 15.4492f, 8f, 16.0015f)
                    curveTo(8.00013f, 16.5538f, 8.44796f, 17.0014f, 9.00024f, 17.0012f)
                    lineTo(15.0002f, 16.9998f)
                    curveTo(15.5525f, 16.9996f, 16.0001f, 16.5518f, 16f, 15.9995f)
                    curveTo(15.9999f, 15.4472f, 15.552f, 14.9996f, 14.9998f, 14.9998f)
                    lineTo(8.99976f, 15.0012f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
		return documentListCache!!
	}
