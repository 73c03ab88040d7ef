/*
 * Shows a barcode scanner screen that first asks for camera permission and then shows either a
 * lock screen or a live back-camera preview with barcode detection. Each detection result from the
 * camera use case goes through a filter against the scan frame. It is then handed to a dispatcher
 * on the composition's coroutine scope, and a collector that runs only while the screen is resumed
 * delivers the barcodes to the caller along with sound and vibration. Debug builds add top-bar
 * toggles for a bounding-box overlay, for turning the scan frame off, and for the flashlight. The
 * frame toggle also drives a shared container color that app-bar icon buttons read through
 * LocalContainerColor.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.LifecycleResumeEffect
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA
import kotlinx.coroutines.launch
import ru.x5.una.kmp.core.ui.camera.CameraControllerState
import ru.x5.una.kmp.core.ui.camera.CameraLens
import ru.x5.una.kmp.core.ui.camera.rememberCameraControllerState
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.BarcodeFormat
import ru.x5.una.kmp.core.ui.camera.usecase.barcode.DetectedBarcode
import ru.x5.una.kmp.core.ui.permissions.PermissionsLock
import ru.x5.una.kmp.core.ui.permissions.rememberPermissionsRequestState
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat
import ru.x5.una.kmp.features.scanner.common.presentation.sound.rememberScanSoundManager
import ru.x5.una.kmp.features.scanner.common.presentation.vibro.rememberScanVibratorManager
import ru.x5.una.kmp.features.scanner.presentation.camera.overlay.BarcodesDetectorOverlay
import ru.x5.una.kmp.features.scanner.presentation.camera.overlay.DetectedObjectCollector
import ru.x5.una.kmp.features.scanner.presentation.camera.overlay.UiDetectedObject
import ru.x5.una.kmp.features.scanner.presentation.components.ScanCapture
import ru.x5.una.kmp.features.scanner.presentation.components.ScanCaptureCutout
import ru.x5.una.kmp.features.scanner.presentation.components.ScanCapture as ScanCaptureView
import ru.x5.una.kmp.ui.components.appBar.UnaBottomAppBar
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.kmp.ui.components.appBar.UnaTopAppBar
import ru.x5.una.kmp.ui.components.scaffold.UnaScaffold
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.x24.ArrowLeft
import ru.x5.una.kmp.ui.icons.x24.FrameFullScreen
import ru.x5.una.kmp.ui.icons.x24.Lightbulb
import ru.x5.una.kmp.ui.icons.x24.MarkQrcode2
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.theme.color.transparent
import ru.x5.una.kmp.utils.platform.BuildType

/**
 * Primary scanner UI for Android and iOS.
 *
 * The simplest usage is:
 * - implement your own scanner top/bottom content areas
 * - provide a back button
 * - react to detected barcodes from [onDetectedBarcodes]
 *
 * Barcode detection runs automatically by using internal `BarcodeDetectionCameraUseCase`.
 * You can enable/disable scanning via [scannerEnabled].
 *
 *
 * @see ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
 */
