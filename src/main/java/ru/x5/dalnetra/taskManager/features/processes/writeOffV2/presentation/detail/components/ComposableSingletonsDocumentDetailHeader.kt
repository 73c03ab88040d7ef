package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

/**
 * Holds the preview content of [DocumentDetailHeader].
 */
internal object `ComposableSingletons$DocumentDetailHeaderKt` {
  /**
   * Two headers for the same document: with default flags and with the saving flag set.
   */
  internal val `lambda$-407379456`: @Composable FlowColumnScope.() -> Unit = {
        val now = LocalDateTime.now()
        val reasons = UiWriteOffReason("963", "Потери по истеч. срока годности")
        DocumentDetailHeader(document = UiWriteOffDocument(documentId = 1, documentsIssueId = "0e191000014534", title = "Списание 18.05.26 16:35", reason = reasons, creationDateTime = now, sumWithVat = 122356.47F, version = 12))
        val now2 = LocalDateTime.now()
        val reasons2 = UiWriteOffReason("963", "Потери по истеч. срока годности")
        DocumentDetailHeader(document = UiWriteOffDocument(documentId = 1, documentsIssueId = "0e191000014534", title = "Списание 18.05.26 16:35", reason = reasons2, creationDateTime = now2, sumWithVat = 122356.47F, version = 12), isSaving = true)
  }
}
