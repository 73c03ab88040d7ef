/*
 * Builds the marking scan screen: it picks a hardware-scanner or camera-scanner layout from the
 * device injected through Koin, and fills either one with the same three slots.
 * MarkingScanScreenLayout is the entry point. The private ScanTopArea, ScanBottomArea and
 * ScanFooterBar composables are passed as slot lambdas to whichever scanner composable is chosen.
 * All displayed state comes in as parameters. Back, completion, detected barcodes and camera
 * errors leave only through the callbacks, and isLoading affects only the camera branch.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.composables

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__ready
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.MarkingPositionDetailsComponentContentIcons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.koin.compose.koinInject

import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.CameraScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.hardware.HardwareScannerContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.utils.compose.settings.rememberAppSettingsLauncher

/**
 * Stateless apart from the injected device and the settings launcher. The caller owns the texts
 * and messageHostState and must recompose with new values, for example after updating the counter.
 */
@Composable
internal fun MarkingScanScreenLayout(
    isLoading: Boolean,
    topHint: String,
    productName: String,
    productPlu: String,
    bottomCounterText: String,
    bottomHint: String,
    messageHostState: AuraMessageHostState,
    onBack: () -> Unit,
    onComplete: () -> Unit,
    onBarcode: (UiBarcode) -> Unit,
    onError: (Throwable) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The device comes from Koin rather than a parameter. Its isTerminalDevice result alone
    // decides which scanner branch renders and which colour and padding the slots use.
    val scanDevice = koinInject<AuraDevice>()
    // Used only by the camera branch, through onSettingsClick. The terminal branch never launches
    // it.
    val settingsLauncher = rememberAppSettingsLauncher()

    val isTerminal = scanDevice.isTerminalDevice()

    // Shared by both branches as the navigationIcon. Its click calls onBack, the same callback
    // passed as onNavigationButtonClick.
    val topBar: @Composable () -> Unit = {
        IconButton(onClick = onBack) { MarkingPositionDetailsComponentContentIcons.arrowLeftIcon() }
    }

    Box(
        modifier
            .fillMaxSize()
            .background(HaloTheme.colors.inverseSurface),
        contentAlignment = Alignment.TopStart,
    ) {
        // The terminal branch receives neither onBarcode, onError nor isLoading. So in this
        // function, scans on a terminal are not forwarded to onBarcode and loading does not
        // disable anything.
        if (isTerminal) {
            HardwareScannerContent(
                topAreaContent = { ScanTopArea(topHint, productName, productPlu, isTerminal) },
                bottomAreaContent = { ScanBottomArea(bottomCounterText, bottomHint, isTerminal) },
                bottomBarContent = { ScanFooterBar(messageHostState, onComplete) },
                onNavigationButtonClick = onBack,
                modifier = Modifier.fillMaxSize(),
                navigationIcon = topBar,
            )
        } else {
            CameraScannerContent(
                topAreaContent = { ScanTopArea(topHint, productName, productPlu, isTerminal) },
                bottomAreaContent = { ScanBottomArea(bottomCounterText, bottomHint, isTerminal) },
                bottomBarContent = { ScanFooterBar(messageHostState, onComplete) },
                onDetectedBarcodes = { barcodes -> barcodes.firstOrNull()?.let(onBarcode) },
                onError = onError,
                onNavigationButtonClick = onBack,
                onSettingsClick = { settingsLauncher.launch() },
                modifier = Modifier.fillMaxSize(),
                scannerEnabled = !isLoading,
                navigationIcon = topBar,
                androidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
                iosBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
            )
        }
    }
}

/**
 * The message host is stacked directly above the footer bar. systemBarsPadding keeps both clear of
 * the system bars.
 */
@Composable
private fun ScanFooterBar(
    messageHostState: AuraMessageHostState,
    onComplete: () -> Unit,
) {
    Column(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AuraMessageHost(messageHostState)
        LegacyFooterBar(
            collapsedContent = {
                Row(
                    Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The weighted spacer takes all free width, so the button sits at the end of
                    // the row even though the arrangement is Center.
                    Spacer(Modifier.weight(1f))
                    HaloPrimaryLargeButton(
                        onClick = onComplete,
                        modifier = Modifier.padding(end = HaloTheme.spacings.m8),
                    ) {
                        Text(text = stringResource(Res.string.features_acts_disagreement__ready))
                    }
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        )
    }
}

/**
 * Runs in the BoxScope supplied by the scanner content, which is why align can centre it within
 * that area.
 */
@Composable
private fun BoxScope.ScanTopArea(
    topHint: String,
    productName: String,
    productPlu: String,
    isPortableTerminal: Boolean,
) {
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = topHint,
            modifier = Modifier.fillMaxWidth(),
            color = if (isPortableTerminal) HaloTheme.colors.ext.color3 else HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

        // An empty productName is shown as a dash, but productPlu is not checked. For example, ""
        // and "123" give "—\nPLU 123", and an empty PLU gives "PLU " alone.
        Text(
            text = (productName.ifEmpty { "—" }) + "\nPLU " + productPlu,
            modifier = Modifier.fillMaxWidth(),
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * Anchored to the bottom end of the scanner area. The bottom padding is m20 on a terminal and m8
 * with the camera.
 */
@Composable
private fun BoxScope.ScanBottomArea(
    counterText: String,
    hint: String,
    isPortableTerminal: Boolean,
) {
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(
                end = HaloTheme.spacings.m8,
                bottom = if (isPortableTerminal) HaloTheme.spacings.m20 else HaloTheme.spacings.m8,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // counterText is shown exactly as given in the larger headline style. Any formatting of
        // the count is done by the caller.
        Text(
            text = counterText,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.headlineLarge,
        )

        Text(
            text = hint,
            color = HaloTheme.colors.onSurface,
            textAlign = TextAlign.End,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}
