/*
 * Bridges a hardware barcode reader to this component's outgoing event stream, and does so only
 * when the device is a terminal. On such devices the reader's events are collected while the
 * lifecycle is active, and reading is started on resume and stopped on pause. Each reader event is
 * logged and mapped to an outgoing event, then emitted on a shared flow; scan timeouts are
 * dropped. Intents are ignored, and unexpected exceptions are wrapped as an unknown hardware scan
 * error and passed to the error handler.
 */
package ru.x5.dalnetra.aura.common.scan.hardware.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.scan.base.Barcode
import ru.x5.dalnetra.aura.common.scan.hardware.exception.toScanHardwareException
import ru.x5.dalnetra.aura.common.scan.hardware.mapper.map
import ru.x5.dalnetra.platform.common.exceptions.ScanException
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReaderException
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

internal class DefaultScanHardwareComponent(componentContext: ComponentContext) :
    ScanHardwareComponent,
    EventsComponent.OutcomingEvents<ScanHardwareComponentEvents.OutcomingEvent>,
    DefaultBaseComponent<ScanHardwareComponent.Intent, ScanHardwareComponent.State, ScanHardwareComponent.Effect>(
        componentContext,
        initialState = ScanHardwareComponent.State
    ) {

    private val logger = Logger.withTag("ScanHardwareComponent")

    private val hardwareBarcodeReader: HardwareBarcodeReader by inject()
    private val auraDevice: AuraDevice by inject()

    /**
     * The flow is created with no replay and no buffer, so emit suspends until current subscribers
     * take the value, and an event emitted while nobody is collecting is lost.
     */
    private val _outcomingEvents =
        MutableSharedFlow<ScanHardwareComponentEvents.OutcomingEvent>()
    override val outcomingEvents: SharedFlow<ScanHardwareComponentEvents.OutcomingEvent> =
        _outcomingEvents

    /**
     * Any exception is wrapped as an unknown hardware scan error with the original as its cause,
     * and errorHandler then runs in a new coroutine.
     */
    override fun onException(exception: Exception) {
        launch {
            val e = ScanException.ScanHardwareException.UnknownException(cause = exception)
            errorHandler(e)
        }
    }

    init {
        // On a non-terminal device nothing is collected, started or stopped, so no outgoing events
        // are ever produced.
        if (auraDevice.isTerminalDevice()) {
            launch {
                // Collection is cancelled when the lifecycle leaves the required state and
                // restarts when it comes back.
                repeatOnLifecycle {
                    hardwareBarcodeReader.eventsFlow.collect(::handleHardwareBarcodeReaderEvent)
                }
            }
            // Pairing start on resume with stop on pause keeps the reader running only while the
            // component is resumed.
            lifecycle.doOnResume {
                hardwareBarcodeReader.startReading()
            }
            lifecycle.doOnPause {
                hardwareBarcodeReader.stopReading()
            }
        }
    }

    override fun handleIntent(intent: ScanHardwareComponent.Intent) {
        // do nothing
    }

    private fun handleHardwareBarcodeReaderEvent(event: HardwareBarcodeReader.Event) {
        // Each event is emitted in its own coroutine, so the reader's collector does not wait for
        // slow subscribers.
        launch {
            val outcomingEvent = when (event) {
                is HardwareBarcodeReader.Event.DetectedBarcode -> {
                    logger.d("detectedBarcode[${event.format}, ${event.value}]")
                    ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode(
                        barcode = Barcode(value = event.value, format = map(event.format))
                    )
                }

                is HardwareBarcodeReader.Event.Error -> {
                    logger.e("error", throwable = event.exception)
                    // A scan timeout is logged as an error but returns from the coroutine before
                    // anything is emitted.
                    if(event.exception is HardwareBarcodeReaderException.ScanTimeoutException) return@launch
                    ScanHardwareComponentEvents.OutcomingEvent.Error(exception = event.exception.toScanHardwareException())
                }

                is HardwareBarcodeReader.Event.ACTIVE -> {
                    logger.d("event active")
                    ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted
                }

                is HardwareBarcodeReader.Event.INACTIVE -> {
                    logger.d("event inactive")
                    ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped
                }
            }
            logger.d("emit new event [$outcomingEvent]")
            _outcomingEvents.emit(outcomingEvent)
        }
    }
}
