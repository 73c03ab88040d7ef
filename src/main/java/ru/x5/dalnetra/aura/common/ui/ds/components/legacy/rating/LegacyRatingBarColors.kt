/*
 * Declares the legacy rating bar's color contract: composable getters that return State<Color> for
 * steps and labels by enabled and selected flags, plus one for the min/max text.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.rating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Deprecated(message = "Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
interface LegacyRatingBarColors {
    @Composable
    fun stepColor(enabled: Boolean, selected: Boolean): State<Color>

    @Composable
    fun labelsColor(enabled: Boolean, selected: Boolean): State<Color>

    @Composable
    fun minMaxTextColor(): State<Color>
}
