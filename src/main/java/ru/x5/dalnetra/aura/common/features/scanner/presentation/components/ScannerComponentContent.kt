/*
 * Draws the barcode scanner screen. It picks a hardware-scanner layout or a camera layout
 * depending on the injected device, and fills both with the same top area, scanned counter and
 * action bar built from the component's settings. User actions reach the component only as posted
 * intents. Component effects are handed to handleScannerEffect together with a camera-permission
 * request state and the flag that slides in the scan-limit panel. The manual-entry bottom sheet is
 * drawn whenever the component's sheet slot holds a child.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent.Intent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__complete
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__manual_enter
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__scan
import ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources.features_scanner__scanned
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Numpad
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState

/**
 * Declared at top level so every composition passes the same list instance to
 * rememberPermissionsRequestState.
 */
private val requiredPermissions = listOf(Permissions.CAMERA)

/**
 * Представление компонента сканера штрихкодов, которое зависит от типа устройства. При помощи
 * функции [isTerminalDevice] определяется тип устройства и в зависимоти от него отображается
 * либо [HardwareScannerContent], для сканирования при помощи аппаратного сканера,
 * либо [CameraScannerContent], для сканирования при помощи камеры.
 *
 * @param component Компонент сканера.
 * @param modifier [Modifier] для размещения [ScannerContent].
 */
