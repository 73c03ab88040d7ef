/*
 * Renders the screen where the user scans marks to remove them from one write-off position. The
 * component extension reads the current UI state, hands it to the stateless content and routes
 * every user action back as an intent through postIntent. The content uses the hardware scanner UI
 * on terminal devices and the camera scanner UI elsewhere. Both branches share the same builders
 * for the top text, the bottom counter and the footer. Those builders get a position only when the
 * screen data is Success; for Loading or any other state they get null and draw nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.component_action_dialogs__action
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__alcohol_sets_for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_datamatrix_for_deletion
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_alcohol_stamp_for_delete
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_scan_alcohol_stamp_from_set_for_delete

import kotlin.collections.listOf

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.model.DeleteScanScreenData

/**
 * Camera is the only permission requested. The list is kept at top level so every recomposition
 * passes the same instance to rememberPermissionsRequestState.
 */
private val requiredPermissions = listOf(
    Permissions.CAMERA,
)

/**
 * Declared as an extension on the component so the body can reach uiState, snackbar and
 * postIntent. The body runs inside BaseScreenComponentContent, which is given this component.
 */
@Composable
fun PositionScanDeleteComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(
    component = this,
) {
    val state = uiState.value
    // Passing ::postIntent as onIntent keeps PositionScanDeleteContent free of any reference to
    // the component itself.
    PositionScanDeleteContent(
        state = state,
        snackbarHost = snackbar,
        onIntent = ::postIntent,
        modifier = modifier,
    )

    // The permission state is remembered across recompositions. The block handed to UiEffect uses
    // it to open this app's system settings page.
    val permissions = rememberPermissionsRequestState(requiredPermissions)
    UiEffect {
        permissions.openAppSettings()
    }
}

/**
 * Depends only on its parameters and an AuraDevice taken from Koin. Every click, barcode, scan
 * error or settings request leaves through onIntent as a PositionScanDeleteComponent.Intent.
 */
@Composable
fun PositionScanDeleteContent(
    state: PositionScanDeleteComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (PositionScanDeleteComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val deleteScanScreenData = state.deleteScanScreenData

    // Built once and handed to both scanner variants, so Back behaves the same on terminals and
    // camera devices.
    val navigationContent: @Composable (() -> Unit) = {
        HaloIconButton(
            onClick = { onIntent(PositionScanDeleteComponent.Intent.BackClick) },
            content = { HaloIcons.X24.ArrowLeft.Icon() },
        )
    }

    // Non-null only for Success, where the typed position is unwrapped from position.position. For
    // Loading or any other variant this is null, and the top area, bottom area and footer then
    // draw nothing.
    val document = (deleteScanScreenData as? DeleteScanScreenData.Success)?.position?.position

    // Resolved from Koin on composition and used only to decide between the hardware and camera
    // scanner.
    val auraDevice = koinInject<AuraDevice>()

    Scaffold(
        modifier = modifier,
        snackbarHost = { snackbarHost() },
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainerLowest),
            contentAlignment = Alignment.TopStart,
        ) {
            // The full-screen loader is shown only while the screen data is Loading.
            val isLoading = deleteScanScreenData is DeleteScanScreenData.Loading

            LegacyFullScreenLoader(
                visible = isLoading,
            ) {
                val scannerModifier = Modifier
                    .fillMaxSize()

                // On terminal devices this branch passes no barcode, error or settings callbacks,
                // and no enabled flag. Only the Back and Complete intents are sent from here.
                if (auraDevice.isTerminalDevice()) {
                    HardwareScannerContent(
                        topAreaContent = {
                            TopAreaContent(
                                document
                            )
                        },
                        bottomAreaContent = {
                            BottomAreaContent(
                                document
                            )
                        },
                        bottomBarContent = {
                            FooterBar(
                                data = document,
                                onComplete = {
                                    onIntent(PositionScanDeleteComponent.Intent.Complete)
                                }
                            )
                        },
                        onNavigationButtonClick = { onIntent(PositionScanDeleteComponent.Intent.BackClick) },
                        modifier = scannerModifier,
                        navigationIcon = navigationContent
                    )
                } else {
                    val position = document
                    // Alcohol stamps are captured with a square frame
                    val isSquareCapture = position is UiWriteOffDocumentTypedPosition.UiAlcoholPosition ||
                        position is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition
                    // Only the first barcode of each detection batch is forwarded as NewBarcode,
                    // so any extra codes seen in the same frame are dropped. Scanning is switched
                    // off while the data is Loading. The detector type is fixed per platform: the
                    // custom ML Kit detector on Android and AV Foundation on iOS.
                    CameraScannerContent(
                        topAreaContent = {
                            TopAreaContent(
                                position
                            )
                        },
                        bottomAreaContent = {
                            BottomAreaContent(
                                position
                            )
                        },
                        bottomBarContent = {
                            FooterBar(
                                data = position,
                                onComplete = {
                                    onIntent(PositionScanDeleteComponent.Intent.Complete)
                                }
                            )
                        },
                        onDetectedBarcodes = { detected ->
                            onIntent(PositionScanDeleteComponent.Intent.NewBarcode(detected.first()))
                        },
                        onError = {
                            onIntent(PositionScanDeleteComponent.Intent.ScanError(it))
                        },
                        onNavigationButtonClick = { onIntent(PositionScanDeleteComponent.Intent.BackClick) },
                        onSettingsClick = { onIntent(PositionScanDeleteComponent.Intent.SettingsClick) },
                        modifier = scannerModifier,
                        scannerEnabled = deleteScanScreenData !is DeleteScanScreenData.Loading,
                        navigationIcon = navigationContent,
                        isSquareCapture = isSquareCapture,
                        androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                        iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
                    )
                }
            }
        }
    }
}

