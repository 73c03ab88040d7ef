package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_detail_header_average
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_detail_header_earnings
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component.OnlineSalesHeaderState

/**
 * The default widgetType is used only for the Content branch; the caller's modifier reaches only
 * the update label.
 */
@Composable
internal fun OnlineSalesHeaderSectionBlock(
    state: OnlineSalesHeaderState,
    widgetType: WidgetType = WidgetType.ONLINE_SALES_TSHD,
    modifier: Modifier = Modifier,
) {
    // The when is used as a statement and lists the three known states, so a new state would fall
    // through without drawing anything.
    when (state) {
        OnlineSalesHeaderState.Loading -> HeaderLoading()

        is OnlineSalesHeaderState.Content ->  {
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAt,
                updateFrequency = stringResource(Res.string.every_day),
                modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
                widgetType = widgetType,
            )
            // No container wraps these two calls, so both are emitted as siblings into whatever
            // layout the caller provides.
            OnlineSalesWidgetInfoBlock(
                data = state.ui,
                widgetType = widgetType,
            )
        }

        // Returning Unit leaves the header slot empty on error instead of showing a message.
        OnlineSalesHeaderState.Error -> Unit
    }
}

@Composable
private fun HeaderLoading() {
    // Mirrors the Content layout top to bottom: update label row, a title-sized block, then a
    // metric card.
    Column {
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            // The widget type is fixed here and does not follow the widgetType passed to the outer
            // function.
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = WidgetType.ONLINE_SALES_TSHD,
            )
        }
        // Padding comes after height and width, so it is taken from inside the 200 by 50 dp bounds
        // rather than added around them.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6
                ),
        )
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            // Real label strings are passed, so the shimmer rows show the earnings and average
            // titles while the values load.
            MetricItemShimmer(stringResource(Res.string.online_sales_detail_header_earnings))
            MetricItemShimmer(stringResource(Res.string.online_sales_detail_header_average))
        }
    }
}

@Composable
@Preview
private fun OnlineSalesHeaderSectionBlockPreview() {
    // Only the Loading state is previewed, because Content would need sample UI data.
    HaloThemeFlowColumnPreview {
        OnlineSalesHeaderSectionBlock(state = OnlineSalesHeaderState.Loading)
    }
}
