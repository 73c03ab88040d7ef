/*
 * Supplies one reusable composable lambda that draws the Apelsin TSX cluster detail content in its
 * loading state. Both header and table are Loading, the third state argument is null and the flag
 * is false, so the screen can be shown without any data or handlers.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.ApelsinTSXClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.ApelsinTSXClusterHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.ApelsinTSXClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterOrderFieldUI

/**
 * Being an object, its val is built once and the same lambda instance is shared by every caller.
 */
internal object `ComposableSingletons$ApelsinTSXClusterDetailContentKt` {

    // Preview content: loading header and table with no-op callbacks
    internal val `lambda$-501100177`: @Composable FlowColumnScope.() -> Unit = {
        ApelsinTSXClusterDetailContent(
            ApelsinTSXClusterDetailState(
                ApelsinTSXClusterHeaderState.Loading,
                ApelsinTSXClusterTableState.Loading,
                null,
                false,
            ),
            Modifier,
            remember { {} },
            remember { {} },
            remember { {} },
            remember { { _: ApelsinTSXClusterOrderFieldUI -> } },
            remember { {} },
            remember { { _: String -> } },
            WidgetType.CLUSTER_APELSIN_TSX,
        )
    }
}
