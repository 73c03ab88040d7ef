/*
 * Holds one ready-made composable lambda, run in a FlowColumnScope, that renders
 * LossesTS5ClusterDetailContent with the header and table both Loading and no filter selected.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterTableState

/**
 * The opt-in is required because FlowColumnScope belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
internal object `ComposableSingletons$LossesTS5ClusterDetailContentKt` {
    // Preview content: header and table both still loading, all callbacks are no-ops
    internal val `lambda$441712397`: @Composable FlowColumnScope.() -> Unit = {
        LossesTS5ClusterDetailContent(
            LossesTS5ClusterDetailState(
                headerState = LossesTS5ClusterHeaderState.Loading,
                tableState = LossesTS5ClusterTableState.Loading,
                isFilterSelected = false
            ),
            Modifier,
            {},
            {},
            {},
            {},
            {},
            {},
            WidgetType.CLUSTER_LOSSES_TS5
        )
    }
}
