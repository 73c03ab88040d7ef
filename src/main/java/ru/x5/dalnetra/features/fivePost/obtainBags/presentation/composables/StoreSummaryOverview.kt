/*
 * Renders a surface with two side-by-side counts of free cells taken from a store summary.
 * StoreSummaryOverview reads both counts from a nullable summary and hands each, with its
 * localized title, to SummaryColumn. SummaryColumn turns a count into a plural-aware string, or
 * shows a dash when the count is missing. A null summary still draws both columns, each with the
 * dash.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import aura.features.fivepost.obtainbags.presentation.generated.resources.Res
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_free_in_tobacco
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_free_in_postamat
import aura.features.fivepost.obtainbags.presentation.generated.resources.obtainBags__five_post_obtain_bags_cells

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.model.UnaMigrationUiStoreSummary

@Composable
fun StoreSummaryOverview(
    storeSummary: UnaMigrationUiStoreSummary?,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier, color = HaloTheme.colors.surface) {
        // Top alignment keeps both titles on the same line even if one column becomes taller than
        // the other.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m5),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m5),
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns use weight 1f, so each takes half of the row width left after the
            // spacing between them.
            SummaryColumn(
                title = stringResource(Res.string.obtainBags__five_post_free_in_tobacco),
                value = storeSummary?.countOfFreeCellsInTobacco,
                modifier = Modifier.weight(1f),
            )
            SummaryColumn(
                title = stringResource(Res.string.obtainBags__five_post_free_in_postamat),
                value = storeSummary?.countOfFreeCellsInPostamat,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun SummaryColumn(title: String, value: Int?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall,
        )

        // The count is passed twice: the first argument picks the plural form and the second fills
        // the format placeholder. For example, 5 selects the form for 5 and inserts 5 into it.
        val displayValue = value?.let {
            pluralStringResource(
                Res.plurals.obtainBags__five_post_obtain_bags_cells,
                it,
                it,
            )
        }
        // Only a null count falls back to the dash, so a count of 0 is still shown through the
        // plural string.
        Text(
            text = displayValue ?: "—",
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
