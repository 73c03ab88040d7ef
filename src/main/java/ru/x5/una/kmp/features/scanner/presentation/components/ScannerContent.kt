/*
 * Builds the scanner screen, choosing a hardware-scanner or camera-scanner layout from the device
 * type and remembering that choice. Both layouts get the same top text, multi-scan counter and
 * bottom bar. Every user action and detection result is posted to the component as a
 * ScannerComponent.Intent. Data comes back two ways: as uiState fields (scanner enabled, scanned
 * count) and as effects that either launch app settings or slide in the scanned-limit panel. A
 * manual-entry bottom sheet is composed whenever the component's Decompose slot holds a child, and
 * the private helpers only lay out settings-driven text and buttons.
 */
package ru.x5.una.kmp.features.scanner.presentation.components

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import org.jetbrains.compose.resources.stringResource
import taltavel.una_kmp.features.scanner.presentation.generated.resources.Res
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__complete
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__manual_enter
import taltavel.una_kmp.features.scanner.presentation.generated.resources.features_scanner__scanned
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenContent
import ru.x5.una.kmp.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.una.kmp.features.scanner.presentation.camera.LocalContainerColor
import ru.x5.una.kmp.features.scanner.hardware.ui.HardwareScannerContent
import ru.x5.una.kmp.features.scanner.presentation.manualEnter.components.ManualEnterBottomSheetContent
import ru.x5.una.kmp.ui.components.button.UnaBasicButton
import ru.x5.una.kmp.ui.components.button.UnaBasicButtonDefaults
import ru.x5.una.kmp.ui.components.message.UnaMessageHost
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Numpad
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.settings.rememberAppSettingsLauncher
import ru.x5.una.kmp.utils.device.isPortableTerminalDevice

/**
 * Scanner screen content: the hardware scanner on portable terminals, the camera scanner otherwise.
 *
 * @param component Компонент для коммуникации с ним / The Component for communication with it
 * @param modifier Modifier
 */
