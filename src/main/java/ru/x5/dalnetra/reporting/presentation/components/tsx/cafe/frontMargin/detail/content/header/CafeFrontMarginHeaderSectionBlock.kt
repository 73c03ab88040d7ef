/*
 * Renders the header section of the cafe front-margin detail screen from a three-way header state.
 * Loading shows a shimmer skeleton that mirrors the content layout. Content shows the last-update
 * label with a fixed daily frequency, then the widget info block built from the same UI model.
 * Error renders nothing, so the header area collapses.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.content.header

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
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_front_margin_detail_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component.CafeFrontMarginHeaderState

@Composable
internal fun CafeFrontMarginHeaderSectionBlock(
    state: CafeFrontMarginHeaderState,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // The `when` is exhaustive over the three states, so adding a state to
    // `CafeFrontMarginHeaderState` forces a branch to be written here.
    when (state) {
        CafeFrontMarginHeaderState.Loading -> {
            HeaderLoading(widgetType)
        }

        is CafeFrontMarginHeaderState.Content -> {
            // These two composables are emitted directly into the caller's layout without a
            // wrapping container, so their stacking depends on the parent.
            UpdateInfo(
                lastUpdateDate = state.ui.updatedAt,
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            )
            // Receives the whole `state.ui` model, the same object whose `updatedAt` feeds the
            // label above.
            CafeFrontMarginWidgetInfoBlock(
                data = state.ui,
                widgetType = widgetType,
            )
        }

        // No error UI is emitted; the header simply takes no space.
        CafeFrontMarginHeaderState.Error -> Unit
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    // Skeleton order matches Content: update label first, then the info block placeholders.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The surface background sits under the padding, so the colour also fills the 8-spacing
        // side insets.
        Box(
            modifier = Modifier
                .background(color = HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart,
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
        }

        // Size comes before padding, so the padding is carved out of the 50×200 dp box and the
        // visible placeholder is smaller than those numbers.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6,
                ),
        )

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            // Uses the real metric name so the shimmer card keeps the label width of the loaded
            // card.
            MetricItemShimmer(stringResource(Res.string.cafe_front_margin_detail_name))
        }
    }
}

/**
 * Design-time preview inside the theme's flow-column preview wrapper.
 */
@Preview
@Composable
private fun ApelsinReferralHeaderSectionBlockPreview() {
    HaloThemeFlowColumnPreview {
    }
}