@Deprecated(message = "")
@Suppress("FunctionName")
@Composable
fun ScannerContent(component: ScannerComponent, modifier: Modifier = Modifier) =
    BaseScreenComponentContent(component) {
        // Reading through the delegate makes this content recompose when the counter or
        // scanner-enabled flag changes.
        val state by uiState
        // Both the MutableState object and its delegated value are kept. The object goes to
        // handleScannerEffect, and the value drives the limit panel's visibility. remember keeps
        // it across recompositions, starting hidden.
        val showLimitPanelState = remember { mutableStateOf(false) }
        val showLimitPanel by showLimitPanelState
        // The device is resolved through Koin and is checked again on every recomposition of this
        // block.
        val auraDevice: AuraDevice = koinInject()

        HaloTheme(true) {
            Box(modifier = modifier) {
                // On a terminal the hardware layout is used, and it gets no detection, error or
                // scanner-enabled inputs from here. On any other device the camera layout takes
                // all of them.
                when (auraDevice.isTerminalDevice()) {
                    true -> {
                        // Callbacks are wrapped in remember(component) so the same lambda instance
                        // is passed until the component itself changes.
                        HardwareScannerContent(
                            modifier = Modifier.fillMaxSize().testTag("ScannerContent_HardwareScanner"),
                            messageHost = snackbar,
                            title = component.settings.title,
                            topAreaContent = {
                                TopAreaContent(component.settings.topAreaTitle, component.settings.topAreaDescription)
                            },
                            bottomAreaContent = {
                                BottomAreaContent(
                                    isMultiScan = component.settings.isMultiScan,
                                    scannedCount = state.scannedBarcodesCount,
                                )
                            },
                            bottomBarContent = {
                                BottomBarContent(
                                    isMultiScan = component.settings.isMultiScan,
                                    enableManualEnter = component.settings.isManualEnterEnabled,
                                    manualEnterButtonText = component.settings.manualEnterButtonText,
                                    onManualEnterClick = remember(component) {
                                        { component.postIntent(Intent.ManualEnterClick) }
                                    },
                                    onCompleteClick = remember(component) {
                                        { component.postIntent(Intent.CompleteClick) }
                                    },
                                )
                            },
                            onNavigationButtonClick = remember(component) { { component.postIntent(Intent.BackClick) } },
                        )
                    }

                    // The camera path converts the plain title to an AnnotatedString, and a null
                    // title stays null. Detected barcodes and errors come back as BarcodesDetected
                    // and ScanError intents.
                    false -> {
                        CameraScannerContent(
                            modifier = Modifier.fillMaxSize().testTag("ScannerContent_CameraScanner"),
                            topAreaContent = {
                                TopAreaContent(component.settings.topAreaTitle, component.settings.topAreaDescription)
                            },
                            bottomAreaContent = {
                                BottomAreaContent(
                                    isMultiScan = component.settings.isMultiScan,
                                    scannedCount = state.scannedBarcodesCount,
                                )
                            },
                            bottomBarContent = {
                                BottomBarContent(
                                    isMultiScan = component.settings.isMultiScan,
                                    enableManualEnter = component.settings.isManualEnterEnabled,
                                    manualEnterButtonText = component.settings.manualEnterButtonText,
                                    onManualEnterClick = remember(component) {
                                        { component.postIntent(Intent.ManualEnterClick) }
                                    },
                                    onCompleteClick = remember(component) {
                                        { component.postIntent(Intent.CompleteClick) }
                                    },
                                )
                            },
                            scannerEnabled = state.isScannerEnabled,
                            messageHost = snackbar,
                            title = component.settings.title?.let { AnnotatedString(it) },
                            isSquareCapture = component.settings.isSquareCameraCapture,
                            androidBarcodeDetectorType = component.settings.native.androidBarcodeDetectorType,
                            iosBarcodeDetectorType = component.settings.native.iosBarcodeDetectorType,
                            onDetectedBarcodes = remember(component) {
                                { barcodes -> component.postIntent(Intent.BarcodesDetected(barcodes)) }
                            },
                            onError = remember(component) {
                                { error -> component.postIntent(Intent.ScanError(error)) }
                            },
                            onNavigationButtonClick = remember(component) { { component.postIntent(Intent.BackClick) } },
                            onSettingsClick = remember(component) { { component.postIntent(Intent.SettingsClick) } },
                        )
                    }
                }

                // Aligned to the bottom of the Box, so it overlays whichever scanner layout is
                // shown. An offset lambda returning the full height makes the panel enter from
                // just below its own bottom edge and leave the same way.
                AnimatedVisibility(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    visible = showLimitPanel,
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
                ) {
                    // Its complete action posts the same CompleteClick intent as the bottom bar's
                    // Complete button.
                    ScannedLimitMessagePanel(
                        limitNumber = component.settings.detectedBarcodesLimit,
                        onComplete = remember(component) { { component.postIntent(Intent.CompleteClick) } },
                    )
                }
            }
        }

        // subscribeAsState turns the component's slot value into Compose state. When the slot has
        // no child, nothing is drawn. The sheet is composed outside the HaloTheme(true) block.
        val slot by component.manualEnterBottomSheet.subscribeAsState()
        slot.child?.instance?.let { sheetComponent ->
            ManualEnterBottomSheetContent(sheetComponent)
        }

        // The camera permission state is created on both device types, because the effect handler
        // receives it either way.
        val permissionsRequestState = rememberPermissionsRequestState(permissions = requiredPermissions)
        // Эффекты компонента: настройки приложения и показ панели достижения лимита.
        UiEffect { effect ->
            handleScannerEffect(effect, permissionsRequestState, showLimitPanelState)
        }
    }

/**
 * Общий рендер верхней области экрана.
 *
 * @param title Заголовок экрана.
 * @param description Описание под заголовком.
 */
