/*
 * Fades the content's edges by drawing it, then masking strips along each side with alpha
 * gradients. Edge sizes come from PaddingValues, converted to pixels with the current density.
 * Four DstIn rectangles scale the content's alpha near each side. Corners fall under two strips,
 * so their masks multiply.
 */
package ru.x5.mrm.composeUiComponents.modifier

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent

/**
 * An alpha just below 1 makes the layer render offscreen, so DstIn cuts only this layer's pixels,
 * not what lies beneath.
 */
private const val ALPHA_TO_ENABLE_ALPHA_TEST = 0.99f

/**
 * Модификатор применяет маску альфы к краям макета.
 */
public fun Modifier.fadingEdges(
    edges: PaddingValues,
): Modifier = composed {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current

    val fadingEdgeTopSize = with(density) { edges.calculateTopPadding().toPx() }
    // In right-to-left layouts start padding resolves to the right edge, so start = 16.dp fades
    // the right side.
    val fadingEdgeLeftSize = with(density) { edges.calculateLeftPadding(layoutDirection).toPx() }
    val fadingEdgeBottomSize = with(density) { edges.calculateBottomPadding().toPx() }
    val fadingEdgeRightSize = with(density) { edges.calculateRightPadding(layoutDirection).toPx() }

    val startColor = AppTheme.colors.transparent
    // Under DstIn only the stops' alpha matters: the first stop sits at the outer edge, and opaque
    // black on the inner side keeps content fully.
    val endColor = Color.Black

    then(
        Modifier
            .graphicsLayer { alpha = ALPHA_TO_ENABLE_ALPHA_TEST }
            .drawWithContent {
                val colors = listOf(startColor, endColor)
                val reversedColors = colors.reversed()
                // Content is drawn first so the masks below act on it as the destination.
                drawContent()
                // For a 24 px top edge the gradient spans y = 0 to 24; a zero size gives an empty
                // rectangle and no fade.
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = colors,
                        endY = fadingEdgeTopSize,
                    ),
                    size = size.copy(height = fadingEdgeTopSize),
                    blendMode = BlendMode.DstIn,
                )
                // Reversed colors put the outer stop at the bottom edge.
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = reversedColors,
                        startY = size.height - fadingEdgeBottomSize,
                        endY = size.height,
                    ),
                    topLeft = Offset(x = 0f, y = size.height - fadingEdgeBottomSize),
                    size = size.copy(height = fadingEdgeBottomSize),
                    blendMode = BlendMode.DstIn,
                )
                drawRect(
                    brush = Brush.horizontalGradient(
                        colors = colors,
                        endX = fadingEdgeLeftSize,
                    ),
                    size = size.copy(width = fadingEdgeLeftSize),
                    blendMode = BlendMode.DstIn,
                )
                drawRect(
                    brush = Brush.horizontalGradient(
                        colors = reversedColors,
                        startX = size.width - fadingEdgeRightSize,
                        endX = size.width,
                    ),
                    topLeft = Offset(x = size.width - fadingEdgeRightSize, y = 0f),
                    size = size.copy(width = fadingEdgeRightSize),
                    blendMode = BlendMode.DstIn,
                )
            }
    )
}
