/*
 * Gives hardware readers a shared coroutine scope and one event stream: subclasses call sendEvent,
 * which launches an emit into a shared flow. Any uncaught coroutine failure becomes an
 * UnknownException Error event, and the SupervisorJob stops one failed child from cancelling the
 * scope.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.base.reader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

abstract class BaseHardwareBarcodeReader(
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) : HardwareBarcodeReader, CoroutineScope {

    // Uncaught coroutine failures are reported to subscribers as an Error event
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + dispatcher + object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                sendEvent(HardwareBarcodeReader.Event.Error(HardwareBarcodeReaderException.UnknownException(cause = exception)))
            }
        }

    /**
     * With no replay and no buffer, emit suspends until current collectors take the event, and
     * events sent while nobody collects are lost.
     */
    private val _eventsFlow = MutableSharedFlow<HardwareBarcodeReader.Event>()
    override val eventsFlow: Flow<HardwareBarcodeReader.Event> get() = _eventsFlow

    protected fun sendEvent(event: HardwareBarcodeReader.Event) {
        // Launching keeps sendEvent non-suspending, but separate launches on this dispatcher do
        // not guarantee event order.
        launch { _eventsFlow.emit(event) }
    }
}
