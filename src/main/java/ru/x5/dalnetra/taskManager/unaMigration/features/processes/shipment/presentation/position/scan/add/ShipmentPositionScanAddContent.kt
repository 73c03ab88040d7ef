/*
 * Draws the screen for adding a shipment position by scanning. It picks a hardware-scanner layout
 * on terminal devices and a camera-scanner layout on other devices. Both layouts get the same top
 * text, bottom counters and footer with a complete button. The component's current State is read
 * and drawn from its position and isLoading fields. Every user action and scan result goes back as
 * an Intent to the component's postIntent. The one effect handled here opens the app settings. The
 * top and bottom areas are drawn only while a position is present.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__alcohol_set
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__alcohol_sets_to_be_shipped
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__complete
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__current_set
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__scan_alcohol_stamps_from_alcohol_set
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__scan_product_alcohol_stamps
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__scan_product_datamatrix
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__to_be_shipped
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__write_off_product_added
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
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.rememberAppSettingsLauncher
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.ShipmentPositionScanAddComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.ShipmentPositionScanAddComponent.Intent.BackClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.ShipmentPositionScanAddComponent.Intent.Complete
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.ShipmentPositionScanAddComponent.Intent.NewBarcode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.ShipmentPositionScanAddComponent.Intent.SettingsClick
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.ShipmentPositionScanAddComponent.State

/**
 * Connects the component to the stateless layout below. It passes the current uiState value,
 * postIntent and the base screen's snackbar host, then listens for effects.
 */
@Composable
fun ShipmentPositionScanAddComponent.Content() {
    BaseScreenComponentContent {
        // The launcher is created in composition so the effect handler below can call it; the
        // effect block itself cannot create composable state.
        val appSettingsLauncher = rememberAppSettingsLauncher()
        PositionScanDeleteContent(
            state = uiState.value,
            onIntent = ::postIntent,
            snackbarHost = snackbar,
        )

        // OpenSettings is the only effect handled here. It opens the app settings screen through
        // the launcher remembered above.
        UiEffect { effect ->
            when (effect) {
                ShipmentPositionScanAddComponent.Effect.OpenSettings -> appSettingsLauncher.launch()
            }
        }
    }
}

/**
 * Builds the whole screen from state alone and sends every user action through onIntent. It holds
 * no state of its own. The snackbar host is passed on to FooterBar so snackbars show above the
 * complete button.
 */
