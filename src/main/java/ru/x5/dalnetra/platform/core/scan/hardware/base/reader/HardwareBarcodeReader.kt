/*
 * Contract for a hardware barcode reader: callers start and stop reading and collect eventsFlow
 * for ACTIVE or INACTIVE state, errors and decoded barcodes with their format.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.base.reader

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.platform.core.scan.hardware.base.HardwareBarcodeFormat

interface HardwareBarcodeReader {

    sealed interface Event {

        data object ACTIVE : Event
        data object INACTIVE : Event

        data class Error(val exception: HardwareBarcodeReaderException) : Event
        data class DetectedBarcode(val value: String, val format: HardwareBarcodeFormat) : Event
    }

    val eventsFlow: Flow<Event>

    fun isActive(): Boolean
    fun startReading()
    fun stopReading()
}
