/*
 * Holds a composable preview lambda, run in a flow column scope, that stacks four
 * WriteOffDocumentCard calls. They share the same document fields and no-op callbacks. Each card
 * differs from the one before in one input, so each state can be checked beside a plain card.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.components

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

/**
 * The first card passes false as the first flag after the document, and the rest pass true. The
 * third card adds two extra document arguments, false and a text message, so the card shows that
 * message. The fourth card passes one more trailing argument, true, to the card itself.
 * LocalDateTime.now() runs again each time the preview composes, so the shown time is not fixed.
 */
public object `ComposableSingletons$WriteOffDocumentCardKt` {
  /**
   * Preview content: write-off document cards in different states.
   */
  internal val `lambda$_1514046730`: @Composable FlowColumnScope.() -> Unit =
      {
          WriteOffDocumentCard(UiWriteOffDocument(1L, "Os192100014534", "Списание 18.05.26 16:35", null, UiWriteOffReason("963", "Потери по истеч.срока годности"), LocalDateTime.now(), 12565.26f, null, false, false, false, false, 120), false, false, {}, {})
          WriteOffDocumentCard(UiWriteOffDocument(2L, "Os192100014534", "Списание 18.05.26 16:35", null, UiWriteOffReason("963", "Потери по истеч.срока годности"), LocalDateTime.now(), 12565.26f, null, false, false, false, false, 120), true, false, {}, {})
          WriteOffDocumentCard(UiWriteOffDocument(2L, "Os192100014534", "Списание 18.05.26 16:35", null, UiWriteOffReason("963", "Потери по истеч.срока годности"), LocalDateTime.now(), 12565.26f, null, false, false, false, false, 120, false, "Товар 12345 заблокирован"), true, false, {}, {})
          WriteOffDocumentCard(UiWriteOffDocument(3L, "Os192100014534", "Списание 18.05.26 16:35", null, UiWriteOffReason("963", "Потери по истеч.срока годности"), LocalDateTime.now(), 12565.26f, null, false, false, false, false, 120), true, false, {}, {}, true)
      }
}
