/*
 * Subclasses report scanner reads through sendData and sendError, which wrap them as ReaderData
 * and emit them on one shared flow. Each emit runs in its own coroutine, so callers never block.
 * The flow keeps no replay, so events sent while nothing collects are lost.
 */
package ru.x5.una.features.scan.hardware.reader

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.reader.HardwareBarcodeReader.ReaderData

abstract class BaseHardwareBarcodeReaderImpl : HardwareBarcodeReader, CoroutineScope {

    /**
     * SupervisorJob keeps one failed emit coroutine from cancelling the scope and later sends.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    private val _readerDataFlow = MutableSharedFlow<ReaderData>()
    override val readerDataFlow: Flow<ReaderData> = _readerDataFlow

    /**
     * A null or blank value is dropped silently; only non-blank text becomes a Success event.
     */
    protected fun sendData(barcodeValue: String?, barcodeFormat: UiBarcodeFormat) {
        launch(coroutineContext) {
            if (!barcodeValue.isNullOrBlank()) {
                _readerDataFlow.emit(
                    ReaderData.Success(
                        UiDetectedBarcode(
                            barcodeValue,
                            barcodeFormat
                        )
                    )
                )
            }
        }
    }

    protected fun sendError(throwable: Throwable) {
        launch(coroutineContext) {
            _readerDataFlow.emit(ReaderData.Error(throwable))
        }
    }

}
