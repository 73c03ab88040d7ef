/*
 * Builds a RatingBarColors from AppTheme colors, and any argument can be overridden. The disabled
 * colors are derived from earlier arguments, so overriding an enabled color also shifts its
 * disabled counterpart.
 */
package ru.x5.mrm.composeUiComponents.rating

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.x5.mrm.composeResources.AppTheme

object RatingBarDefaults {

    /**
     * Disabled defaults copy the given enabled color with ContentAlpha.disabled as its alpha. For
     * example, passing only selectedStepColor also changes disabledSelectedStepColor, and
     * disabledLabelColor follows unselectedLabelColor.
     */
    @Composable
    fun ratingBarColors(
        selectedStepColor: Color = AppTheme.colors.accent,
        unselectedStepColor: Color = AppTheme.colors.border,
        disabledSelectedStepColor: Color = selectedStepColor.copy(ContentAlpha.disabled),
        disabledUnselectedStepColor: Color = unselectedStepColor.copy(ContentAlpha.disabled),
        selectedLabelColor: Color = AppTheme.colors.textWhite,
        unselectedLabelColor: Color = AppTheme.colors.textSecondary,
        disabledLabelColor: Color = unselectedLabelColor.copy(ContentAlpha.disabled),
        minMaxTextColor: Color = AppTheme.colors.textAdditional,
    ): RatingBarColors = DefaultRatingBarColors(
        selectedStepColor = selectedStepColor,
        unselectedStepColor = unselectedStepColor,
        disabledSelectedStepColor = disabledSelectedStepColor,
        disabledUnselectedStepColor = disabledUnselectedStepColor,
        unselectedLabelColor = unselectedLabelColor,
        selectedLabelColor = selectedLabelColor,
        disabledLabelColor = disabledLabelColor,
        minMaxTextColor = minMaxTextColor
    )
}
