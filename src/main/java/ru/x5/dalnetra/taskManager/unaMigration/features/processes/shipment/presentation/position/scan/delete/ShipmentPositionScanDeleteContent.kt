/*
 * Renders the screen for deleting scanned alcohol marks from a shipment position, and wires it to
 * a component that holds the state and takes intents. The component extension reads the current
 * state, passes a stable intent callback into the stateless content function, and reacts to the
 * open-settings effect. The content picks a hardware-scanner layout on terminal devices and a
 * camera-scanner layout elsewhere. Both layouts share one instruction area, one deleted-count area
 * and one footer. Every user action becomes an Intent posted back to the component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__alcohol_set
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__complete
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_scan_alcohol_stamp_for_delete
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_scan_alcohol_stamp_from_set_for_delete
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__was_deleted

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
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.rememberAppSettingsLauncher
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

/**
 * Entry point bound to the component; the state, snackbar host and UiEffect it uses come from the
 * BaseScreenComponentContent scope.
 */
@Composable
fun ShipmentPositionScanDeleteComponent.Content() {
    BaseScreenComponentContent(this) {
        val appSettingsLauncher = rememberAppSettingsLauncher()
        val state = uiState.value
        // Keyed on the component so the same method reference is kept across recompositions, and
        // children taking onIntent see an unchanged parameter.
        val onIntent = remember(this@Content) { this@Content::postIntent }

        ShipmentPositionScanDeleteContent(
            state = state,
            snackbarHost = snackbar,
            onIntent = onIntent
        )

        // Only the OpenSettings effect is handled here; any other effect type passes through with
        // no action.
        UiEffect(
            remember(appSettingsLauncher) {
                { effect ->
                    if (effect is ShipmentPositionScanDeleteComponent.Effect.OpenSettings) {
                        appSettingsLauncher.launch()
                    }
                }
            },
        )
    }
}

/**
 * Stateless layout that takes all data from state and sends all actions through onIntent, so it
 * can be shown without a component.
 */
@Composable
fun ShipmentPositionScanDeleteContent(
    state: ShipmentPositionScanDeleteComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (ShipmentPositionScanDeleteComponent.Intent) -> Unit,
) {
    // Shared by both scanner layouts and sends the same BackClick intent as their navigation
    // button callback.
    val navigationIcon: @Composable () -> Unit = {
        HaloIconButton(
            onClick = { onIntent(ShipmentPositionScanDeleteComponent.Intent.BackClick) },
            content = { HaloIcons.X24.close.Icon() }
        )
    }

    // Decides which scanner layout is shown: true selects the hardware scanner branch, false the
    // camera branch.
    val portableTerminalDevice = koinInject<AuraDevice>().isTerminalDevice()

    // Only an alcohol set position gets a title; a missing position or any other position type
    // yields null.
    val topBarTitle: AnnotatedString? =
        state.position?.let {
            when (it) {
                is UiShipmentPosition.UiAlcoholSetPosition -> {
                    AnnotatedString(stringResource(Res.string.features_shipment__alcohol_set))
                }
                else -> null
            }
        }

    Box(
        Modifier
            .fillMaxSize()
            .background(HaloTheme.colors.background),
        Alignment.TopStart
    ) {
        // The loader covers the scanner content while state.isLoading is true; the camera branch
        // also turns scanning off for the same flag.
        LegacyFullScreenLoader(visible = state.isLoading) {
            if (portableTerminalDevice) {
                // Hardware branch: the title is a plain string, so a null topBarTitle becomes an
                // empty string, and the modifier adds system bar padding that the camera branch
                // does not.
                HardwareScannerContent(
                    topAreaContent = {
                        state.position?.let {
                            // Drawn only once a position is loaded; before that the top area stays
                            // empty.
                            TopAreaContent(
                                position = it,
                                isPortableTerminal = true
                            )
                        }
                    },
                    bottomAreaContent = {
                        if (state.position != null) {
                            // Drawn only when a position is present, matching the top area, so the
                            // deleted count never appears without its product.
                            BottomAreaContent(state)
                        }
                    },
                    bottomBarContent = {
                        FooterBar(
                            snackbarHost = snackbarHost,
                            onComplete = { onIntent(ShipmentPositionScanDeleteComponent.Intent.Complete) }
                        )
                    },
                    onNavigationButtonClick = { onIntent(ShipmentPositionScanDeleteComponent.Intent.BackClick) },
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                    title = topBarTitle?.text ?: "",
                    navigationIcon = navigationIcon
                )
            } else {
                // Camera branch: takes the annotated title as is (null allowed), reports
                // detections and camera errors as intents, and offers a settings action that leads
                // to the OpenSettings effect.
                CameraScannerContent(
                    topAreaContent = {
                        state.position?.let {
                            TopAreaContent(
                                position = it,
                                isPortableTerminal = false
                            )
                        }
                    },
                    bottomAreaContent = {
                        if (state.position != null) {
                            BottomAreaContent(state)
                        }
                    },
                    bottomBarContent = {
                        FooterBar(
                            snackbarHost = snackbarHost,
                            onComplete = { onIntent(ShipmentPositionScanDeleteComponent.Intent.Complete) }
                        )
                    },
                    onDetectedBarcodes = { barcodes ->
                        onIntent(ShipmentPositionScanDeleteComponent.Intent.NewBarcode(barcode = barcodes.first()))
                    },
                    onError = { error ->
                        onIntent(ShipmentPositionScanDeleteComponent.Intent.Error(error = error))
                    },
                    onNavigationButtonClick = { onIntent(ShipmentPositionScanDeleteComponent.Intent.BackClick) },
                    onSettingsClick = { onIntent(ShipmentPositionScanDeleteComponent.Intent.SettingsClick) },
                    modifier = Modifier.fillMaxSize(),
                    scannerEnabled = !state.isLoading,
                    title = topBarTitle,
                    navigationIcon = navigationIcon,
                    isSquareCapture = when (state.position) {
                        is UiShipmentPosition.UiAlcoholPosition -> true
                        is UiShipmentPosition.UiAlcoholSetPosition -> true
                        else -> false
                    },
                    androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                    iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION
                )
            }
        }
    }
}

