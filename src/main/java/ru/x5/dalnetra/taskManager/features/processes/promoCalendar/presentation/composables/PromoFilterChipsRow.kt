/*
 * Renders a tappable filter section: a header row with the title and a down chevron, and below it,
 * only when chips exist, a wrapping row of chips for the active filters. A tap on the section
 * calls onClick, while a chip's own click calls onChipDelete with that chip. The composable holds
 * no list state, so a chip disappears only when the caller passes a list without it.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChip
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.model.UiFilterChip

@Composable
fun PromoFilterChipsRow(
    title: String,
    chips: List<UiFilterChip>,
    onClick: () -> Unit,
    onChipDelete: (UiFilterChip) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padded margin is part of the tappable area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // weight(1f) gives the title all leftover width, which pushes the chevron to the row's
            // end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium,
            )

            // The chevron is decorative, so it has no content description and the title carries
            // the meaning.
            Icon(
                HaloIcons.X16.Chevron1Down,
                contentDescription = null,
                tint = HaloTheme.colors.onSurface,
            )
        }

        // Skipping the FlowRow when the list is empty avoids a gap from its top padding under the
        // header.
        if (chips.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.padding(top = HaloTheme.spacings.m6),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {
                chips.forEach { chip ->
                    val onDelete = remember(onChipDelete, chip) {
                        { onChipDelete(chip) }
                    }

                    // Every chip is drawn as selected, and its click removes the filter instead of
                    // toggling it.
                    HaloFilterChip(
                        selected = true,
                        onClick = onDelete,
                    ) {
                        Text(chip.title)
                    }
                }
            }
        }
    }
}
