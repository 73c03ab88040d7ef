/*
 * Builds the mobile barcode scanner screen: a back-camera preview with one barcode detection use
 * case, a capture cutout, an optional overlay of detected boxes, and caller slots above and below
 * the cutout. Detection results go from the use case callback, through an optional filter against
 * the cutout bounds, into a DetectionResultDispatcher. A collector started on resume plays a
 * sound, vibrates and passes the barcodes to onDetectedBarcodes as UiBarcode values. Two local
 * toggles, capture mode and overlay visibility, are flipped from the top bar and read by the
 * result callback, the background color and the overlay. Because the collector is cancelled on
 * pause or dispose, onDetectedBarcodes is called only between resume and pause.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.features.camera.presentation.rememberCameraControllerState
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraLens
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.BarcodeFormat
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.DetectedBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.overlay.BarcodesDetectorOverlay
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.overlay.DetectedObjectCollector
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.overlay.UiDetectedObject
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScanCapture
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScanCaptureCutout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.sound.rememberScanSoundManager
import ru.x5.dalnetra.aura.common.features.scanner.presentation.vibro.rememberScanVibratorManager
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

@Composable
fun ScannerContent(
    modifier: Modifier = Modifier,
    title: AnnotatedString?,
    messageHost: @Composable () -> Unit,
    topAreaContent: @Composable BoxScope.() -> Unit,
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    bottomBarContent: @Composable RowScope.() -> Unit,
    navigationIcon: @Composable () -> Unit,
    topBarActionsContent: (@Composable RowScope.() -> Unit)?,
    onDetectedBarcodes: (List<UiBarcode>) -> Unit,
    onError: (Throwable) -> Unit,
    scannerEnabled: Boolean,
    isSquareCapture: Boolean,
    androidBarcodeDetectorType: AndroidBarcodeDetectorType,
    iosBarcodeDetectorType: IOSBarcodeDetectorType,
) {
    // When true, only barcodes inside the cutout are emitted and the background stays transparent;
    // when false, every detected barcode is emitted and the background animates to the scrim
    // color.
    var isScanCaptureEnabled by remember { mutableStateOf(true) }
    // Gates two things: feeding bounding boxes to the overlay collector in onResult, and drawing
    // the overlay itself.
    var showDetectedBarcodes by remember { mutableStateOf(false) }
    // Holds Size.Zero and Rect.Zero until ScanCapture reports its layout through
    // onScanCaptureChange, so early results are filtered against an empty rect.
    var scanCapture by remember { mutableStateOf(ScanCapture(Size.Zero, Rect.Zero)) }

    val coroutineScope = rememberCoroutineScope()
    val scanSoundManager = rememberScanSoundManager()
    val scanVibratorManager = rememberScanVibratorManager()

    val detectedObjectController = remember { DetectedObjectCollector<DetectedBarcode>() }

    val detectionResultDispatcher = remember { DetectionResultDispatcher() }

    val allFormats = BarcodeFormat.ALL_FORMATS
    // The lambda is created again only when its keys change. It still sees current values of
    // isScanCaptureEnabled, showDetectedBarcodes and scanCapture, because it reads them through
    // their state delegates at call time.
    val onResult = remember(
        onError,
        detectedObjectController,
        coroutineScope,
        detectionResultDispatcher
    ) {
        { result: Result<List<DetectedBarcode>> ->
            result.exceptionOrNull()
                ?.let(onError)

            // A failure is passed to onError above and nothing is dispatched. Detection is not
            // stopped, so later results are still handled.
            if (result.isSuccess) {
                val barcodes = result.getOrThrow()
                if (showDetectedBarcodes) {
                    // Barcodes with a null boundingBox are left out of the overlay by mapNotNull,
                    // but they stay in the list used for emission below.
                    detectedObjectController.add(
                        barcodes.mapNotNull { barcode ->
                            barcode.boundingBox
                                ?.let { UiDetectedObject(rect = it, data = barcode) }
                        }
                    )
                }

                // The filtered list is dispatched as it is, even when no barcode falls inside the
                // capture bounds and the list is empty.
                val barcodesToEmit: List<DetectedBarcode> = if (isScanCaptureEnabled) {
                    barcodes
                        .filter { scanCapture.captureBounds.isBarcodeInCapture(it.boundingBox) }
                } else {
                    barcodes
                }

                // The result callback is not a suspend function, so dispatching happens in a
                // coroutine launched in the composition scope.
                coroutineScope.launch {
                    detectionResultDispatcher.dispatch(barcodesToEmit)
                }
            }
        }
    }
    // The detector is asked for every format in BarcodeFormat.ALL_FORMATS, and the platform
    // detector types come from the caller.
    val barcodeDetectionUseCase = rememberUnaBarcodeDetectionUseCase(
        formats = allFormats,
        androidBarcodeDetectorType = androidBarcodeDetectorType,
        iosBarcodeDetectorType = iosBarcodeDetectorType,
        onResult = onResult,
    )
    val cameraControllerState = rememberCameraControllerState(
        lens = CameraLens.BACK,
        useCases = listOf(
            barcodeDetectionUseCase,
        )
    )

    // This runs on the first composition and again on every change of scannerEnabled, keeping the
    // use case's enabled flag in step with the parameter.
    LaunchedEffect(scannerEnabled) {
        barcodeDetectionUseCase.enabled = scannerEnabled
    }

    // The dispatcher is remembered, so this key never changes. In practice the effect restarts
    // only on lifecycle resume and stops on pause or dispose.
    LifecycleResumeEffect(
        key1 = detectionResultDispatcher,
    ) {
        // The job is launched in the composition scope, not in the effect's scope, so it outlives
        // pause unless it is cancelled explicitly in onPauseOrDispose.
        val dispatchJob = coroutineScope.launch {
            detectionResultDispatcher.barcodesFlow.collect { resultBarcodes ->
                scanSoundManager.play()
                scanVibratorManager.vibrate()

                // Only value and format are passed on; the bounding box and any other detection
                // data are dropped here.
                onDetectedBarcodes(
                    resultBarcodes.map { detectedBarcode ->
                        UiBarcode(
                            value = detectedBarcode.value,
                            format = detectedBarcode.format.toUiBarcodeFormat(),
                        )
                    }
                )
            }
        }
        onPauseOrDispose {
            // Without this cancel, every resume would start another collector, and each batch
            // would play the sound, vibrate and call onDetectedBarcodes more than once.
            dispatchJob.cancel()
        }
    }

    // The color animates with the default tween() whenever capture mode is toggled.
    val containerColor by animateColorAsState(
        targetValue = if (isScanCaptureEnabled) {
            HaloTheme.colors.transparent
        } else {
            HaloTheme.colors.scrim
        },
        animationSpec = tween()
    )

    // Provides the animated color to any descendant that reads LocalContainerColor, while the
    // Scaffold itself stays transparent.
    CompositionLocalProvider(
        LocalContainerColor provides containerColor,
    ) {
        Scaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    title = title,
                    scanCaptureEnabled = isScanCaptureEnabled,
                    showDetectedBarcodes = showDetectedBarcodes,
                    cameraControllerState = cameraControllerState,
                    navigationIcon = navigationIcon,
                    topBarActionsContent = topBarActionsContent,
                    onScanCaptureEnabledClick = remember { { isScanCaptureEnabled = !isScanCaptureEnabled } },
                    onShowDetectedBarcodesClick = remember { { showDetectedBarcodes = !showDetectedBarcodes } },
                )
            },
            bottomBar = {
                HaloFixedButtonBar(
                    containerColor = HaloTheme.colors.transparent,
                    content = bottomBarContent,
                )
            },
            snackbarHost = messageHost,
            containerColor = HaloTheme.colors.transparent,
        ) { contentPadding ->
            val cutout = remember(isSquareCapture) {
                // The cutout shape is recomputed only when isSquareCapture changes.
                if (isSquareCapture) ScanCaptureCutout.Square else ScanCaptureCutout.Rectangle
            }
            // Wraps the camera preview in the cutout and reports its geometry, which onResult uses
            // as the filter bounds.
            ScanCapture(
                enabled = isScanCaptureEnabled,
                cutout = cutout,
                onScanCaptureChange = remember { { scanCapture = it } },
                content = {
                    cameraControllerState.Preview(
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            )
            // Overlay objects come from the same collector that onResult fills while
            // showDetectedBarcodes is true.
            val uiDetectedBarcodes by detectedObjectController.objectsFlow.collectAsState(emptyList())
            BarcodesDetectorOverlay(
                detectedBarcodes = uiDetectedBarcodes.toMutableStateList(),
                modifier = Modifier.fillMaxSize(),
                enabled = showDetectedBarcodes,
            )
            // The two boxes have equal weight and share the height left after the spacer, so the
            // caller's content sits above and below the cutout. For example, with 800 dp of padded
            // height and a 300 dp cutout, each box gets 250 dp.
            Column(
                modifier = Modifier.padding(contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clipToBounds(),
                    content = topAreaContent
                )

                Spacer(
                    Modifier.height(height = cutout.height)
                )

                // clipToBounds on both boxes keeps the slot content from drawing over the cutout
                // area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clipToBounds(),
                    content = bottomAreaContent,
                )
            }
        }
    }
}
