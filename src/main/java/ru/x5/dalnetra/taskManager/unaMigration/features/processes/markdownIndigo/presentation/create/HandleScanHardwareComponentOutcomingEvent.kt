/*
 * Turns scan hardware events into component actions. Reader start and stop are ignored, and errors
 * become a snackbar with the exception message. A detected barcode is passed on to
 * handleScanResult.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import kotlin.collections.listOf
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

internal fun DefaultMarkdownIndigoCreateApplicationComponent.handleOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
	when (event) {
		ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> Unit
		ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
		is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
			postMessage(SnackbarMessage(event.exception.message))
		}

		is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
			// The single hardware barcode is wrapped in a one-element list, so it reaches
			// handleScanResult as an ordinary ScanResult intent.
			handleScanResult(
				MarkdownIndigoCreateApplicationComponent.Intent.ScanResult(
					listOf(
						UiBarcode(
							value = event.barcode.value,
							format = event.barcode.format.mapUiBarcodeFormat(),
							false
						)
					)
				)
			)
		}
	}
}
