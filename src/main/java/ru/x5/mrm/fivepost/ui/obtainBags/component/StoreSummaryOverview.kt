/*
 * Shows a card with two columns of store figures for free tobacco cells and free postamat cells. A
 * caption row sits above a matching value row. Each counter is turned into a plural string, or,
 * when the summary or the counter is null, whatever getOrDummy gives for null. The private helpers
 * give every cell equal width, so captions and values line up by position.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.database.entities.FivePostStoreSummaryEntity
import ru.x5.mrm.resources.R

@Composable
internal fun StoreSummaryOverview(
    storeSummary: FivePostStoreSummaryEntity?,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimens.offset.side,
                    vertical = AppTheme.dimens.offset.dp10
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Captions are placed by position, so their order must match the value row below.
            StoreSummaryOverviewRow {
                StoreSummaryTitleText(
                    stringResource(R.string.five_post_free_in_tobacco)
                )
                StoreSummaryTitleText(
                    stringResource(R.string.five_post_free_in_postamat)
                )
            }

            StoreSummaryOverviewRow {
                StoreSummaryValueText(
                    storeSummary?.countOfFreeCellsInTobacco?.let {
                        pluralStringResource(R.plurals.five_post_obtain_bags_cells, it, it)
                    }.getOrDummy()
                )
                StoreSummaryValueText(
                    storeSummary?.countOfFreeCellsInPostamat?.let {
                        pluralStringResource(R.plurals.five_post_obtain_bags_cells, it, it)
                    }.getOrDummy()
                )
            }
        }
    }
}

@Composable
private fun StoreSummaryOverviewRow(
    content: @Composable RowScope.() -> Unit
) {
    // spacedBy puts the dp10 gap only between children, not at the row edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp10),
        verticalAlignment = Alignment.Top,
        content = content
    )
}

@Composable
private fun RowScope.StoreSummaryTitleText(
    text: String,
    modifier: Modifier = Modifier
) {
    // weight(1f) on each text splits the row width equally, which keeps a caption above its value.
    Text(
        text = text,
        modifier = modifier.weight(1f),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )
}

@Composable
private fun RowScope.StoreSummaryValueText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Same equal weight as the caption, so this value sits under the caption in the same slot.
    Text(
        text = text,
        modifier = modifier.weight(1f),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body1
    )
}

@Preview(showBackground = true)
@Composable
private fun StoreSummaryOverviewPreview() {
    AppTheme {
        // A null summary runs the getOrDummy fallback for both values.
        StoreSummaryOverview(storeSummary = null)
    }
}