@Composable
fun ScannerContent(
    component: ScannerComponent,
    modifier: Modifier = Modifier,
) {
    // Everything below runs inside DefaultScreenContent's content lambda, where uiState,
    // messageHostState and UiEffect are used without qualification.
    DefaultScreenContent(component = component) {
        // state.value is read inside each slot lambda rather than once here, so a change to the
        // scanned count or the enabled flag is read where it is used.
        val state = uiState

        val appSettingsLauncher = rememberAppSettingsLauncher()
        // The limit panel's visibility lives only in this composable. The only assignment below
        // sets it to true when the LimitPanel effect arrives.
        var showLimitPanel by remember { mutableStateOf(false) }

        // Only the scanner Box is wrapped in this theme call; the manual-entry sheet further down
        // is composed outside it.
        UnaTheme(true) {

            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The device check is remembered, so the hardware/camera branch stays fixed for as
                // long as this call stays in the composition.
                val isPortableTerminal = remember { isPortableTerminalDevice }

                if (isPortableTerminal) {
                    // The hardware scanner reports one barcode per callback. It is wrapped in
                    // listOf so the component receives the same BarcodesDetected intent shape as
                    // the camera path. This branch passes no settings callback, square-capture
                    // flag or native detector types.
                    HardwareScannerContent(
                        modifier = Modifier.fillMaxSize(),
                        scannerEnabled = state.value.isScannerEnabled,
                        title = component.settings.title?.let { AnnotatedString(it) },
                        topAreaContent = {
                            TopAreaContent(
                                title = component.settings.topAreaTitle,
                                description = component.settings.topAreaDescription,
                            )
                        },
                        bottomAreaContent = {
                            BottomAreaContent(
                                isMultiScan = component.settings.isMultiScan,
                                isPortableTerminal = isPortableTerminal,
                                scannedCount = state.value.scannedBarcodesCount,
                            )
                        },
                        bottomBarContent = {
                            val containerColor = LocalContainerColor.current

                            BottomBarContent(
                                isMultiScan = component.settings.isMultiScan,
                                containerColor = containerColor,
                                enableManualEnter = component.settings.isManualEnterEnabled,
                                manualEnterButtonText = component.settings.manualEnterButtonText,
                                onManualEnterClick = {
                                    component.postIntent(ScannerComponent.Intent.ManualEnterClick)
                                },
                                onCompleteClick = {
                                    component.postIntent(ScannerComponent.Intent.CompleteClick)
                                },
                            )
                        },
                        onDetectedBarcode = { uiBarcode ->
                            component.postIntent(
                                ScannerComponent.Intent.BarcodesDetected(
                                    listOf(uiBarcode)
                                )
                            )
                        },
                        onError = { error ->
                            component.postIntent(ScannerComponent.Intent.ScanError(error))
                        },
                        onNavigationButtonClick = {
                            component.postIntent(ScannerComponent.Intent.BackClick)
                        },
                        messageHost = {
                            UnaMessageHost(
                                hostState = messageHostState
                            )
                        },
                    )
                } else {
                    // The camera path delivers a whole list of barcodes per detection. It also
                    // takes the square-capture flag, per-platform detector types from
                    // settings.native, and a settings button that posts SettingsClick.
                    CameraScannerContent(
                        modifier = Modifier.fillMaxSize(),
                        scannerEnabled = state.value.isScannerEnabled,
                        title = component.settings.title?.let { AnnotatedString(it) },
                        topAreaContent = {
                            TopAreaContent(
                                title = component.settings.topAreaTitle,
                                description = component.settings.topAreaDescription,
                            )
                        },
                        isSquareCapture = component.settings.isSquareCameraCapture,
                        bottomAreaContent = {
                            BottomAreaContent(
                                isMultiScan = component.settings.isMultiScan,
                                isPortableTerminal = isPortableTerminal,
                                scannedCount = state.value.scannedBarcodesCount,
                            )
                        },

                        bottomBarContent = {
                            val containerColor = LocalContainerColor.current

                            BottomBarContent(
                                isMultiScan = component.settings.isMultiScan,
                                containerColor = containerColor,
                                enableManualEnter = component.settings.isManualEnterEnabled,
                                manualEnterButtonText = component.settings.manualEnterButtonText,
                                onManualEnterClick = {
                                    component.postIntent(ScannerComponent.Intent.ManualEnterClick)
                                },
                                onCompleteClick = {
                                    component.postIntent(ScannerComponent.Intent.CompleteClick)
                                },
                            )
                        },
                        androidBarcodeDetectorType = component.settings.native.androidBarcodeDetectorType,
                        iosBarcodeDetectorType = component.settings.native.iosBarcodeDetectorType,
                        onDetectedBarcodes = { uiBarcodes ->
                            component.postIntent(
                                ScannerComponent.Intent.BarcodesDetected(uiBarcodes)
                            )
                        },
                        messageHost = {
                            UnaMessageHost(
                                hostState = messageHostState
                            )
                        },
                        onError = { error ->
                            component.postIntent(
                                ScannerComponent.Intent.ScanError(error)
                            )
                        },
                        onNavigationButtonClick = {
                            component.postIntent(ScannerComponent.Intent.BackClick)
                        },
                        onSettingsClick = {
                            component.postIntent(ScannerComponent.Intent.SettingsClick)
                        },
                    )
                }

                // The panel is declared after the scanner content, so it draws on top of it,
                // anchored to the Box's bottom centre. Returning the full height from the offset
                // lambdas makes the panel start and end exactly one panel-height below its resting
                // place, so it slides up from the bottom edge and back down.
                androidx.compose.animation.AnimatedVisibility(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    visible = showLimitPanel,
                    enter = slideInVertically { it },
                    exit = slideOutVertically { it }
                ) {
                    // Completing from the limit panel posts the same CompleteClick intent as the
                    // bottom bar's complete button.
                    ScannedLimitMessagePanel(
                        limitNumber = component.settings.detectedBarcodesLimit,
                        onComplete = {
                            component.postIntent(ScannerComponent.Intent.CompleteClick)
                        },
                    )
                }
            }
        }

        // Subscribing to the Decompose slot recomposes this screen when the slot changes. child is
        // null while no sheet is active, so nothing is composed then.
        val child = component.manualEnterBottomSheet.subscribeAsState().value.child
        val sheetComponent = child?.instance

        sheetComponent?.let {
            ManualEnterBottomSheetContent(component = it)
        }

        // The collector lambda is remembered against the launcher, so UiEffect gets the same
        // lambda instance across recompositions and a new one only if the launcher changes.
        UiEffect(collector = remember(appSettingsLauncher) {
            { effect ->
                when (effect) {
                    // The Settings effect opens the app settings screen through the remembered
                    // launcher and changes no screen state.
                    ScannerComponent.Effect.Settings -> {
                        appSettingsLauncher.launch()
                    }
                    // Setting this flag makes AnimatedVisibility slide in the scanned-limit panel
                    // on the next recomposition.
                    ScannerComponent.Effect.LimitPanel -> {
                        showLimitPanel = true
                    }
                }
            }
        })
    }
}