@Suppress("LongParameterList", "UseComposableFunctionReturn")
@Composable
fun CameraScannerContent(
    /**
     * Area above the scan capture.
     *
     * The container shares the remaining height equally with [bottomAreaContent]
     * and clips its content.
     * Use it for hints, debug info, etc.
     */
    topAreaContent: @Composable BoxScope.() -> Unit,
    /**
     * Area below the scan capture.
     *
     * The container shares the remaining height equally with [topAreaContent]
     * and clips its content.
     */
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    /**
     * Content placed into the bottom bar.
     * Use [RowScope] scope if you need to arrange several actions.
     *
     * You can also use it to show UI about detected barcodes
     * (for example: "123 ITEMS DETECTED").
     */
    bottomBarContent: @Composable RowScope.() -> Unit,
    /**
     * Invoked when new barcodes are detected.
     * If there are multiple barcodes in one frame, the list can contain multiple items.
     * This method is used for scanned codes in capture frame;
     * while the capture frame is enabled, scanned codes outside the frame will be ignored.
     */
    onDetectedBarcodes: (List<UiBarcode>) -> Unit,
    /**
     * Invoked on detection/processing errors.
     */
    onError: (Throwable) -> Unit,
    /**
     * Invoked when user clicks the back/navigation icon.
     */
    onNavigationButtonClick: () -> Unit,
    /**
     * Called when user navigates to system settings from the permission lock screen.
     */
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
    /**
     * Enables or disables barcode detection.
     */
    scannerEnabled: Boolean = true,
    messageHost: @Composable () -> Unit = {},
    /**
     * Navigation (back) icon. Defaults to a button that calls [onNavigationButtonClick].
     */
    navigationIcon: @Composable () -> Unit = {
        IconButton(
            onClick = onNavigationButtonClick,
            colors = IconButtonDefaults.iconButtonColors(containerColor = LocalContainerColor.current),
        ) {
            // The default icon button reads LocalContainerColor, so inside ScannerContent its
            // background fades between transparent and the dark overlay as the scan frame is
            // toggled.
            UnaIcons.x24.ArrowLeft.Icon()
        }
    },
    /**
     * Optional screen title.
     */
    title: AnnotatedString? = null,
    /**
     * If true, scan capture is square; otherwise, it's a rectangle (based on [ScanCaptureCutout]).
     */
    isSquareCapture: Boolean = false,
    /**
     * Android barcode detection engine.
     */
    androidBarcodeDetectorType: AndroidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_DEFAULT,
    /**
     * iOS barcode detection engine.
     */
    iosBarcodeDetectorType: IOSBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
) {
    // Built from requiredPermissions, the same camera-only list the lock screen uses, so both ask
    // about the same permissions.
    val permissionsRequestState = rememberPermissionsRequestState(requiredPermissions)

    // Screen state machine: it starts in INIT, and the permission callbacks move it to SCANNER or
    // PERMISSION_LOCK.
    var contentType by remember {
        mutableStateOf(ScannerContentState.INIT)
    }

    // The effect is keyed on contentType, so it re-runs on every state change, but it requests
    // permissions only while the state is INIT.
    LaunchedEffect(contentType) {
        if (contentType == ScannerContentState.INIT) {
            permissionsRequestState.launchPermissionsRequest(
                onAllGranted = { contentType = ScannerContentState.SCANNER },
                onNotGranted = { contentType = ScannerContentState.PERMISSION_LOCK }
            )
        }
    }

    // The black background is all that is visible during INIT, before the permission result
    // arrives.
    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        when (contentType) {
            ScannerContentState.INIT -> {
                // wait for permissions (no-op)
            }

            ScannerContentState.SCANNER -> {
                ScannerContent(
                    modifier = Modifier.fillMaxSize(),
                    title = title,
                    messageHost = messageHost,
                    topAreaContent = topAreaContent,
                    bottomAreaContent = bottomAreaContent,
                    bottomBarContent = bottomBarContent,
                    navigationIcon = navigationIcon,
                    onDetectedBarcodes = onDetectedBarcodes,
                    onError = onError,
                    scannerEnabled = scannerEnabled,
                    isSquareCapture = isSquareCapture,
                    androidBarcodeDetectorType = androidBarcodeDetectorType,
                    iosBarcodeDetectorType = iosBarcodeDetectorType,
                )
            }

            // The back action on the lock screen reuses onNavigationButtonClick, so leaving works
            // the same from both states.
            ScannerContentState.PERMISSION_LOCK -> {
                PermissionLockContent(
                    modifier = Modifier.fillMaxSize(),
                    onSettingsClick = onSettingsClick,
                    onBackClick = onNavigationButtonClick,
                )
            }
        }
    }
}

/**
 * Wraps PermissionsLock with the shared camera permission list and an arrow-left back button that
 * calls onBackClick.
 */
@Composable
fun PermissionLockContent(
    modifier: Modifier = Modifier,
    onSettingsClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    PermissionsLock(
        requiredPermissions,
        onSettingsClick,
        modifier,
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
            ) {
                UnaIcons.x24.ArrowLeft.Icon()
            }
        }
    )
}

/**
 * Wires the camera, barcode detection, frame filtering, delivery and layout together; it is shown
 * only after camera permission is granted.
 */
