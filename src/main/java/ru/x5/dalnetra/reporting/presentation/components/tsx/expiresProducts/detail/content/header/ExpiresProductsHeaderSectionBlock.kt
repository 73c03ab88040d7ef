package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.ExpiresProductsHeaderState

@Composable
internal fun ExpiresProductsHeaderSectionBlock(
    state: ExpiresProductsHeaderState,
    widgetType: WidgetType = WidgetType.EXPIRES_PRODUCTS_TSX,
    modifier: Modifier = Modifier,
) {
    when (state) {
        ExpiresProductsHeaderState.Loading -> {
            // The caller's modifier is not passed here, so the loading layout always uses its own
            // fixed padding.
            HeaderLoading(widgetType)
        }

        // In the error state the header emits nothing, so neither the update label nor the metric
        // block is shown.
        ExpiresProductsHeaderState.Error -> {
        }

        is ExpiresProductsHeaderState.Content -> {
            // Only the update label receives the caller's modifier; the info block below is laid
            // out without it.
            UpdateInfo(
                state.ui.updatedAt,
                modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType,
            )
            ExpiresProductsWidgetInfoBlock(
                state.ui, widgetType
            )
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        Box(
            modifier = Modifier
                .background(color = HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            // The shimmer uses the same caption and widget type as the content label, so the text
            // does not change when loading finishes.
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )
        }
        // Padding comes after the fixed size, so it is taken from inside the 50×200 dp box and the
        // visible placeholder is smaller.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m10, end = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m6)
        )

        MetricCard(
            modifier = Modifier.fillMaxWidth().padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            Accuracy50ShimmerBody()
        }
    }
}

@Preview
@Composable
private fun ExpiresProductHeaderSectionBlockPreview() {
    HaloThemeFlowColumnPreview {
    }
}
