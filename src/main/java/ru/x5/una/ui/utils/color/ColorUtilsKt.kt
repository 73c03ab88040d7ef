/*
 * Blends one color into another from a progress value, for animating color changes.
 */
package ru.x5.una.ui.utils.color

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

fun colorTransformation(
    initialColor: Color,
    targetColor: Color,
    transformationValue: Float
): Color {
    // The progress is eased first, so the blend starts slowly and speeds up toward the target.
    return lerp(
        start = initialColor,
        stop = targetColor,
        fraction = FastOutLinearInEasing.transform(transformationValue)
    )
}