@Composable
@Suppress("LongParameterList")
fun ScannerContent(
    modifier: Modifier = Modifier,
    title: AnnotatedString?,
    messageHost: @Composable () -> Unit,
    topAreaContent: @Composable BoxScope.() -> Unit,
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    bottomBarContent: @Composable RowScope.() -> Unit,
    navigationIcon: @Composable () -> Unit,
    onDetectedBarcodes: (List<UiBarcode>) -> Unit,
    onError: (Throwable) -> Unit,
    scannerEnabled: Boolean,
    isSquareCapture: Boolean,
    androidBarcodeDetectorType: AndroidBarcodeDetectorType,
    iosBarcodeDetectorType: IOSBarcodeDetectorType,
) {
    // The State object is kept alongside the delegated var so it can be handed to the collector,
    // which then reads the current frame flag instead of a value captured when collection started.
    val isScanCaptureEnabledState = remember { mutableStateOf(true) }
    var isScanCaptureEnabled by isScanCaptureEnabledState
    // Toggled only from the debug top-bar button; while false, the overlay collector receives
    // nothing.
    var showDetectedBarcodes by remember { mutableStateOf(false) }
    // Holds the frame geometry reported by ScanCaptureView; until the first report it has zero
    // size and zero bounds.
    var scanCapture by remember { mutableStateOf(ScanCapture(Size.Zero, Rect.Zero)) }

    val coroutineScope = rememberCoroutineScope()
    val scanSoundManager = rememberScanSoundManager()
    val scanVibratorManager = rememberScanVibratorManager()
    // Receives barcodes with bounding boxes for the debug overlay, which reads them back through
    // objectsFlow.
    val detectedObjectController = remember { DetectedObjectCollector<DetectedBarcode>() }
    // Separates the camera callback from delivery: the callback only dispatches, and a
    // lifecycle-scoped collector consumes the results.
    val detectionResultDispatcher = remember { DetectionResultDispatcher() }

    // This callback runs for each detection result. A failure goes to onError, and only a success
    // continues down the detection path.
    val barcodeDetectionUseCase = rememberUnaBarcodeDetectionUseCase(
        formats = BarcodeFormat.ALL_FORMATS,
        androidBarcodeDetectorType = androidBarcodeDetectorType,
        iosBarcodeDetectorType = iosBarcodeDetectorType,
    ) { detectionResult ->
        detectionResult.exceptionOrNull()?.let(onError)
        if (detectionResult.isSuccess) {
            val detectedBarcodes = detectionResult.getOrThrow()
            // The overlay is fed only while the debug toggle is on, and barcodes without a
            // bounding box are dropped because they cannot be drawn.
            if (showDetectedBarcodes) {
                // Show all barcodes to developers
                detectedObjectController.add(
                    detectedBarcodes.mapNotNull { barcode ->
                        barcode.boundingBox?.let { UiDetectedObject(it, barcode) }
                    },
                )
            }
            // With the frame enabled, only barcodes whose box lies strictly inside the frame
            // bounds pass, and a barcode with a null box is excluded. With the frame disabled,
            // every detected barcode passes, boxed or not.
            val barcodeInCaptureList = if (isScanCaptureEnabled) {
                // Purge barcodes outside the scan capture
                detectedBarcodes.filter { barcode ->
                    scanCapture.captureBounds.isBarcodeInCapture(barcode.boundingBox)
                }
            } else detectedBarcodes
            // Dispatch is launched on the composition's scope, so the detection callback does not
            // wait for delivery.
            coroutineScope.launch {
                detectionResultDispatcher.dispatch(barcodeInCaptureList)
            }
        }
    }
    // Uses the back lens with this one detection use case.
    val cameraControllerState = rememberCameraControllerState(
        lens = CameraLens.BACK,
        useCases = listOf(barcodeDetectionUseCase),
    )
    // Runs once on entry and again whenever scannerEnabled changes, pushing the flag into the use
    // case.
    LaunchedEffect(scannerEnabled) {
        barcodeDetectionUseCase.enabled = scannerEnabled
    }

    // The effect is keyed on the remembered dispatcher, so it is not restarted by recomposition.
    // Collection starts on resume and is cancelled on pause or dispose, so no barcodes are
    // delivered while the screen is in the background. The onDetectedBarcodes lambda is captured
    // when collection starts, and a new lambda takes effect only after the next resume.
    LifecycleResumeEffect(detectionResultDispatcher) {
        val job = coroutineScope.launch {
            detectionResultDispatcher.collectDetectedBarcodes(
                scanSoundManager,
                scanVibratorManager,
                onDetectedBarcodes,
                isScanCaptureEnabledState,
            )
        }
        onPauseOrDispose {
            job.cancel()
        }
    }

    // Animates toward transparent while the frame is on and toward the dark overlay while it is
    // off, using a default tween.
    val containerColor by animateColorAsState(
        targetValue = if (isScanCaptureEnabled) {
            UnaTheme.colors.transparent
        } else {
            UnaTheme.colors.blackOverlay64
        },
        animationSpec = tween()
    )

    // Provides the animated color to every icon button below it that reads LocalContainerColor,
    // both in the top bar and in the default navigation icon.
    CompositionLocalProvider(
        LocalContainerColor provides containerColor
    ) {
        // Both the scaffold and its bottom bar are transparent, so the camera preview stays
        // visible behind the bars.
        UnaScaffold(
            modifier = modifier,
            topBar = {
                TopBar(
                    title = title,
                    scanCaptureEnabled = isScanCaptureEnabled,
                    showDetectedBarcodes = showDetectedBarcodes,
                    cameraControllerState = cameraControllerState,
                    navigationIcon = navigationIcon,
                    onScanCaptureEnabledClick = { isScanCaptureEnabled = !isScanCaptureEnabled },
                    onShowDetectedBarcodesClick = { showDetectedBarcodes = !showDetectedBarcodes },
                )
            },
            bottomBar = {
                UnaBottomAppBar(
                    containerColor = UnaTheme.colors.transparent,
                    content = bottomBarContent,
                )
            },
            snackbarHost = messageHost,
            containerColor = UnaTheme.colors.transparent,
        ) { contentPadding ->
            val cutout = remember(isSquareCapture) {
                // The cutout is remembered per isSquareCapture, so the shape stays the same object
                // across recompositions.
                if (isSquareCapture) ScanCaptureCutout.Square else ScanCaptureCutout.Rectangle
            }
            // Reports frame geometry through onScanCaptureChange into scanCapture, which the
            // detection filter reads on each result.
            ScanCaptureView(
                enabled = isScanCaptureEnabled,
                cutout = cutout,
                onScanCaptureChange = { scanCapture = it },
            ) {
                cameraControllerState.Preview(Modifier.fillMaxSize())
            }
            // Starts as an empty list and updates as the collector emits new objects.
            val uiDetectedBarcodes by detectedObjectController.objectsFlow
                .collectAsState(initial = emptyList())
            // Drawn over the full preview, and shown only while the debug toggle is on.
            BarcodesDetectorOverlay(
                uiDetectedBarcodes.toMutableStateList(),
                modifier = Modifier.fillMaxSize(),
                enabled = showDetectedBarcodes,
            )
            // Splits the padded height into two weighted areas around a spacer as tall as the
            // cutout. For example, with 800 dp of padded height and a 300 dp cutout, the top and
            // bottom areas get 250 dp each.
            Column(
                modifier = Modifier.padding(contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clipToBounds(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    topAreaContent()
                }

                // This spacer must match the cutout height so that the top and bottom areas line
                // up with the visible frame.
                Spacer(modifier = Modifier.height(cutout.height))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clipToBounds(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    bottomAreaContent()
                }
            }
        }
    }
}

/**
 * Top app bar with a transparent background and the caller's title and navigation icon; debug-only
 * actions toggle the overlay, the frame and the flashlight.
 */
@Composable
@Suppress("LongParameterList")
private fun TopBar(
    title: AnnotatedString?,
    scanCaptureEnabled: Boolean,
    showDetectedBarcodes: Boolean,
    cameraControllerState: CameraControllerState,
    navigationIcon: @Composable () -> Unit,
    onScanCaptureEnabledClick: () -> Unit,
    onShowDetectedBarcodesClick: () -> Unit,
) {
    // Local to the top bar and initially false; it only tracks what this bar last sent to the
    // camera.
    var isFlashlightEnabled by remember { mutableStateOf(false) }
    UnaTopAppBar(
        title = title,
        navigationIcon = navigationIcon,
        actions = {
            if (BuildType.DEBUG) {
                // All action buttons, including the flashlight, are shown only in debug builds.
                IconButton(
                    onClick = onShowDetectedBarcodesClick,
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = LocalContainerColor.current,
                    ),
                ) {
                    // The accent tint marks the overlay as on.
                    UnaIcons.x24.MarkQrcode2.Icon(tint = if (showDetectedBarcodes) UnaTheme.colors.accent else UnaTheme.colors.contentPrimary
                    )
                }
                IconButton(
                    onClick = onScanCaptureEnabledClick,
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = LocalContainerColor.current,
                    ),
                ) {
                    // The accent tint marks the scan frame as on.
                    UnaIcons.x24.FrameFullScreen.Icon(tint = if (scanCaptureEnabled) UnaTheme.colors.accent else UnaTheme.colors.contentPrimary
                    )
                }
                // The flashlight button is shown only when the camera controller reports that a
                // flashlight is available.
                if (cameraControllerState.isFlashlightAvailable) {
                    // Flips the local flag first and then sends the new value to the camera, so
                    // the icon tint and the request stay in step.
                    IconButton(
                        onClick = {
                            isFlashlightEnabled = !isFlashlightEnabled
                            cameraControllerState.setFlashlightEnabled(isFlashlightEnabled)
                        },
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = LocalContainerColor.current,
                        ),
                    ) {
                        UnaIcons.x24.Lightbulb.Icon(tint = if (isFlashlightEnabled) UnaTheme.colors.accent else UnaTheme.colors.contentPrimary
                        )
                    }
                }
            }
        },
        colors = UnaTopAppBarDefaults.unaTopAppBarColors().copy(
            containerColor = UnaTheme.colors.transparent,
            titleContentColor = UnaTheme.colors.contentPrimary
        ),
    )
}

