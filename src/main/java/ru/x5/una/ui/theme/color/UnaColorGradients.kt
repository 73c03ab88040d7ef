package ru.x5.una.ui.theme.color

import androidx.compose.ui.graphics.Brush

/**
 * The accent running into its darker shade, left to right.
 */
val UnaColorScheme.gradientPrimary: Brush
    get() = Brush.horizontalGradient(listOf(accent, accentDark))
