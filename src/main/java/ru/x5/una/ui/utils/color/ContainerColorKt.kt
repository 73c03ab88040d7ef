/*
 * Declares a composition-wide container color that descendants can read.
 */
package ru.x5.una.ui.utils.color

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Reads as transparent where no ancestor provides a value.
 */
val LocalContainerColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Transparent }
