/*
 * Exposes handleScanResult as a callback that takes the scanned barcode list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

internal fun DefaultTopTaskComponent.scanResultHandler(): (List<UiBarcode>) -> Unit {
  return ::handleScanResult
}
