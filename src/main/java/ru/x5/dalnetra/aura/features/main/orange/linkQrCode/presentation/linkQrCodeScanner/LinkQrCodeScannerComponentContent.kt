/*
 * Renders the screen for scanning QR codes to link them to a store, plus the dialogs that report
 * each link result. The `Content` extension reads the component's `uiState` and passes it to the
 * stateless `LinkQrCodeScannerComponentContent`, which sends each user action back as an `Intent`.
 * Data only flows down as `State` and actions only flow up as intents, so the composables hold no
 * screen state of their own. A device from Koin decides whether the hardware scanner or the camera
 * scanner is shown. A dialog appears over either scanner when `State` calls for one: a loading
 * dialog takes priority over a link result, and each result variant maps to an error or success
 * dialog.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.linked
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.point_at_qr_code
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.failed_linking_qr_code_to_your_store
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.error_incorrect_qr
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.error_already_linked
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.error_linked_to_another_store
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.error_unknown
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.successfully_linked_to_store
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.go_on
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.retry

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerIconButton
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.dialog.HaloDialogState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.Content
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent.BottomSheetChild
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent.Intent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent.State
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.model.UiLinkQrCodeResultDialog
import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.rememberAppSettingsLauncher

/**
 * Binds the component to the stateless content and then shows whichever bottom sheet the
 * component's slot currently holds.
 */
@Composable
fun LinkQrCodeScannerComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // The launcher is remembered in composition, and the settings callback below is keyed on
        // it so that callback is rebuilt only when the launcher changes.
        val appSettingsLauncher = rememberAppSettingsLauncher()
        // Each callback is remembered with the component as its key, so recompositions reuse the
        // same lambda objects while the component stays the same. A new component instance
        // produces fresh lambdas that post to it.
        LinkQrCodeScannerComponentContent(
            state = uiState.value,
            onBackClick = remember(this@Content) { { postIntent(Intent.OnBackClick) } },
            onSettingsClick = remember(appSettingsLauncher) { { appSettingsLauncher.launch() } },
            onDialogDismiss = remember(this@Content) { { postIntent(Intent.OnDismissDialog) } },
            onInfoIconClick = remember(this@Content) { { postIntent(Intent.OnInformationalIconClick) } },
            onLinkRetryClick = remember(this@Content) { { postIntent(Intent.OnLinkRetryClick) } },
            onDetectedBarcodes = remember(this@Content) { { codes -> postIntent(Intent.OnDetectedBarcodes(codes)) } },
            onScanningError = remember(this@Content) { { error -> postIntent(Intent.OnScanningError(error)) } },
            modifier = modifier
        )
        // `subscribeAsState` turns the Decompose slot into Compose state, so opening or closing
        // the sheet recomposes this branch. A null child means no sheet is active.
        when (val bottomSheetInstance = bottomSheetSlot.subscribeAsState().value.child?.instance) {
            null -> Unit
            is BottomSheetChild.OrangeIntroduceInformation -> bottomSheetInstance.component.Content()
        }
    }
}

/**
 * Stateless screen body: it reads only `state` and reports every action through its callbacks,
 * which lets the preview drive it with no-op lambdas.
 */
@Composable
fun LinkQrCodeScannerComponentContent(
    state: State,
    onBackClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onDialogDismiss: () -> Unit,
    onInfoIconClick: () -> Unit,
    onLinkRetryClick: () -> Unit,
    onDetectedBarcodes: (List<UiBarcode>) -> Unit,
    onScanningError: (Throwable) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The device is resolved from Koin during composition and decides which of the two scanner
    // layouts is used.
    val auraDevice: AuraDevice = koinInject()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // On the terminal branch the barcode, scanning-error and settings callbacks are not passed
        // on, and neither is `state.isScannerEnabled`. Only back navigation and the info button
        // are wired here.
        if (auraDevice.isTerminalDevice()) {
            HardwareScannerContent(
                modifier = Modifier.fillMaxSize(),
                onNavigationButtonClick = onBackClick,
                topAreaContent = {
                    LinkedQrCodesCount(linkedCount = state.linkedQrCodesCount)
                },
                bottomAreaContent = {
                    PointAtQrCodeHint()
                    ScannerIconButton(onClick = onInfoIconClick) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                },
                bottomBarContent = {},
            )
        } else {
            // The camera branch forwards detected barcodes and errors as intents and gates
            // scanning with `state.isScannerEnabled`. It fixes the detector per platform:
            // `ML_KIT_CUSTOM` on Android and `AV_FOUNDATION` on iOS.
            CameraScannerContent(
                modifier = Modifier.fillMaxSize(),
                scannerEnabled = state.isScannerEnabled,
                onDetectedBarcodes = onDetectedBarcodes,
                onError = onScanningError,
                onNavigationButtonClick = onBackClick,
                onSettingsClick = onSettingsClick,
                topAreaContent = {
                    LinkedQrCodesCount(linkedCount = state.linkedQrCodesCount)
                },
                bottomAreaContent = {
                    PointAtQrCodeHint()
                    ScannerIconButton(onClick = onInfoIconClick) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                },
                bottomBarContent = {},
                androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
            )
        }
        // The dialog is composed after the scanner inside the same `Box`, so it draws above it. A
        // null mapping result means no dialog is shown.
        state.mapToHaloDialogState(
            onLinkRetryClick = onLinkRetryClick,
            onDialogDismiss = onDialogDismiss,
        )?.let { dialogState ->
            HaloDialog(state = dialogState)
        }
    }
}

/**
 * Centred hint text inside the scanner's bottom area box, with horizontal padding so long
 * translations wrap away from the edges.
 */
