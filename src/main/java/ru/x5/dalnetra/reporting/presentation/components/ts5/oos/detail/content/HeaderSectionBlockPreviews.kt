package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_available
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_missing_amount
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_total_amount
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component.OosHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model.OosUi

// Shimmer placeholders shown inside the metric card while the header is loading.
@Composable
internal fun ColumnScope.MetricCardShimmers() {
    // The titles come from the same string resources as the loaded metrics, so the card's labels
    // stay in place while only the values shimmer.
    MetricItemShimmer(
        title = stringResource(Res.string.oos_detail_available),
    )
    MetricItemShimmer(
        title = stringResource(Res.string.oos_detail_missing_amount),
    )

    MetricItemShimmer(
        title = stringResource(Res.string.oos_detail_total_amount),
    )
}

/**
 * Sample figures agree: 5081 available + 358 missing = 5439 total, and 93% + 7% = 100%.
 */
@Preview
@Composable
private fun HeaderSectionBlockContent() {
    // The themed background lets the preview render against the app's background colour.
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.background),
    ) {
        HeaderSectionBlock(
            state = OosHeaderState.Content(
                oos = OosUi(
                    status = "вчера",
                    isCritical = true,
                    updateTime = "на 7 апреля, 11:00",
                    amount = 5439.toUi(),
                    availableAmount = 5081.toUi(),
                    missingAmount = 358.toUi(),
                    availablePercent = RawInt(93, "93%"),
                    missingPercent = RawInt(7, "7%"),
                    reportId = "",
                ),
            ),
            onOutletDetailsClick = {},
        )
    }
}

/**
 * Shows the Loading state, which takes no data.
 */
@Preview
@Composable
private fun HeaderSectionBlockLoading() {
    Column(
        modifier = Modifier
            .background(HaloTheme.colors.background),
    ) {
        HeaderSectionBlock(
            state = OosHeaderState.Loading,
            onOutletDetailsClick = {},
        )
    }
}