/**
 * Places optional headline text in the centre of the scanner Box, with 32dp of horizontal padding.
 * If both title and description are null, an empty Column is still composed.
 */
@Composable
private fun BoxScope.TopAreaContent(
    title: String?,
    description: String?,
) {
    // The Column aligns children to the start, but each Text fills the width and centres its own
    // text. The lines therefore appear centred anyway.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(
                horizontal = UnaTheme.dimens.dp32,
                vertical = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses bodyLarge and the description uses titleMedium, both in the attention
        // colour.
        title?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = it,
                textAlign = TextAlign.Center,
                color = UnaTheme.colors.attention,
                style = UnaTheme.typography.bodyLarge,
            )
        }
        description?.let {
            // The 4dp gap is added only when a title sits above the description. A description
            // shown alone gets no top spacing.
            if (title != null) {
                Spacer(modifier = Modifier.height(UnaTheme.dimens.dp4))
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = it,
                textAlign = TextAlign.Center,
                color = UnaTheme.colors.attention,
                style = UnaTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Shows the running count of scanned barcodes in the bottom-end corner, but only in multi-scan
 * mode.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    isMultiScan: Boolean,
    isPortableTerminal: Boolean,
    scannedCount: Int,
) {
    // In single-scan mode nothing is composed, so the count never shows even if it is above zero.
    if (!isMultiScan) return

    // The portable-terminal layout uses 40dp of bottom padding versus 16dp for the camera layout.
    // For example, with scannedCount = 3 on a terminal, "3" appears above the "scanned" label,
    // 40dp above the bottom edge.
    val bottomPadding = if (isPortableTerminal) UnaTheme.dimens.dp40 else UnaTheme.dimens.dp16

    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(
                end = UnaTheme.dimens.side,
                bottom = bottomPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = scannedCount.toString(),
            textAlign = TextAlign.End,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.headlineLarge,
        )
        Text(
            text = stringResource(Res.string.features_scanner__scanned),
            textAlign = TextAlign.End,
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.bodyLarge
        )
    }
}

/**
 * Lays out the manual-entry and complete buttons, whose arrangement depends on the two flags. With
 * manual entry only, one button is centred at its natural width. With multi-scan only, a weighted
 * spacer pushes Complete to the end. With both, the manual button takes all leftover width,
 * followed by a side-width gap and then Complete at its natural width.
 */
@Composable
private fun BottomBarContent(
    isMultiScan: Boolean,
    containerColor: Color,
    enableManualEnter: Boolean,
    manualEnterButtonText: String?,
    onManualEnterClick: () -> Unit,
    onCompleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // With neither feature enabled the bar composes nothing, leaving the scanner's bottom bar slot
    // empty.
    if (!enableManualEnter && !isMultiScan) return

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = if (isMultiScan) Arrangement.SpaceAround else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (enableManualEnter) {
            // Custom button text from settings wins, and the resource string is used only when it
            // is null. The secondary button colours are overridden with the container colour
            // provided by the scanner layout and the current content colour, so the button blends
            // with the bar.
            UnaBasicButton(
                modifier = if (isMultiScan) Modifier.weight(1f) else Modifier,
                text = AnnotatedString(
                    manualEnterButtonText
                        ?: stringResource(Res.string.features_scanner__manual_enter)
                ),
                onClick = onManualEnterClick,
                leadingIcon = UnaIcons.x24.Numpad,
                colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors().copy(
                    containerColor = containerColor,
                    contentColor = LocalContentColor.current,
                    leadingContentColor = LocalContentColor.current,
                ),
                elevation = UnaTheme.elevations.noShadow,
            )
        }
        // Complete exists only in multi-scan mode. In single-scan mode, completion comes from the
        // limit panel or from elsewhere in the component.
        if (isMultiScan) {
            if (enableManualEnter) {
                // When a weighted manual button is present it already takes the free width, so
                // only a fixed gap is needed.
                Spacer(modifier = Modifier.width(UnaTheme.dimens.side))
            } else {
                // Without the manual button, this weighted spacer takes the free width and pins
                // Complete to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
            }
            UnaBasicButton(
                modifier = Modifier,
                text = AnnotatedString(stringResource(Res.string.features_scanner__complete)),
                onClick = onCompleteClick,
                elevation = UnaTheme.elevations.noShadow,
            )
        }
    }
}
