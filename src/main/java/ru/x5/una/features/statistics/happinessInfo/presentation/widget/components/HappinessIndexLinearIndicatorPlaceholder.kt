/*
 * Draws a loading skeleton for the linear indicator. It stacks a short block and a full-width bar,
 * both with the placeholder modifier always visible and no inner padding, in a left-aligned
 * column. Sizes and gaps come from theme dimensions.
 */
package ru.x5.una.features.statistics.happinessInfo.presentation.widget.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme

@Composable
fun HappinessIndexLinearIndicatorPlaceholder(
    modifier: Modifier = Modifier,
) {
    // spacedBy puts one dp6 gap between each pair of children, including before the trailing
    // Spacer.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp6),
        horizontalAlignment = Alignment.Start
    ) {
        // Short block spanning 30% of the column width, as tall as a small icon.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.3f)
                .height(UnaTheme.dimens.size.iconSmall)
                .placeholder(
                    visible = true,
                    contentPadding = PaddingValues(0.dp)
                )
        )
        // Full-width bar with its height taken from the dp8 offset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(UnaTheme.dimens.offset.dp8)
                .placeholder(
                    visible = true,
                    contentPadding = PaddingValues(0.dp)
                )
        )
        // The gap before this Spacer plus its own height leave two dp6 steps of space below the
        // bar.
        Spacer(modifier = Modifier.height(UnaTheme.dimens.offset.dp6))
    }
}
