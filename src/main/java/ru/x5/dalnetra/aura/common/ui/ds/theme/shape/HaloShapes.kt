/*
 * Defines the design system's six-step corner-radius scale and how it reaches UI code. haloShapes
 * builds a HaloShapes set, with defaults from 4 dp to 28 dp. LocalHaloShapes supplies that default
 * set through composition wherever no other value is provided. materialShapes maps the scale onto
 * Material 3 Shapes so Material components get matching corners. ShapePreview draws one labelled
 * swatch and is used both by the preview here and by the preview singletons.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme.shape

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Nothing here checks that the six sizes grow from xSmall to xxLarge; only the defaults below do.
 * As a data class, copy() can replace a single size.
 */
data class HaloShapes(
  val xSmall: CornerBasedShape,
  val small: CornerBasedShape,
  val medium: CornerBasedShape,
  val large: CornerBasedShape,
  val xLarge: CornerBasedShape,
  val xxLarge: CornerBasedShape
)

/**
 * Default radii are 4, 8, 12, 16, 20 and 28 dp, each applied equally to all four corners.
 */
private val xSmallShape = RoundedCornerShape(4.dp)
private val smallShape = RoundedCornerShape(8.dp)
private val mediumShape = RoundedCornerShape(12.dp)
private val largeShape = RoundedCornerShape(16.dp)
private val xLargeShape = RoundedCornerShape(20.dp)
private val xxLargeShape = RoundedCornerShape(28.dp)

/**
 * As a static local, its readers are not tracked individually, so providing a new value recomposes
 * the whole subtree under the provider. The fallback is haloShapes() with every default.
 */
public val LocalHaloShapes: ProvidableCompositionLocal<HaloShapes> = staticCompositionLocalOf { haloShapes() }

public fun haloShapes(
    xSmall: CornerBasedShape = xSmallShape,
    small: CornerBasedShape = smallShape,
    medium: CornerBasedShape = mediumShape,
    large: CornerBasedShape = largeShape,
    xLarge: CornerBasedShape = xLargeShape,
    xxLarge: CornerBasedShape = xxLargeShape,
): HaloShapes {
    return HaloShapes(
        xSmall = xSmall,
        small = small,
        medium = medium,
        large = large,
        xLarge = xLarge,
        xxLarge = xxLarge
    )
}

/**
 * extraSmall through extraLarge take xSmall through xLarge one-to-one, while xxLarge has no
 * Material slot and is dropped.
 */
public fun HaloShapes.materialShapes(): Shapes {
    return Shapes(
        extraSmall = xSmall,
        small = small,
        medium = medium,
        large = large,
        extraLarge = xLarge
    )
}

@Composable
@Preview(showBackground = true)
private fun ShapesPreview() {
    HaloTheme {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            ShapePreview(title = "xs", shape = xSmallShape)
            ShapePreview(title = "s", shape = smallShape)
            ShapePreview(title = "m", shape = mediumShape)
            ShapePreview(title = "l", shape = largeShape)
            ShapePreview(title = "xl", shape = xLargeShape)
            ShapePreview(title = "xx", shape = xxLargeShape)
        }
    }
}

@Composable
internal fun ShapePreview(
    title: String,
    shape: Shape,
) {
    Row(
        modifier = Modifier.padding(all = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Swatch of 80 by 70 dp. Clipping comes before background so that the primary-colour fill
        // takes the shape's outline.
        Box(
            modifier = Modifier
                .size(80.dp, 70.dp)
                .clip(shape = shape)
                .background(HaloTheme.colors.primary)
        )
        Text(
            modifier = Modifier.padding(start = 16.dp),
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface,
            text = title
        )
    }
}
