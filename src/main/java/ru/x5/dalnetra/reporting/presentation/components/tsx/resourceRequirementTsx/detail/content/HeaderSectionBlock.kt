/*
 * Renders the header of the resource-requirement detail screen from a header state: a skeleton
 * while loading, nothing on error, and real data once content arrives. HeaderSectionBlock picks
 * the branch. WidgetInfoBlock turns a ResourceRequirementTsxUI into a card of fact/plan rows with
 * coloured percentages. HeaderLoading draws shimmer placeholders that mirror the content layout.
 * The widget type passed to HeaderSectionBlock is handed down to every child, so all of them are
 * styled for the same widget.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_cafe
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_covering
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_online
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_retail
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_tsx_detail_update_frequency
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsxUI

/**
 * Entry point for the header. It emits either the loading skeleton or the three content blocks in
 * sequence, with no wrapping layout of its own. The caller's parent container therefore decides
 * how those blocks are stacked.
 */
@Composable
internal fun HeaderSectionBlock(
    headerState: ResourceRequirementTsxHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.RESOURCE_REQUIREMENT_TSX,
) {
    // The when covers Loading, Error and Content. The Error branch is empty, so an error state
    // leaves the header area with no content.
    when (headerState) {
        is ResourceRequirementTsxHeaderState.Loading -> HeaderLoading(widgetType)
        is ResourceRequirementTsxHeaderState.Error -> {}
        is ResourceRequirementTsxHeaderState.Content -> {
            // Month, update time and the metric figures all come from this one UI model.
            val data = headerState.data
            // Shows when the data was last updated, next to a fixed, localized update-frequency
            // text.
            UpdateDataBlockDeprecated(
                updatedAt = data.updatedAt,
                updateFrequency = stringResource(Res.string.resource_requirement_tsx_detail_update_frequency),
                widgetType = widgetType,
            )
            // The month label is shown with its first character upper-cased.
            Headline(
                widgetType = widgetType,
                text = data.month.uppercaseFirst(),
            )
            // Called without a modifier, so it uses its own default width and padding.
            WidgetInfoBlock(
                data = data,
                widgetType = widgetType
            )
        }
    }
}

/**
 * Builds a single metric card of up to four rows. Each row shows "fact / target" in the
 * outline-variant text colour and a percent label in a category colour. It can be used on its own,
 * because it reads only the given model and widget type.
 */
@Composable
fun WidgetInfoBlock(
    data: ResourceRequirementTsxUI,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // Each colour string from the model is resolved to a colour set, and only its highest tone is
    // kept. That tone becomes the percent text colour for the matching row.
    val mainColor = ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString(data.mainColor).highest
    val retailColor = ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString(data.retailColor).highest
    val cafeColor = ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString(data.cafeColor).highest
    val onlineColor = ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString(data.onlineColor).highest

    // fillMaxWidth is applied before the paddings. The card therefore spans the full width, and
    // the horizontal m8 and top m6 spacing is taken from inside that width.
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m6)
    ) {
        // The total covering row. Values are interpolated as-is, so man-hours fact 120 and target
        // 150 display as "120 / 150" next to the preformatted coveringPercent text.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.resource_requirement_tsx_detail_covering),
            metricValue = "${data.manHoursFact} / ${data.manHoursTarget}",
            percentValue = data.coveringPercent.formatted,
            chipBgColor = Color.Transparent,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = mainColor,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        // Retail row, built like the covering row but from the retail hours and the retail colour.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.resource_requirement_tsx_detail_retail),
            metricValue = "${data.hoursFactRetail} / ${data.hoursPlanRetail}",
            percentValue = data.retailPercent.formatted,
            chipBgColor = Color.Transparent,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = retailColor,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
        // The cafe row appears only when the model's showCafeRow flag is true. Otherwise the card
        // holds three rows.
        if (data.showCafeRow) {
            // The chip background is transparent, so only the text colour sets the category colour
            // apart.
            MetricItemWithPercent(
                metricName = stringResource(Res.string.resource_requirement_tsx_detail_cafe),
                metricValue = "${data.hoursFactCafe} / ${data.hoursPlanCafe}",
                percentValue = data.cafePercent.formatted,
                chipBgColor = Color.Transparent,
                widgetType = widgetType,
                valueTextColor = HaloTheme.colors.outlineVariant,
                chipTextColor = cafeColor,
                percentTextStyle = HaloTheme.typography.bodyMedium,
            )
        }
        // The online row is always the last row of the card.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.resource_requirement_tsx_detail_online),
            metricValue = "${data.hoursFactOnline} / ${data.hoursPlanOnline}",
            percentValue = data.onlinePercent.formatted,
            chipBgColor = Color.Transparent,
            widgetType = widgetType,
            valueTextColor = HaloTheme.colors.outlineVariant,
            chipTextColor = onlineColor,
            percentTextStyle = HaloTheme.typography.bodyMedium,
        )
    }
}


/**
 * Loading skeleton laid out to match the content: an update-info line, a headline-sized block and
 * four metric rows, all on the surface background.
 */
@Composable
fun HeaderLoading(
    widgetType: WidgetType = WidgetType.RESOURCE_REQUIREMENT_TSX,
    modifier: Modifier = Modifier,
) {
    // The Column stacks the skeleton parts top to bottom. Content, by contrast, relies on the
    // caller's container.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Keeps the real update-frequency text visible while only the timestamp part shimmers.
        UpdateInfoShimmer(
            updateFrequency = stringResource(Res.string.resource_requirement_tsx_detail_update_frequency),
            widgetType = widgetType,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m4)
        )
        // The padding matches the content card (horizontal m8, top m6), so the first items line up
        // when content replaces the skeleton.
        Box(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m6)
        ) {
            // A fixed 48 by 200 dp placeholder stands where the month headline appears after
            // loading.
            ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder(
                modifier = Modifier
                    .height(48.dp)
                    .width(200.dp)
            )
        }
        // The metric names are real strings, so only the values shimmer. This first row uses top
        // m6, and the rows after it use m4.
        MetricItemShimmer(
            metricName = stringResource(Res.string.resource_requirement_tsx_detail_covering),
            widgetType = widgetType,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m6)
        )
        // The retail row shimmer shows the retail label while its values are loading.
        MetricItemShimmer(
            metricName = stringResource(Res.string.resource_requirement_tsx_detail_retail),
            widgetType = widgetType,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m4)
        )
        // The cafe shimmer is drawn unconditionally. If the loaded data has showCafeRow false, the
        // content shows one row fewer than the skeleton did.
        MetricItemShimmer(
            metricName = stringResource(Res.string.resource_requirement_tsx_detail_cafe),
            widgetType = widgetType,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m4)
        )
        // The online row shimmer closes the skeleton, just as the online row closes the content
        // card.
        MetricItemShimmer(
            metricName = stringResource(Res.string.resource_requirement_tsx_detail_online),
            widgetType = widgetType,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m4)
        )
    }
}

/**
 * Preview of the loading branch with the default widget type.
 */
@Preview(showBackground = true)
@Composable
private fun HeaderSectionBlockLoadingPreview() {
    // The HaloTheme wrapper supplies the theme, so the HaloTheme colours, spacings and typography
    // read below resolve to its values.
    HaloTheme {
        // The preview passes an empty onRetry lambda to fill the required parameter.
        HeaderSectionBlock(
            headerState = ResourceRequirementTsxHeaderState.Loading,
            onRetry = {},
        )
    }
}