@Composable
fun BoxScope.TopAreaContent(
    title: String? = null,
    description: String? = null,
) {
    // Title resolution works like this. With a title given, it is used. With neither title nor
    // description, the default scan string is used. With only a description, there is no title and
    // just the description is shown.
    val actualTitle = title ?: if (description == null) {
        /** Используем это как заголовок по умолчанию. */
        stringResource(Res.string.features_scanner__scan)
    } else null
    // The column is centred in the box and stretched to full width minus 16-step horizontal
    // padding. Both texts fill that width and use TextAlign.Center, so they appear centred despite
    // Alignment.Start.
    Column(
        modifier = Modifier.align(Alignment.Center).fillMaxWidth().padding(horizontal = HaloTheme.spacings.m16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is rendered only when actualTitle resolved to a value.
        actualTitle?.let { nonNullTitle ->
            Text(
                text = nonNullTitle,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().testTag("TopAreaContent_Title"),
                color = HaloTheme.colors.ext.color9Highest,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLarge,
            )
        }
        // The 2-step spacer is added only when a title is also present, so a lone description has
        // no gap above it.
        description?.let { nonNullDescription ->
            actualTitle?.let { Spacer(modifier = Modifier.height(HaloTheme.spacings.m2)) }
            Text(
                text = nonNullDescription,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().testTag("TopAreaContent_Description"),
                color = HaloTheme.colors.ext.color9Highest,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Нижняя область экрана со счетчиком отсканированных кодов.
 *
 * @param isMultiScan мультисканирование (счетчик).
 * @param scannedCount общее число отсканированных кодов.
 */
@Composable
private fun BoxScope.BottomAreaContent(isMultiScan: Boolean, scannedCount: Int) {
    // In single-scan mode the counter is omitted entirely and nothing is placed in the box.
    if (!isMultiScan) return

    // The counter sits in the bottom-end corner, inset by 8 on the end and bottom sides.
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The raw count is shown as-is, for example 3 becomes "3", with the "scanned" label below
        // it.
        Text(
            text = scannedCount.toString(),
            modifier = Modifier.testTag("BottomAreaContent_ScannedCount"),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.headlineLarge,
        )
        Text(
            text = stringResource(Res.string.features_scanner__scanned),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * Нижний бар с действиями.
 *
 * @param isMultiScan Мультисканирование (показывает кнопку "Завершить").
 * @param enableManualEnter Показывать кнопку ручного ввода.
 * @param manualEnterButtonText Кастомный текст для кнопки ручного ввода (опционально).
 * @param onManualEnterClick Нажатие на кнопку ручного ввода.
 * @param onCompleteClick Нажатие на кнопку "Завершить".
 * @param modifier [Modifier] для размещения бара.
 */
@Composable
private fun BottomBarContent(
    isMultiScan: Boolean,
    enableManualEnter: Boolean,
    manualEnterButtonText: String?,
    onManualEnterClick: () -> Unit,
    onCompleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bar is skipped only when there is neither manual entry nor multi-scan. One button is
    // shown when exactly one is enabled, and two buttons when both are.
    if (!enableManualEnter && !isMultiScan) return
    // With only the manual-entry button in single-scan mode, Center places it in the middle of the
    // row. In multi-scan mode the row holds weighted children that absorb the free width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = if (isMultiScan) Arrangement.SpaceAround else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (enableManualEnter) {
            // In multi-scan mode weight(1f) lets the manual-entry button take the width left after
            // the Complete button and spacer. In single-scan mode it keeps its natural width.
            HaloGhostLargeButton(
                onClick = onManualEnterClick,
                modifier = (if (isMultiScan) Modifier.weight(1f) else Modifier)
                    .testTag("BottomBarContent_ManualEnterButton"),
                leadingContent = {
                    HaloIcon(
                        icon = HaloIcons.X24.Numpad,
                        tint = HaloTheme.colors.onPrimary,
                    )
                },
                content = {
                    Text(
                        text = manualEnterButtonText ?: stringResource(Res.string.features_scanner__manual_enter),
                        color = HaloTheme.colors.onPrimary,
                    )
                },
            )
        }
        if (isMultiScan) {
            // With a manual-entry button, an 8-step gap separates the two buttons. Without one, a
            // weighted spacer fills the free width so Complete is pushed to the trailing end.
            if (enableManualEnter) Spacer(Modifier.width(HaloTheme.spacings.m8)) else Spacer(Modifier.weight(1f))
            HaloPrimaryLargeButton(
                onClick = onCompleteClick,
                modifier = Modifier.testTag("BottomBarContent_CompleteButton"),
                content = { Text(text = stringResource(Res.string.features_scanner__complete)) },
            )
        }
    }
}