@Composable
fun PositionScanDeleteContent(
    state: State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (Intent) -> Unit
) {
    // One back-arrow button shared by both scanner layouts. It posts BackClick, the same intent as
    // each layout's onNavigationButtonClick.
    val defaultNavigationIcon: @Composable () -> Unit = {
        HaloIconButton(
            onClick = { onIntent(BackClick) }
        ) {
            // A null contentDescription means accessibility services give the icon no label of its
            // own.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
    // The AuraDevice instance from Koin decides below whether the hardware or camera layout is
    // used.
    val koinDevice = koinInject<AuraDevice>()
    // The top bar title is shown only for alcohol sets
    val topBarTile = if (state.position is UiShipmentPosition.UiAlcoholSetPosition) {
        // Kept as an AnnotatedString because the camera layout takes one. The hardware layout
        // takes only its plain text.
        AnnotatedString(stringResource(Res.string.features_shipment__alcohol_set))
    } else {
        null
    }

    // A full-size box painted with the theme background, so both scanner layouts draw on the same
    // backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(HaloTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // While state.isLoading is true the loader is shown over the scanner content.
        LegacyFullScreenLoader(
            visible = state.isLoading
        ) {
            // Terminal devices get the hardware scanner layout. Unlike the camera layout, it is
            // given no barcode, error or settings callbacks here.
            if (koinDevice.isTerminalDevice()) {
                // A missing title becomes an empty string. For example, a UiAlcoholPosition has no
                // title, so the hardware layout gets "".
                HardwareScannerContent(
                    title = topBarTile?.text ?: "",
                    topAreaContent = {
                        state.position?.let {
                            // Passing true makes the description use the color4Highest extension
                            // color instead of onSurface.
                            TopAreaContent(
                                position = it,
                                isPortableTerminal = true
                            )
                        }
                    },
                    bottomAreaContent = {
                        state.position?.let {
                            // The bottom counters appear only when a position exists; a null
                            // position leaves this area empty.
                            BottomAreaContent(it)
                        }
                    },
                    bottomBarContent = {
                        FooterBar(snackbarHost) { onIntent(Complete) }
                    },
                    onNavigationButtonClick = { onIntent(BackClick) },
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                    navigationIcon = defaultNavigationIcon,
                )
            } else {
                // Camera layout for devices that are not terminals. Capture is square only for
                // alcohol and alcohol-set positions; every other type, and a null position, uses
                // the non-square frame. From each detection only the first barcode is sent as
                // NewBarcode. Scanning is turned off while loading, so no barcodes are posted
                // then. The detector types are fixed per platform: the custom ML Kit detector on
                // Android and AVFoundation on iOS.
                CameraScannerContent(
                    title = topBarTile,
                    navigationIcon = defaultNavigationIcon,
                    isSquareCapture = when (state.position) {
                        is UiShipmentPosition.UiAlcoholPosition,
                        is UiShipmentPosition.UiAlcoholSetPosition -> true
                        else -> false
                    },
                    topAreaContent = {
                        state.position?.let {
                            // Passing false gives the description the plain onSurface color.
                            TopAreaContent(
                                position = it,
                                isPortableTerminal = false
                            )
                        }
                    },
                    bottomAreaContent = {
                        state.position?.let {
                            // Same bottom area as the hardware layout, so the counters match on
                            // both device kinds.
                            BottomAreaContent(it)
                        }
                    },
                    bottomBarContent = {
                        FooterBar(snackbarHost) { onIntent(Complete) }
                    },
                    modifier = Modifier.fillMaxSize(),
                    onSettingsClick = { onIntent(SettingsClick) },
                    onError = { throwable -> onIntent(ShipmentPositionScanAddComponent.Intent.Error(throwable)) },
                    onDetectedBarcodes = { onIntent(NewBarcode(it.first())) },
                    onNavigationButtonClick = { onIntent(BackClick) },
                    scannerEnabled = !state.isLoading,
                    androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                    iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION
                )
            }
        }
    }
}

/**
 * Draws an instruction and the product name with its PLU, centered in the scanner's top area.
 */
@Composable
private fun BoxScope.TopAreaContent(
    position: UiShipmentPosition,
    isPortableTerminal: Boolean
) {
    // The instruction depends on the position type. Alcohol and alcohol-set positions ask for
    // stamps, while both marking types ask for a DataMatrix. Any other type gets an empty string,
    // which still takes up a text line.
    val description = when (position) {
        is UiShipmentPosition.UiAlcoholPosition ->
            stringResource(Res.string.features_shipment__scan_product_alcohol_stamps)

        is UiShipmentPosition.UiAlcoholSetPosition ->
            stringResource(Res.string.features_shipment__scan_alcohol_stamps_from_alcohol_set)

        is UiShipmentPosition.UiExternalMarkingPosition,
        is UiShipmentPosition.UiInternalMarkingPosition ->
            stringResource(Res.string.features_shipment__scan_product_datamatrix)

        else -> ""
    }
    // Product name and PLU on two lines. For example, name "Milk" with plu 123 gives "Milk\nPLU
    // 123".
    val topContent = position.product.name + "\nPLU " + position.product.plu

    // Centered in the box and padded at the sides, so long names wrap inside the padding rather
    // than at the screen edge.
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        // The instruction line. Its color is the only styling that differs between the two device
        // kinds.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = description,
            color = when (isPortableTerminal) {
                // The hardware scanner caller passes true and the camera scanner caller passes
                // false.
                true -> HaloTheme.colors.ext.color4Highest
                false -> HaloTheme.colors.onSurface
            },
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge
        )
        // A small gap that separates the instruction from the product lines.
        Spacer(Modifier.height(HaloTheme.spacings.m2))
        // Both color branches give onSurface, so this product text looks the same on terminal and
        // camera devices.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = topContent,
            color = when (isPortableTerminal) {
                true -> HaloTheme.colors.onSurface
                false -> HaloTheme.colors.onSurface
            },
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyMedium
        )
    }
}

