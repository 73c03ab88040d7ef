/*
 * Shows a full-screen camera barcode scanner behind a camera-permission gate, with caller-supplied
 * slots arranged around a scan frame. CameraScannerContent requests the CAMERA permission once
 * when it first composes, then shows either a permission lock screen or Content. Content owns the
 * toggle states for the frame, the detected-code overlay and the flash, and passes them to
 * ScannerContent. It also provides a container colour that ActionsRow's buttons read. Detected
 * barcodes reach the caller only while scannerEnabled is true.
 */
package ru.x5.una.features.scan.camera

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.x5.una.features.permission.PermissionFullScreenLock
import ru.x5.mrm.composeUiComponents.permission.rememberPermissionRequestState
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.ui.components.appBar.UnaBottomAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBar
import ru.x5.una.ui.components.appBar.UnaTopAppBarDefaults
import ru.x5.una.ui.components.scaffold.UnaScaffold
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.transparent
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.color.LocalContainerColor

/**
 * Общий основной контент камеры.
 * topAreaContent и bottomAreaContent - отдельные слоты под произвольный контент с возможностью позиционирования
 *
 * @param topAreaContent Бокс с контентом над рамкой для сканируемого кода
 * @param bottomAreaContent бокс с контентом (например loader) под рамкой
 * @param bottomBarContent ряд с BottomBarom
 * @param onDetectedBarcodes лямбда для получения результата распознавания кодов
 * @param onError Callback для отлова ошибок
 * @param onNavigationButtonClick callback на нажатие кнопки навигации
 * @param onSettingsClick callback для открытия менеджера настроек приложения (например на случай если пользователь отказал в камере)
 * @param modifier модификатор для боксика
 * @param scannerEnabled признак что можно сканировать (деактивировать во время обработки функции onDetectedBarcodes)
 * @param messageHost слот для сообщений (например ошибки)
 * @param navigationIcon навигация в случае если она нужна
 * @param title тайтл на TopAppBar
 * @param isSquareCapture соотношение сторон сканируемого кода
 */
@Composable
@Deprecated("Use kmp dependency instead: ru.x5.una.kmp.scanner.presentation.camera")
@Suppress("FunctionName")
fun CameraScannerContent(
    topAreaContent: @Composable BoxScope.() -> Unit,
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    bottomBarContent: @Composable RowScope.() -> Unit,
    onDetectedBarcodes: (List<UiDetectedBarcode>) -> Unit,
    onError: (Throwable) -> Unit,
    onNavigationButtonClick: () -> Unit,
    onSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
    scannerEnabled: Boolean = true,
    messageHost: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {
        IconButton(
            onClick = onNavigationButtonClick
        ) {
            UnaTheme.icons.x24.cross.Icon(
                contentDescription = null,
                tint = UnaTheme.colors.contentPrimary
            )
        }
    },
    title: AnnotatedString? = null,
    isSquareCapture: Boolean = false,
) {
    // The black background fills the whole area while the permission result is pending and behind
    // any transparent parts of the scanner UI.
    Box(
        modifier = modifier
            .background(color = Color.Black)
    ) {
        // The state is held with remember, not rememberSaveable, so leaving and re-entering
        // composition starts again from INIT and repeats the permission request.
        val contentType = remember { mutableStateOf(CameraScannerContentType.INIT) }
        val permissions = rememberPermissionRequestState(listOf(Manifest.permission.CAMERA))
        // Keyed on the state value, so the effect restarts after each transition. It only acts in
        // INIT, so the request runs once per composition lifetime and not again after moving to
        // PERMISSION_LOCK or SCANNER.
        LaunchedEffect(contentType.value) {
            if (contentType.value == CameraScannerContentType.INIT) {
                // первый колбэк - доступ не выдан, второй - доступ выдан
                permissions.requestPermissions(
                    { contentType.value = CameraScannerContentType.PERMISSION_LOCK },
                    { contentType.value = CameraScannerContentType.SCANNER },
                )
            }
        }

        when (contentType.value) {
            // Nothing is drawn while waiting for the permission result; only the black background
            // is visible.
            CameraScannerContentType.INIT -> {

            }

            CameraScannerContentType.PERMISSION_LOCK -> {
                // Back on the lock screen goes through the same callback as the navigation button,
                // and settings lets the user grant the camera after a denial.
                PermissionFullScreenLock(
                    modifier = Modifier.fillMaxSize(),
                    permissions = listOf(Manifest.permission.CAMERA),
                    onBackClick = onNavigationButtonClick,
                    onSettingsClick = onSettingsClick,
                )
            }

            CameraScannerContentType.SCANNER -> {
                // Only this branch starts the camera UI, so the scanner is composed only after the
                // grant callback has fired.
                Content(
                    modifier = Modifier.fillMaxSize(),
                    topAreaContent = topAreaContent,
                    bottomAreaContent = bottomAreaContent,
                    bottomBarContent = bottomBarContent,
                    onDetectedBarcodes = onDetectedBarcodes,
                    onError = onError,
                    scannerEnabled = scannerEnabled,
                    messageHost = messageHost,
                    navigationIcon = navigationIcon,
                    title = title,
                    isSquareCapture = isSquareCapture
                )
            }
        }
    }
}

