/*
 * Holds a composable lambda, run in a ColumnScope, that shows a metric shimmer titled with the NPS
 * TSHD widget name.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.nps_tshd_widget_name
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer

/**
 * As a top-level val, this single lambda instance is shared by every caller. The title is read
 * from resources each time it composes.
 */
internal val lambda: @Composable ColumnScope.() -> Unit = {
    MetricItemShimmer(
        title = stringResource(Res.string.nps_tshd_widget_name)
    )
}