@Composable
private fun BoxScope.PointAtQrCodeHint() {
    Text(
        modifier = Modifier
            .align(Alignment.Center)
            .padding(horizontal = HaloTheme.spacings.m8),
        style = HaloTheme.typography.titleLarge,
        textAlign = TextAlign.Center,
        text = stringResource(Res.string.point_at_qr_code),
        color = HaloTheme.colors.ext.color9Highest,
    )
}

/**
 * Shows the linked-code count above its label, pinned to the bottom-end corner of the scanner's
 * top area. The count is nullable because `State` may not know it yet.
 */
@Composable
private fun BoxScope.LinkedQrCodesCount(linkedCount: Int?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .align(Alignment.BottomEnd)
            .padding(end = HaloTheme.spacings.m8, bottom = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // A count of 12 shows "12", and 0 passes `takeIf` so it shows "0". A null or -3 becomes
        // null, then "" via `orEmpty`, and `ifEmpty` turns that into the dash.
        Text(
            // A dash stands in for an unknown or negative count
            text = linkedCount?.takeIf { it >= 0 }?.toString().orEmpty().ifEmpty { "—" },
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.headlineLarge
        )
        // This fully qualified `Res` is the same generated class as the imported `Res`; the label
        // sits under the number.
        Text(
            text = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.linked),
            color = HaloTheme.colors.onPrimary,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.bodyLarge
        )
    }
}

/**
 * Picks at most one dialog for the screen. `isLoading` wins, so a pending result stays hidden
 * until loading ends.
 */
@Composable
private fun State.mapToHaloDialogState(
    onLinkRetryClick: () -> Unit,
    onDialogDismiss: () -> Unit,
): HaloDialogState? {
    return if (isLoading) {
        HaloDialogState.loading(null)
    } else {
        // When no result is pending, the safe call yields null and no dialog is drawn.
        linkQrCodeDialogResult?.mapToHaloDialogState(
            onLinkRetryClick = onLinkRetryClick,
            onDialogDismiss = onDialogDismiss,
        )
    }
}

/**
 * Maps every result variant to a dialog. All failures share one title and differ only in
 * description and button; success uses the success style with no description.
 */
@Composable
private fun UiLinkQrCodeResultDialog.mapToHaloDialogState(
    onLinkRetryClick: () -> Unit,
    onDialogDismiss: () -> Unit,
): HaloDialogState {
    // "Go on" just calls `onDialogDismiss`, so it closes the dialog in the same way as a dismiss
    // request.
    val continueButton = listOf(
        HaloDialogState.Button(
            text = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.go_on),
            onClick = onDialogDismiss,
        )
    )
    // Built alongside the continue list, but used only by the `Technical` branch.
    val retryButton = listOf(
        HaloDialogState.Button(
            text = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.retry),
            onClick = onLinkRetryClick,
        )
    )
    // As an expression returning a non-null value with no `else`, this `when` compiles only if the
    // listed cases cover every variant, so a new variant needs its own branch here.
    return when (this) {
        // The QR is rejected as incorrect; the user can only continue, not retry.
        UiLinkQrCodeResultDialog.Failure.IncorrectQr ->
            HaloDialogState.error(
                title = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.failed_linking_qr_code_to_your_store),
                description = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.error_incorrect_qr),
                buttons = continueButton,
                onDismissRequest = onDialogDismiss,
            )

        // The code is already linked, so retrying cannot help and only "go on" is offered.
        UiLinkQrCodeResultDialog.Failure.QrCodeAlreadyLinked ->
            HaloDialogState.error(
                title = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.failed_linking_qr_code_to_your_store),
                description = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.error_already_linked),
                buttons = continueButton,
                onDismissRequest = onDialogDismiss,
            )

        // The code belongs to another store; like the other non-technical failures, only "go on"
        // is offered.
        UiLinkQrCodeResultDialog.Failure.QrCodeLinkedToAnotherStore ->
            HaloDialogState.error(
                title = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.failed_linking_qr_code_to_your_store),
                description = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.error_linked_to_another_store),
                buttons = continueButton,
                onDismissRequest = onDialogDismiss,
            )

        // The only failure that offers retry, which posts `OnLinkRetryClick`. A dismiss request
        // still goes through `onDialogDismiss`.
        UiLinkQrCodeResultDialog.Failure.Technical ->
            HaloDialogState.error(
                title = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.failed_linking_qr_code_to_your_store),
                description = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.error_unknown),
                buttons = retryButton,
                onDismissRequest = onDialogDismiss,
            )

        // A successful link shows a title only, and "go on" dismisses it.
        UiLinkQrCodeResultDialog.Success ->
            HaloDialogState.success(
                title = stringResource(aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res.string.successfully_linked_to_store),
                description = null,
                buttons = continueButton,
                onDismissRequest = onDialogDismiss,
            )
    }
}

/**
 * Previews the screen with a default `State()`, so it shows the scanner with whatever the defaults
 * give for count and dialog.
 */
@Composable
private fun LinkQrCodeScannerComponentContentPreview() {
    HaloThemeLightBackgroundFlowColumnPreview {
        // Delegates to the template, which wires all callbacks as no-ops.
        LinkQrCodeScannerComponentContentTemplate(
            state = State()
        )
    }
}

@Composable
private fun LinkQrCodeScannerComponentContentTemplate(
    state: State,
) {
    HaloThemeLightBackgroundFlowColumnPreview {
        // Every callback is a no-op, so interactions in the preview change nothing.
        LinkQrCodeScannerComponentContent(
            state = state,
            onBackClick = {},
            onSettingsClick = {},
            onDialogDismiss = {},
            onInfoIconClick = {},
            onLinkRetryClick = {},
            onDetectedBarcodes = {},
            onScanningError = {},
        )
    }
}
