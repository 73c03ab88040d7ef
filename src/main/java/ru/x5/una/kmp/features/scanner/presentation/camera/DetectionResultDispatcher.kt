package ru.x5.una.kmp.features.scanner.presentation.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.DetectedBarcode

class DetectionResultDispatcher {

  private val _barcodesFlow = MutableSharedFlow<List<DetectedBarcode>>()
  /**
   * Grows until an empty list is dispatched; only an empty list clears it.
   */
  private var lastDetectedBarcodes = mutableSetOf<DetectedBarcode>()

  val barcodesFlow: Flow<List<DetectedBarcode>> = _barcodesFlow

  suspend fun dispatch(barcodes: List<DetectedBarcode>) {
    // Если barcodes пустой — очищаем lastDetectedBarcodes, чтобы не блокировать повторные сканы
    if (barcodes.isEmpty()) {
      lastDetectedBarcodes.clear()
      return
    }

    // Пропускаем, если все barcodes уже были обнаружены ранее
    val isAlreadyDetected = barcodes.all { it in lastDetectedBarcodes }
    if (isAlreadyDetected) {
      return
    }

    lastDetectedBarcodes.addAll(barcodes)

    // Emits the whole list, including already-seen items: after [A], the list [A, B] emits both A
    // and B.
    _barcodesFlow.emit(barcodes)
  }
}
