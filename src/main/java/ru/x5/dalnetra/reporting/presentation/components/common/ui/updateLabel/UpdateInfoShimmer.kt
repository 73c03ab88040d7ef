/*
 * Shows the loading state of an update-info section as a column of two UpdateStatus rows: a
 * last-update row whose value is an animated shimmer bar, and an update-frequency row that shows
 * the given frequency text. Both rows receive the same widgetType and their own
 * ReportingLocatorType for autotest lookup.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.last_update
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType

/**
 * The caller's modifier applies only to the outer column, and widgetType is passed unchanged to
 * both rows.
 */
@Composable
fun UpdateInfoShimmer(
    updateFrequency: String,
    modifier: Modifier = Modifier,
    widgetType: WidgetType
) {

    // Rows are spaced by the m2 spacing token, the same token used as the shimmer bar's height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start
    ) {

        // The date slot holds a shimmer bar 127dp wide and m2 tall with 6dp end padding, in place
        // of a real value.
        UpdateStatus(
            label = stringResource(Res.string.last_update),
            value = {
                HaloAnimatedShimmerBox(
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .size(
                            width = 127.dp,
                            height = HaloTheme.spacings.m2
                        )
                )
            },
            widgetType = widgetType,
            locatorType = ReportingLocatorType.UpdateSectionDate
        )

        // Unlike the date row, this row shows the updateFrequency parameter as real text.
        UpdateStatus(
            label = stringResource(Res.string.update_frequency),
            value = {
                Text(updateFrequency)
            },
            widgetType = widgetType,
            locatorType = ReportingLocatorType.UpdateSectionTimeLine
        )
    }
}

/**
 * Renders the shimmer in light and dark themes at several font scales, on a medium-shaped
 * background with m3 inner padding.
 */
@PreviewFontScale
@PreviewLightDark
@Composable
private fun ShimmerUpdateInfoPreview() {
    HaloTheme {
        Column(
            modifier = Modifier.padding(PaddingValues(8.dp)),
        ) {
            UpdateInfoShimmer(
                updateFrequency = "Каждый понедельник",
                modifier = Modifier
                    .background(
                        shape = HaloTheme.shapes.medium,
                        color = HaloTheme.colors.background,
                    )
                    .padding(HaloTheme.spacings.m3),
                widgetType = WidgetType.RTO_DAILY_TSX
            )
        }
    }
}
