package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

/**
 * Обрабатывает конкретное событие из жизненного цикла аппаратного сканера.
 * Преобразует внутренние данные сканера (например, [DetectedBarcode]) в [Intent] компонента
 * или в [SnackbarMessage] для отображения ошибок.
 *
 * @param event Событие, полученное от [ScanHardwareComponent].
 */
internal fun DefaultMarkdownMainComponent.processScanHardwareEvent(
    event: ScanHardwareComponentEvents.OutcomingEvent,
) {
    // Only barcodes and errors reach the screen. Reader start and stop produce no intent and no
    // message.
    when (event) {
        is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
            val detectedBarcode = event.barcode
            // The third argument is always false for a hardware scan.
            val uiBarcode = UiBarcode(
                value = detectedBarcode.value,
                format = detectedBarcode.format.mapUiBarcodeFormat(),
                false,
            )

            // Отправляем уже готовую модель UiBarcode в аргументе интента
            postIntent(MarkdownMainComponent.Intent.ScanResult(uiBarcode))
        }

        is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
            // The exception message may be null and is passed to the snackbar as it is.
            postMessage(SnackbarMessage(event.exception.message))
        }

        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
        is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {
        }
    }
}
