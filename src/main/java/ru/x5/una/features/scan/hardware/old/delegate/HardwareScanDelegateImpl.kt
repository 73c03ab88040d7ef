/*
 * Connects an injected hardware barcode reader to a screen lifecycle. After bindLifecycleForScan
 * registers the observer, ON_RESUME starts reading and ON_PAUSE stops it. Showing loading also
 * stops reading, and hiding it starts reading again. subscribeOnBarcode turns the reader's data
 * flow into barcodes. All start and stop requests go through one flag, so the reader is told only
 * when the state actually changes.
 */
package ru.x5.una.features.scan.hardware.old.delegate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.hardware.reader.HardwareBarcodeReader

class HardwareScanDelegateImpl : HardwareScanDelegate, LifecycleObserver, KoinComponent {

    private val barcodeReader: HardwareBarcodeReader by inject()
    /**
     * True between a start and its matching stop, so repeated resume or loading calls do not
     * restart the reader.
     */
    private var isActiveScanner: Boolean = false

    override fun bindLifecycleForScan(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    override fun subscribeOnBarcode(): Flow<UiBarcode> {
        // Only Success and Error items pass the filter. A Success yields its barcode, while an
        // Error is rethrown and ends collection with its throwable.
        return barcodeReader.readerDataFlow
            .filter { it is HardwareBarcodeReader.ReaderData.Success || it is HardwareBarcodeReader.ReaderData.Error }
            .map {
                if (it is HardwareBarcodeReader.ReaderData.Error) {
                    throw it.throwable
                } else (it as HardwareBarcodeReader.ReaderData.Success).detectedBarcode
            }
    }

    override fun interceptLoadingForScan(show: Boolean) {
        if (show) stopScanner() else startScanner()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        startScanner()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        stopScanner()
    }

    private fun startScanner() {
        if (!isActiveScanner) {
            isActiveScanner = true
            barcodeReader.startReading()
        }
    }

    private fun stopScanner() {
        if (isActiveScanner) {
            isActiveScanner = false
            barcodeReader.stopReading()
        }
    }

}