/**
 * Footer shared by both branches; the RowScope receiver is what allows align(Alignment.Bottom) on
 * the column.
 */
@Composable
private fun RowScope.FooterBar(
    snackbarHost: @Composable () -> Unit,
    onComplete: () -> Unit,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.Bottom)
            .systemBarsPadding()
    ) {
        // Called before the footer bar so snackbars show directly above the Complete button.
        snackbarHost()
        LegacyFooterBar(
            collapsedContent = {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted spacer fills the free width, pushing the button to the end of
                    // the row despite the centered arrangement.
                    Spacer(modifier = Modifier.weight(1f))
                    HaloPrimaryLargeButton(
                        onClick = {
                            onComplete()
                        },
                        modifier = Modifier.padding(end = HaloTheme.spacings.m8),
                        content = { Text(text = stringResource(Res.string.features_shipment__complete)) }
                    )
                }
            }
        )
    }
}

/**
 * Builds the scan instruction and product lines for the given position; isPortableTerminal only
 * changes the instruction color.
 */
@Composable
private fun BoxScope.TopAreaContent(position: UiShipmentPosition, isPortableTerminal: Boolean) {
    // Alcohol positions ask for a single stamp, alcohol set positions for a stamp from the set;
    // every other type gets an empty instruction line.
    val title = when (position) {
        is UiShipmentPosition.UiAlcoholPosition -> {
            stringResource(Res.string.features_shipment__to_scan_alcohol_stamp_for_delete)
        }
        is UiShipmentPosition.UiAlcoholSetPosition -> {
            stringResource(Res.string.features_shipment__to_scan_alcohol_stamp_from_set_for_delete)
        }
        else -> ""
    }

    // Two lines from the product, for example name "Wine" with plu 123 gives "Wine" then "PLU
    // 123".
    val textSubtitle = "${position.product.name}\nPLU ${position.product.plu}"

    Column(
        Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        // On a terminal the instruction uses the extended color4Highest, otherwise the onSurface
        // color used by the subtitle.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = title,
            color = if (isPortableTerminal) HaloTheme.colors.ext.color4Highest else HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        // Small fixed gap between the instruction and the product lines.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = textSubtitle,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows how many marks have been deleted, pinned to the bottom end of the scanner area.
 */
@Composable
private fun BoxScope.BottomAreaContent(state: ShipmentPositionScanDeleteComponent.State) {
    Column(
        horizontalAlignment = Alignment.End,
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8
            )
    ) {
        // Obtained inside composition, so it is created in the same place as the texts that use
        // it.
        val quantityFormatter = quantityFormatter()

        // A null deletedMarkCount is shown as 0, so the number is present even before any delete
        // is counted.
        Text(
            text = quantityFormatter.format(state.deletedMarkCount ?: 0),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.headlineLarge,
            textAlign = TextAlign.End
        )

        // Label under the count, right-aligned to match it.
        Text(
            text = stringResource(Res.string.features_shipment__was_deleted),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyLarge,
            textAlign = TextAlign.End
        )
    }
}
