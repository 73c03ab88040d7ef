/*
 * Holds composable lambdas as top-level values instead of functions: a loading placeholder for the
 * header metrics, and two samples that render HeaderSectionBlock on the theme background. The
 * samples differ only in the RtoCompleteHeaderState they pass: one builds Content with fixed
 * literal data, the other passes Loading. Neither keeps state between compositions, and neither
 * needs any setup first.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_detail_plan
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component.RtoCompleteHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.model.RtoCompleteUi

/**
 * Typed as a ColumnScope extension, so it can only be invoked inside a Column-like scope. It draws
 * two shimmer rows in a fixed order, plan then fact. Their titles come from string resources at
 * composition time, so the labels show while the values are still loading.
 */
internal val headerShimmerMetrics: @Composable ColumnScope.() -> Unit = {
    MetricItemShimmer(
        title = stringResource(
            Res.string.cafe_rto_complete_detail_plan
        )
    )
    MetricItemShimmer(
        title = stringResource(
            Res.string.cafe_rto_complete_detail_fact
        )
    )
}

/**
 * The Column uses top and start alignment on the theme background, so the block sits in the
 * top-left corner as it would in a screen.
 */
internal val headerSectionContentSample: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(HaloTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The numbers go through toUi, which here is called on both Int and Double literals, as
        // with 103.4 for the assembly percent.
        val state =
            RtoCompleteHeaderState.Content(
                data = RtoCompleteUi(
                    date = "11.02.2026",
                    periodTitle = "ноябрь",
                    periodState = "red",
                    isReliable = true,
                    incompleteOrdersPercent = 123.toUi(),
                    rareItems = 678.toUi(),
                    basicItems = 90.toUi(),
                    completeAssemblyPercent = 103.4.toUi()
                )
            )
        // No-op retry handler, since a sample has nothing to retry.
        HeaderSectionBlock(headerState = state, onRetry = {})
    }
}

internal val headerSectionLoadingSample: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(HaloTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading is a single object with no data, so this sample needs no RtoCompleteUi.
        val state = RtoCompleteHeaderState.Loading
        HeaderSectionBlock(headerState = state, onRetry = {})
    }
}
