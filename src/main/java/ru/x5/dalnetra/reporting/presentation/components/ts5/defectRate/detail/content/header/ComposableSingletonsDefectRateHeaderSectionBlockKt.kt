/*
 * Holds two composable lambdas for the defect-rate header's placeholder look. One stacks six
 * metric shimmers, each labelled from a string resource; the other draws a single placeholder bar
 * of fixed size. Neither reads any state, so both draw the same way every time.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.header

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_assembly_cycle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_build_timeout
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_defect_rate
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_grade
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_order_assembly_time
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_share_requests_gl
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer

/**
 * Both members are internal, so only this module can reach them. Each val is set up once, when the
 * object is initialised.
 */
object `ComposableSingletons$DefectRateHeaderSectionBlockKt` {
    /**
     * This lambda runs in ColumnScope, so the six shimmers stack top to bottom in the order they
     * are written. Each label is looked up through stringResource when the lambda composes, so
     * reordering these calls reorders the labels on screen.
     */
    internal val `lambda$826149629`: @Composable ColumnScope.() -> Unit = {
        MetricItemShimmer(
            stringResource(Res.string.defect_rate_detail_defect_rate)
        )
        MetricItemShimmer(
            stringResource(Res.string.defect_rate_detail_assembly_cycle)
        )
        MetricItemShimmer(
            stringResource(Res.string.defect_rate_detail_build_timeout)
        )
        MetricItemShimmer(
            stringResource(Res.string.defect_rate_detail_order_assembly_time)
        )
        MetricItemShimmer(
            stringResource(Res.string.defect_rate_detail_share_requests_gl)
        )
        MetricItemShimmer(
            stringResource(Res.string.defect_rate_detail_grade)
        )
    }

    /**
     * This lambda has no receiver scope, so it fits any plain composable slot. Its modifier asks
     * for a box 20 dp high and 150 dp wide.
     */
    internal val `lambda$-10083230`: @Composable () -> Unit = {
        Placeholder(
            modifier = Modifier.height(20.dp).width(150.dp)
        )
    }
}
