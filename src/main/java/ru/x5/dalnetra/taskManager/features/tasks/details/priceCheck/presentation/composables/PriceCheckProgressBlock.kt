/*
 * Renders a price-check progress summary from a UiPriceCheckHeader as three stacked rows: a volume
 * caption, a "checked / total" count with a progress label, and a bar with its percent text. The
 * bar is drawn on a fixed 0–100 scale, and its colour set switches once the percent reaches the
 * top of that scale. Every value shown comes straight from the header, and nothing is computed
 * from the counts.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__progress
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__progress_percent
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__volume

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticSolidProgressBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceCheckHeader

/**
 * PROGRESS_MAX is both the bar's upper bound and the completion threshold, so header.percent is
 * read as a 0–100 value.
 */
private const val PROGRESS_MAX = 100.0f
private const val PROGRESS_MIN = 0.0f
private const val PROGRESS_SEPARATOR = "/"

/**
 * Stateless composable, so all content depends only on the header and the caller-supplied
 * modifier, which is applied to the outer column before the full-width and tag modifiers.
 */
@Composable
internal fun PriceCheckProgressBlock(
    header: UiPriceCheckHeader,
    modifier: Modifier = Modifier
) {
    // The test tags on this column and its children let UI tests find each element by a stable
    // name.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("PriceCheckProgressBlock_Block"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        horizontalAlignment = Alignment.Start,
    ) {
        // The volume is passed as a format argument, so its wording and placement come from the
        // string resource.
        Text(
            modifier = Modifier.testTag("PriceCheckProgressBlock_VolumeElement"),
            text = stringResource(Res.string.features_tasks_details_price_check__volume, header.volume),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMediumCompact
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // This inner row uses the tight m1 spacing so checked, separator and total read as one
            // "5 / 7" group, while the outer row's m4 spacing sets the label apart.
            Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)) {
                Text(
                    modifier = Modifier.testTag("PriceCheckProgressBlock_CheckedElement"),
                    text = header.checked.toString(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
                Text(
                    text = PROGRESS_SEPARATOR,
                    color = HaloTheme.colors.outline,
                    style = HaloTheme.typography.bodyMedium
                )
                Text(
                    modifier = Modifier.testTag("PriceCheckProgressBlock_TotalElement"),
                    text = header.total.toString(),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }
            Text(
                text = stringResource(Res.string.features_tasks_details_price_check__progress),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
        ) {
            // For example, percent 35 gives false and the color1 palette, while 100 or any higher
            // value gives true and the color2 palette for the stripe and progress.
            val completed = header.percent >= PROGRESS_MAX
            // weight(1f) lets the bar take all the width the percent text leaves free. The
            // progress background colour stays the same in both states.
            HaloStatisticSolidProgressBar(
                max = PROGRESS_MAX,
                value = header.percent.toFloat(),
                min = PROGRESS_MIN,
                stripeBackgroundColor = if (completed) HaloTheme.colors.ext.color2Low
                else HaloTheme.colors.ext.color1Low,
                progressColor = if (completed) HaloTheme.colors.ext.color2Highest
                else HaloTheme.colors.ext.color1High,
                stripeColor = if (completed) HaloTheme.colors.ext.color2Highest
                else HaloTheme.colors.ext.color1High,
                progressBackgroundColor = HaloTheme.colors.surfaceContainerLowest,
                modifier = Modifier
                    .weight(1f)
                    .testTag("PriceCheckProgressBlock_ProgressBar"),
            )
            // The raw integer percent is formatted through the resource rather than shown with
            // toString.
            Text(
                modifier = Modifier.testTag("PriceCheckProgressBlock_PercentElement"),
                text = stringResource(
                    Res.string.features_tasks_details_price_check__progress_percent,
                    header.percent
                ),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.labelLarge
            )
        }
    }
}


/**
 * The preview uses 5 of 7 checked with percent 35. Because percent is shown as given and not
 * derived from checked and total, these sample values need not agree.
 */
@Preview
@Composable
private fun Preview() {
    HaloTheme {
        PriceCheckProgressBlock(
            header = UiPriceCheckHeader(
                volume = 10,
                checked = 5,
                total = 7,
                percent = 35
            )
        )
    }
}
