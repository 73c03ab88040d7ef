/*
 * Holds a composable preview lambda, run in a flow column scope, that draws DocumentListHeader
 * four times. Each call shares the count 4, the total 122356.47 and a no-op callback, and changes
 * only the sorting mode, so the header's look in each mode can be compared.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting

/**
 * Holds only the preview lambda and keeps no state; the lambda is built once when the object is
 * first used.
 */
public object `ComposableSingletons$DocumentListHeaderKt` {
  /**
   * Preview content: the document list header in several sorting modes.
   */
  internal val `lambda$_610752928`: @Composable FlowColumnScope.() -> Unit =
      {
          DocumentListHeader(4, 122356.47, UiDocumentListSorting.CREATION_DATE_ASC, {})
          DocumentListHeader(4, 122356.47, UiDocumentListSorting.REASON_ASC, {})
          DocumentListHeader(4, 122356.47, UiDocumentListSorting.NAME_DESC, {})
          DocumentListHeader(4, 122356.47, UiDocumentListSorting.SUM_ASC, {})
      }
}
