/*
 * Draws the markdown scan screen for one typed product and turns every user action into an Intent
 * posted to the component. The Content extension sets up back handling, the manual-entry slot, two
 * local bottom sheets and the effect stream, then passes the current uiState to
 * MarkdownDetailScanContent. That function uses the hardware scanner layout on portable terminals
 * and the camera layout on other devices. Both layouts share the same top text, bottom counters
 * and footer, each chosen by the product subtype. Effects only set local sheet state, and the
 * sheets answer by posting Intents, so data changes go through postIntent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add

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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.ic_left_arrow
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_set
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cis_not_scanned
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__complete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_restore_alcohol_stamp
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__current_set
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quantity
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quantity_sets
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_alcohol_stamps_from_alcohol_set
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_alcohol_stamps
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_barcode
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_barcodes
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_cis
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__scan_product_cises

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.manualEnter.ManualEnterBottomSheetContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicNumPad
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.rememberAppSettingsLauncher
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.noCis.NoCisWithExpirationDateBottomSheet
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.noExpirationDate.NoExpirationDateBottomSheet
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.MarkdownDetailScanComponent.State

/**
 * Entry point of the screen, run inside BaseScreenComponentContent so the component's uiState,
 * snackbar and UiEffect stream are available to it.
 */
@Composable
internal fun MarkdownDetailScanComponent.Content() {
    BaseScreenComponentContent(component = this) {
        // System back posts the same BackClick as the top-bar arrow.
        DisposableEffect(this@Content) {
            // The effect is keyed on the component, so the handler is registered once per
            // component instance and again only if a different instance is composed.
            this@Content.registerBackHandler { this@Content.postIntent(Intent.BackClick) }
            // On leaving composition the handler is disabled rather than replaced, so system back
            // stops posting BackClick once this screen is gone.
            onDispose { this@Content.updateBackHandler(isEnabled = false) }
        }
        // Remembered here so that the OpenSettings effect below can open the app settings without
        // any state from the component.
        val appSettingsLauncher = rememberAppSettingsLauncher()
        // A plain flag is enough for this sheet, because the no-CIS sheet needs no data from the
        // effect that opens it.
        val noCisBottomSheet = remember { mutableStateOf(false) }
        // Holds the whole effect instead of a flag, because the date chosen in the sheet must be
        // sent together with the effect's cis and typedProduct; null means the sheet is hidden.
        val noExpirationBottomSheet =
            remember { mutableStateOf<Effect.OpenNoExpirationDateBottomSheet?>(null) }
        // Reads the component's manual-entry slot as Compose state; child is null while no manual
        // entry is open, so the sheet below is drawn only while the slot holds an instance.
        val manualBottomSheet = manualBottomSheetSlot.subscribeAsState().value.child?.instance

        manualBottomSheet?.let { ManualEnterBottomSheetContent(it) }

        // Receives the current state value and a reference to postIntent, so the inner content
        // stays stateless and only emits Intents.
        MarkdownDetailScanContent(
            uiState = uiState.value,
            onIntent = ::postIntent,
            snackbarHost = snackbar
        )

        // Shown only after an OpenNoCisBottomSheet effect has set the flag; dismissing or
        // selecting clears it again.
        if (noCisBottomSheet.value) {
            // On selection the sheet is closed first, then the chosen count and expiration date
            // are sent as GenerateFakeCises for the component to handle.
            NoCisWithExpirationDateBottomSheet(
                onDismiss = {
                    noCisBottomSheet.value = false
                },
                onSelect = { count, expirationDate ->
                    noCisBottomSheet.value = false
                    postIntent(Intent.GenerateFakeCises(count, expirationDate))
                }
            )
        }

        // The sheet exists only while an effect is stored; its callbacks read cis and typedProduct
        // from that captured effect.
        noExpirationBottomSheet.value?.let { effect ->
            NoExpirationDateBottomSheet(
                onDismiss = { noExpirationBottomSheet.value = null },
                onDateSelect = { date ->
                    postIntent(Intent.AddExpirationDateToCis(effect.cis, date, effect.typedProduct))
                    noExpirationBottomSheet.value = null
                }
            )
        }
        // Turns one-shot effects into local UI state: the two sheet effects open their sheets and
        // OpenSettings launches app settings. Any other effect type matches the else branch and
        // does nothing here.
        UiEffect { effect ->
            when (effect) {
                is Effect.OpenNoExpirationDateBottomSheet -> noExpirationBottomSheet.value = effect
                is Effect.OpenNoCisBottomSheet -> noCisBottomSheet.value = true
                is Effect.OpenSettings -> appSettingsLauncher.launch()
                else -> Unit
            }
        }
    }
}

