/*
 * Builds the write-off screen where marks for one document position are scanned and added.
 * PositionScanAddComponent.Content connects the component to the UI: it shows the enter-dates
 * bottom sheet when its slot has a child, and it passes state, snackbars and postIntent to
 * PositionScanAddContent. PositionScanAddContent takes the typed position from a successful
 * AddScanScreenData. It chooses the hardware scanner on terminal devices and the camera scanner on
 * other devices. Both scanners receive the same top, bottom and footer slots, and those slots pick
 * their text and buttons by the position's subtype. Every user action goes back to the component
 * as an Intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__alcohol_set
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__alcohol_sets_for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__current_set
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__for_write_off
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_alcohol_stamps_from_alcohol_set
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_product_alcohol_stamps
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__scan_product_datamatrix

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import dev.icerock.moko.permissions.Permission

import org.jetbrains.compose.resources.stringResource
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__complete
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__to_add_manually
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.string
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.platform.core.formatting.text.quantityFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData

/**
 * Компонент, с содержимым экрана добавления новых Марок. [PositionScanAddComponent]
 */
@Composable
fun PositionScanAddComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(this) {

    // The slot is optional. Its state is read through subscribeAsState, so a child added or
    // removed by the component recomposes this screen. Without a child, or without a slot,
    // enterDatesDialog is null and no sheet is drawn.
    val enterDatesDialog = bottomSheetEnterDatesSlot?.subscribeAsState()?.value?.child?.instance

    // The sheet is composed in the same block as the screen content, not in its place, so the
    // scanner screen stays underneath while dates are entered.
    enterDatesDialog?.Content()

    // Only the current snapshot of uiState is passed down, and onIntent is bound to postIntent.
    // PositionScanAddContent therefore holds no component reference and can be previewed or tested
    // with a plain State and a lambda.
    PositionScanAddContent(
        state = uiState.value,
        snackbarHost = snackbar,
        onIntent = ::postIntent,
        modifier = modifier,
    )

    // The permission state is remembered for the camera-only list declared at the end of the file.
    // The same instance is used by the effect handler below.
    val permissionsRequestState = rememberPermissionsRequestState(requiredPermissions)

    // The block passed to UiEffect opens the application settings screen through the permission
    // request state. Nothing else is done with the effect here.
    UiEffect {
        permissionsRequestState.openAppSettings()
    }
}

/**
 * Контент страницы
 *
 * @param state состояние
 * @param snackbarHost слоты для отображения снекбаров
 * @param onIntent обработчик интентов
 * @param modifier модификатор [Modifier]
 */