/**
 * Stacks the camera preview under a transparent scaffold and keeps the local UI state for frame
 * visibility, the debug overlay and the flash.
 */
@Composable
private fun Content(
    topAreaContent: @Composable BoxScope.() -> Unit,
    bottomAreaContent: @Composable BoxScope.() -> Unit,
    bottomBarContent: @Composable RowScope.() -> Unit,
    onDetectedBarcodes: (List<UiDetectedBarcode>) -> Unit,
    onError: (Throwable) -> Unit,
    modifier: Modifier = Modifier,
    scannerEnabled: Boolean = true,
    messageHost: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {
        IconButton(
            onClick = {}
        ) {
            UnaTheme.icons.x24.cross.Icon(
                contentDescription = null,
                tint = UnaTheme.colors.contentPrimary
            )
        }
    },
    title: AnnotatedString? = null,
    isSquareCapture: Boolean = false,
) {
    // The square mode uses one dimension for both sides. Otherwise separate rectangle width and
    // height tokens are used, and the frame height also sizes the Spacer below.
    val scanCaptureWidth = if (isSquareCapture) {
        UnaTheme.dimens.size.scanCaptureSquare
    } else {
        UnaTheme.dimens.size.scanCaptureRectangleWidth
    }

    val scanCaptureHeight = if (isSquareCapture) {
        UnaTheme.dimens.size.scanCaptureSquare
    } else {
        UnaTheme.dimens.size.scanCaptureRectangleHeight
    }

    // The lambda given to ScannerContent always calls the newest onDetectedBarcodes, even if the
    // scanner kept an older lambda instance from an earlier composition.
    val onDetectedBarcodesUpdated = rememberUpdatedState(onDetectedBarcodes)

    // When true, the scan frame is shown and the container colour is transparent. When false,
    // buttons get the 64 overlay tint instead.
    val scanCaptureEnabled = remember { mutableStateOf(true) }
    val showDetectedBarcodes = remember { mutableStateOf(false) }
    // Starts false, so the flash button stays hidden until ScannerContent reports a flash unit
    // through onCheckFlashUnit.
    val hasFlashUnit = remember { mutableStateOf(false) }
    val flashEnabled = remember { mutableStateOf(false) }

    // Any child that reads LocalContainerColor, including the ActionsRow buttons, gets transparent
    // while the frame is on and the dark overlay while it is off.
    CompositionLocalProvider(
        LocalContainerColor provides if (scanCaptureEnabled.value) {
            UnaTheme.colors.transparent
        } else {
            UnaTheme.colors.blackOverlay64
        }
    ) {
        Box(
            modifier = modifier
        ) {
            // As the first child of the Box it is drawn beneath the scaffold, so the preview shows
            // through every transparent layer above it.
            ScannerContent(
                modifier = Modifier.fillMaxSize(),
                scanEnabled = scannerEnabled,
                scanCaptureEnabled = scanCaptureEnabled.value,
                showDetectedBarcodes = showDetectedBarcodes.value,
                cameraFlashEnabled = flashEnabled.value,
                onDetectedBarcodes = { detectedBarcodes ->
                    if (scannerEnabled) {
                        // The scannerEnabled check uses the value from the latest composition, so
                        // results arriving while the caller has disabled scanning are dropped, not
                        // queued.
                        onDetectedBarcodesUpdated.value.invoke(detectedBarcodes)
                    }
                },
                onError = onError,
                captureWidth = scanCaptureWidth,
                captureHeight = scanCaptureHeight,
                onCheckFlashUnit = { flashUnitAvailable ->
                    hasFlashUnit.value = flashUnitAvailable
                    flashEnabled.value = false
                }
            )
            // The top bar, bottom bar and container all use transparent colours, so the scaffold
            // only places controls over the live preview.
            UnaScaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    UnaTopAppBar(
                        title = title,
                        navigationIcon = navigationIcon,
                        actions = {
                            val scanCaptureEnabledValue = scanCaptureEnabled.value
                            val showDetectedBarcodesValue = showDetectedBarcodes.value
                            val hasFlashUnitValue = hasFlashUnit.value
                            val flashEnabledValue = flashEnabled.value
                            val onShowBarcodesButtonClick = remember {
                                {
                                    // These lambdas are remembered without keys. That is enough
                                    // because they touch only MutableState objects that were
                                    // themselves remembered once in Content.
                                    showDetectedBarcodes.value = !showDetectedBarcodes.value
                                }
                            }
                            val onShowCaptureButtonClick = remember {
                                {
                                    scanCaptureEnabled.value = !scanCaptureEnabled.value
                                }
                            }
                            val onFlashButtonClick = remember {
                                {
                                    flashEnabled.value = !flashEnabled.value
                                }
                            }
                            ActionsRow(
                                scanCaptureEnabled = scanCaptureEnabledValue,
                                showDetectedBarcodes = showDetectedBarcodesValue,
                                hasFlashUnit = hasFlashUnitValue,
                                flashEnabled = flashEnabledValue,
                                onShowBarcodesButtonClick = onShowBarcodesButtonClick,
                                onShowCaptureButtonClick = onShowCaptureButtonClick,
                                onFlashButtonClick = onFlashButtonClick,
                            )
                        },
                        colors = UnaTopAppBarDefaults.unaTopAppBarColors().copy(
                            containerColor = UnaTheme.colors.transparent,
                        ),
                    )
                },
                bottomBar = {
                    UnaBottomAppBar(
                        containerColor = UnaTheme.colors.transparent,
                        dividerColor = UnaTheme.colors.transparent,
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        // The bottom bar has zero padding and transparent container and divider
                        // colours, so the caller's row controls its own spacing.
                        bottomBarContent()
                    }
                },
                snackbarHost = messageHost,
                containerColor = UnaTheme.colors.transparent,
                content = { paddingValues ->
                    // рамка сканирования - промежуток высотой scanCaptureHeight между верхним и нижним слотами
                    Column(
                        modifier = Modifier
                            .padding(
                                paddingValues = paddingValues,
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        // The two weight(1f) boxes split the height left after the Spacer equally,
                        // which centres the frame vertically. Example: an 800dp padded area with a
                        // 200dp frame gives 300dp to each box. clipToBounds keeps slot content
                        // from drawing into the frame gap.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .clipToBounds()
                        ) {
                            topAreaContent()
                        }

                        // This gap reserves the frame height. The frame itself is drawn by
                        // ScannerContent from captureWidth and captureHeight, so both must use the
                        // same dimension.
                        Spacer(modifier = Modifier.height(scanCaptureHeight))

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .clipToBounds()
                        ) {
                            bottomAreaContent()
                        }
                    }
                },
            )
        }
    }
}