/**
 * Builds the scanner screen from the state: it chooses hardware or camera scanning by device type
 * and gives both the same top area, bottom area and footer.
 */
@Composable
private fun MarkdownDetailScanContent(
    uiState: State,
    onIntent: (Intent) -> Unit,
    snackbarHost: @Composable () -> Unit
) {
    // One lambda serves the top-bar icon and the scanner's navigation callback, so every back path
    // posts the same BackClick.
    val onBackClick = { onIntent(Intent.BackClick) }
    val navigationIcon: @Composable () -> Unit = {
        IconButton(onClick = onBackClick) {
            BackIcon()
        }
    }
    // Only an alcohol-set product gets a title; every other subtype, and a null product, leaves
    // the title null.
    val topBarTitle = when (uiState.product) {
        is UiMarkdownTypedProduct.UiAlcoholSetProduct -> stringResource(
            Res.string.markdown__alcohol_set
        )
        else -> null
    }

    // The device is taken from Koin and decides below which scanner layout is used.
    val auraDevice: AuraDevice = koinInject()
    val contentBackgroundColor = HaloTheme.colors.surfaceContainerLowest

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(contentBackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The loader is driven by isLoading; the scanner content is passed as its content.
        LegacyFullScreenLoader(
            visible = uiState.isLoading
        ) {
            // Portable terminals carry a hardware scanner, so they get HardwareScannerContent;
            // other devices scan with the camera.
            val isPortableTerminal = auraDevice.isTerminalDevice()
            // The footer is built once and handed to either scanner layout, so its button wiring
            // is the same on both.
            val footerBar: @Composable RowScope.() -> Unit = {
                FooterBar(
                    snackbarHost = snackbarHost,
                    uiMarkdownTypedProduct = uiState.product,
                    onEnterManually = { onIntent(Intent.EnterManually) },
                    onComplete = { onIntent(Intent.Complete) },
                    onNotScannedCis = { onIntent(Intent.CisNotScanned) },
                    onRestoreAlcoholStamp = { onIntent(Intent.RestoreAlcoholStamp) }
                )
            }
            if (isPortableTerminal) {
                // The hardware layout takes the title as a plain String and has no barcode or
                // error callbacks here.
                HardwareScannerContent(
                    modifier = Modifier.fillMaxSize(),
                    topAreaContent = {
                        TopAreaContent(
                            isPortableTerminal = isPortableTerminal,
                            uiMarkdownTypedProduct = uiState.product
                        )
                    },
                    bottomAreaContent = { BottomAreaContent(uiState.product) },
                    bottomBarContent = footerBar,
                    onNavigationButtonClick = onBackClick,
                    title = topBarTitle,
                    navigationIcon = navigationIcon,
                )
            } else {
                // Square capture is on for the CIS and alcohol subtypes and off for plain piece
                // and weight products; a null product also gives false.
                val isSquareCapture = when (uiState.product) {
                    is UiMarkdownTypedProduct.UiWeightWithCisProduct,
                    is UiMarkdownTypedProduct.UiPieceWithCisProduct,
                    is UiMarkdownTypedProduct.UiAlcoholProduct,
                    is UiMarkdownTypedProduct.UiAlcoholSetProduct -> true
                    else -> false
                }
                // The camera layout takes the title as an AnnotatedString, so the nullable String
                // is wrapped only when present.
                CameraScannerContent(
                    modifier = Modifier.fillMaxSize(),
                    topAreaContent = {
                        TopAreaContent(
                            isPortableTerminal = false,
                            uiMarkdownTypedProduct = uiState.product
                        )
                    },
                    bottomAreaContent = { BottomAreaContent(uiState.product) },
                    bottomBarContent = footerBar,
                    onDetectedBarcodes = { barcodes ->
                        onIntent(Intent.NewBarcode(barcodes.first()))
                    },
                    onError = { error -> onIntent(Intent.ScannerError(error)) },
                    onNavigationButtonClick = onBackClick,
                    onSettingsClick = { onIntent(Intent.SettingsClick) },
                    scannerEnabled = !uiState.isLoading,
                    title = topBarTitle?.let { AnnotatedString(it) },
                    navigationIcon = navigationIcon,
                    isSquareCapture = isSquareCapture,
                    androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                    iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION
                )
            }
        }
    }
}

