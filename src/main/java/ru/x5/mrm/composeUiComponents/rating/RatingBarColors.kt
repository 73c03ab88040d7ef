/*
 * Contract for resolving rating bar colors from enabled and selected flags. Every method is
 * composable and returns State, so the color is read where it is used.
 */
package ru.x5.mrm.composeUiComponents.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Stable
interface RatingBarColors {

    @Composable
    fun stepColor(enabled: Boolean, selected: Boolean): State<Color>

    @Composable
    fun labelsColor(enabled: Boolean, selected: Boolean): State<Color>

    @Composable
    fun minMaxTextColor(): State<Color>
}
