/*
 * Blends two colors with eased progress.
 */
package ru.x5.una.kmp.ui.utils.color

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * Interpolates between two colors, easing the fraction with FastOutLinearIn.
 */
fun colorTransformation(
    initialColor: Color,
    targetColor: Color,
    transformationValue: Float
): Color {

    // A fraction of 0 gives initialColor and 1 gives targetColor. FastOutLinearIn starts slowly,
    // so at 0.5 the eased fraction is below 0.5 and the color stays nearer initialColor.
    return lerp(
        initialColor,
        targetColor,
        FastOutLinearInEasing.transform(transformationValue)
    )
}
