/*
 * Draws a loading skeleton for a detailed support request as a vertical stack of four placeholder
 * bars split by spacers: one tall full-width bar, one half-width bar, then two full-width bars.
 * Each bar is a PlaceholderBox sized by the modifier the caller passes in.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.una.ui.components.v2.placeholder.placeholder
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Fraction for fillMaxWidth, so the second bar spans half of the column's width.
 */
private const val HALF = 0.5F

@Composable
internal fun SupportRequestDetailedPlaceholder(
    modifier: Modifier = Modifier,
) {
    // Alignment.Start keeps the half-width bar flush with the start edge instead of centred.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = UnaThemeV2.dimens.dp16),
        horizontalAlignment = Alignment.Start,
    ) {
        PlaceholderBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(UnaThemeV2.dimens.dp28),
        )

        Spacer(
            modifier = Modifier.height(
                height = UnaThemeV2.dimens.dp8,
            ),
        )

        PlaceholderBox(
            modifier = Modifier
                .fillMaxWidth(HALF)
                .height(UnaThemeV2.dimens.dp18),
        )

        Spacer(
            modifier = Modifier.height(
                height = UnaThemeV2.dimens.dp16,
            ),
        )

        PlaceholderBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(UnaThemeV2.dimens.dp18),
        )

        Spacer(
            modifier = Modifier.height(
                height = UnaThemeV2.dimens.dp8,
            ),
        )

        PlaceholderBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(UnaThemeV2.dimens.dp18),
        )
    }
}

@Composable
internal fun PlaceholderBox(
    modifier: Modifier,
) {
    // The caller's modifier comes first, so its height sets the constraints and this dp16 height
    // applies only when the caller gives none; the first bar, for example, stays dp28 tall.
    Box(
        modifier = modifier
            .height(UnaThemeV2.dimens.dp16)
            .placeholder(true),
    )
}

@PreviewUiModes
@Composable
private fun Preview() {
    // UnaThemeV2 wraps the preview so the dimens read inside are available.
    UnaThemeV2 {
        SupportRequestDetailedPlaceholder()
    }
}
