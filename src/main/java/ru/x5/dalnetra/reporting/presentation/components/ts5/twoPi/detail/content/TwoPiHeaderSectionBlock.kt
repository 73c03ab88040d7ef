/*
 * Shows the header of a detail screen in one of three ways, driven by a TwoPiHeaderState. While
 * loading, it shows shimmer placeholders for the update label and for three metric rows. On error,
 * it draws nothing. With content, it shows the update date, a headline and a card holding two
 * percentage values and a decision icon. The widgetType value is passed down to every child and to
 * the test locators, so all of them are tagged the same way.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_between_surplus
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_inter_inventory_period
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_reserve_of_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_write_off_shortages
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.unknown_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_every_day
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.common.DecisionIcon
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component.TwoPiHeaderState

/**
 * Entry point of the block. The caller supplies the state, and widgetType defaults to TWO_PI_TS5
 * when not given.
 */
@Composable
internal fun HeaderSectionBlock(
    headerState: TwoPiHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.TWO_PI_TS5,
) {
    // The fallback text is resolved on every composition, whichever branch runs next.
    val unknownText = stringResource(Res.string.unknown_value)

    // The Error branch returns Unit, so nothing from this block appears on screen in that state.
    when (headerState) {
        is TwoPiHeaderState.Loading -> HeaderLoading(widgetType)
        is TwoPiHeaderState.Error -> Unit
        is TwoPiHeaderState.Content -> {
            val data = headerState.data
            // A null update time is swapped for the unknown-value text. For example, updatedAt =
            // null makes the label show that resource string instead of a date.
            val updatedAt = data.updatedAt ?: unknownText
            UpdateDataBlock(updatedAt = updatedAt, widgetType = widgetType)
            // Only the two percentage strings, their colour flags and the decision flag are passed
            // on. The rest of the data object is not read here.
            WidgetInfoBlock(
                surplusPct = data.surplusPct,
                surplusPctColor = data.surplusPctColor,
                writeoffShortagePct = data.writeoffShortagePct,
                writeoffShortagePctColor = data.writeoffShortagePctColor,
                decision = data.decision,
                widgetType = widgetType,
            )
        }
    }
}

/**
 * Wraps UpdateInfo and adds horizontal theme padding to whatever modifier the caller passes in.
 */
@Composable
internal fun UpdateDataBlock(
    updatedAt: String,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    UpdateInfo(
        lastUpdateDate = updatedAt,
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
        widgetType = widgetType,
    )
}

/**
 * The two percentage strings are shown exactly as given, with no formatting. Each colour flag is
 * tri-state and is resolved through valueColor.
 */
@Composable
internal fun WidgetInfoBlock(
    surplusPct: String,
    surplusPctColor: Boolean?,
    writeoffShortagePct: String,
    writeoffShortagePctColor: Boolean?,
    decision: Boolean?,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to this headline, with bottom padding added. The card
    // below starts from a fresh Modifier.
    Headline(
        widgetType,
        text = stringResource(Res.string.two_pi_ts5_inter_inventory_period),
        modifier = modifier
            .padding(
                bottom = HaloTheme.spacings.m6,
            ),
    )
    // The card fills the width and uses theme horizontal padding. Its three MetricItem rows appear
    // in the order they are declared.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
            ),
    ) {
        MetricItem(
            metricName = stringResource(Res.string.two_pi_ts5_between_surplus),
            widgetType = widgetType,
        ) {
            // The "Surplus" tag, together with widgetType, forms the test locator for this value.
            Text(
                text = surplusPct,
                modifier = Modifier.metricItemLocator(widgetType, "Surplus"),
                color = valueColor(surplusPctColor),
                style = HaloTheme.typography.bodyMedium,
            )
        }
        MetricItem(
            metricName = stringResource(Res.string.two_pi_ts5_write_off_shortages),
            widgetType = widgetType,
        ) {
            // Works the same way as the surplus row, but is tagged "WriteOff" and coloured by its
            // own flag.
            Text(
                text = writeoffShortagePct,
                modifier = Modifier.metricItemLocator(widgetType, "WriteOff"),
                color = valueColor(writeoffShortagePctColor),
                style = HaloTheme.typography.bodyMedium,
            )
        }
        MetricItem(
            metricName = stringResource(Res.string.two_pi_ts5_reserve_of_losses),
            widgetType = widgetType,
        ) {
            // The nullable decision flag is passed to DecisionIcon unchanged, with isScreenDetail
            // set to true.
            DecisionIcon(
                isDecision = decision,
                isScreenDetail = true,
            )
        }
    }
}

/**
 * Maps a nullable flag to a theme colour. For example, false picks color3High and null falls back
 * to onSurface.
 */
@Composable
private fun valueColor(isValueColor: Boolean?): Color =
    when (isValueColor) {
        true -> HaloTheme.colors.ext.color2High
        false -> HaloTheme.colors.ext.color3High
        null -> HaloTheme.colors.onSurface
    }

/**
 * Mirrors the content layout with placeholders, so the screen keeps the same structure while data
 * loads.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Update date
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The update placeholder shows the every-day frequency text rather than a date.
            UpdateInfoShimmer(
                stringResource(Res.string.update_frequency_every_day),
                widgetType = widgetType,
            )
        }

        Spacer(Modifier.height(8.dp))

        // The card uses fixed 16 dp side padding and 12 dp top padding, not theme spacings.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                ),
        ) {
            // Metric items
            MetricItemShimmer(
                stringResource(Res.string.two_pi_ts5_between_surplus),
                widgetType = widgetType,
            )
            // The placeholder rows reuse the same name resources as the content rows, so the
            // labels appear before the values arrive.
            MetricItemShimmer(
                stringResource(Res.string.two_pi_ts5_write_off_shortages),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                stringResource(Res.string.two_pi_ts5_reserve_of_losses),
                widgetType = widgetType,
            )
        }
    }
}
