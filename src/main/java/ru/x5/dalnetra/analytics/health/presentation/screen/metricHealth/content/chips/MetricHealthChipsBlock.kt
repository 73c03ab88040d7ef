/*
 * Draws the row of chips above a metric health chart and picks which chips appear from the chart
 * state. In Content, the own chip, and the analogue chip when it is enabled, show the caller's
 * selection flags and pass clicks to the caller's callbacks. Loading shows three placeholders.
 * Empty shows the same chips, always selected and with clicks that do nothing, and adds an
 * unselected unknown-value chip. A private helper turns each chip's selected flag into the
 * content, background and border colours passed to HealthChip.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.chips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.metric_chip_title
import dorvelio.healthmetrics.presentation.generated.resources.metric_table_chip_analogue
import dorvelio.healthmetrics.presentation.generated.resources.unknown_value

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.health.presentation.common.HealthChip
import ru.x5.dalnetra.analytics.health.presentation.common.placeholders.LoadingHealthChipPlaceholder
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthChartState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * Holds no state of its own, so a tap changes nothing until the caller updates isOwn or isAnalogue
 * and recomposes. Both flags are independent, so both chips can be selected at once.
 */
@Composable
fun MetricHealthChipsBlock(
    state: MetricHealthChartState,
    isOwn: Boolean,
    isAnalogue: Boolean,
    isAnalogueEnabled: Boolean,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    onOwnClick: () -> Unit,
    onAnalogueClick: () -> Unit,
) {
    // The caller's modifier comes first, then full width, then inner padding (m8 start and end, m4
    // top, none at the bottom), so the caller cannot replace this padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m4,
                end = HaloTheme.spacings.m8,
            ),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Each branch adds the Row's children directly, so the spacedBy gap applies between
        // whatever chips a state produces.
        when (state) {
            is MetricHealthChartState.Content -> {
                SelectableHealthChip(
                    text = stringResource(Res.string.metric_chip_title),
                    widgetType = widgetType,
                    onClick = onOwnClick,
                    selected = isOwn,
                    selectedColor = HaloTheme.colors.ext.color1High
                )

                // When the analogue chip is disabled, isAnalogue and onAnalogueClick are never
                // read.
                if (isAnalogueEnabled) {
                    SelectableHealthChip(
                        text = stringResource(Res.string.metric_table_chip_analogue),
                        widgetType = widgetType,
                        onClick = onAnalogueClick,
                        selected = isAnalogue,
                        selectedColor = HaloTheme.colors.ext.color5
                    )
                }
            }

            // The Row is still laid out with its width and padding but has no children.
            MetricHealthChartState.Error -> {

            }

            MetricHealthChartState.Loading -> {
                // The count is fixed at three and ignores isAnalogueEnabled, while Content shows
                // one or two chips.
                repeat(3) {
                    LoadingHealthChipPlaceholder()
                }
            }

            // Both chips are forced to selected whatever isOwn and isAnalogue say, so the row
            // looks like Content with every series on.
            MetricHealthChartState.Empty -> {
                // Non-interactive chips with an "unknown value" chip at the end
                SelectableHealthChip(
                    text = stringResource(Res.string.metric_chip_title),
                    widgetType = widgetType,
                    onClick = {},
                    selected = true,
                    selectedColor = HaloTheme.colors.ext.color1High
                )

                if (isAnalogueEnabled) {
                    SelectableHealthChip(
                        text = stringResource(Res.string.metric_table_chip_analogue),
                        widgetType = widgetType,
                        onClick = {},
                        selected = true,
                        selectedColor = HaloTheme.colors.ext.color5
                    )
                }

                // selected is false, so this chip gets the surface background, onSurface text and
                // the outlineVariant border. Its selectedColor and selectedBorderColor would only
                // apply if selected were true.
                SelectableHealthChip(
                    text = stringResource(Res.string.unknown_value),
                    widgetType = widgetType,
                    onClick = {},
                    selected = false,
                    selectedColor = HaloTheme.colors.surface,
                    selectedBorderColor = HaloTheme.colors.outlineVariant,
                    notSelectedBorderColor = HaloTheme.colors.outlineVariant
                )
            }
        }
    }
}

/**
 * A chip that is on or off: a selected chip is filled with its colour and shows the check, an
 * unselected one is outlined on the surface.
 */
@Composable
private fun SelectableHealthChip(
    text: String,
    widgetType: CommonWidgetType,
    onClick: () -> Unit,
    selected: Boolean,
    selectedColor: Color,
    selectedBorderColor: Color = HaloTheme.colors.transparent,
    notSelectedBorderColor: Color = HaloTheme.colors.outlineVariant,
) = HealthChip(
    label = text,
    widgetType = widgetType,
    isEnabled = selected,
    contentColor = if (selected) HaloTheme.colors.surfaceContainerLowest else HaloTheme.colors.onSurface,
    backgroundColor = if (selected) selectedColor else HaloTheme.colors.surface,
    borderColor = if (selected) selectedBorderColor else notSelectedBorderColor,
    onClick = onClick,
)

@Preview
@Composable
private fun MetricHealthChipsBlockContentPreview() {
    HaloTheme {

    }
}

@Preview
@Composable
private fun MetricHealthChipsBlockLoadingPreview() {
    HaloTheme {

    }
}

@Preview
@Composable
private fun MetricHealthChipsBlockEmptyPreview() {
    HaloTheme {

    }
}
