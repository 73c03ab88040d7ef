/*
 * Runs the back camera through CameraX and sends its frames to an ML Kit barcode scanner set to
 * detect every format. The scanner's results then go to callers, to sound and vibration feedback,
 * and to an optional overlay. ScannerContent creates the sound and vibration managers, a
 * single-thread executor, the ML Kit client and the analyzer once per composition, and releases
 * them in DisposableEffect blocks and the camera-dispose callback. Inside ScanCapture, a coroutine
 * running scanJob exists only while the lifecycle is resumed, and it reads callbacks and flags
 * through getters so changes reach it without a restart. The analyzer flag follows scanEnabled,
 * the torch follows cameraFlashEnabled, and the detected barcodes and analysis frame size are
 * drawn over the camera view.
 */
package ru.x5.una.features.scan.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import ru.x5.una.errors.types.ScanException
import ru.x5.una.features.camera.common.ui.CameraContent
import ru.x5.una.features.camera.common.ui.getPreferredAspectRatioStrategy
import ru.x5.una.features.camera.common.ui.rememberCameraController
import ru.x5.una.features.scan.camera.analyzer.UnaMlKitBarcodeScannerAnalyzer
import ru.x5.una.features.scan.camera.overlay.DetectedObjectCollector
import ru.x5.una.features.scan.camera.overlay.DetectorOverlay
import ru.x5.una.features.scan.camera.overlay.UiDetectedObject
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.sound.ScanSoundManager
import ru.x5.una.features.scan.common.ui.vibro.ScanVibratorManager
import ru.x5.una.ui.theme.UnaTheme

/**
 * captureWidth and captureHeight go only to ScanCapture. scanEnabled switches the analyzer through
 * an effect, while scanCaptureEnabled and showDetectedBarcodes are read live by scanJob and the
 * overlay.
 */