/**
 * Checks if [barcodeRect] lies strictly inside this capture rectangle (see [ScanCaptureCutout]).
 * Returns false if either rectangle is missing.
 */
fun Rect?.isBarcodeInCapture(barcodeRect: Rect?): Boolean {
    // The check uses strict inequalities on all four sides, so a barcode touching an edge is
    // rejected. For example, with capture (0,0)-(100,100), the box (10,10)-(90,90) passes, but
    // (0,10)-(50,50) fails because its left edge equals the capture's left edge.
    return this != null &&
            barcodeRect != null &&
            left < barcodeRect.left && top < barcodeRect.top &&
            right > barcodeRect.right && bottom > barcodeRect.bottom
}

/**
 * Maps each detector format one-to-one onto the UI format of the same name. The when has no else
 * branch, so the compiler requires a case for every BarcodeFormat value.
 */
internal fun BarcodeFormat.toUiBarcodeFormat(): UiBarcodeFormat =
    when (this) {
        BarcodeFormat.AZTEC -> UiBarcodeFormat.AZTEC
        BarcodeFormat.CODABAR -> UiBarcodeFormat.CODABAR
        BarcodeFormat.CODE_39 -> UiBarcodeFormat.CODE_39
        BarcodeFormat.CODE_93 -> UiBarcodeFormat.CODE_93
        BarcodeFormat.CODE_128 -> UiBarcodeFormat.CODE_128
        BarcodeFormat.DATA_MATRIX -> UiBarcodeFormat.DATA_MATRIX
        BarcodeFormat.EAN_GS1_128 -> UiBarcodeFormat.EAN_GS1_128
        BarcodeFormat.EAN_8 -> UiBarcodeFormat.EAN_8
        BarcodeFormat.EAN_13 -> UiBarcodeFormat.EAN_13
        BarcodeFormat.ITF -> UiBarcodeFormat.ITF
        BarcodeFormat.PDF417 -> UiBarcodeFormat.PDF417
        BarcodeFormat.QR_CODE -> UiBarcodeFormat.QR_CODE
        BarcodeFormat.UPC_E -> UiBarcodeFormat.UPC_E
        BarcodeFormat.UPC_A -> UiBarcodeFormat.UPC_A
    }

/**
 * Camera is the only permission, and both the request and the lock screen use it.
 */
private val requiredPermissions = listOf(Permission.CAMERA)

// Container color of the app bar icon buttons; follows the scan capture state.
val LocalContainerColor = compositionLocalOf<Color> { Color.Transparent }