/**
 * Shows the completion button only for alcohol and alcohol-set positions. For external-marking
 * positions, other types or null, the Row stays empty. The Column is bottom-aligned inside the
 * caller's row and padded clear of the system bars.
 */
@Composable
private fun RowScope.FooterBar(
    data: UiWriteOffDocumentTypedPosition?,
    onComplete: () -> Unit,
) {
    Column(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.Bottom)
            .systemBarsPadding()
    ) {
        // Transparent container so the camera preview or scanner background stays visible behind
        // the button bar.
        HaloFixedButtonBar(
            containerColor = HaloTheme.colors.transparent,
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = HaloTheme.spacings.m8),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    when (data) {
                        is UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
                        is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
                            // The weighted spacer takes up all free width in the centered Row,
                            // which pushes the button to the end edge.
                            Spacer(Modifier.weight(1f))
                            // A tap only emits Complete; whatever finishing the deletion involves
                            // is left to the component.
                            HaloPrimaryLargeButton(
                                modifier = Modifier.padding(end = HaloTheme.spacings.m8),
                                content = {
                                    Text(
                                        text = stringResource(Res.string.component_action_dialogs__action),
                                        style = HaloTheme.typography.titleMedium,
                                    )
                                },
                                onClick = { onComplete() },
                            )
                        }

                        else -> Unit
                    }
                }
            }
        )
    }
}

/**
 * Draws the centered instruction and product caption above the scanner area. Nothing is drawn when
 * no position is loaded.
 */
@Composable
private fun BoxScope.TopAreaContent(
    data: UiWriteOffDocumentTypedPosition?
) {
    data ?: return

    // The instruction depends on the position type: a single alcohol stamp, a stamp from a set, or
    // a DataMatrix code for external marking. Any other type gets an empty instruction, but the
    // product caption below is still shown.
    val descText: String = when (data) {
        is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> stringResource(
            Res.string.features_write_off__to_scan_alcohol_stamp_for_delete
        )

        is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> stringResource(
            Res.string.features_write_off__to_scan_alcohol_stamp_from_set_for_delete
        )

        is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> stringResource(
            Res.string.features_write_off__scan_datamatrix_for_deletion
        )

        else -> ""
    }

    // Two lines: the name, then the PLU. For example, name "Wine" and plu 123 give "Wine", then
    // "PLU 123" on the next line.
    val productInfo = "${data.product.name}\nPLU ${data.product.plu}"

    Column(
        Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        Text(
            text = descText,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,
        )
        // Small fixed gap between the instruction and the product caption.
        Spacer(Modifier.height(HaloTheme.spacings.m2))
        Text(
            text = productInfo,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.titleMedium,
        )
    }
}

/**
 * Draws the counted-quantity readout in the bottom-end corner, but only for alcohol and
 * alcohol-set positions. Every other type, and null, draws nothing.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    data: UiWriteOffDocumentTypedPosition?
) {
    data ?: return

    when (data) {
        is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                ),
            horizontalAlignment = Alignment.End,
        ) {
            // A null countedQuantity is shown as an em dash rather than zero. Otherwise the value
            // is formatted with the shared quantity formatter.
            val countedQuantity =
                data.countedQuantity?.let { quantityFormatter().format(it) } ?: "—"
            Text(
                text = countedQuantity,
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.End,
                style = HaloTheme.typography.headlineLarge,
            )
            Text(
                text = stringResource(Res.string.features_write_off__for_write_off),
                color = HaloTheme.colors.onSurface,
                textAlign = TextAlign.End,
                style = HaloTheme.typography.bodyLarge
            )
        }

        is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .align(Alignment.BottomEnd)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m8
                ),
        ) {
            // Gap above the label row inside the bottom-end block.
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // Baseline alignment lines up this bodyLarge label with the headlineSmall count,
                // even though the two text styles differ in height.
                Text(
                    text = stringResource(Res.string.features_write_off__alcohol_sets_for_write_off),
                    modifier = Modifier
                        .padding(end = HaloTheme.spacings.m8)
                        .alignByBaseline(),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    style = HaloTheme.typography.bodyLarge,
                )

                // The weighted spacer pushes the count to the end of the row, leaving the label at
                // the start.
                Spacer(Modifier.weight(1f))
                // Same rule as the single-alcohol branch: null shows an em dash, otherwise the
                // formatted quantity.
                val countedQuantity =
                    data.countedQuantity?.let { quantityFormatter().format(it) } ?: "—"
                Text(
                    text = countedQuantity,
                    modifier = Modifier.alignByBaseline(),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.headlineSmall,
                )
            }
        }

        else -> Unit
    }
}