/**
 * Draws counters in the bottom-end corner, chosen by position type. Internal marking positions and
 * any other type fall into the last branch and draw nothing.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    position: UiShipmentPosition
) {
    when (position) {
        is UiShipmentPosition.UiAlcoholPosition -> {
            // Alcohol position: a large formatted quantity above a to-be-shipped label, both
            // right-aligned.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8
                    ),
                horizontalAlignment = Alignment.End
            ) {
                // quantityFormatter turns the raw quantity into display text. Its exact output
                // format is set by that formatter.
                Text(
                    text = quantityFormatter().format(position.quantity),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.headlineLarge
                )
                Text(
                    text = stringResource(Res.string.features_shipment__to_be_shipped),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.bodyLarge
                )
            }
        }

        is UiShipmentPosition.UiAlcoholSetPosition -> {
            // The IntrinsicSize.Max width makes the column as wide as its widest row. Because each
            // row fills that width, the weight spacers push the counters to the column's right
            // edge, not the screen's.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .align(Alignment.BottomEnd)
                    .padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8
                    )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // alignByBaseline keeps this label and the counter on one text baseline even
                    // though their type sizes differ.
                    Text(
                        text = stringResource(Res.string.features_shipment__current_set),
                        modifier = Modifier
                            .padding(end = HaloTheme.spacings.m8)
                            .alignByBaseline(),
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                        style = HaloTheme.typography.bodyLarge
                    )
                    // The weighted spacer takes the leftover width, so the counter sits at the
                    // right end of the row.
                    Spacer(Modifier.weight(1f))
                    // Scanned stamps in the current set over the set size. For example, 3 scanned
                    // of a 6-stamp set shows "3 / 6".
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = "${position.currentScannedStampsSize} / ${position.sizeOfAlcoholSet}",
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.End,
                        style = HaloTheme.typography.headlineSmall
                    )
                }
                // Vertical gap between the current-set row and the sets-to-ship row.
                Spacer(Modifier.height(HaloTheme.spacings.m4))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Label for the number of alcohol sets still to ship, baseline-aligned with
                    // its count as in the row above.
                    Text(
                        text = stringResource(Res.string.features_shipment__alcohol_sets_to_be_shipped),
                        modifier = Modifier
                            .padding(end = HaloTheme.spacings.m8)
                            .alignByBaseline(),
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                        style = HaloTheme.typography.bodyLarge
                    )
                    Spacer(Modifier.weight(1f))
                    // The sets count uses the same quantity formatter as the single-alcohol
                    // branch.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = quantityFormatter().format(position.quantity),
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.End,
                        style = HaloTheme.typography.headlineSmall
                    )
                }
            }
        }

        is UiShipmentPosition.UiExternalMarkingPosition ->
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8
                    ),
                horizontalAlignment = Alignment.End
            ) {
                // External marking position: formatted quantity above a write-off-product-added
                // label, laid out like the alcohol branch.
                Text(
                    text = quantityFormatter().format(position.quantity),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.headlineLarge
                )
                // Only the label text differs from the alcohol branch; size, color and alignment
                // are the same.
                Text(
                    text = stringResource(Res.string.features_shipment__write_off_product_added),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.bodyLarge
                )
            }

        else -> Unit
    }
}

/**
 * A RowScope extension because it is called inside bottomBarContent; align(Alignment.Bottom)
 * relies on that row scope. It puts the snackbar host above the footer bar.
 */
@Composable
private fun RowScope.FooterBar(
    snackbarHost: @Composable () -> Unit,
    onComplete: () -> Unit
) {
    // Pinned to the bottom of the row and padded for system bars, so neither the snackbar nor the
    // button sits under the navigation bar.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.Bottom)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drawn first in the column, so any snackbar appears directly above the footer.
        snackbarHost()
        // Only collapsed content is given to the footer, and it holds just the complete button.
        LegacyFooterBar(collapsedContent = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center
            ) {
                // The weighted spacer takes the free width, pushing the button to the end of the
                // footer row.
                Spacer(Modifier.weight(1f))
                // A tap calls onComplete, which the caller turns into a Complete intent.
                HaloPrimaryLargeButton(
                    modifier = Modifier.padding(end = HaloTheme.spacings.m8),
                    onClick = { onComplete() }
                ) {
                    Text(text = stringResource(Res.string.features_shipment__complete))
                }
            }
        })
    }
}