/**
 * Footer of the scanner screen: the snackbar host sits above a transparent footer bar whose
 * buttons depend on the product subtype.
 */
@Composable
private fun FooterBar(
    snackbarHost: @Composable () -> Unit,
    uiMarkdownTypedProduct: UiMarkdownTypedProduct?,
    onEnterManually: () -> Unit,
    onComplete: () -> Unit,
    onNotScannedCis: () -> Unit,
    onRestoreAlcoholStamp: () -> Unit
) {
    // systemBarsPadding keeps the snackbar and buttons out of the system bars.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .systemBarsPadding()
    ) {
        snackbarHost()
        LegacyFooterBar(
            collapsedContent = {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = HaloTheme.spacings.m4),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The when lists every subtype plus null, so a new subtype must get its own
                    // footer branch here.
                    when (uiMarkdownTypedProduct) {
                        is UiMarkdownTypedProduct.UiPieceProduct -> {
                            // Piece products get manual entry at the start and Complete at the
                            // end.
                            HaloIconButton(
                                onClick = onEnterManually,
                                colors = HaloIconButtonDefaults.colors()
                            ) {
                                PieceEnterIcon()
                            }
                            // The weighted spacer takes all free width and pushes the Complete
                            // button to the end; the fixed spacer after it leaves an m4 gap before
                            // the edge.
                            Spacer(modifier = Modifier.weight(1f))
                            HaloPrimaryLargeButton(
                                onClick = onComplete,
                                modifier = Modifier,
                                content = { PieceCompleteLabel() }
                            )
                            Spacer(Modifier.width(HaloTheme.spacings.m4))
                        }

                        is UiMarkdownTypedProduct.UiWeightProduct -> {
                            // Weight products only get the manual-entry button, with no Complete
                            // button in this footer.
                            HaloIconButton(
                                onClick = onEnterManually,
                                colors = HaloIconButtonDefaults.colors()
                            ) {
                                WeightEnterIcon()
                            }
                        }

                        is UiMarkdownTypedProduct.UiPieceWithCisProduct -> {
                            // The not-scanned button appears only when CIS is optional; when
                            // isCisRequired is true only the Complete button is left, still pushed
                            // to the end by the spacer.
                            if (!uiMarkdownTypedProduct.isCisRequired) {
                                TextButton(
                                    onClick = onNotScannedCis,
                                    modifier = Modifier,
                                    content = { PieceWithCisNotScannedLabel() }
                                )
                            }
                            Spacer(modifier = Modifier.weight(1f))
                            HaloPrimaryLargeButton(
                                onClick = onComplete,
                                modifier = Modifier,
                                content = { PieceWithCisCompleteLabel() }
                            )
                            Spacer(Modifier.width(HaloTheme.spacings.m4))
                        }

                        is UiMarkdownTypedProduct.UiWeightWithCisProduct -> {
                            // Weight products with CIS show at most the not-scanned button, again
                            // only when CIS is optional, and have no Complete button here.
                            if (!uiMarkdownTypedProduct.isCisRequired) {
                                TextButton(
                                    onClick = onNotScannedCis,
                                    modifier = Modifier,
                                    content = { WeightWithCisNotScannedLabel() }
                                )
                            }
                        }

                        is UiMarkdownTypedProduct.UiAlcoholProduct,
                        is UiMarkdownTypedProduct.UiAlcoholSetProduct -> {
                            // Both alcohol subtypes share one footer: restoring a stamp at the
                            // start and Complete at the end.
                            TextButton(
                                onClick = onRestoreAlcoholStamp,
                                modifier = Modifier,
                                content = { RestoreAlcoholStampLabel() }
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            HaloPrimaryLargeButton(
                                onClick = onComplete,
                                modifier = Modifier,
                                content = { AlcoholCompleteLabel() }
                            )
                            Spacer(Modifier.width(HaloTheme.spacings.m4))
                        }

                        // With no product the footer bar is empty, while the snackbar host above
                        // it is still shown.
                        null -> Unit
                    }
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
    }
}

/**
 * Prompt text and product name centered in the scanner's top area; nothing is drawn while the
 * product is null.
 */
@Composable
private fun BoxScope.TopAreaContent(
    isPortableTerminal: Boolean,
    uiMarkdownTypedProduct: UiMarkdownTypedProduct?,
) {
    // The when on the non-null product lists every subtype, so each one has its own scan prompt.
    uiMarkdownTypedProduct?.let { typedProduct ->
        val topAreaDescription = when (typedProduct) {
            is UiMarkdownTypedProduct.UiPieceProduct -> stringResource(
                Res.string.markdown__scan_product_barcodes
            )

            is UiMarkdownTypedProduct.UiWeightProduct -> stringResource(
                Res.string.markdown__scan_product_barcode
            )

            is UiMarkdownTypedProduct.UiPieceWithCisProduct -> stringResource(
                Res.string.markdown__scan_product_cises
            )

            is UiMarkdownTypedProduct.UiWeightWithCisProduct -> stringResource(
                Res.string.markdown__scan_product_cis
            )

            is UiMarkdownTypedProduct.UiAlcoholProduct -> stringResource(
                Res.string.markdown__scan_product_alcohol_stamps
            )

            is UiMarkdownTypedProduct.UiAlcoholSetProduct -> stringResource(
                Res.string.markdown__scan_alcohol_stamps_from_alcohol_set
            )
        }
        // Name and PLU go on two lines, e.g. name "Milk" and PLU "123" give "Milk\nPLU 123".
        val productName = typedProduct.uiProduct.name + "\nPLU " + typedProduct.uiProduct.plu
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
        ) {
            // The prompt color depends on the device: the theme's ext color4 on portable terminals
            // and onSecondary on the camera layout.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = topAreaDescription,
                color = if (isPortableTerminal) {
                    HaloTheme.colors.ext.color4
                } else {
                    HaloTheme.colors.onSecondary
                },
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyLarge
            )
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            // The product name always uses onSecondary, whichever layout is shown.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = productName,
                color = HaloTheme.colors.onSecondary,
                textAlign = TextAlign.Center,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Counters at the bottom end of the scanner area: weight subtypes show nothing, piece, CIS and
 * alcohol products show one count, and alcohol sets show progress in the current set and the
 * number of completed sets.
 */
@Composable
private fun BoxScope.BottomAreaContent(
    uiMarkdownTypedProduct: UiMarkdownTypedProduct?,
) {
    uiMarkdownTypedProduct?.let { typedProduct ->
        when (typedProduct) {
            is UiMarkdownTypedProduct.UiWeightProduct,
            is UiMarkdownTypedProduct.UiWeightWithCisProduct,
            -> Unit

            is UiMarkdownTypedProduct.UiPieceProduct,
            is UiMarkdownTypedProduct.UiPieceWithCisProduct,
            is UiMarkdownTypedProduct.UiAlcoholProduct -> {
                // The inner when needs an else because Kotlin does not narrow typedProduct to the
                // three outer types; a null piece quantity is shown as "0".
                val numberForMarkdown = when (typedProduct) {
                    is UiMarkdownTypedProduct.UiPieceProduct -> (typedProduct.quantity ?: 0).toString()
                    is UiMarkdownTypedProduct.UiPieceWithCisProduct -> typedProduct.scannedCis.toString()
                    is UiMarkdownTypedProduct.UiAlcoholProduct -> typedProduct.scannedAlcoholStamps.toString()
                    else -> throw NoWhenBranchMatchedException()
                }
                // The count and its label are right-aligned at the bottom end, inset by m8 from
                // the end and bottom.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m8
                        ),
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = numberForMarkdown,
                        color = HaloTheme.colors.onSecondary,
                        textAlign = TextAlign.End,
                        style = HaloTheme.typography.headlineLarge
                    )
                    Text(
                        text = stringResource(Res.string.markdown__quantity),
                        color = HaloTheme.colors.onSecondary,
                        textAlign = TextAlign.End,
                        style = HaloTheme.typography.bodyLarge
                    )
                }
            }

            is UiMarkdownTypedProduct.UiAlcoholSetProduct -> {
                // IntrinsicSize.Max makes the column as wide as its widest row, so the
                // fillMaxWidth rows and their weighted spacers line up the two numbers at one
                // right edge.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .align(Alignment.BottomEnd)
                        .padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m8
                        ),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Label and number use different type sizes and are aligned on their text
                        // baselines rather than their tops.
                        Text(
                            modifier = Modifier
                                .padding(end = HaloTheme.spacings.m8)
                                .alignByBaseline(),
                            text = stringResource(Res.string.markdown__current_set),
                            color = HaloTheme.colors.onSecondary,
                            textAlign = TextAlign.Start,
                            style = HaloTheme.typography.bodyLarge
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // Shows progress in the current set as scanned over size, e.g. 2 stamps of
                        // a 6-stamp set give "2 / 6".
                        Text(
                            modifier = Modifier
                                .alignByBaseline(),
                            text = "${typedProduct.currentAlcoholStampsInSet} / ${typedProduct.alcoholSetSize}",
                            color = HaloTheme.colors.onSecondary,
                            textAlign = TextAlign.End,
                            style = HaloTheme.typography.headlineSmall
                        )
                    }
                    Spacer(Modifier.height(HaloTheme.spacings.m4))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(end = HaloTheme.spacings.m8)
                                .alignByBaseline(),
                            text = stringResource(Res.string.markdown__quantity_sets),
                            color = HaloTheme.colors.onSecondary,
                            textAlign = TextAlign.Start,
                            style = HaloTheme.typography.bodyLarge
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        // Number of alcohol sets already completed, shown next to its label.
                        Text(
                            modifier = Modifier
                                .alignByBaseline(),
                            text = typedProduct.completedAlcoholSets.toString(),
                            color = HaloTheme.colors.onSecondary,
                            textAlign = TextAlign.End,
                            style = HaloTheme.typography.headlineSmall
                        )
                    }
                }

            }
        }
    }
}

