package ru.x5.dalnetra.features.fivePost.shipment.presentation.component

import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader

// Pauses and resumes the hardware reader behind the scan component (while a dialog is shown);
// like the component itself, it touches the reader only on terminal devices.
internal fun DefaultScanHardwareComponent.startScanner() {
    if (scope.get<AuraDevice>().isTerminalDevice()) scope.get<HardwareBarcodeReader>().startReading()
}

internal fun DefaultScanHardwareComponent.stopScanner() {
    if (scope.get<AuraDevice>().isTerminalDevice()) scope.get<HardwareBarcodeReader>().stopReading()
}