@Composable
fun ScannerContent(
    onDetectedBarcodes: (List<UiDetectedBarcode>) -> Unit,
    onError: (Throwable) -> Unit,
    onCheckFlashUnit: (Boolean) -> Unit,
    captureWidth: Dp,
    captureHeight: Dp,
    modifier: Modifier = Modifier,
    scanEnabled: Boolean = true,
    scanCaptureEnabled: Boolean = true,
    showDetectedBarcodes: Boolean = false,
    cameraFlashEnabled: Boolean = false,
) {
    val context = LocalContext.current

    // The sound manager is created once per composition and cleared when ScannerContent leaves
    // composition; the vibrator manager below has no matching cleanup here.
    val soundManager = remember { ScanSoundManager(context) }
    DisposableEffect(soundManager) {
        onDispose { soundManager.clear() }
    }
    val vibratorManager = remember { ScanVibratorManager(context) }

    // These wrappers let long-lived effects and the scanJob getters see the latest callbacks and
    // flags, without relaunching them when the caller passes new lambdas or values.
    val updatedOnDetectedBarcodes by rememberUpdatedState(onDetectedBarcodes)
    val updatedError by rememberUpdatedState(onError)
    val updatedOnCheckFlashUnit by rememberUpdatedState(onCheckFlashUnit)
    val updatedCameraFlashEnabled by rememberUpdatedState(cameraFlashEnabled)
    val updatedScanCaptureEnabled by rememberUpdatedState(scanCaptureEnabled)
    val updatedShowDetectedBarcodes by rememberUpdatedState(showDetectedBarcodes)

    // Only onCameraInitialized sets this, and nothing here resets it to false. Its change to true
    // is what triggers the flash-unit report below.
    var cameraInitialized by remember { mutableStateOf(false) }

    val preferredAspectRatioStrategy = getPreferredAspectRatioStrategy()
    val cameraController = rememberCameraController()

    val coroutineScope = rememberCoroutineScope()

    // ML Kit's detection work runs on this single background thread. The thread is shut down when
    // the composable is disposed.
    val barcodeScannerExecutor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(barcodeScannerExecutor) {
        onDispose { barcodeScannerExecutor.shutdown() }
    }
    // FORMAT_ALL_FORMATS means ML Kit does not filter by symbology. The client is closed in
    // onCameraDispose after the analyzer has been detached.
    val barcodeScanner = remember {
        val barcodeScannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
            .setExecutor(barcodeScannerExecutor)
            .build()
        BarcodeScanning.getClient(barcodeScannerOptions)
    }
    val analyzer = remember { UnaMlKitBarcodeScannerAnalyzer(context, barcodeScanner) }

    // Keyed on scanEnabled, so the analyzer flag is updated on each change while the camera and
    // scan job keep running.
    LaunchedEffect(scanEnabled) {
        analyzer.enabled = scanEnabled
    }

    // Does nothing until the camera is initialized. If cameraInfo is still null at that point, the
    // caller is told there is no flash unit (false).
    LaunchedEffect(cameraInitialized) {
        if (cameraInitialized) {
            updatedOnCheckFlashUnit(
                cameraController.cameraInfo?.hasFlashUnit() ?: false,
            )
        }
    }

    // Remembered outside ScanCapture so that scanJob, which fills it, and the overlay, which reads
    // its flow, share one instance.
    val barcodesCollector =
        remember { DetectedObjectCollector<UiDetectedBarcode>() }

    ScanCapture(
        modifier = modifier,
        enabled = scanCaptureEnabled,
        captureWidth = captureWidth,
        captureHeight = captureHeight,
    ) {
        // scanJob gets this through a getter, so each read sees the current LocalScanCapture
        // value.
        val scanCapture by rememberUpdatedState(LocalScanCapture.current)
        var previewView: PreviewView? by remember { mutableStateOf(null) }

        // Each resume launches a fresh scanJob in the composition's scope, and pause or disposal
        // cancels it. Scanning feedback therefore stops while the screen is not resumed.
        LifecycleResumeEffect(analyzer) {
            val job = coroutineScope.launch {
                scanJob(
                    analyzer = analyzer,
                    barcodesCollector = barcodesCollector,
                    soundManager = soundManager,
                    vibratorManager = vibratorManager,
                    updatedScanCaptureEnabled = { updatedScanCaptureEnabled },
                    updatedShowDetectedBarcodes = { updatedShowDetectedBarcodes },
                    scanCapture = { scanCapture },
                    detected = { updatedOnDetectedBarcodes },
                    error = { updatedError },
                )
            }

            onPauseOrDispose {
                job.cancel()
            }
        }

        // Relaunched each time the flag changes, turning the torch on or off to match.
        LaunchedEffect(updatedCameraFlashEnabled) {
            cameraController.enableTorch(updatedCameraFlashEnabled)
        }

        val cameraContentModifier = Modifier.fillMaxSize()

        // On dispose the analyzer is cleared before the scanner is closed, so no new frame reaches
        // a closed client. Camera errors are wrapped in ScanException.CameraScanException before
        // going to onError.
        CameraContent(
            modifier = cameraContentModifier,
            cameraController = cameraController,
            onCameraSetup = {
                cameraController.apply {
                    // Preview and analysis share preferredAspectRatioStrategy, so analysed frames
                    // have the same aspect ratio as what is shown.
                    this.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    this.previewResolutionSelector = ResolutionSelector.Builder()
                        .setAspectRatioStrategy(preferredAspectRatioStrategy)
                        .build()
                    // The analyzer callback is invoked on the main thread, while ML Kit's own work
                    // uses barcodeScannerExecutor.
                    this.setImageAnalysisAnalyzer(
                        ContextCompat.getMainExecutor(context),
                        analyzer,
                    )
                    // Frames that arrive while the analyzer is busy are dropped and only the
                    // newest one waits. This keeps results close to the live image instead of
                    // building a queue.
                    this.imageAnalysisBackpressureStrategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
                    this.imageAnalysisResolutionSelector = ResolutionSelector.Builder()
                        .setAspectRatioStrategy(preferredAspectRatioStrategy)
                        .build()
                    // Of CameraController's optional use cases only image analysis is enabled;
                    // still and video capture stay off.
                    this.setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
                }
            },
            onCameraInitialized = {
                cameraInitialized = true
            },
            onCameraStateChange = {
            },
            onCameraDispose = {
                cameraController.clearImageAnalysisAnalyzer()
                barcodeScanner.close()
            },
            onCameraError = { exception ->
                updatedError(ScanException.CameraScanException(null, exception))
            },
            onCameraPreviewCreated = { previewView = it },
        )

        // The list is empty until the collector first emits.
        val detectedBarcodes =
            barcodesCollector.objectsFlow.collectAsState(emptyList()).value

        // A new SnapshotStateList is built from the collected list on every recomposition.
        BarcodesDetectorOverlay(
            detectedBarcodes = detectedBarcodes.toMutableStateList(),
            modifier = Modifier.fillMaxSize(),
            enabled = updatedShowDetectedBarcodes,
        )

        // Stays null until the analyzer publishes a size, and the label below is empty while it is
        // null.
        val analyzeImageSize by analyzer.imageSizeFlow.collectAsState()

        // Resolution of the frames passed to the analyzer
        Box(modifier = Modifier.fillMaxSize()) {
            // For example, a 640 by 480 frame shows as "640x480". The bottom padding equals the
            // navigation bar inset, which keeps the label above that bar.
            Text(
                text = analyzeImageSize?.let { "${it.width}x${it.height}" }.orEmpty(),
                color = UnaTheme.colors.contentPrimary,
                style = UnaTheme.typography.labelSmall,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(horizontal = UnaTheme.dimens.offset.side)
                    .padding(
                        bottom = WindowInsets.navigationBars.asPaddingValues()
                            .calculateBottomPadding()
                    ),
            )
        }
    }
}

/**
 * Passes the list straight to DetectorOverlay at full size. enabled defaults to false, so the
 * overlay stays hidden unless the caller turns it on.
 */
@Composable
private fun BarcodesDetectorOverlay(
    detectedBarcodes: SnapshotStateList<UiDetectedObject<UiDetectedBarcode>>,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    DetectorOverlay(
        modifier = modifier.fillMaxSize(),
        detectedObjects = detectedBarcodes,
        enabled = enabled,
    )
}
