/*
 * Builds a Compose barcode-scanner screen that asks for camera permission first and then shows
 * either a permission lock or the scanner. CameraScannerContent keeps a three-state contentType
 * that starts at INIT. A LaunchedEffect keyed on it sends the permission request only while it is
 * INIT, and the grant or deny callback moves it to SCANNER or PERMISSION_LOCK, which the when
 * block then draws. TopBar draws toggle buttons for detected barcodes, capture mode and, when the
 * camera reports a back flashlight, the torch. Small helpers test whether a barcode rect lies
 * strictly inside a capture rect and map camera barcode formats to UI formats.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CropFree
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.features.camera.presentation.CameraControllerState
import ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode.BarcodeFormat
import ru.x5.dalnetra.aura.common.features.permissions.presentation.PermissionsLock
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.ScannerContentState.INIT
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.ScannerContentState.PERMISSION_LOCK
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.ScannerContentState.SCANNER
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerIconButton
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState

/**
 * The same list is requested in CameraScannerContent and passed to PermissionsLock, so the lock
 * screen covers exactly what was asked for.
 */
private val requiredPermissions = listOf(
    Permissions.CAMERA
)

/**
 * Decides between permission lock and scanner, and passes the remaining slots and callbacks
 * straight to ScannerContent. The default navigationIcon reads LocalContainerColor when it is
 * composed, so its background follows whatever value is provided at that point and is transparent
 * otherwise. Passing null for a detector type gives the same result as the default.
 */