/**
 * Draws the top bar toggles. Each button's container colour comes from LocalContainerColor, and
 * its icon is tinted accent while its option is active.
 */
@Composable
private fun ActionsRow(
    scanCaptureEnabled: Boolean,
    showDetectedBarcodes: Boolean,
    hasFlashUnit: Boolean,
    flashEnabled: Boolean,
    onShowBarcodesButtonClick: () -> Unit,
    onShowCaptureButtonClick: () -> Unit,
    onFlashButtonClick: () -> Unit,
) {
    // Every button, including the flash toggle, is emitted only when BuildConfig.DEBUG is true. In
    // other builds the actions slot is empty.
    if (BuildConfig.DEBUG) {
        IconButton(
            onClick = onShowBarcodesButtonClick,
            colors = IconButtonDefaults.iconButtonColors().copy(
                containerColor = LocalContainerColor.current,
            )
        ) {
            // The highlighted tint shows that ScannerContent is drawing the detected-barcode
            // overlay.
            UnaTheme.icons.x24.qrCode.Icon(
                contentDescription = null,
                tint = if (showDetectedBarcodes) {
                    UnaTheme.colors.accent
                } else {
                    UnaTheme.colors.contentPrimary
                }
            )
        }

        IconButton(
            onClick = onShowCaptureButtonClick,
            colors = IconButtonDefaults.iconButtonColors().copy(
                containerColor = LocalContainerColor.current,
            )
        ) {
            // Toggling this switches the scan frame and also the shared container colour, so all
            // three buttons change background together.
            UnaTheme.icons.x24.fullScreen.Icon(
                contentDescription = null,
                tint = if (scanCaptureEnabled) {
                    UnaTheme.colors.accent
                } else {
                    UnaTheme.colors.contentPrimary
                }
            )
        }

        // The button appears only after ScannerContent has reported a flash unit. Each new report
        // also turns the flash off, so a stale on state is not carried over.
        if (hasFlashUnit) {
            IconButton(
                onClick = onFlashButtonClick,
                colors = IconButtonDefaults.iconButtonColors().copy(
                    containerColor = LocalContainerColor.current,
                )
            ) {
                // Accent means the flash is requested on through cameraFlashEnabled.
                UnaTheme.icons.x24.lightBulb.Icon(
                    contentDescription = null,
                    tint = if (flashEnabled) {
                        UnaTheme.colors.accent
                    } else {
                        UnaTheme.colors.contentPrimary
                    }
                )
            }
        }
    }
}
