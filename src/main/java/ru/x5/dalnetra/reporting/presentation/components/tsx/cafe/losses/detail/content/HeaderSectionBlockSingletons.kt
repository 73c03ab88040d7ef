package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_detail_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_losses_detail_losses_last_month
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component.CafeLossesHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesHeaderUi

/**
 * Holding these lambdas as vals of an object means each one is created once and reused, not
 * rebuilt on every recomposition.
 */
internal object HeaderSectionBlockSingletons {

    /**
     * The ColumnScope receiver means this must be invoked inside a Column. Its two placeholders
     * carry the same titles as the two loss metrics.
     */
    val metricCardShimmer: @Composable ColumnScope.() -> Unit = {
        MetricItemShimmer(metricName = stringResource(Res.string.cafe_losses_detail_losses))

        MetricItemShimmer(metricName = stringResource(Res.string.cafe_losses_detail_losses_last_month))
    }

    val headerSectionContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(HaloTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Renders the Content state with fixed sample values and a no-op click.
            HeaderSectionBlock(
                headerState = CafeLossesHeaderState.Content(
                    model = CafeLossesHeaderUi(
                        updatedAt = "вчера",
                        losses = 132.34.toUi(),
                        prevMonthLosses = 121.34.toUi(),
                        period = "ноябрь",
                    ),
                ),
                onRetry = {},
            )
        }
    }

    val headerSectionLoading: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(HaloTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Loading carries no model, so only the state and a no-op click are passed.
            HeaderSectionBlock(
                headerState = CafeLossesHeaderState.Loading,
                onRetry = {},
            )
        }
    }
}
