/*
 * Shows an error dialog with a localized warning title and a scan-product description; both its
 * close action and its single accept button call hideDialog.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import evmebex.features.tasks.details.top.presentation.generated.resources.Res
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__scan_barcode_product
import evmebex.features.tasks.details.top.presentation.generated.resources.features_task_top__warning
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent

internal suspend fun DefaultTopTaskComponent.showScanResultWarning() {
  // getString loads Compose resources in a suspending call, which is why this function suspends.
  val title = getString(Res.string.features_task_top__warning)
  val description = getString(Res.string.features_task_top__scan_barcode_product)
  val close = ::hideDialog
  val accept = getMessageAccept()
  val acceptAction = ::hideDialog
  // The dialog has exactly one button, labelled by getMessageAccept.
  val buttons = listOf(BaseScreenComponent.DialogConfig.Button(accept, acceptAction))

  showDialog(
    BaseScreenComponent.DialogConfig.Error(
      title = title,
      description = description,
      close = close,
      buttons = buttons,
    ),
  )
}
