/*
 * Defines the default squircle shape set, exposes it through a static composition local, and adds
 * previews that draw each theme shape. squircleShapes fills any omitted size from the private
 * squircle values and passes them to the six-argument UnaShapes constructor, which builds the
 * Material shapes from them. LocalUnaShapes calls it with no arguments, so these defaults apply
 * unless a provider supplies another set.
 */
@file:JvmName("UnaShapesKt")

package ru.x5.una.ui.theme.v2.shape

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.theme.v2.shape.squircle.SquircleCornerShape

private const val PERCENTS_OF_HALF = 50

/**
 * Radii grow through 3, 6, 8, 12 and 16 dp across the sizes, while every shape shares the same
 * smoothness of 0.6f.
 */
private val squircleSmall = SquircleCornerShape(
    cornerRadius = 3.dp,
    smoothnessAsPercentage = 0.6f
)

private val squircleMedium = SquircleCornerShape(
    cornerRadius = 6.dp,
    smoothnessAsPercentage = 0.6f
)

private val squircleMediumOver = SquircleCornerShape(
    cornerRadius = 8.dp,
    smoothnessAsPercentage = 0.6f
)

private val squircleLarge = SquircleCornerShape(
    cornerRadius = 12.dp,
    smoothnessAsPercentage = 0.6f
)

private val squircleExtraLarge = SquircleCornerShape(
    cornerRadius = 16.dp,
    smoothnessAsPercentage = 0.6f
)

/**
 * Passes the integer constant 50 instead of a dp value, so this shape uses a different
 * cornerRadius overload from the other sizes.
 */
private val squircleCircular = SquircleCornerShape(
    cornerRadius = PERCENTS_OF_HALF,
    smoothnessAsPercentage = 0.6f
)

fun squircleShapes(
    small: CornerBasedShape = squircleSmall,
    medium: CornerBasedShape = squircleMedium,
    mediumOver: CornerBasedShape = squircleMediumOver,
    large: CornerBasedShape = squircleLarge,
    extraLarge: CornerBasedShape = squircleExtraLarge,
    circular: CornerBasedShape = squircleCircular
) = UnaShapes(
    small = small,
    medium = medium,
    mediumOver = mediumOver,
    large = large,
    extraLarge = extraLarge,
    circular = circular
)

/**
 * A static local does not track individual reads: providing a new value recomposes the whole
 * subtree under the provider, which suits a shape set that rarely changes.
 */
val LocalUnaShapes = staticCompositionLocalOf { squircleShapes() }

@Preview
@Composable
private fun ShapesPreview() {
    // The theme wrapper lets the UnaThemeV2 accessors used below resolve inside the preview.
    UnaThemeV2 {
        Row(
            modifier = Modifier
                .padding(UnaThemeV2.dimens.dp16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShapePreview("Small", UnaThemeV2.shapes.small)
            ShapePreview("Middle", UnaThemeV2.shapes.medium)
            ShapePreview("Middle Over", UnaThemeV2.shapes.mediumOver)
            ShapePreview("Large", UnaThemeV2.shapes.large)
            ShapePreview("Extra Large", UnaThemeV2.shapes.extraLarge)
            ShapePreview("Circular", UnaThemeV2.shapes.circular)
        }
    }
}

@Composable
private fun ShapePreview(title: String, shape: Shape) {
    Row(
        modifier = Modifier
            .padding(UnaThemeV2.dimens.dp16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty 100 by 80 dp surface is filled with the accent color and raised with overlay
        // elevation, so both the shape outline and its shadow are visible.
        Surface(
            modifier = Modifier
                .size(100.dp, 80.dp),
            shape = shape,
            color = UnaThemeV2.colors.accent,
            shadowElevation = UnaThemeV2.elevations.overlay
        ) {  }

        Column(
            modifier = Modifier
                .padding(start = UnaThemeV2.dimens.dp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label sits to the right of the sample, separated by the column's start padding.
            Text(
                text = title,
                color = UnaThemeV2.colors.contentPrimary,
                style = UnaThemeV2.typography.titleMedium
            )
        }
    }
}
