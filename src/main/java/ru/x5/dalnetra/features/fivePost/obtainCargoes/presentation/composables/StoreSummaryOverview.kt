/*
 * Renders a horizontal strip of two equally wide columns showing free-cell counts for two storage
 * kinds, taken from a nullable store summary. StoreSummaryOverview reads each count from the
 * summary and passes it, with a localized title, to SummaryColumn. SummaryColumn formats the
 * number through a plural string resource, or shows a dash when the count is missing. A null
 * summary therefore shows dashes in both columns.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.composables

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

import aura.features.fivepost.obtaincargoes.presentation.generated.resources.Res
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_free_in_postamat
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_free_in_tobacco
import aura.features.fivepost.obtaincargoes.presentation.generated.resources.obtainCargoes__five_post_obtain_bags_cells

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model.UnaMigrationUiStoreSummary

/**
 * A null storeSummary is accepted. The row is still drawn, and both values fall back to the dash
 * placeholder.
 */
@Composable
fun StoreSummaryOverview(
    storeSummary: UnaMigrationUiStoreSummary?,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        color = HaloTheme.colors.surface
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HaloTheme.spacings.m8,
                    vertical = HaloTheme.spacings.m5
                ),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m5),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) on both columns splits the width left after the m5 spacing evenly, so a
            // long title wraps inside its own half instead of squeezing the other column.
            SummaryColumn(
                title = stringResource(Res.string.obtainCargoes__five_post_free_in_tobacco),
                value = storeSummary?.countOfFreeCellsInTobacco,
                modifier = Modifier.weight(1f)
            )
            SummaryColumn(
                title = stringResource(Res.string.obtainCargoes__five_post_free_in_postamat),
                value = storeSummary?.countOfFreeCellsInPostamat,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun SummaryColumn(
    title: String,
    value: Int?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = HaloTheme.colors.onSurfaceVariant,
            style = HaloTheme.typography.bodySmall
        )
        // The count is passed twice: once to choose the plural form and once as the format
        // argument, so counts such as 1 and 5 can get different wording. A null count skips the
        // resource lookup and yields an em dash. Zero is not null, so it still goes through the
        // plural string.
        val displayValue = value?.let {
            pluralStringResource(
                Res.plurals.obtainCargoes__five_post_obtain_bags_cells,
                it,
                it
            )
        } ?: "—"
        // The value line uses the stronger onSurface colour and a larger style than the title
        // above it.
        Text(
            text = displayValue,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge
        )
    }
}