@Composable
fun PositionScanAddContent(
    state: PositionScanAddComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (PositionScanAddComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // A single back button is shared by both scanner variants. It sends the same BackClick intent
    // as onNavigationButtonClick, so the toolbar icon and the scanner's own navigation callback
    // behave alike.
    val navigationIcon: @Composable () -> Unit = {
        HaloIconButton(onClick = { onIntent(PositionScanAddComponent.Intent.BackClick) }) {
            HaloIcons.X24.ArrowLeft.Icon()
        }
    }

    // The typed position is present only while addScanScreenData is Success; during Loading or any
    // other state it is null. Every slot below accepts null and then draws nothing, or for the
    // footer an empty row.
    val writeOffPosition =
        (state.addScanScreenData as? AddScanScreenData.Success)?.position?.position

    // Only an alcohol set position gets a title. For every other subtype, and for null, the title
    // is null, so the hardware scanner receives null text and the camera scanner receives no
    // AnnotatedString.
    val topBarTitle = when (writeOffPosition) {
        is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
            AnnotatedString(stringResource(Res.string.features_write_off__alcohol_set))
        }

        else -> null
    }

    // The device is resolved from Koin on each composition of this function. It decides which
    // scanner implementation is shown.
    val inject = koinInject<AuraDevice>()

    Scaffold(modifier = modifier, snackbarHost = snackbarHost) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HaloTheme.colors.surfaceContainerLowest),
        ) {
            // The loader overlay is visible only while data is Loading. The scanner is still
            // placed inside it, so the layout behind the overlay keeps its slots.
            LegacyFullScreenLoader(
                visible = state.addScanScreenData is AddScanScreenData.Loading
            ) {
                when {
                    // Terminal devices use the built-in hardware scanner. That branch gets no
                    // barcode or error callbacks here, so scans on terminals reach the component
                    // by some route this function does not show.
                    inject.isTerminalDevice() -> {
                        HardwareScannerContent(
                            modifier = Modifier.fillMaxSize(),
                            title = topBarTitle?.text,
                            navigationIcon = navigationIcon,
                            topAreaContent = { TopAreaContent(data = writeOffPosition) },
                            bottomAreaContent = { BottomAreaContent(data = writeOffPosition) },
                            bottomBarContent = {
                                FooterBar(
                                    data = writeOffPosition,
                                    onAddManually = { onIntent(PositionScanAddComponent.Intent.AddManuallyClick) },
                                    onComplete = { onIntent(PositionScanAddComponent.Intent.Complete) }
                                )
                            },
                            onNavigationButtonClick = { onIntent(PositionScanAddComponent.Intent.BackClick) },
                        )
                    }

                    else -> {
                        // Alcohol and alcohol set positions request a square capture region, which
                        // suits stamp codes. Marking positions and null use the scanner's default
                        // region.
                        val squareScanRegion = when (writeOffPosition) {
                            is UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
                            is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> true

                            else -> false
                        }

                        // The camera stays disabled while data is Loading, so no barcode is sent
                        // before a position is known. Android uses the ML Kit custom detector and
                        // iOS uses AVFoundation.
                        CameraScannerContent(
                            modifier = Modifier.fillMaxSize(),
                            scannerEnabled = state.addScanScreenData !is AddScanScreenData.Loading,
                            androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                            iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
                            title = topBarTitle,
                            navigationIcon = navigationIcon,
                            topAreaContent = { TopAreaContent(data = writeOffPosition) },
                            bottomAreaContent = { BottomAreaContent(data = writeOffPosition) },
                            bottomBarContent = {
                                FooterBar(
                                    data = writeOffPosition,
                                    onAddManually = { onIntent(PositionScanAddComponent.Intent.AddManuallyClick) },
                                    onComplete = { onIntent(PositionScanAddComponent.Intent.Complete) }
                                )
                            },
                            isSquareCapture = squareScanRegion,
                            onDetectedBarcodes = {
                                onIntent(PositionScanAddComponent.Intent.NewBarcode(barcode = it.first()))
                            },
                            onError = { onIntent(PositionScanAddComponent.Intent.ScanError(it)) },
                            onNavigationButtonClick = {
                                onIntent(PositionScanAddComponent.Intent.BackClick)
                            },
                            onSettingsClick = {
                                onIntent(PositionScanAddComponent.Intent.SettingsClick)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the footer buttons for the current subtype inside the scanner's bottom bar row. The
 * column is aligned to the row's bottom and padded for system bars, so the buttons stay clear of
 * the navigation bar.
 */
@Composable
private fun RowScope.FooterBar(
    data: UiWriteOffDocumentTypedPosition?,
    onAddManually: () -> Unit,
    onComplete: () -> Unit,
) {
    // wrapContentHeight together with Alignment.Bottom keeps the footer at its natural height,
    // pinned to the bottom edge of the row it is placed in.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .align(Alignment.Bottom)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar container is transparent, so the camera preview or scanner background shows
        // behind the buttons.
        HaloFixedButtonBar(containerColor = HaloTheme.colors.transparent) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Caviar, external marking, alcohol and alcohol set positions show only Complete,
                // pushed to the right by a weighted spacer. Ready-food positions may also offer
                // manual entry. Null and other subtypes leave the row empty.
                when (data) {
                    is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition,
                    is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition,
                    is UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
                    is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
                        Spacer(modifier = Modifier.weight(1F))

                        HaloPrimaryLargeButton(
                            modifier = Modifier.padding(end = HaloTheme.spacings.m8),
                            onClick = onComplete,
                            content = { Text(stringResource(Res.string.features_write_off__complete)) },
                        )
                    }

                    is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
                        // The manual-add button appears only when the ready-food position allows
                        // an expiration date to be added. The small fixed spacer then keeps it off
                        // the left edge.
                        if (data.canBeAddedExpirationDate) {
                            Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))
                            HaloTertiaryLargeButton(onClick = { onAddManually() }, content = {
                                Text(stringResource(Res.string.features_write_off__to_add_manually))
                            })
                        }
                        // The weighted spacer takes all free width between the optional left
                        // button and Complete, so Complete always sits at the right end.
                        Spacer(modifier = Modifier.weight(1F))

                        HaloPrimaryLargeButton(
                            modifier = Modifier.padding(end = HaloTheme.spacings.m8),
                            onClick = onComplete,
                            content = { Text(stringResource(Res.string.features_write_off__complete)) },
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Shows the scan instruction and product identity centred in the scanner's top area. Nothing is
 * drawn until a position is loaded.
 */
@Composable
private fun BoxScope.TopAreaContent(
    data: UiWriteOffDocumentTypedPosition?,
) {
    // Returning early for null skips the whole column, so no empty product line is shown during
    // Loading.
    if (data == null) return

    // Alcohol and alcohol set positions ask for stamps, each with its own wording. The three
    // marking subtypes share the DataMatrix instruction. Any other subtype gets an empty string,
    // but the product line below is still shown.
    val cameraScannerInstructionText = when (data) {
        is UiWriteOffDocumentTypedPosition.UiAlcoholPosition -> {
            stringResource(Res.string.features_write_off__scan_product_alcohol_stamps)
        }

        is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
            stringResource(Res.string.features_write_off__scan_alcohol_stamps_from_alcohol_set)
        }

        is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition,
        is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition,
        is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
            stringResource(Res.string.features_write_off__scan_product_datamatrix)
        }

        else -> ""
    }

    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = cameraScannerInstructionText,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

        // Name and PLU are joined on two lines. For example, a product named Milk with PLU 123
        // gives "Milk\nPLU 123".
        Text(
            text = data.product.name + "\nPLU " + data.product.plu,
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
 * Shows how much of the position is counted for write-off, anchored to the bottom-right of the
 * scanner area. The layout depends on the subtype, and null draws nothing.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    data: UiWriteOffDocumentTypedPosition?,
) {
    if (data == null) return

    when (data) {
        is UiWriteOffDocumentTypedPosition.UiExternalMarkingPosition -> {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8,
                    ),
                horizontalAlignment = Alignment.End,
            ) {
                // A null countedQuantity shows an em dash instead of a number. When the product
                // unit is KG, the weight formatter output is followed by a space and the unit's
                // display string. Any other unit, or a null unit, uses the plain quantity
                // formatter without a unit.
                Text(
                    text = data.countedQuantity
                        ?.let { count ->
                            when (data.product.unit) {
                                ProductUnit.KG -> {
                                    buildString {
                                        append(weightFormatter().format(count))
                                        append(" ")
                                        // The safe call is needed only because unit is nullable in
                                        // the type. In this branch it has already matched KG.
                                        append(data.product.unit?.string())
                                    }
                                }

                                else -> {
                                    quantityFormatter().format(count)
                                }
                            }
                        } ?: "—",
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.headlineLarge,
                )

                Text(
                    text = stringResource(Res.string.features_write_off__for_write_off),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.bodyLarge,
                )
            }
        }

        is UiWriteOffDocumentTypedPosition.UiAlcoholPosition,
        is UiWriteOffDocumentTypedPosition.UiInternalMarkingBlackCaviarPosition,
        is UiWriteOffDocumentTypedPosition.UiReadyFoodMarkingPosition -> {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8,
                    ),
                horizontalAlignment = Alignment.End,
            ) {
                // These three subtypes always use the quantity formatter and never append a unit.
                // A null count again falls back to the em dash.
                Text(
                    text = data.countedQuantity
                        ?.let { quantityFormatter().format(it) } ?: "—",
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.headlineLarge,
                )

                Text(
                    text = stringResource(Res.string.features_write_off__for_write_off),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.bodyLarge,
                )
            }
        }

        is UiWriteOffDocumentTypedPosition.UiAlcoholSetPosition -> {
            // IntrinsicSize.Max makes the column as wide as its widest row, so both value columns
            // line up at the same right edge. Without it, fillMaxWidth in the rows would stretch
            // them across the whole screen.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .align(Alignment.BottomEnd)
                    .padding(
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8,
                        bottom = HaloTheme.spacings.m8,
                    ),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each label and its value use alignByBaseline, so texts in different styles
                    // share one baseline within the row.
                    Text(
                        text = stringResource(Res.string.features_write_off__current_set),
                        modifier = Modifier
                            .padding(end = HaloTheme.spacings.m8)
                            .alignByBaseline(),
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                        style = HaloTheme.typography.bodyLarge,
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    // Shows progress through the current set. For example, 2 scanned stamps in a
                    // set of 6 reads "2 / 6".
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = "${data.currentScannedStampsSize} / ${data.sizeOfAlcoholSet}",
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.End,
                        style = HaloTheme.typography.headlineSmall,
                    )
                }

                Spacer(
                    modifier = Modifier.height(HaloTheme.spacings.m4)
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(Res.string.features_write_off__alcohol_sets_for_write_off),
                        modifier = Modifier
                            .padding(end = HaloTheme.spacings.m8)
                            .alignByBaseline(),
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                        style = HaloTheme.typography.bodyLarge,
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = data.countedQuantity?.let { quantityFormatter().format(it) } ?: "—",
                        color = HaloTheme.colors.onSurface,
                        textAlign = TextAlign.End,
                        style = HaloTheme.typography.headlineSmall,
                    )
                }
            }
        }

        else -> Unit
    }
}

/**
 * Camera is the only permission requested. This list drives the permission state that Content
 * remembers and uses to open settings.
 */
private val requiredPermissions: List<Permission> = listOf(
    Permissions.CAMERA
)
