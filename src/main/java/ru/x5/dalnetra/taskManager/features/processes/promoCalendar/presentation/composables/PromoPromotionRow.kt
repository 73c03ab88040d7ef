/*
 * Draws one promotion as a full-width row with a fixed-size icon on the left and the promotion's
 * name and period stacked to its right.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.model.UiPromotion

/**
 * A fixed color rather than a theme color, used only for the period text.
 */
private val LightOrange = Color(0xFFFFAC6D)

/**
 * The caller's modifier goes on the Row, with fillMaxWidth added after it, so the row spans the
 * full available width.
 */
@Composable
fun PromoPromotionRow(promotion: UiPromotion, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is decorative, so it has no content description.
        Image(
            PromoIcon,
            contentDescription = null,
            modifier = Modifier.size(HaloTheme.spacings.m12)
        )
        // weight(1f) gives the column all width left after the icon, so long names wrap within it.
        // The padding sets an m6 gap from the icon.
        Column(
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m6)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = promotion.name,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
            // The period sits m2 below the name, drawn in LightOrange.
            Text(
                text = promotion.period,
                modifier = Modifier.padding(top = HaloTheme.spacings.m2),
                color = LightOrange,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}
