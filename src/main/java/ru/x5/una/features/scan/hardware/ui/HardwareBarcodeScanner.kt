/*
 * Bridges the hardware barcode reader into Compose. Reader state is collected only while the
 * screen is resumed. A successful scan vibrates and is passed to onDetectedBarcode, and an error
 * goes to onError. Reading starts and stops with both the enabled flag and resume/pause events.
 */
package ru.x5.una.features.scan.hardware.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.vibro.ScanVibratorManager
import ru.x5.una.features.scan.hardware.reader.HardwareBarcodeReader

@Composable
internal fun HardwareBarcodeScanner(
    onDetectedBarcode: (UiDetectedBarcode) -> Unit,
    onError: (Throwable) -> Unit,
    enabled: Boolean,
) {
    // In previews and inspection mode it returns before anything is injected, so no reader or
    // vibrator is touched.
    if (LocalInspectionMode.current) {
        return
    }

    val hardwareBarcodeReader = koinInject<HardwareBarcodeReader>()
    // Wrapping the callbacks lets the effect below call the newest lambdas without being restarted
    // when the caller passes new ones.
    val error by rememberUpdatedState(newValue = onError)
    val detectedBarcode by rememberUpdatedState(newValue = onDetectedBarcode)
    // Collection stops below RESUMED, and until the first emission the state is Init, which
    // triggers nothing.
    val readerState by hardwareBarcodeReader.readerDataFlow.collectAsStateWithLifecycle(
        initialValue = HardwareBarcodeReader.ReaderData.Init,
        minActiveState = Lifecycle.State.RESUMED
    )
    val context = LocalContext.current
    val scanVibratorManager = remember(calculation = { ScanVibratorManager(context) })

    // Runs again each time a new reader state is collected.
    LaunchedEffect(key1 = readerState) {
        when (val readerData = readerState) {
            is HardwareBarcodeReader.ReaderData.Init -> {}

            is HardwareBarcodeReader.ReaderData.Error -> {
                error(readerData.throwable)
            }

            is HardwareBarcodeReader.ReaderData.Success -> {
                scanVibratorManager.vibrate()
                detectedBarcode(readerData.detectedBarcode)
            }
        }
    }

    // After a resume, reading restarts only if still enabled, while a pause always stops it.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        if (enabled) {
            hardwareBarcodeReader.startReading()
        }
    }

    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        hardwareBarcodeReader.stopReading()
    }

    // Runs on first composition and on every change of enabled, so toggling it while the screen is
    // resumed starts or stops reading at once.
    LaunchedEffect(key1 = enabled) {
        if (enabled) {
            hardwareBarcodeReader.startReading()
        } else {
            hardwareBarcodeReader.stopReading()
        }
    }
}
