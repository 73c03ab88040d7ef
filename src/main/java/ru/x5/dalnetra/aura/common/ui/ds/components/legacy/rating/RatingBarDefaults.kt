/*
 * Builds the rating bar's LegacyRatingBarColors from theme colors and lets callers override any of
 * the eight values.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object RatingBarDefaults {
    /**
     * Composable because the defaults read HaloTheme.colors. The disabled defaults are computed
     * from earlier parameters, so passing red as selectedStepColor also makes
     * disabledSelectedStepColor default to red at alpha 0.38; disabledLabelColor likewise follows
     * unselectedLabelColor, and minMaxTextColor is onSurfaceVariant at alpha 0.7.
     */
    @Composable
    fun ratingBarColors(
        selectedStepColor: Color = HaloTheme.colors.primary,
        unselectedStepColor: Color = HaloTheme.colors.outline,
        disabledSelectedStepColor: Color = selectedStepColor.copy(alpha = 0.38f),
        disabledUnselectedStepColor: Color = unselectedStepColor.copy(alpha = 0.38f),
        selectedLabelColor: Color = HaloTheme.colors.onPrimary,
        unselectedLabelColor: Color = HaloTheme.colors.onSurfaceVariant,
        disabledLabelColor: Color = unselectedLabelColor.copy(alpha = 0.38f),
        minMaxTextColor: Color = HaloTheme.colors.onSurfaceVariant.copy(alpha = 0.7f),
    ): LegacyRatingBarColors = DefaultLegacyRatingBarColors(
        selectedStepColor = selectedStepColor,
        unselectedStepColor = unselectedStepColor,
        disabledSelectedStepColor = disabledSelectedStepColor,
        disabledUnselectedStepColor = disabledUnselectedStepColor,
        selectedLabelColor = selectedLabelColor,
        unselectedLabelColor = unselectedLabelColor,
        disabledLabelColor = disabledLabelColor,
        minMaxTextColor = minMaxTextColor,
    )
}