// The back arrow of the top bar.
@Composable
private fun BackIcon() {
    // contentDescription is null, so accessibility services get no label from this icon.
    androidx.compose.material3.Icon(painter = painterResource(Res.drawable.ic_left_arrow), contentDescription = null)
}

// Manual entry of a piece product's quantity (the num pad, as on the scan screen before the detail).
@Composable
private fun PieceEnterIcon() {
    ru.x5.dalnetra.aura.common.ui.ds.icons.Icon(LegacyIcons.X24.CicNumPad)
}

// Manual entry of a weight product's weight.
@Composable
private fun WeightEnterIcon() {
    // Uses the same num-pad icon as the piece product's manual entry.
    ru.x5.dalnetra.aura.common.ui.ds.icons.Icon(LegacyIcons.X24.CicNumPad)
}

/**
 * The three Complete labels all show the same markdown__complete string.
 */
@Composable
private fun PieceCompleteLabel() {
    Text(text = stringResource(Res.string.markdown__complete))
}

@Composable
private fun PieceWithCisCompleteLabel() {
    Text(text = stringResource(Res.string.markdown__complete))
}

@Composable
private fun AlcoholCompleteLabel() {
    Text(text = stringResource(Res.string.markdown__complete))
}

/**
 * Both not-scanned labels show the same markdown__cis_not_scanned string.
 */
@Composable
private fun PieceWithCisNotScannedLabel() {
    Text(text = stringResource(Res.string.markdown__cis_not_scanned))
}

@Composable
private fun WeightWithCisNotScannedLabel() {
    Text(text = stringResource(Res.string.markdown__cis_not_scanned))
}

/**
 * Label of the restore button in the footer of both alcohol subtypes.
 */
@Composable
private fun RestoreAlcoholStampLabel() {
    Text(text = stringResource(Res.string.markdown__to_restore_alcohol_stamp))
}
