/*
 * Builds the theme's five squircle corner shapes, from extra small to extra large, and bundles
 * them into UnaShapes. UnaShapes also builds a Material3 Shapes from the same five values, so
 * Material components get the same corners. LocalUnaShapes falls back to squircleShapes() with all
 * defaults when nothing provides a value. The preview reads UnaTheme.shapes and draws one labelled
 * sample per size.
 */
package ru.x5.una.ui.theme.shape

import androidx.compose.material3.Shapes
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
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.shape.squircle.SquircleCornerShape

/**
 * All five defaults pass the same 0.6f second argument, so only the corner size changes, from 4 dp
 * up to 28 dp.
 */
private val squircleExtraSmall = SquircleCornerShape(4.dp, 0.6f)
private val squircleSmall = SquircleCornerShape(8.dp, 0.6f)
private val squircleMedium = SquircleCornerShape(12.dp, 0.6f)
private val squircleLarge = SquircleCornerShape(16.dp, 0.6f)
private val squircleExtraLarge = SquircleCornerShape(28.dp, 0.6f)

/**
 * Squircle Shapes for Una Theme
 */
public fun squircleShapes(
    extraSmall: CornerBasedShape = squircleExtraSmall,
    small: CornerBasedShape = squircleSmall,
    medium: CornerBasedShape = squircleMedium,
    large: CornerBasedShape = squircleLarge,
    extraLarge: CornerBasedShape = squircleExtraLarge,
): UnaShapes = UnaShapes(
    extraSmall = extraSmall,
    small = small,
    medium = medium,
    large = large,
    extraLarge = extraLarge,
)

/**
 * Default CompositionLocal
 */
internal val LocalUnaShapes: ProvidableCompositionLocal<UnaShapes> =
    staticCompositionLocalOf { squircleShapes() }

/**
 * The preview runs inside UnaTheme so that UnaTheme.shapes, colors and typography have values to
 * read.
 */
@Preview
@Composable
private fun ShapesPreview() = UnaTheme {
    // The shapes are read once and shown in ascending order, from extraSmall to extraLarge.
    val shapes = UnaTheme.shapes

    Column {
        ShapePreview(
            title = "Extra Small",
            shape = shapes.extraSmall
        )

        ShapePreview(
            title = "Small",
            shape = shapes.small
        )

        ShapePreview(
            title = "Medium",
            shape = shapes.medium
        )

        ShapePreview(
            title = "Large",
            shape = shapes.large
        )

        ShapePreview(
            title = "Extra Large",
            shape = shapes.extraLarge
        )
    }
}

/**
 * Draws one row with a filled 80 dp sample of the shape and its title to the right.
 */
@Composable
private fun ShapePreview(
    title: String,
    shape: Shape,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content is empty, so the Surface shows only the shape's outline, accent fill and
        // shadow.
        Surface(
            modifier = Modifier.size(80.dp),
            shape = shape,
            color = UnaTheme.colors.accent,
            shadowElevation = 26.dp,
            content = {},
        )

        // The 16 dp start padding keeps the label apart from the sample.
        Column(
            modifier = Modifier
                .padding(start = 16.dp),
        ) {
            Text(
                text = title,
                color = UnaTheme.colors.contentPrimary,
                style = UnaTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * The shape scale of the theme; materialShapes hands the same five shapes to Material components.
 */
class UnaShapes(
    val extraSmall: CornerBasedShape,
    val small: CornerBasedShape,
    val medium: CornerBasedShape,
    val large: CornerBasedShape,
    val extraLarge: CornerBasedShape,
    val materialShapes: Shapes = Shapes(
        extraSmall = extraSmall,
        small = small,
        medium = medium,
        large = large,
        extraLarge = extraLarge,
    ),
)
