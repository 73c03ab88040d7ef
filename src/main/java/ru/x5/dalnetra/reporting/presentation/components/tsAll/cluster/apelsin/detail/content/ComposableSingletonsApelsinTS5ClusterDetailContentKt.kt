/*
 * Holds one shared composable lambda that renders ApelsinTS5ClusterDetailContent for the
 * CLUSTER_APELSIN_TS5 widget, with header and table both Loading, refreshing off and every
 * callback doing nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterOrderFieldUI

/**
 * The lambda lives in an object, so it is built once and reused. Each callback is wrapped in
 * remember, which returns the same no-op instance on every recomposition, so the content is not
 * handed new callback objects each time. Being a FlowColumnScope extension, the lambda can only be
 * invoked inside a flow column.
 */
object `ComposableSingletons$ApelsinTS5ClusterDetailContentKt` {
	// Preview content: loading state with no-op callbacks
	internal val `lambda$1250907838`: @Composable FlowColumnScope.() -> Unit = {
		ApelsinTS5ClusterDetailContent(
			ApelsinTS5ClusterDetailState(
				headerState = ApelsinTS5ClusterHeaderState.Loading,
				tableState = ApelsinTS5ClusterTableState.Loading,
				isRefreshing = false,
			),
			Modifier,
			remember<() -> Unit> { {} },
			remember<() -> Unit> { {} },
			remember<() -> Unit> { {} },
			remember<(ApelsinTS5ClusterOrderFieldUI) -> Unit> { {} },
			remember<() -> Unit> { {} },
			remember<(String) -> Unit> { {} },
			WidgetType.CLUSTER_APELSIN_TS5,
		)
	}
}
