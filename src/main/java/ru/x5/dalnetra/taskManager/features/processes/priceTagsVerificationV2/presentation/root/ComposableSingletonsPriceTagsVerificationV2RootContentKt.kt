/*
 * Renders whichever screen the root navigation has created by checking the child's type and
 * calling the matching list, document, scanner or print-queue content composable. Each branch
 * passes that child's own component to its content function.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.Content as PrintQueueComponentContent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.Content as PriceTagsVerificationDocumentContent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.Content as PriceTagsVerificationListContent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.Content as PriceTagsVerificationScannerComponentContent

internal object ComposableSingletonsPriceTagsVerificationV2RootContentKt {
  /**
   * Takes a Decompose created child and reads its instance, so the branches below follow whatever
   * child the root stack holds. A new root child type needs its own branch here to show any
   * content.
   */
  internal val lambda: @Composable (Child.Created<Any, PriceTagsVerificationV2RootComponent.Child>) ->
      Unit = { created ->
      when (val child = created.instance) {
          is PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationList -> {
              PriceTagsVerificationListContent(child.component)
          }
          is PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationDocument -> {
              PriceTagsVerificationDocumentContent(child.component)
          }
          is PriceTagsVerificationV2RootComponent.Child.PriceTagsVerificationScanner -> {
              PriceTagsVerificationScannerComponentContent(child.component)
          }
          is PriceTagsVerificationV2RootComponent.Child.PrintingQueue -> {
              PrintQueueComponentContent(child.component)
          }
      }
  }
}
