/*
 * Defines the default squircle shape scale, exposes it through a composition local, and previews
 * each shape. The private squircle values are the defaults of squircleShapes, which builds
 * UnaShapes through its six-argument constructor so the Material shapes are derived.
 * LocalUnaShapes falls back to that default set when no value is provided.
 */
@file:JvmName("UnaShapesKt")

package ru.x5.una.kmp.ui.theme.shape

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.jvm.JvmName

import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.shape.squircle.SquircleCornerShape

/**
 * Passed to SquircleCornerShape as an Int, unlike the dp sizes below, so circular goes through a
 * different constructor overload than the other five.
 */
private const val PERCENTS_OF_HALF = 50

/**
 * Created once at file level, so every default UnaShapes shares these instances; all six use the
 * same 0.6f second argument.
 */
private val squircleSmall: CornerBasedShape = SquircleCornerShape(3.dp, 0.6f)
private val squircleMedium: CornerBasedShape = SquircleCornerShape(6.dp, 0.6f)
private val squircleMediumOver: CornerBasedShape = SquircleCornerShape(8.dp, 0.6f)
private val squircleLarge: CornerBasedShape = SquircleCornerShape(12.dp, 0.6f)
private val squircleExtraLarge: CornerBasedShape = SquircleCornerShape(16.dp, 0.6f)
private val squircleCircular: CornerBasedShape = SquircleCornerShape(PERCENTS_OF_HALF, 0.6f)

/**
 * As a static local, the factory runs only when nothing is provided, and providing a new value
 * recomposes the whole subtree rather than just the readers.
 */
val LocalUnaShapes: ProvidableCompositionLocal<UnaShapes> = staticCompositionLocalOf { squircleShapes() }

/**
 * Each argument overrides one slot, e.g. squircleShapes(large = x) keeps the five other defaults,
 * and materialShapes is still taken from small, medium and large.
 */
fun squircleShapes(
    small: CornerBasedShape = squircleSmall,
    medium: CornerBasedShape = squircleMedium,
    mediumOver: CornerBasedShape = squircleMediumOver,
    large: CornerBasedShape = squircleLarge,
    extraLarge: CornerBasedShape = squircleExtraLarge,
    circular: CornerBasedShape = squircleCircular,
): UnaShapes = UnaShapes(
    small = small,
    medium = medium,
    mediumOver = mediumOver,
    large = large,
    extraLarge = extraLarge,
    circular = circular,
)

@Preview
@Composable
private fun ShapesPreview() {
    // Shapes are read through UnaTheme.shapes inside UnaTheme, so the preview reflects whatever
    // that theme supplies.
    UnaTheme {
        Column {
            ShapePreview(title = "Small", shape = UnaTheme.shapes.small)
            ShapePreview(title = "Medium", shape = UnaTheme.shapes.medium)
            ShapePreview(title = "MediumOver", shape = UnaTheme.shapes.mediumOver)
            ShapePreview(title = "Large", shape = UnaTheme.shapes.large)
            ShapePreview(title = "ExtraLarge", shape = UnaTheme.shapes.extraLarge)
            ShapePreview(title = "Circular", shape = UnaTheme.shapes.circular)
        }
    }
}

@Composable
private fun ShapePreview(
    title: String,
    shape: Shape,
) {
    Row(
        modifier = Modifier
            .padding(UnaTheme.dimens.dp16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Content is empty, so the fixed 100 by 80 dp box shows only the shape's outline, fill and
        // shadow.
        Surface(
            modifier = Modifier.size(width = 100.dp, height = 80.dp),
            shape = shape,
            color = UnaTheme.colors.accent,
            shadowElevation = UnaTheme.elevations.overlay,
        ) {
        }
        Column(
            modifier = Modifier.padding(start = UnaTheme.dimens.dp16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = UnaTheme.colors.contentPrimary,
                style = UnaTheme.typography.titleMedium,
            )
        }
    }
}