@Composable
public fun CameraScannerContent(
    topAreaContent: @Composable BoxScope.() -> Unit = {},
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    bottomBarContent: @Composable RowScope.() -> Unit,
    onDetectedBarcodes: (List<UiBarcode>) -> Unit,
    onError: (Throwable) -> Unit,
    onNavigationButtonClick: () -> Unit,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
    scannerEnabled: Boolean = true,
    messageHost: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {
        HaloIconButton(
            modifier = Modifier.testTag("ScannerComponent_CloseButton"),
            colors = IconButtonDefaults.iconButtonColors(containerColor = LocalContainerColor.current),
            onClick = onNavigationButtonClick
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    },
    topBarActionsContent: (@Composable RowScope.() -> Unit)? = null,
    title: AnnotatedString? = null,
    isSquareCapture: Boolean = false,
    androidBarcodeDetectorType: AndroidBarcodeDetectorType? = AndroidBarcodeDetectorType.ML_KIT_DEFAULT,
    iosBarcodeDetectorType: IOSBarcodeDetectorType? = IOSBarcodeDetectorType.AV_FOUNDATION
) {
    // Remembered per composition for the fixed camera list; its callbacks below are the only place
    // contentType leaves INIT.
    val permissionsController = rememberPermissionsRequestState(requiredPermissions)
    // Held with remember, not rememberSaveable, so it survives recomposition but returns to INIT
    // and asks again if the composition is recreated.
    var contentType by remember { mutableStateOf(INIT) }
    // Ask for the camera permission once, then show either the scanner or the permission lock
    LaunchedEffect(contentType) {
        // The effect restarts each time contentType changes, so this check stops a second request
        // once the state is SCANNER or PERMISSION_LOCK.
        if (contentType == INIT) {
            permissionsController.launchPermissionsRequest(
                onAllGranted = { contentType = SCANNER },
                onNotGranted = { contentType = PERMISSION_LOCK }
            )
        }
    }

    // The black background fills the area while INIT draws nothing and sits behind the camera
    // content.
    Box(
        modifier = modifier.background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        when (contentType) {
            // Nothing is shown until the permission callback sets a result.
            INIT -> Unit
            PERMISSION_LOCK -> PermissionLockContent(
                modifier = Modifier.fillMaxSize(),
                onSettingsClick = onSettingsClick,
                onBackClick = onNavigationButtonClick
            )

            // Null detector types are replaced here, so ScannerContent always receives a non-null
            // value.
            SCANNER -> ScannerContent(
                modifier = Modifier.fillMaxSize(),
                title = title,
                messageHost = messageHost,
                topAreaContent = topAreaContent,
                bottomAreaContent = bottomAreaContent,
                bottomBarContent = bottomBarContent,
                navigationIcon = navigationIcon,
                topBarActionsContent = topBarActionsContent,
                onDetectedBarcodes = onDetectedBarcodes,
                onError = onError,
                scannerEnabled = scannerEnabled,
                isSquareCapture = isSquareCapture,
                androidBarcodeDetectorType = androidBarcodeDetectorType ?: AndroidBarcodeDetectorType.ML_KIT_DEFAULT,
                iosBarcodeDetectorType = iosBarcodeDetectorType ?: IOSBarcodeDetectorType.AV_FOUNDATION
            )
        }
    }
}

/**
 * Shows PermissionsLock for requiredPermissions and places a close button in its slot that calls
 * onBackClick.
 */
@Composable
public fun PermissionLockContent(
    modifier: Modifier = Modifier,
    onSettingsClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    PermissionsLock(
        permissions = requiredPermissions,
        onSettingsClick = onSettingsClick,
        modifier = modifier
    ) {
        HaloIconButton(
            modifier = Modifier.testTag("PermissionLockContent_BackButton"),
            onClick = onBackClick
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Holds no state of its own: the toggles show checked values given by the caller and report clicks
 * through callbacks. Only the torch reads and changes cameraControllerState directly.
 */
@Composable
public fun TopBar(
    title: AnnotatedString?,
    scanCaptureEnabled: Boolean,
    showDetectedBarcodes: Boolean,
    cameraControllerState: CameraControllerState,
    navigationIcon: @Composable () -> Unit,
    topBarActionsContent: (@Composable RowScope.() -> Unit)?,
    onScanCaptureEnabledClick: () -> Unit,
    onShowDetectedBarcodesClick: () -> Unit
) {
    // Starts from the default app bar colors and only makes the container transparent and the
    // navigation icon onPrimary, so the camera stays visible behind the bar.
    val topBarColors = TopAppBarDefaults.topAppBarColors().copy(
        containerColor = HaloTheme.colors.transparent,
        navigationIconContentColor = HaloTheme.colors.onPrimary
    )
    TopAppBar(
        title = {
            if (title != null) {
                Text(
                    text = title,
                    color = HaloTheme.colors.onPrimary
                )
            }
        },
        navigationIcon = navigationIcon,
        actions = {
            ScannerIconButton(
                onClick = onShowDetectedBarcodesClick,
                modifier = Modifier.testTag("TopBar_DetectedBarcodesToggle"),
                checked = showDetectedBarcodes
            ) {
                Icon(imageVector = Icons.Default.Visibility, contentDescription = null)
            }
            ScannerIconButton(
                onClick = onScanCaptureEnabledClick,
                modifier = Modifier.testTag("TopBar_CaptureModeToggle"),
                checked = scanCaptureEnabled
            ) {
                Icon(imageVector = Icons.Default.CropFree, contentDescription = null)
            }
            if (cameraControllerState.isBackLensFlashlightAvailable.value) {
                // Keyed on the controller, so the same click lambda is reused across
                // recompositions and rebuilt only when a different controller is passed.
                val toggleTorch = remember(cameraControllerState) {
                    {
                        cameraControllerState.toggleBackLensFlashlightTorchEnabled()
                    }
                }
                ScannerIconButton(
                    onClick = toggleTorch,
                    modifier = Modifier.testTag("TopBar_TorchToggle"),
                    checked = cameraControllerState.isBackLensTorchEnabled.value
                ) {
                    Icon(imageVector = Icons.Default.FlashOn, contentDescription = null)
                }
            }
            topBarActionsContent?.invoke(this)
        },
        colors = topBarColors
    )
}

/**
 * Null on either side gives false. The comparisons are strict, so an edge shared with the capture
 * rect counts as outside. Example: capture (0, 0, 100, 100) and barcode (0, 10, 50, 50) give 0 <
 * 0, which is false, so the result is false. Barcode (1, 10, 50, 50) gives true.
 */
public fun Rect?.isBarcodeInCapture(barcodeRect: Rect?): Boolean =
    this != null &&
        barcodeRect != null &&
        left < barcodeRect.left &&
        top < barcodeRect.top &&
        right > barcodeRect.right &&
        bottom > barcodeRect.bottom

/**
 * Maps each camera format to the UI constant of the same name. The when has no else branch, so a
 * new BarcodeFormat value needs a new branch here before this compiles.
 */
public fun BarcodeFormat.toUiBarcodeFormat(): UiBarcodeFormat {
    return when (this) {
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
}

/**
 * Defaults to transparent when nothing provides a value. The default close button in
 * CameraScannerContent uses it as its container color.
 */
public val LocalContainerColor: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Transparent }
