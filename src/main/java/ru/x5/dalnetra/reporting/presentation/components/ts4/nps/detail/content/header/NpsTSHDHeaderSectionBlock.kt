/*
 * Renders the header of the NPS detail screen from a three-way header state. Loading shows a
 * shimmer skeleton, Error shows nothing, and Content shows an update label, a period headline and
 * a metric card with the score beside a summary badge. The score's text colour comes from the
 * domain colour enum through toThemeColor. The badge's background comes from the state's secondary
 * colour string through getWidgetColorsByString. The caller's widget type reaches the content's
 * child components and test locators, but the loading skeleton always uses NPS_TSHD.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.nps_tshd_widget_name
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDColor
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDHeaderState

/**
 * Секция-блок, содержимое хедера детального экрана NPS
 */
@Composable
fun NpsTSHDHeaderSectionBlock(
    state: NpsTSHDHeaderState,
    widgetType: WidgetType = WidgetType.NPS_TSHD,
    modifier: Modifier = Modifier
) {
    // Loading and Content emit their children into a Column that carries the caller's modifier.
    // Error emits nothing into it, so the header adds no content.
    Column(modifier = modifier) {
    when (state) {
        NpsTSHDHeaderState.Loading -> {
            HeaderLoading()
        }

        NpsTSHDHeaderState.Error -> {
            // ошибка в хедере не отображается
        }

        is NpsTSHDHeaderState.Content -> {
            // Only detailsButton from this palette is used below, as the badge background, so the
            // score and the badge can be coloured from different sources.
            val colors = getWidgetColorsByString(state.ui.secondaryColor)

            // The frequency label is fixed to the every_day string whatever the state holds, and
            // the horizontal m8 padding lines it up with the card below.
            UpdateInfo(state.ui.updatedAt, updateFrequency = stringResource(Res.string.every_day), modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8), widgetType = widgetType)

            // The period string is shown with only its first character changed to upper case, so a
            // period like "march" becomes "March".
            Headline(
                widgetType,
                state.ui.period.uppercaseFirst()
            )

            // fillMaxWidth comes before padding, so the card spans the full width minus m8 on each
            // side, with m6 of space above it.
            MetricCard(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6
                )) {

                // The title here comes from npc_widget_name, while the loading shimmer is titled
                // with nps_tshd_widget_name.
                MetricItem(metricName = stringResource(Res.string.npc_widget_name), widgetType = widgetType) {
                    Row(
                        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The "NpsValue" locator tags this text for automated UI tests, combined
                        // with the widget type.
                        Text(
                            text = state.ui.primaryText,
                            modifier = Modifier.metricItemLocator(widgetType, "NpsValue"),
                            color = state.ui.primaryColor.toThemeColor(),
                            style = HaloTheme.typography.bodyMedium
                        )
                        // The fixed 6 dp gap separates the score from the badge; the Row centres
                        // both vertically, so texts of different sizes stay aligned.
                        Spacer(modifier = Modifier.width(6.dp))
                        // Background is applied before padding, so the rounded coloured shape
                        // extends 6 dp to each side of the text and 2 dp above and below it.
                        Text(
                            text = state.ui.secondarySummaryText,
                            color = HaloTheme.colors.onPrimary,
                            style = HaloTheme.typography.labelMedium,
                            modifier = Modifier
                                .background(
                                    color = colors.detailsButton, shape = HaloTheme.shapes.xSmall
                                )
                                .padding(horizontal = 6.dp, vertical = 2.dp)
                                .metricItemLocator(widgetType, "NpsTrend")
                        )
                    }
                }
            }
        }
    }
    }
}

/**
 * Reads HaloTheme, so it must run inside composition; the when covers each enum value with no else
 * branch.
 */
@Composable
fun NpsTSHDColor.toThemeColor(): Color {
    return when (this) {
        NpsTSHDColor.GREEN -> HaloTheme.colors.ext.color2Highest
        NpsTSHDColor.OLIVE -> HaloTheme.colors.ext.color10Highest
        NpsTSHDColor.ORANGE -> HaloTheme.colors.ext.color9Highest
        NpsTSHDColor.RED -> HaloTheme.colors.ext.color3Highest
        // UNDEFINED falls back to the ordinary onSurface text colour instead of a signal colour.
        NpsTSHDColor.UNDEFINED -> HaloTheme.colors.onSurface
    }
}

/**
 * Mirrors the content layout in the same order: update label shimmer, then a headline placeholder,
 * then a card shimmer.
 */
@Composable
private fun HeaderLoading() {
    Column {
        // The Box paints a surface background behind the shimmer and applies the side padding
        // itself, because UpdateInfoShimmer is given no modifier.
        Box(
            modifier = Modifier
                .background(color = HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = WidgetType.NPS_TSHD
            )
        }

        // Padding follows the fixed size, so it is taken out of the 200 by 50 dp bounds instead of
        // being added around them.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    bottom = HaloTheme.spacings.m6
                )
        )

        // The loading card keeps the widget's title over its shimmer. Unlike the content card it
        // has no top spacing.
        MetricCard(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            )) {
            // The shimmer receives only a title string; unlike MetricItem in the content branch,
            // it is given no widget type.
            MetricItemShimmer(stringResource(Res.string.nps_tshd_widget_name))
        }
    }
}
