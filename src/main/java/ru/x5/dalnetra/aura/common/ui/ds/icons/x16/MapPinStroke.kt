/*
 * Supplies a 16-by-16 map pin icon as an ImageVector extension property on HaloIcons.X16. The
 * getter builds the vector once, keeps it in the file-private backing field and returns that same
 * instance on later reads. The shape is three closed subpaths filled together under the even-odd
 * rule.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

@Suppress("UnusedReceiverParameter", "ObjectPropertyName")
public val HaloIcons.X16.MapPinStroke: ImageVector
    get() {
        // A non-null backing field means the vector was already built, so the builder and path
        // code below run only on the first read.
        if (_MapPinStroke != null) return _MapPinStroke!!
        _MapPinStroke = ImageVector.Builder(
            name = "Small.MapPinStroke",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Even-odd fill turns the three subpaths into an outlined pin with a solid dot. A
            // point such as (3.5, 6.25) lies only inside the larger outer pin, so it is filled.
            // (8, 3) lies inside both the outer and inner pins and is left empty. The centre (8,
            // 6) lies inside all three, an odd count, so it is filled again.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(11.5f, 6.25f)
                curveTo(11.5f, 6.51f, 11.405f, 6.952f, 11.144f, 7.581f)
                curveTo(10.893f, 8.187f, 10.532f, 8.863f, 10.109f, 9.559f)
                curveTo(9.43f, 10.675f, 8.638f, 11.77f, 8.0f, 12.602f)
                curveTo(7.362f, 11.77f, 6.57f, 10.675f, 5.891f, 9.559f)
                curveTo(5.468f, 8.863f, 5.107f, 8.187f, 4.856f, 7.581f)
                curveTo(4.595f, 6.952f, 4.5f, 6.51f, 4.5f, 6.25f)
                curveTo(4.5f, 4.109f, 6.135f, 2.5f, 8.0f, 2.5f)
                curveTo(9.865f, 2.5f, 11.5f, 4.109f, 11.5f, 6.25f)
                close()
                moveTo(13.0f, 6.25f)
                curveTo(13.0f, 8.447f, 10.129f, 12.339f, 8.738f, 14.095f)
                curveTo(8.357f, 14.577f, 7.643f, 14.577f, 7.262f, 14.095f)
                curveTo(5.871f, 12.339f, 3.0f, 8.447f, 3.0f, 6.25f)
                curveTo(3.0f, 3.351f, 5.239f, 1.0f, 8.0f, 1.0f)
                curveTo(10.761f, 1.0f, 13.0f, 3.351f, 13.0f, 6.25f)
                close()
                moveTo(8.0f, 8.0f)
                curveTo(9.105f, 8.0f, 10.0f, 7.105f, 10.0f, 6.0f)
                curveTo(10.0f, 4.895f, 9.105f, 4.0f, 8.0f, 4.0f)
                curveTo(6.895f, 4.0f, 6.0f, 4.895f, 6.0f, 6.0f)
                curveTo(6.0f, 7.105f, 6.895f, 8.0f, 8.0f, 8.0f)
                close()
            }
        }.build()

        return _MapPinStroke!!
    }

/**
 * File-private cache for the getter. It is null until the first read builds the vector.
 */
private var _MapPinStroke: ImageVector? = null
