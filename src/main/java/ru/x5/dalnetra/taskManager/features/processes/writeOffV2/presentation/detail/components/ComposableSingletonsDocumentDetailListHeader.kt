package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting

/**
 * Holds the preview content of [DocumentDetailListHeader].
 */
internal object `ComposableSingletons$DocumentDetailListHeaderKt` {
  /**
   * List header for four positions sorted by creation date, newest first.
   */
  internal val `lambda$-1517131774`: @Composable FlowColumnScope.() -> Unit = {
        val itemsSize = 4
        val sorting = UiPositionsListSorting.CREATION_DATE_DESC
        DocumentDetailListHeader(itemsSize, sorting, {})
  }
}
